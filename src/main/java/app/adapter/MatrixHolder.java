/*
 * Row holder that keeps a CustomerDialogBinding together with its owning ReportAdapter. The
 * binding's j field becomes the item view and must be a LinearLayout, or the cast throws.
 */
package app.adapter;

import android.widget.LinearLayout;

import d7.CustomerDialogBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MatrixHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter adapter;
    public final CustomerDialogBinding binding;

    public MatrixHolder(ReportAdapter reportAdapter, CustomerDialogBinding binding) {
        super((LinearLayout) binding.j);
        this.adapter = reportAdapter;
        this.binding = binding;
    }
}
