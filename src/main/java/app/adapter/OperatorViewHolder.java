/*
 * Wraps a row binding, giving its root LinearLayout to the base holder as the item view and
 * keeping the binding so the adapter can reach the icon and label.
 */
package app.adapter;

import android.widget.LinearLayout;

import app.binding.FilterListener;
import app.recycler.BaseViewHolder;

public final class OperatorViewHolder extends BaseViewHolder {
    public final FilterListener binding;

    public OperatorViewHolder(FilterListener filterListener) {
        super((LinearLayout) filterListener.root);
        this.binding = filterListener;
    }
}
