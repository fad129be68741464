package app.util;

import android.widget.ImageView;

import app.adapter.MenuReportHolder;
import app.adapter.ReportAdapter3;

/** Cycles a report-menu row through its icons every 2 s (ReportAdapter3 type 1). */
public final class RotateTask implements Runnable {
    public final MenuReportHolder holder;
    public final Integer[] icons;
    public final ReportAdapter3 adapter;
    public final int kind;

    public RotateTask(MenuReportHolder holder, Integer[] icons, ReportAdapter3 adapter, int kind) {
        this.holder = holder;
        this.icons = icons;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.iconIndex = (holder.iconIndex + 1) % icons.length;
        ((ImageView) holder.binding.icon).setImageResource(icons[holder.iconIndex]);
        holder.rotateView.postDelayed(this, 2000L);
    }
}
