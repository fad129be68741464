/*
 * Member row holder built by ReportAdapter2.onCreateViewHolder(). It keeps the binding for
 * onBindViewHolder() and the adapter for its activity context, and it requires binding.j to be a
 * RelativeLayout.
 */
package app.adapter;

import android.widget.RelativeLayout;

import d7.CustomerDialogBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class MemberHolder extends RecyclerView.ViewHolder {
    public final ReportAdapter2 adapter;
    public final CustomerDialogBinding binding;

    public MemberHolder(ReportAdapter2 reportAdapter2, CustomerDialogBinding binding) {
        super((RelativeLayout) binding.j);
        this.adapter = reportAdapter2;
        this.binding = binding;
    }
}
