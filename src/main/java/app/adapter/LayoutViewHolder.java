/*
 * Pairs a ReportAdapter2 with a FilterListener binding whose root, cast to LinearLayout, becomes
 * the item view; both stay in public fields for binding code.
 */
package app.adapter;

import android.widget.LinearLayout;

import ld.FilterListener;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter2 adapter;

    public final FilterListener binding;

    public LayoutViewHolder(ReportAdapter2 reportAdapter2, FilterListener filterListener) {
        super((LinearLayout) filterListener.root);
        this.adapter = reportAdapter2;
        this.binding = filterListener;
    }
}
