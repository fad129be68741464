package bindings;

import android.view.View;
import android.widget.RelativeLayout;

/** Binding of adapter_complaint_staus (a complaint row). */
public final class ComplaintBinding {
    public final RelativeLayout root;
    public final View complaintTypeView, complaintIdView, dateView, descriptionView, statusView;

    public ComplaintBinding(RelativeLayout root, View tvComType, View tvCompID, View tvDate, View tvDescription, View tvStatus, int kind) {
        this.root = root;
        this.complaintTypeView = tvComType;
        this.complaintIdView = tvCompID;
        this.dateView = tvDate;
        this.descriptionView = tvDescription;
        this.statusView = tvStatus;
    }
}
