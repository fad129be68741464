package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.Adapter whose adapters create their rows without a view type argument. */
public abstract class DialogDismisser<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract VH onCreateViewHolder(ViewGroup parent);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent);
    }

    /** notifyDataSetChanged under its shrunk name (the search watchers call it). */
    public void c() {
        notifyDataSetChanged();
    }
}
