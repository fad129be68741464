package otp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnolio.R;
import com.elnolio.customViews.SmartInputField;

/**
 * Binding of layout dialog_dmr_otp (customer address and OTP sheet), with the field names of both
 * send screens: DMRCMN (etMobileNo, etName, ...) and NPP (mobileInput, hiddenInput, ...).
 */
public final class OtpDialogBinding {
    public final LinearLayout root, rootLayout;
    public final SmartInputField etMobileNo, mobileInput, etName, hiddenInput, etAddress, addressInput,
            etCity, cityInput, etPincode, pinInput;
    public final Button btnSubmit, confirmButton, btnClose, resendButton;

    private OtpDialogBinding(View view) {
        root = rootLayout = (LinearLayout) view;
        etMobileNo = mobileInput = view.findViewById(R.id.etMobileNo);
        etName = hiddenInput = view.findViewById(R.id.etName);
        etAddress = addressInput = view.findViewById(R.id.etAddress);
        etCity = cityInput = view.findViewById(R.id.etCity);
        etPincode = pinInput = view.findViewById(R.id.etPincode);
        btnSubmit = confirmButton = view.findViewById(R.id.btnSubmit);
        btnClose = resendButton = view.findViewById(R.id.btnClose);
    }

    public static OtpDialogBinding inflate(LayoutInflater inflater) {
        return new OtpDialogBinding(inflater.inflate(R.layout.dialog_dmr_otp, null, false));
    }
}
