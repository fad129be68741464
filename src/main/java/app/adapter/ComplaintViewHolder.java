/*
 * Holds a complaint row for ReportAdapter mode 1; the binding's root, cast to RelativeLayout,
 * becomes the item view, and binding code reads the context through adapter.
 */
package app.adapter;

import android.widget.RelativeLayout;

import bindings.ComplaintBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ComplaintViewHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter adapter;

    public final ComplaintBinding binding;

    public ComplaintViewHolder(ReportAdapter reportAdapter, ComplaintBinding complaintBinding) {
        super((RelativeLayout) complaintBinding.root);
        this.adapter = reportAdapter;
        this.binding = complaintBinding;
    }
}
