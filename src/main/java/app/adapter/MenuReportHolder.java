package app.adapter;

import android.view.View;

import app.binding.MenuReportBinding;
import app.recycler.BaseViewHolder;

/** Report-menu row of ReportAdapter3 (type 1); several icons rotate every 2 s through rotateTask. */
public final class MenuReportHolder extends BaseViewHolder {
    public final ReportAdapter3 adapter;
    public final MenuReportBinding binding;
    public final View rotateView;
    public int iconIndex;
    public Runnable rotateTask;

    public MenuReportHolder(ReportAdapter3 adapter, MenuReportBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.rotateView = binding.icon;
    }
}
