package app.adapter;

import app.binding.SelfBankBinding;
import app.recycler.BaseViewHolder;

/** Self-bank account row of ReportAdapter3 (type 2). */
public final class SelfBankHolder extends BaseViewHolder {
    public final SelfBankBinding binding;

    public SelfBankHolder(SelfBankBinding binding) {
        super(binding.rowRoot);
        this.binding = binding;
    }
}
