package binding;

import android.widget.Button;
import android.widget.LinearLayout;


import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/** Binding of activity_registration. */
public final class RegistrationBinding {
    public final LinearLayout root;
    public final Button btnRegister;
    public final SmartInputField etAadhaar, etAddress, etCity, etDate, etEmail, etFirmName, etFirstName, etLastName,
            etMiddleName, etMobileNo, etPan, etPinCode;
    public final CommonSpinnerView spGroup, spPattern, spScheme, spState;

    public RegistrationBinding(LinearLayout root, Button btnRegister, SmartInputField etAadhaar, SmartInputField etAddress,
                               SmartInputField etCity, SmartInputField etDate, SmartInputField etEmail,
                               SmartInputField etFirmName, SmartInputField etFirstName, SmartInputField etLastName,
                               SmartInputField etMiddleName, SmartInputField etMobileNo, SmartInputField etPan,
                               SmartInputField etPinCode, CommonSpinnerView spGroup, CommonSpinnerView spPattern,
                               CommonSpinnerView spScheme, CommonSpinnerView spState) {
        this.root = root;
        this.btnRegister = btnRegister;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etDate = etDate;
        this.etEmail = etEmail;
        this.etFirmName = etFirmName;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMiddleName = etMiddleName;
        this.etMobileNo = etMobileNo;
        this.etPan = etPan;
        this.etPinCode = etPinCode;
        this.spGroup = spGroup;
        this.spPattern = spPattern;
        this.spScheme = spScheme;
        this.spState = spState;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
