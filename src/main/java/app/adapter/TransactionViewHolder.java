/*
 * Holds one transaction row for ReportAdapter mode 0: the binding, whose rowRoot becomes the item
 * view, and the adapter, which binding code reads for its context.
 */
package app.adapter;

import android.widget.RelativeLayout;

import app.binding.SelfBankBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter adapter;

    public final SelfBankBinding binding;

    public TransactionViewHolder(ReportAdapter reportAdapter, SelfBankBinding selfBankBinding) {
        super(selfBankBinding.rowRoot);
        this.adapter = reportAdapter;
        this.binding = selfBankBinding;
    }
}
