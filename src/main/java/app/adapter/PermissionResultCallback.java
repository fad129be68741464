package app.adapter;

import ui.OtpDialogBinding;
import u1.g1_2;

/** Row of adapter_topup_rec in ReportAdapter (mode 5). */
public final class PermissionResultCallback extends g1_2 {
    public final ReportAdapter adapter;
    public final OtpDialogBinding binding;

    public PermissionResultCallback(ReportAdapter adapter, OtpDialogBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
