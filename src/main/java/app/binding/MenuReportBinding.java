package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Binding of adapter_menu_report_view (llMenu, imgIcon, txtMenu, txtMenuDesc). */
public final class MenuReportBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;

    public MenuReportBinding(LinearLayout root, ImageView icon, TextView title, TextView desc) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.desc = desc;
    }
}
