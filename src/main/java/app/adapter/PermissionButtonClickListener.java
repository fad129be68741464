package app.adapter;

import app.binding.TopupListBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Row of adapter_topup_list in ReportAdapter (mode 4). */
public final class PermissionButtonClickListener extends RecyclerView.ViewHolder {
    public final ReportAdapter adapter;
    public final TopupListBinding binding;

    public PermissionButtonClickListener(ReportAdapter adapter, TopupListBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
