package com.google.android.material.datepicker;

import android.widget.Button;
import android.widget.LinearLayout;


import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/**
 * Binding of dialog_edit_profile (the app's class under this obfuscated name): a aadhaar, b address, c city,
 * d first name, e last name, f PAN, g pin code, h state spinner.
 */
public final class e {
    public final LinearLayout root;
    public final Button btnCancel, btnSave;
    public final SmartInputField a, b, c, d, e, f, g;
    public final CommonSpinnerView h;

    public e(LinearLayout root, Button btnCancel, Button btnSave, SmartInputField etAadhaar, SmartInputField etAddress,
             SmartInputField etCity, SmartInputField etFirstName, SmartInputField etLastName, SmartInputField etPan,
             SmartInputField etPinCode, CommonSpinnerView spState) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.a = etAadhaar;
        this.b = etAddress;
        this.c = etCity;
        this.d = etFirstName;
        this.e = etLastName;
        this.f = etPan;
        this.g = etPinCode;
        this.h = spState;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
