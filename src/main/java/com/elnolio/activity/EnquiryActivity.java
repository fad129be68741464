/*
 * Builds the enquiry form screen and connects it to an ApiClient view model. onCreate inflates the
 * layout and looks up ten required child views one by one, throwing if any is missing, then wraps
 * them in a ContainerBinding that getBinding hands out. After that it hides the inherited toolbar,
 * fills the member-type spinner from two parallel lists of labels and IDs, attaches the submit
 * click handler, and observes the view model's response LiveData. The binding field is the shared
 * state: getBinding throws until onCreate has assigned it, so no other code may use it before
 * onCreate runs.
 */
package com.elnolio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import app.collections.CollectionsKt2;
import app.collections.CollectionsUtil;

import app.binding.ContainerBinding;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import app.handlers.DelegatingCallback;
import app.handlers.EnquiryHandler;
import app.handlers.EnquiryProvider;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.List;

import app.menu.click.ClickListenerWrapper;

import merchant.mr.ApiClient;

import runtime.ClassRefs;
import runtime.NullChecks;

public final class EnquiryActivity extends ParentActivity {
    public static final /* synthetic */ int $r8$clinit = 0;
    /**
     * Stays null until onCreate has found every required view; read it through getBinding, which
     * throws instead of returning null.
     */
    public ContainerBinding binding;
    /**
     * ViewModelLazy creates the ApiClient on the first getValue call; the providers are passed in
     * androidx order, so provider 1 supplies the store, provider 0 the factory and provider 2 the
     * creation extras.
     */
    public final ViewModelLazy viewModel;
    /**
     * designations and memberTypeIds are parallel lists: the label at an index pairs with the ID
     * at the same index, so "Retailer" at index 2 pairs with "3". Edit both together, keeping the
     * same length and order.
     */
    public final List<String> designations = CollectionsKt2.listOf(new String[]{"Super Distributor", "Distributor", "Retailer", "End User"});
    public final List<String> memberTypeIds = CollectionsKt2.listOf(new String[]{"1", "2", "3", "4"});

    public EnquiryActivity() {
        EnquiryProvider enquiryProvider = new EnquiryProvider(this, 0);
        this.viewModel = new ViewModelLazy(ClassRefs.classOf(ApiClient.class), new EnquiryProvider(this, 1), enquiryProvider, new EnquiryProvider(this, 2));
    }

    /**
     * Callers get either a non-null binding or an exception from throwUninitialized naming
     * "binding".
     */
    public final ContainerBinding getBinding() {
        ContainerBinding l0 = this.binding;
        if (l0 != null) {
            return l0;
        }
        NullChecks.throwUninitialized("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        View inflate = getLayoutInflater().inflate(R.layout.activity_enquiry, null, false);

        // i always holds the ID of the view being looked up, so a failed lookup leaves it naming
        // the missing view for the exception after the nested block.
        int i = R.id.btnSubmit;
        Button button = (Button) ViewFinder.findById(inflate, R.id.btnSubmit);
        if (button != null) {
            i = R.id.etCity;
            SmartInputField smartInputField = (SmartInputField) ViewFinder.findById(inflate, R.id.etCity);
            if (smartInputField != null) {
                i = R.id.etEmail;
                SmartInputField smartInputField2 = (SmartInputField) ViewFinder.findById(inflate, R.id.etEmail);
                if (smartInputField2 != null) {
                    i = R.id.etFirmName;
                    SmartInputField smartInputField3 = (SmartInputField) ViewFinder.findById(inflate, R.id.etFirmName);
                    if (smartInputField3 != null) {
                        i = R.id.etFirstName;
                        SmartInputField smartInputField4 = (SmartInputField) ViewFinder.findById(inflate, R.id.etFirstName);
                        if (smartInputField4 != null) {
                            i = R.id.etLastName;
                            SmartInputField smartInputField5 = (SmartInputField) ViewFinder.findById(inflate, R.id.etLastName);
                            if (smartInputField5 != null) {
                                i = R.id.etMobNo;
                                SmartInputField smartInputField6 = (SmartInputField) ViewFinder.findById(inflate, R.id.etMobNo);
                                if (smartInputField6 != null) {
                                    i = R.id.etRefMob;
                                    SmartInputField smartInputField7 = (SmartInputField) ViewFinder.findById(inflate, R.id.etRefMob);
                                    if (smartInputField7 != null) {
                                        // The layout's root must itself be a ScrollView, or this
                                        // cast throws ClassCastException.
                                        ScrollView scrollView = (ScrollView) inflate;
                                        i = R.id.spMemType;
                                        CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ViewFinder.findById(inflate, R.id.spMemType);
                                        if (commonSpinnerView != null) {

                                            // Built only once every lookup above has succeeded, so
                                            // getBinding cannot throw after this line.
                                            this.binding = new ContainerBinding(scrollView, button, smartInputField, smartInputField2, smartInputField3, smartInputField4, smartInputField5, smartInputField6, smartInputField7, commonSpinnerView);
                                            setContentView((ScrollView) getBinding().rootView);
                                            // toolbarLayout is inherited from ParentActivity and
                                            // must already be set here, or throwUninitialized
                                            // names it as "llToolbar".
                                            View view = this.toolbarLayout;
                                            if (view == null) {
                                                NullChecks.throwUninitialized("llToolbar");
                                                throw null;
                                            }
                                            // The toolbar is hidden on this
                                            // screen.
                                            view.setVisibility(View.GONE);
                                            // Binding fields are read back by constructor
                                            // position: the spinner was the last argument
                                            // (ninthView) and the submit button the second
                                            // (firstView).
                                            CommonSpinnerView spMemType = (CommonSpinnerView) getBinding().ninthView;

                                            // Both lists are copied into fresh ArrayList
                                            // instances, so the spinner gets its own lists rather
                                            // than the fields themselves.
                                            ArrayList designationsCopy = new ArrayList();
                                            CollectionsUtil.copyInto(this.designations, designationsCopy);
                                            ArrayList memberTypeIdsCopy = new ArrayList();
                                            CollectionsUtil.copyInto(this.memberTypeIds, memberTypeIdsCopy);
                                            CommonSpinnerView.setItems(spMemType, designationsCopy, memberTypeIdsCopy, 4);
                                            View findViewById = (Button) getBinding().firstView;
                                            EnquiryHandler enquiryHandler = new EnquiryHandler(this, 1);
                                            findViewById.setOnClickListener(new ClickListenerWrapper(1, enquiryHandler));
                                            // The first getValue call creates the view model here;
                                            // the observer is tied to this activity's lifecycle,
                                            // so it only receives updates while the activity is
                                            // started.
                                            LiveData liveData = ((ApiClient) this.viewModel.getValue()).response;
                                            EnquiryHandler enquiryHandler2 = new EnquiryHandler(this, 0);
                                            liveData.observe(this, new DelegatingCallback(enquiryHandler2, 5));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If etEmail is missing, i is R.id.etEmail and
        // the message ends with its full resource name, such as "com.elnolio:id/etEmail".
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
