/*
 * Drives the postpaid screen. onCreate checks that each required view of the inflated layout
 * exists, then builds the binding and creates the repository delegate from the app database. It
 * also reads the navigation data for the title, launches a load coroutine, observes the view
 * model's UI state and wires three click handlers. operatorList is shared state: onOperatorsLoaded
 * replaces its contents in place, and loadOperators hands that same list to both a new adapter and
 * the selection dialog. getRepository returns the delegate set in onCreate.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import app.dispatch2.IntentCompat;
import app.handlers.ActivityLoadCoroutine;
import app.handlers.DelegatingCallback;
import app.handlers.ImageCallback;
import handlers.PostpaidSupplier;
import app.menu.click.ClickListenerWrapper;
import app.session.ApiCallType;
import app.session.SessionPrefs;

import com.elnolio.R;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.preference.AppDatabase;

import callbacks.ActivityCallback;

import popups.SelectDialogHelper;
import views.ViewFinder;

import layouts.PostpaidBinding;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;
import models.OperatorInfo;

import app.util.CoroutineUtils;

import app.dispatch3.TypedDelegate;

import java.util.ArrayList;

public final class PostpaidActivity extends ParentActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Filled only through onOperatorsLoaded. The same instance goes to the adapter and dialog in
     * loadOperators, so it is cleared and refilled rather than reassigned.
     */
    public final ArrayList operatorList;
    public OperatorInfo selectedOperator;
    /**
     * Null until onCreate builds it from the database DAO.
     */
    public TypedDelegate typedDelegate;
    /**
     * Created lazily on the first getValue and reused afterward. The suppliers fill the store,
     * factory and creation-extras producer positions, in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new PostpaidSupplier(this, 1), new PostpaidSupplier(PostpaidActivity.this, 0), new PostpaidSupplier(this, 2));
    public ApiCallType requestState = ApiCallType.OTHER;


    /**
     * Only creates the empty operator list; the views, repository and handlers all come in
     * onCreate.
     */
    public PostpaidActivity() {
        operatorList = new ArrayList<>();
    }

    public PostpaidBinding binding;


    /**
     * Throws while binding is unset, that is, before onCreate has found every required view; the
     * return null is not reached.
     */
    public final PostpaidBinding getBinding() {
        PostpaidBinding postpaidBinding = binding;
        if (postpaidBinding != null) {
            return postpaidBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }


    /**
     * Builds a new adapter over operatorList on every call and shows it in the selection dialog.
     * The adapter sees whatever the list holds at that moment, which is empty until
     * onOperatorsLoaded has run.
     */
    public final void loadOperators() {
        OperatorListAdapter operatorListAdapter = new OperatorListAdapter(this, "po", operatorList, new ImageCallback(this, 0), new ActivityCallback(4, this));
        SelectDialogHelper.show(this, operatorList, operatorListAdapter, true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Object serializable;
        View view = getLayoutInflater().inflate(R.layout.activity_postpaid, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btnCustInfo;
        // Each lookup sets missingId first, so the throw at the end names the first view not
        // found. For example, with both buttons present and cvOprImg absent, the message names
        // cvOprImg.
        Button btnCustInfo = (Button) ViewFinder.findChildView(view, R.id.btnCustInfo);
        if (btnCustInfo != null) {
            missingId = R.id.btnProceed;
            Button btnProceed = (Button) ViewFinder.findChildView(view, R.id.btnProceed);
            if (btnProceed != null) {
                missingId = R.id.cvOprImg;
                CardView cvOprImg = (CardView) ViewFinder.findChildView(view, R.id.cvOprImg);
                if (cvOprImg != null) {
                    missingId = R.id.etAmount;
                    SmartInputField etAmount = (SmartInputField) ViewFinder.findChildView(view, R.id.etAmount);
                    if (etAmount != null) {
                        missingId = R.id.etConfMobNo;
                        SmartInputField etConfMobNo = (SmartInputField) ViewFinder.findChildView(view,
                                R.id.etConfMobNo);
                        if (etConfMobNo != null) {
                            missingId = R.id.etMobNo;
                            SmartInputField etMobNo = (SmartInputField) ViewFinder.findChildView(view,
                                    R.id.etMobNo);
                            if (etMobNo != null) {
                                missingId = R.id.ivOprImg;
                                ImageView ivOprImg = (ImageView) ViewFinder.findChildView(view, R.id.ivOprImg);
                                if (ivOprImg != null) {
                                    missingId = R.id.llCustDetails;
                                    LinearLayout llCustDetails = (LinearLayout) ViewFinder.findChildView(view,
                                            R.id.llCustDetails);
                                    if (llCustDetails != null) {
                                        missingId = R.id.llOperator;
                                        LinearLayout llOperator = (LinearLayout) ViewFinder.findChildView(view,
                                                R.id.llOperator);
                                        if (llOperator != null) {
                                            // The root is cast to ScrollView only once the earlier
                                            // views are found; a layout whose root is another type
                                            // fails on this cast.
                                            ScrollView root = (ScrollView) view;
                                            missingId = R.id.rbScheme;
                                            // The two radio buttons, the radio group and the
                                            // circle text are only checked for presence. They are
                                            // not passed into the binding.
                                            if ((RadioButton) ViewFinder.findChildView(view, R.id.rbScheme) != null) {
                                                missingId = R.id.rbTopup;
                                                if ((RadioButton) ViewFinder.findChildView(view, R.id.rbTopup) != null) {
                                                    missingId = R.id.rgTopScheme;
                                                    if ((RadioGroup) ViewFinder.findChildView(view,
                                                            R.id.rgTopScheme) != null) {
                                                        missingId = R.id.tvCircle;
                                                        if ((TextView) ViewFinder.findChildView(view,
                                                                R.id.tvCircle) != null) {
                                                            missingId = R.id.tvCustDetails;
                                                            TextView tvCustDetails = (TextView) ViewFinder.findChildView(view,
                                                                    R.id.tvCustDetails);
                                                            if (tvCustDetails != null) {
                                                                missingId = R.id.tvOprName;
                                                                TextView tvOprName = (TextView) ViewFinder.findChildView(view,
                                                                        R.id.tvOprName);
                                                                if (tvOprName != null) {
                                                                    // The binding holds the root and the eleven views
                                                                    // kept above, in this constructor order.
                                                                    binding = new PostpaidBinding(root, btnCustInfo, btnProceed,
                                                                            cvOprImg, etAmount, etConfMobNo, etMobNo, ivOprImg,
                                                                            llCustDetails, llOperator, tvCustDetails, tvOprName);
                                                                    setContentView((ScrollView) getBinding().root);
                                                                    AppDatabase database = AppDatabase.lock.getDatabase(this);
                                                                    // The delegate is assigned before the coroutine
                                                                    // launch below, so code run there that calls
                                                                    // getRepository gets a non-null value.
                                                                    typedDelegate = new TypedDelegate(database.getDao());
                                                                    Intent intent = getIntent();
                                                                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                    // From API 33 the nav data comes through
                                                                    // IntentCompat. Earlier versions read the untyped
                                                                    // NAV_DATA extra, turning a value of another type
                                                                    // into null.
                                                                    if (Build.VERSION.SDK_INT >= 33) {
                                                                        serializable = IntentCompat.getNavData(intent);
                                                                    } else {
                                                                        Object serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                        serializable = (NavData) (serializableExtra instanceof NavData
                                                                                ? serializableExtra : null);
                                                                    }
                                                                    // Throws when no NavData was passed, so the screen
                                                                    // requires it.
                                                                    Intrinsics.checkNotNull((NavData) serializable);
                                                                    NavData navData = (NavData) serializable;
                                                                    setToolbarTitle("" + navData.title);
                                                                    // Launched in the activity's lifecycle scope, so the
                                                                    // coroutine is cancelled when the activity is
                                                                    // destroyed.
                                                                    CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null,
                                                                            new ActivityLoadCoroutine(this, null, 3), 3);
                                                                    ApiClient mainViewModel = (ApiClient) viewModel.getValue();
                                                                    // Registered with this activity as lifecycle owner
                                                                    // after the binding exists, since the callback is
                                                                    // built around this activity.
                                                                    mainViewModel.uiState.observe(this,
                                                                            new DelegatingCallback(new ImageCallback(this, 1), 10));
                                                                    // The confirm-number field is shown (0) only when
                                                                    // the session flag is set; otherwise it is removed
                                                                    // from the layout.
                                                                    if (SessionPrefs.instance.isConfirmFields()) {
                                                                        ((SmartInputField) getBinding().etConfMobNo).setVisibility(View.VISIBLE);
                                                                    } else {
                                                                        ((SmartInputField) getBinding().etConfMobNo).setVisibility(View.GONE);
                                                                    }
                                                                    // Each of the three views gets its own handler
                                                                    // wrapped in ClickListenerWrapper. They are attached
                                                                    // last, after the binding, repository and observer
                                                                    // are in place.
                                                                    View operatorView = (LinearLayout) getBinding().llOperator;
                                                                    operatorView.setOnClickListener(new ClickListenerWrapper(1, new ImageCallback(this, 2)));
                                                                    View custInfoButton = (Button) getBinding().btnCustInfo;
                                                                    custInfoButton.setOnClickListener(new ClickListenerWrapper(1, new ImageCallback(this, 3)));
                                                                    View proceedButton = (Button) getBinding().btnProceed;
                                                                    proceedButton.setOnClickListener(new ClickListenerWrapper(1, new ImageCallback(this, 4)));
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
        // Reached only when a lookup returned null. getResourceName turns missingId into its
        // resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Names the handlers and the operator loader use.
    public final TypedDelegate getRepository() {
        // Returns null if called before onCreate has assigned the delegate.
        return this.typedDelegate;
    }

    /**
     * Replaces the contents in place, so an adapter built by loadOperators over this list sees the
     * new entries. No adapter is notified here, duplicates are kept, and a null argument makes
     * addAll throw.
     */
    public final void onOperatorsLoaded(java.util.List list) {
        this.operatorList.clear();
        this.operatorList.addAll(list);
    }
}
