/*
 * Row holder carrying the state a TintPulseTask works on. imageIndex is the slot the task advances
 * and wraps. The handler is bound to the main looper, so reposted pulses run on the UI thread,
 * where the views may be touched.
 */
package app.adapter;

import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

import app.dispatch3.MiniStatementBinding;
import app.recycler.BaseViewHolder;

public final class PulseHolder extends BaseViewHolder {
    public final ReportListAdapter adapter;
    public final MiniStatementBinding binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int imageIndex = 0;
    public TintPulseTask pulseTask;

    public PulseHolder(ReportListAdapter reportListAdapter, MiniStatementBinding binding) {
        super((LinearLayout) binding.j);
        this.adapter = reportListAdapter;
        this.binding = binding;
    }
}
