package app.recycler;

import android.view.View;

import app.ui.ItemHolder;

/** RecyclerView.ViewHolder base of the app's list rows (same as app.ui.ItemHolder). */
public class BaseViewHolder extends ItemHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** Position of this row in its adapter's list. */
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
