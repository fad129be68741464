/*
 * Holds the views of a form under ordinal names. Two constructors fill the same fields from very
 * different widget sets: one rooted at a CardView of labels and SmartTextViews, the other a
 * ScrollView form of inputs, spinners, radio controls and a ChipGroup. Most fields are typed View,
 * LinearLayout or ViewGroup, so each field's meaning and concrete type depend on which constructor
 * built the instance, and readers must cast to match.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.customViews.SmartTextView;
import com.google.android.material.chip.ChipGroup;

public final class ExpandedFormBinding {
    public final Button firstButton;
    public final Button secondButton;
    public final TextView titleText;
    public final View fieldNine;
    public final TextView subtitleText;
    public final TextView fieldOne;
    public final LinearLayout detailText;
    public final View layoutTwo;
    public final LinearLayout fieldTwo;
    public final LinearLayout layoutSix;
    public final View layoutThree;
    public final View fieldThree;
    public final View fieldFour;
    public final View fieldFive;
    public final View fieldSix;
    public final LinearLayout layoutFour;
    public final LinearLayout layoutFive;
    public final View fieldSeven;
    public final View fieldEight;
    /**
     * Typed ViewGroup so it can hold either the CardView of the first shape or the ChipGroup of
     * the second.
     */
    public final ViewGroup root;
    public final LinearLayout layoutOne;

    /**
     * SmartTextView arguments land in LinearLayout-typed fields (detailText, fieldTwo, layoutFour
     * to layoutSix), which compiles only because SmartTextView is a LinearLayout subclass. A
     * caller needing its own methods must cast back.
     */
    public ExpandedFormBinding(CardView root, Button firstButton, Button secondButton, LinearLayout layoutOne, TextView titleText, SmartTextView fieldNine, TextView subtitleText, TextView fieldOne, SmartTextView detailText, TextView layoutTwo, SmartTextView fieldTwo, TextView layoutThree, TextView fieldThree, TextView fieldFour, TextView fieldFive, TextView fieldSix, SmartTextView layoutFour, SmartTextView layoutFive, TextView fieldSeven, TextView fieldEight, SmartTextView layoutSix) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.layoutOne = layoutOne;
        this.titleText = titleText;
        this.fieldNine = fieldNine;
        this.subtitleText = subtitleText;
        this.fieldOne = fieldOne;
        this.detailText = detailText;
        this.layoutTwo = layoutTwo;
        this.fieldTwo = fieldTwo;
        this.layoutThree = layoutThree;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.fieldSeven = fieldSeven;
        this.fieldEight = fieldEight;
        this.layoutSix = layoutSix;
    }

    // the scroll view argument is not stored
    public ExpandedFormBinding(ScrollView scrollView, Button firstButton, Button secondButton, ChipGroup root, TextView titleText, SmartInputField layoutTwo, SmartInputField layoutThree, TextView subtitleText, SmartInputField fieldThree, SmartInputField fieldFour, TextView fieldOne, SmartInputField fieldFive, SmartInputField fieldSix, LinearLayout layoutOne, LinearLayout fieldSeven, LinearLayout fieldEight, RadioButton fieldNine, RadioGroup detailText, CommonSpinnerView fieldTwo, CommonSpinnerView layoutFour, CommonSpinnerView layoutFive, CommonSpinnerView layoutSix) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.root = root;
        this.titleText = titleText;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.subtitleText = subtitleText;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldOne = fieldOne;
        this.fieldFive = fieldFive;
        this.fieldSix = fieldSix;
        this.layoutOne = layoutOne;
        this.fieldSeven = fieldSeven;
        this.fieldEight = fieldEight;
        this.fieldNine = fieldNine;
        this.detailText = detailText;
        this.fieldTwo = fieldTwo;
        this.layoutFour = layoutFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
    }
}
