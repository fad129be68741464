package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

/**
 * Plain holder for a form's views. The constructor checks nothing, so any null argument stays null
 * in its field.
 */
public final class FormBinding {
    public final ScrollView scrollView;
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

    /**
     * The argument order is not the field order: imageView and spinnerView come before textView.
     * Callers match arguments by position.
     */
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
    }
}
