/*
 * Runs the DTH recharge screen. onCreate inflates the form, requires every child view, builds a
 * DthBinding and wraps the database's operator DAO in a TypedDelegate. It then starts a coroutine
 * in the lifecycle scope and observes the ApiClient view model's response. Clicks on the operator
 * row and on the verify, customer-info and proceed views are routed to DialogResultCallback
 * instances, which are told apart by their number. onOperatorsLoaded writes operators into
 * fabToHideReveal, loadOperators shows that list in a selection dialog, and showCustomerDetails
 * records the chosen operator and shows its name and image.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import app.adapter.OperatorListAdapter;
import app.binding.DthBinding;
import callbacks.ActivityCallback;
import app.database.DaoQuery;
import app.dispatch2.IntentCompat;
import app.dispatch3.TypedDelegate;
import app.handlers.ActivityLoadCoroutine;
import app.handlers.DelegatingCallback;
import app.handlers.DialogResultCallback;
import app.handlers.DthGetter;
import popups.SelectDialogHelper;
import app.helpers.SpinnerHelper;
import images.OperatorImageLoader;
import navigation.NavData;
import models.OperatorInfo;
import app.session.ApiCallType;
import app.session.SessionPrefs;
import app.ui.ClickBinder;
import merchant.mr.ApiClient;

import com.elnolio.customViews.SmartInputField;
import com.elnolio.preference.AppDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.Serializable;
import java.util.ArrayList;

public final class DTHActivity extends ParentActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the operator list. It is final, so it is cleared and refilled in place rather than
     * replaced, and loadOperators passes this same object to the dialog.
     */
    public final ArrayList fabToHideReveal;
    /**
     * Null until onCreate wraps the operator DAO. getRepository returns it as is, so reading it
     * before that point gives null.
     */
    public TypedDelegate menuApiHandler;
    public final ViewModelLazy dthViewModel;
    public DthBinding binding;
    public ApiCallType operatorType;
    /**
     * Set by showCustomerDetails to the last operator chosen, and null until the first choice.
     */
    public OperatorInfo selectedCustomer;

    static {
        DEFAULT_VALUE = 0;
    }

    public DTHActivity() {
        DthGetter factoryProducer = new DthGetter(this, 0);
        this.dthViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class),
                new DthGetter(this, 1), factoryProducer, new DthGetter(this, 2));
        this.fabToHideReveal = new ArrayList<>();
        this.operatorType = ApiCallType.OTHER;
    }

    /**
     * Throws UninitializedPropertyAccessException if reached before onCreate assigns binding,
     * which includes callbacks that run too early.
     */
    public final DthBinding getBinding() {
        DthBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void loadOperators() {
        DialogResultCallback callback = new DialogResultCallback(this, 1);
        ActivityCallback operatorCallback = new ActivityCallback(1, this);
        ArrayList operators = this.fabToHideReveal;
        // The "d" tag given to the adapter is the same one showCustomerDetails passes to the image
        // loader.
        OperatorListAdapter adapter = new OperatorListAdapter(this, "d", operators, callback, operatorCallback);
        // Shows whatever the list holds at call time, so if no operators have been loaded yet the
        // dialog gets an empty list.
        SelectDialogHelper.show(this, operators, adapter, true);
    }

    public final void showCustomerDetails(OperatorInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Keeps the chosen operator, and each call replaces the previous choice.
        this.selectedCustomer = it;
        ((LinearLayout) this.getBinding().operatorLayout)
                .setVisibility(View.VISIBLE);
        ((CardView) this.getBinding().operatorCard)
                .setVisibility(View.VISIBLE);
        (this.getBinding().operatorName).setText(it.serviceName);
        String imgUrl = it.serviceID;
        // serviceID and oprImage must both be non-null. If either is null, a NullPointerException
        // is thrown here, after the operator row has already been made visible and named.
        Intrinsics.checkNotNull(imgUrl);
        String imgProvider = it.oprImage;
        Intrinsics.checkNotNull(imgProvider);
        OperatorImageLoader.load(this, "d", imgUrl, imgProvider, this.getBinding().operatorImage, new DaoQuery(11));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater inflater = super.getLayoutInflater();
        // 0 is the value of View.VISIBLE, and it is used below as the shown state of the verify
        // view.
        int visible = 0;
        // Inflated without a parent so the root can be passed to setContentView once every
        // required child has been found.
        View inflatedView = inflater.inflate(com.elnolio.R.layout.activity_dthactivity, null, false);
        // id is updated before each lookup so that the exception at the end names whichever view
        // came back null.
        int id = com.elnolio.R.id.btnCustInfo;
        Button custInfoBtn = (Button) SpinnerHelper.findChildViewById(inflatedView, id);
        if (custInfoBtn != null) {
            id = com.elnolio.R.id.btnProceed;
            Button proceedBtn = (Button) SpinnerHelper.findChildViewById(inflatedView, id);
            if (proceedBtn != null) {
                id = com.elnolio.R.id.btnVerify;
                TextView verifyView = (TextView) SpinnerHelper.findChildViewById(inflatedView, id);
                if (verifyView != null) {
                    id = com.elnolio.R.id.cvOprImg;
                    CardView cardView = (CardView) SpinnerHelper.findChildViewById(inflatedView, id);
                    if (cardView != null) {
                        id = com.elnolio.R.id.etAmount;
                        SmartInputField amountInput = (SmartInputField) SpinnerHelper.findChildViewById(inflatedView, id);
                        if (amountInput != null) {
                            id = com.elnolio.R.id.etCustConfIDNo;
                            SmartInputField custConfIdInput = (SmartInputField) SpinnerHelper.findChildViewById(inflatedView, id);
                            if (custConfIdInput != null) {
                                id = com.elnolio.R.id.etCustIDNo;
                                SmartInputField custIdInput = (SmartInputField) SpinnerHelper.findChildViewById(inflatedView, id);
                                if (custIdInput != null) {
                                    id = com.elnolio.R.id.ivOprImg;
                                    ImageView oprImgView = (ImageView) SpinnerHelper.findChildViewById(inflatedView, id);
                                    if (oprImgView != null) {
                                        id = com.elnolio.R.id.llCustDetails;
                                        LinearLayout custDetailsLayout = (LinearLayout) SpinnerHelper.findChildViewById(inflatedView, id);
                                        if (custDetailsLayout != null) {
                                            id = com.elnolio.R.id.llOperator;
                                            LinearLayout oprLayout = (LinearLayout) SpinnerHelper.findChildViewById(inflatedView, id);
                                            if (oprLayout != null) {
                                                // The root is cast to ScrollView, so the layout's
                                                // top element must be one.
                                                ScrollView rootView = (ScrollView) inflatedView;
                                                // The two radio buttons, the radio group and the
                                                // circle text are required here even though they are
                                                // not passed to DthBinding, so removing any of them
                                                // from the layout still aborts onCreate.
                                                id = com.elnolio.R.id.rbScheme;
                                                RadioButton schemeRadio = (RadioButton) SpinnerHelper.findChildViewById(inflatedView, id);
                                                if (schemeRadio != null) {
                                                    id = com.elnolio.R.id.rbTopup;
                                                    RadioButton topupRadio = (RadioButton) SpinnerHelper.findChildViewById(inflatedView, id);
                                                    if (topupRadio != null) {
                                                        id = com.elnolio.R.id.rgTopScheme;
                                                        RadioGroup topSchemeGroup = (RadioGroup) SpinnerHelper.findChildViewById(inflatedView, id);
                                                        if (topSchemeGroup != null) {
                                                            id = com.elnolio.R.id.tvCircle;
                                                            TextView circleView = (TextView) SpinnerHelper.findChildViewById(inflatedView, id);
                                                            if (circleView != null) {
                                                                id = com.elnolio.R.id.tvCustDetails;
                                                                TextView custDetailsView = (TextView) SpinnerHelper.findChildViewById(inflatedView, id);
                                                                if (custDetailsView != null) {
                                                                    id = com.elnolio.R.id.tvOprName;
                                                                    TextView oprNameView = (TextView) SpinnerHelper.findChildViewById(inflatedView, id);
                                                                    if (oprNameView != null) {
                                                                        this.binding = new DthBinding(rootView, custInfoBtn, proceedBtn, verifyView, cardView, amountInput, custConfIdInput,
                                                                                custIdInput, oprImgView, custDetailsLayout, oprLayout, custDetailsView, oprNameView);
                                                                        this.setContentView((ScrollView) this.getBinding().rootView);
                                                                        // Must run before anything calls getRepository,
                                                                        // which returns null until this assignment.
                                                                        AppDatabase database = AppDatabase.Companion.getInstance(this);
                                                                        this.menuApiHandler = new TypedDelegate(database.operatorDao());
                                                                        Intent intent = this.getIntent();
                                                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                        Serializable navExtra;
                                                                        // From API 33 the extra is read through
                                                                        // IntentCompat. Older versions use
                                                                        // getSerializableExtra and turn any value that is
                                                                        // not a NavData into null.
                                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                                            navExtra = IntentCompat.getNavData(intent);
                                                                        } else {
                                                                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                            navExtra = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
                                                                        }

                                                                        NavData navData = (NavData) navExtra;
                                                                        // Throws a NullPointerException when NAV_DATA is
                                                                        // absent or of another type, so this screen must be
                                                                        // started with it.
                                                                        Intrinsics.checkNotNull(navData);
                                                                        StringBuilder titleBuilder = (new StringBuilder()).append(navData.title);
                                                                        this.setToolbarTitle(titleBuilder.toString());
                                                                        // Launched in the lifecycle scope with the default
                                                                        // start, so ActivityLoadCoroutine is scheduled at
                                                                        // once and cancelled when the activity is destroyed.
                                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                                new ActivityLoadCoroutine(this, null, 0));
                                                                        androidx.lifecycle.LiveData liveData = ((ApiClient) this.dthViewModel.getValue()).response;
                                                                        DialogResultCallback responseCallback = new DialogResultCallback(this, 5);
                                                                        // Observed with this activity as the lifecycle
                                                                        // owner, so the observer is dropped when the
                                                                        // activity is destroyed.
                                                                        liveData.observe(this, new DelegatingCallback(responseCallback, 3));
                                                                        // Hidden unless the session allows it
                                                                        this.getBinding().verifyView.setVisibility(
                                                                                !SessionPrefs.instance.isVerificationEnabled() ? 8 : visible);
                                                                        // Callback numbers in this class are 0 for the
                                                                        // operator row, 1 for the operator dialog, 2 for
                                                                        // verify, 3 for customer info, 4 for proceed and 5
                                                                        // for API responses.
                                                                        DialogResultCallback operatorClick = new DialogResultCallback(this, 0);
                                                                        ClickBinder.bindClick((LinearLayout) this.getBinding().operatorLayout, operatorClick);
                                                                        DialogResultCallback verifyClick = new DialogResultCallback(this, 2);
                                                                        ClickBinder.bindClick(this.getBinding().verifyView, verifyClick);
                                                                        DialogResultCallback custInfoClick = new DialogResultCallback(this, 3);
                                                                        ClickBinder.bindClick(this.getBinding().custInfoButton, custInfoClick);
                                                                        DialogResultCallback proceedClick = new DialogResultCallback(this, 4);
                                                                        ClickBinder.bindClick((Button) this.getBinding().proceedButton, proceedClick);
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id is that view's ID.
        String resourceName = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Names the handlers and the operator loader use.
    public final TypedDelegate getRepository() {
        return this.menuApiHandler;
    }

    /**
     * Replaces the list contents with the given items. An empty list clears it, and a null list
     * makes addAll throw a NullPointerException after the old contents are already gone.
     */
    public final void onOperatorsLoaded(java.util.List list) {
        this.fabToHideReveal.clear();
        this.fabToHideReveal.addAll(list);
    }
}
