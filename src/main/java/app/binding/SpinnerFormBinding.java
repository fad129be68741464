/*
 * Holds a ScrollView form with three buttons, one input and one spinner. Alias fields let
 * different screens read the same input as an OTP or amount field and the same spinner as a bank
 * or provider selector.
 */
package app.binding;

import android.widget.Button;
import android.widget.ScrollView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

public final class SpinnerFormBinding {
    public final ScrollView scrollView;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final SmartInputField inputField;
    public final CommonSpinnerView spinnerView;
    /** Names other code uses: root = scrollView, bankSelector = spinnerView, otpInput = inputField. */
    public final ScrollView root;
    public final CommonSpinnerView bankSelector;
    public final SmartInputField otpInput;
    public final CommonSpinnerView providerSpinner;
    public final SmartInputField amountField;

    public SpinnerFormBinding(ScrollView scrollView, Button buttonOne, Button buttonTwo, Button buttonThree, SmartInputField inputField, CommonSpinnerView spinnerView) {
        this.scrollView = scrollView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.inputField = inputField;
        this.spinnerView = spinnerView;
        this.root = scrollView;
        this.bankSelector = spinnerView;
        this.otpInput = inputField;
        // providerSpinner and amountField are further aliases. The three spinner names all refer
        // to one widget, and so do the three input names.
        this.providerSpinner = spinnerView;
        this.amountField = inputField;
    }

    /** Inflates activity_npp_send (the customer-login form of both send screens). */
    public static SpinnerFormBinding inflate(android.view.LayoutInflater inflater) {
        android.view.View v = inflater.inflate(com.elnolio.R.layout.activity_npp_send, null, false);
        // btnRefund, btnReport and btnSubmit become buttonOne, buttonTwo and buttonThree. etMobNo
        // is the input behind otpInput and amountField, and spBankGate is the spinner.
        return new SpinnerFormBinding((ScrollView) v, v.findViewById(com.elnolio.R.id.btnRefund), v.findViewById(com.elnolio.R.id.btnReport),
                v.findViewById(com.elnolio.R.id.btnSubmit), v.findViewById(com.elnolio.R.id.etMobNo), v.findViewById(com.elnolio.R.id.spBankGate));
    }
}
