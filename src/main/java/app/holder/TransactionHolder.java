package app.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/** AEPS transaction row of ReportAdapter3 (type 6, layout npaeps_row); the adapter fills the fields after inflating. */
public final class TransactionHolder extends BaseViewHolder {
    public TextView trnId, trnType, trnDate, uid, uidLabel, amount, mobNo, bankRefNo, bankName, stDescription, balance;
    public View bankDetailsRow;
    public Button showButton;

    public TransactionHolder(View itemView) {
        super(itemView);
    }
}
