package app.adapter;

import app.binding.PostpaidBinding;
import app.recycler.BaseViewHolder;

/** Top-up request row of ReportAdapter3 (type 3). */
public final class TopupRequestHolder extends BaseViewHolder {
    public final ReportAdapter3 adapter;
    public final PostpaidBinding binding;

    public TopupRequestHolder(ReportAdapter3 adapter, PostpaidBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
