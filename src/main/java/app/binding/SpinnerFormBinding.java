package app.binding;

import android.widget.Button;
import android.widget.ScrollView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/**
 * Holds the views of a form with three buttons, one input and one spinner. Arguments map by
 * position and are not checked for null.
 */
public final class SpinnerFormBinding {
    public final ScrollView scrollView;
    public final Button buttonOne;
    public final Button buttonTwo;
    public final Button buttonThree;
    public final SmartInputField inputField;
    public final CommonSpinnerView spinnerView;

    public SpinnerFormBinding(ScrollView scrollView, Button buttonOne, Button buttonTwo, Button buttonThree, SmartInputField inputField, CommonSpinnerView spinnerView) {
        this.scrollView = scrollView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.inputField = inputField;
        this.spinnerView = spinnerView;
    }
}
