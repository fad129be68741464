package app.adapter;

import android.widget.LinearLayout;

import d7.CustomerDialogBinding;
import u1.g1_2;

public final class MatrixHolder extends g1_2 {
    public final ReportAdapter adapter;
    public final CustomerDialogBinding binding;

    /**
     * The item view is binding.j cast to LinearLayout. A different root type throws
     * ClassCastException.
     */
    public MatrixHolder(ReportAdapter reportAdapter, CustomerDialogBinding binding) {
        super((LinearLayout) binding.j);
        this.adapter = reportAdapter;
        this.binding = binding;
    }
}
