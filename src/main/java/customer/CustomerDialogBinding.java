package customer;

import android.view.LayoutInflater;
import android.view.View;

import com.elnolio.R;

/** Same layout and fields as dialogs.CustomerDialogBinding. */
public final class CustomerDialogBinding extends dialogs.CustomerDialogBinding {
    private CustomerDialogBinding(View view) {
        super(view);
    }

    public static CustomerDialogBinding inflate(LayoutInflater inflater) {
        return new CustomerDialogBinding(inflater.inflate(R.layout.dialog_dmr_customer, null, false));
    }
}
