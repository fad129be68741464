package dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/**
 * Binding of layout dialog_dmr_customer (customer registration sheet). The second set of names is
 * the one NPPSendActivity uses (customer.CustomerDialogBinding): otpInput is the name field.
 */
public class CustomerDialogBinding {
    public final LinearLayout root, rootLayout;
    public final SmartInputField etMobileNo, mobileInput, etName, otpInput;
    public final CommonSpinnerView spMode, spinnerFirst, spType, spinnerSecond;
    public final Button btnSubmit, submitButton;
    public final ImageView ivClose, closeIcon;

    protected CustomerDialogBinding(View view) {
        root = rootLayout = (LinearLayout) view;
        etMobileNo = mobileInput = view.findViewById(R.id.etMobileNo);
        etName = otpInput = view.findViewById(R.id.etName);
        spMode = spinnerFirst = view.findViewById(R.id.spMode);
        spType = spinnerSecond = view.findViewById(R.id.spType);
        btnSubmit = submitButton = view.findViewById(R.id.btnSubmit);
        ivClose = closeIcon = view.findViewById(R.id.ivClose);
    }

    public static CustomerDialogBinding inflate(LayoutInflater inflater) {
        return new CustomerDialogBinding(inflater.inflate(R.layout.dialog_dmr_customer, null, false));
    }
}
