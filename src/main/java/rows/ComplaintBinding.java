package rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.elnolio.R;

/** Views of the included settings/upload row (layout row_setting): icon, title, description, status, switch. */
public final class ComplaintBinding {
    public final LinearLayout root, container;
    public final ImageView icon, statusIcon;
    public final TextView title, subtitle, description;
    public final Switch toggle;

    private ComplaintBinding(LinearLayout root) {
        this.root = root;
        this.container = root.findViewById(R.id.llRowContainer);
        this.icon = root.findViewById(R.id.ivRowIcon);
        this.title = root.findViewById(R.id.tvRowTitle);
        this.subtitle = this.description = root.findViewById(R.id.tvRowSubtitle);
        this.statusIcon = root.findViewById(R.id.ivRowStatus);
        this.toggle = root.findViewById(R.id.switchRow);
    }

    public static ComplaintBinding bind(View view) {
        if (view == null) throw new NullPointerException("rootView");
        return new ComplaintBinding((LinearLayout) view);
    }
}
