package app.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

/** Icon and label row of the NP module (ReportAdapter3 types 7 and 8); the adapter fills the fields after inflating. */
public final class GridItemHolder extends BaseViewHolder {
    public TextView itemText;
    public ImageView itemImage;
    public View itemRoot;

    public GridItemHolder(View itemView) {
        super(itemView);
    }
}
