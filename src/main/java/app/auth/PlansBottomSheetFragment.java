/*
 * Shows a bottom sheet of plan pages arranged in tabs, built from the titles, the page map and the
 * PrepaidHandler given to the constructor. B inflates the layout and wraps its TabLayout and
 * ViewPager in an AuthHelper. J opens the sheet fully expanded and turns off dragging. L fills the
 * pager through a PlansPagerAdapter and links the tabs to it. binding exists only from B until D
 * clears it, and L needs it to be set.
 */
package app.auth;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import app.adapter.PlansPagerAdapter;
import app.dispatch2.ActionDispatcher;
import app.dispatch3.AuthHelper;
import app.handlers.PrepaidHandler;

import kotlin.jvm.internal.Intrinsics;
import u8.BaseBottomSheetFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PlansBottomSheetFragment extends BaseBottomSheetFragment {
    public final PrepaidHandler selectionCallback;
    public final ArrayList tabTitles;
    public final LinkedHashMap tabPages;
    /**
     * Set by B and nulled by D; L passes it through checkNotNull, so L must run in between.
     */
    public AuthHelper binding;

    /**
     * Keeps the caller's list, map and handler by reference; PlansPagerAdapter receives the same
     * list and map in L.
     */
    public PlansBottomSheetFragment(ArrayList arrayList, LinkedHashMap linkedHashMap, PrepaidHandler prepaidHandler) {

        this.tabTitles = arrayList;
        this.tabPages = linkedHashMap;
        this.selectionCallback = prepaidHandler;
    }

    /** The fragment manager's form, used when it remakes the sheet after a rotation or restore. */
    public PlansBottomSheetFragment() {
        this(new ArrayList(), new LinkedHashMap(), null);
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        // A remade sheet has neither the plans nor the callback that Prepaid handed in, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(com.elnolio.R.layout.bottomsheet_plans, viewGroup, false);
        // id of the view being looked up, named in the error if it is missing
        int missingId = com.elnolio.R.id.tabLayout;
        // Both views must be present; missingId moves to vpPager before that lookup, so the
        // exception names the first absent view. The root is cast to LinearLayout, so the layout's
        // root must be a LinearLayout.
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, com.elnolio.R.id.tabLayout);
        if (tabLayout != null) {
            missingId = com.elnolio.R.id.vpPager;
            ViewPager vpPager = (ViewPager) ViewBindings.findChildViewById(view, com.elnolio.R.id.vpPager);
            if (vpPager != null) {
                this.binding = new AuthHelper((LinearLayout) view, tabLayout, vpPager);
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                return view;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D() {
        super.D();
        this.binding = null;
    }

    @Override
    public final void J() {
        super.J();
        Dialog dialog = this.q0_3;
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(com.elnolio.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior bSB = BottomSheetBehavior.from(bottomSheet);
                // Expanded with dragging turned off, the sheet cannot be collapsed or pulled down
                // by a drag gesture.
                bSB.setState(BottomSheetBehavior.STATE_EXPANDED);
                bSB.setDraggable(false);
            }
        }
    }

    @Override
    public final void L(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        androidx.fragment.app.FragmentManager supportFragmentManager = n();
        ActionDispatcher actionDispatcher = new ActionDispatcher(25, this);
        // The adapter gets a new ActionDispatcher made with 25 and this sheet, together with the
        // tab titles and the page map.
        PlansPagerAdapter pA = new PlansPagerAdapter(supportFragmentManager, this.tabTitles, actionDispatcher, this.tabPages);
        AuthHelper authHelper = this.binding;
        Intrinsics.checkNotNull(authHelper);
        ((ViewPager) authHelper.viewPager).setAdapter(pA);
        // The adapter is set on the pager before setupWithViewPager, so the tabs are built from
        // the pages it already holds.
        AuthHelper authHelper2 = this.binding;
        Intrinsics.checkNotNull(authHelper2);
        ((TabLayout) authHelper2.tabLayout).setupWithViewPager((ViewPager) authHelper2.viewPager);
    }
}
