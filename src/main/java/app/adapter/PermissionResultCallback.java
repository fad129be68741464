package app.adapter;

import ui.OtpDialogBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Row of adapter_topup_rec in ReportAdapter (mode 5). */
public final class PermissionResultCallback extends RecyclerView.ViewHolder {
    public final ReportAdapter adapter;
    public final OtpDialogBinding binding;

    public PermissionResultCallback(ReportAdapter adapter, OtpDialogBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
