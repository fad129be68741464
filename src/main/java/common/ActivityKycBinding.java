package common;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;


import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import rows.ComplaintBinding;

/** Binding of activity_kyc. */
public final class ActivityKycBinding {
    public final LinearLayout root;
    public final Button btnSubmit;
    public final SmartInputField etAadhaar;
    public final SmartInputField etGST;
    public final SmartInputField etPan;
    public final LinearLayout llUploadFor;
    public final RadioButton rbRT;
    public final RadioButton rbSelf;
    public final ComplaintBinding rowAadhaarBack;
    public final ComplaintBinding rowAadhaarFront;
    public final ComplaintBinding rowGST;
    public final ComplaintBinding rowPanCard;
    public final ComplaintBinding rowShop;
    public final CommonSpinnerView spMember;

    public ActivityKycBinding(LinearLayout root, Button btnSubmit, SmartInputField etAadhaar, SmartInputField etGST,
                              SmartInputField etPan, LinearLayout llUploadFor, RadioButton rbRT, RadioButton rbSelf,
                              ComplaintBinding rowAadhaarBack, ComplaintBinding rowAadhaarFront, ComplaintBinding rowGST,
                              ComplaintBinding rowPanCard, ComplaintBinding rowShop, CommonSpinnerView spMember) {
        this.root = root;
        this.btnSubmit = btnSubmit;
        this.etAadhaar = etAadhaar;
        this.etGST = etGST;
        this.etPan = etPan;
        this.llUploadFor = llUploadFor;
        this.rbRT = rbRT;
        this.rbSelf = rbSelf;
        this.rowAadhaarBack = rowAadhaarBack;
        this.rowAadhaarFront = rowAadhaarFront;
        this.rowGST = rowGST;
        this.rowPanCard = rowPanCard;
        this.rowShop = rowShop;
        this.spMember = spMember;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
