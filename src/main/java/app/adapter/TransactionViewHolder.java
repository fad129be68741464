package app.adapter;

import android.widget.RelativeLayout;

import app.binding.SelfBankBinding;
import u1.g1_2;

/**
 * The binding's root must be a RelativeLayout; the adapter supplies context during binding.
 */
public final class TransactionViewHolder extends g1_2 {
    public final ReportAdapter adapter;

    public final SelfBankBinding binding;

    public TransactionViewHolder(ReportAdapter reportAdapter, SelfBankBinding selfBankBinding) {
        super(selfBankBinding.rowRoot);
        this.adapter = reportAdapter;
        this.binding = selfBankBinding;
    }
}
