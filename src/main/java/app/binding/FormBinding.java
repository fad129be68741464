/*
 * Wraps the views of a beneficiary-entry form rooted at a ScrollView, with a static inflate that
 * fetches each one by id. The generic fields and the named alias fields point to the same widgets,
 * so inputOne and nameText, for instance, are one SmartInputField.
 */
package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

public final class FormBinding {
    public final ScrollView scrollView;
    /**
     * inflate binds this field to btnVerify.
     */
    public final Button saveButton;
    public final Button submitButton;
    public final Button cancelButton;
    public final SmartInputField inputOne;
    public final SmartInputField inputTwo;
    public final SmartInputField inputThree;
    public final SmartInputField inputFour;
    public final TextView textView;
    public final ImageView imageView;
    public final CommonSpinnerView spinnerView;
    /** Names DMRCMNAddActivity's handlers use for the same form fields. */
    public final CommonSpinnerView bankField;
    public final SmartInputField nameText;
    public final SmartInputField accountField;
    public final SmartInputField mobileField;
    public final SmartInputField ifscField;

    public FormBinding(ScrollView scrollView, Button saveButton, Button submitButton, Button cancelButton, SmartInputField inputOne, SmartInputField inputTwo, SmartInputField inputThree, SmartInputField inputFour, ImageView imageView, CommonSpinnerView spinnerView, TextView textView) {
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.inputFour = inputFour;
        this.imageView = imageView;
        this.spinnerView = spinnerView;
        this.textView = textView;
        // Following the inflate order, bankField is spBank, nameText etName, accountField
        // etAccountNo, mobileField etMobileNo and ifscField etIfsc.
        this.bankField = spinnerView;
        this.nameText = inputOne;
        this.accountField = inputTwo;
        this.mobileField = inputThree;
        this.ifscField = inputFour;
    }

    /**
     * Returns the ScrollView passed in, which inflate takes from the inflated layout's root.
     */
    public ScrollView getRoot() {
        return scrollView;
    }

    /** Inflates activity_npp_add (the add-beneficiary form). */
    public static FormBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View v = inflater.inflate(com.elnolio.R.layout.activity_npp_add, null, false);
        // The argument order must match the constructor exactly. A missing id leaves null in its
        // field, and two swapped SmartInputField ids would compile and silently bind the wrong
        // inputs.
        return new FormBinding((ScrollView) v, v.findViewById(com.elnolio.R.id.btnVerify), v.findViewById(com.elnolio.R.id.btnSubmit),
                v.findViewById(com.elnolio.R.id.btnCancel), v.findViewById(com.elnolio.R.id.etName), v.findViewById(com.elnolio.R.id.etAccountNo),
                v.findViewById(com.elnolio.R.id.etMobileNo), v.findViewById(com.elnolio.R.id.etIfsc), v.findViewById(com.elnolio.R.id.ivSearch),
                v.findViewById(com.elnolio.R.id.spBank), v.findViewById(com.elnolio.R.id.tvCharge));
    }
}
