package app.adapter;

import app.binding.ContainerBinding;
import app.recycler.BaseViewHolder;

/** Voucher row of ReportAdapter3 (type 4). */
public final class VoucherHolder extends BaseViewHolder {
    public final ReportAdapter3 adapter;
    public final ContainerBinding binding;

    public VoucherHolder(ReportAdapter3 adapter, ContainerBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
    }
}
