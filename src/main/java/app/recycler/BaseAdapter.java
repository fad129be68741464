package app.recycler;

import app.ui.DialogDismisser;

/** RecyclerView.Adapter over BaseViewHolder rows (rows created without a view type argument). */
public abstract class BaseAdapter extends DialogDismisser<BaseViewHolder> {
    /** notifyDataSetChanged under the name the list filters call. */
    public final void c() {
        notifyDataSetChanged();
    }
}
