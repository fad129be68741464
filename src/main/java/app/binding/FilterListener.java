package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of adapter_operator_view (an operator row: icon and name). */
public final class FilterListener {
    public final LinearLayout root;
    public final ImageView iconView;
    public final TextView labelView;

    public FilterListener(LinearLayout root, ImageView imgIcon, TextView txtMenu, int kind) {
        this.root = root;
        this.iconView = imgIcon;
        this.labelView = txtMenu;
    }
}
