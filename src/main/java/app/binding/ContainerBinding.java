/*
 * Groups a root and nine child views under ordinal names, with four constructors that map
 * different widget sets onto the same fields. The first two constructors also publish the views
 * under form-specific alias fields, so different screens can read one object by their own names;
 * the last two fill only the ordinal fields. The ordinal fields are final and set once. The alias
 * fields are mutable and stay null under any constructor that does not assign them.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ContainerBinding {
    public final View rootView;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final View ninthView;
    /** Enquiry form names of the generic form's views: b city, c email, d firm, e member type, g first name,
     * h last name, i mobile, j reference mobile. */
    public View b, c, d, e, g, h, i, j;
    /** TopTransMemDeb form names of ctor #2's views. */
    public View spinnerFirm, etAmount, etReason, etRemarks, switchVoucher;
    /** The same views under ActionCallable 8's names (form reset). */
    public View memberSpinner, amountInput, remarksInput, confirmSwitch, nameText, detailsLayout;

    /**
     * Every argument is typed View, so readers must cast to the concrete widget. The alias mapping
     * is fixed here, so reordering the arguments silently changes what b through j refer to as
     * well as the ordinal fields.
     */
    public ContainerBinding(ViewGroup rootView, View firstView, View secondView, View thirdView, View fourthView, View fifthView, View sixthView, View seventhView, View eighthView, View ninthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.b = secondView; this.c = thirdView; this.d = fourthView; this.e = ninthView;
        this.g = fifthView; this.h = sixthView; this.i = seventhView; this.j = eighthView;
    }

    /**
     * ninthView is declared before seventhView and eighthView, but the assignments go by parameter
     * name. Each ordinal field therefore still holds the argument of the same name, whatever its
     * position.
     */
    public ContainerBinding(LinearLayout rootView, Button firstView, SmartInputField secondView, SmartInputField thirdView, SmartInputField fourthView, LinearLayout fifthView, LinearLayout sixthView, CommonSpinnerView ninthView, Switch seventhView, TextView eighthView) {
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.ninthView = ninthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        // TopTransMemDeb names (ActionDispatcher 8, ConfirmCallback 7)
        this.spinnerFirm = ninthView; this.etAmount = secondView; this.etReason = thirdView;
        this.etRemarks = fourthView; this.switchVoucher = seventhView;
        // The second alias set shares objects with the first. memberSpinner and spinnerFirm are
        // the same spinner, and amountInput and etAmount the same input, so a change made through
        // either name shows through the other. etReason (thirdView) has no counterpart in this
        // set.
        this.memberSpinner = ninthView; this.amountInput = secondView; this.remarksInput = fourthView;
        this.confirmSwitch = seventhView; this.nameText = eighthView; this.detailsLayout = fifthView;
    }

    // the layout argument is not stored
    public ContainerBinding(LinearLayout layout, Button firstView, Button rootView, TextView secondView, ImageView thirdView, LinearLayout fourthView, TextView fifthView, RecyclerView sixthView, ProgressBar seventhView, TextView eighthView, TextView ninthView) {
        // This shape sets none of the alias fields, so b through j and the form names stay null.
        // rootView receives the Button parameter of that name.
        this.firstView = firstView;
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
    }

    // the layout argument is not stored
    public ContainerBinding(CoordinatorLayout layout, ImageView rootView, Button firstView, Button secondView, Button thirdView, FrameLayout fourthView, ImageView fifthView, LinearProgressIndicator sixthView, RecyclerView seventhView, TextView eighthView, TextView ninthView) {
        // As in the previous shape, the aliases stay null, and rootView holds the ImageView
        // parameter.
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
    }
}
