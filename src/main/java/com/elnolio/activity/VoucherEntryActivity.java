/*
 * Sets up a voucher entry screen, with all of the setup in onCreate. onCreate checks the required
 * views and binds them, then reads the navigation extra for the toolbar title. It assigns the
 * inherited dialogSelector and lockedFlag handlers and starts loading members with
 * fetchMemberList(true). Finally it attaches the date-field click, member spinner selection,
 * submit click and uiState observer.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.dispatch2.IntentCompat;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import binding.VoucherEntryBinding;

import app.handlers.SettingsCallback;
import app.handlers.VoucherDataSupplier;
import app.handlers.ItemSelectListener;
import app.handlers.DelegatingCallback;

import java.io.Serializable;

import app.menu.click.ClickListenerWrapper;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;

import app.dispatch4.CallbackDispatcher;

import app.callback.ActionDispatcher;

public final class VoucherEntryActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Null until onCreate builds it; getVoucherBinding guards every access.
     */
    public VoucherEntryBinding voucherBinding;

    /**
     * Resolved lazily through three VoucherDataSupplier factories; the first resolution in this
     * class is when onCreate observes uiState.
     */
    public final ViewModelLazy voucherViewModel;
    /**
     * Starts as "1"; nothing in this class changes it.
     */
    public String entryMode;

    public VoucherEntryActivity() {
        VoucherDataSupplier factory = new VoucherDataSupplier(this, 0);
        this.voucherViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ApiClient.class),
                new VoucherDataSupplier(this, 1),
                factory,
                new VoucherDataSupplier(this, 2));
        this.entryMode = "1";
    }

    /**
     * Valid only after onCreate has assigned the binding; an earlier call fails through throwUninitializedPropertyAccessException.
     */
    public final VoucherEntryBinding getVoucherBinding() {
        VoucherEntryBinding binding = this.voucherBinding;
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        View root = getLayoutInflater().inflate(R.layout.activity_voucher_entry, null, false);
        // id is updated before each lookup so the exception can name the missing view.
        int id = R.id.btnSubmit;
        Button btnSubmit = ViewBindings.findChildViewById(root, id);
        if (btnSubmit != null) {
            id = R.id.etAmount;
            SmartInputField etAmount = ViewBindings.findChildViewById(root, id);
            if (etAmount != null) {
                id = R.id.etRefNo;
                SmartInputField etRefNo = ViewBindings.findChildViewById(root, id);
                if (etRefNo != null) {
                    id = R.id.etRemarks;
                    SmartInputField etRemarks = ViewBindings.findChildViewById(root, id);
                    if (etRemarks != null) {
                        id = R.id.etVoucherDate;
                        SmartInputField etVoucherDate = ViewBindings.findChildViewById(root, id);
                        if (etVoucherDate != null) {
                            id = R.id.llMemDetails;
                            LinearLayout llMemDetails = ViewBindings.findChildViewById(root, id);
                            if (llMemDetails != null) {
                                id = R.id.spMember;
                                CommonSpinnerView spMember = ViewBindings.findChildViewById(root, id);
                                if (spMember != null) {
                                    id = R.id.tvMemDetails;
                                    TextView tvMemDetails = ViewBindings.findChildViewById(root, id);
                                    if (tvMemDetails != null) {
                                        voucherBinding = new VoucherEntryBinding(
                                                (LinearLayout)root, btnSubmit,
                                                etAmount, etRefNo, etRemarks,
                                                etVoucherDate, llMemDetails, spMember,
                                                tvMemDetails
                                        );


                                        setContentView((LinearLayout) getVoucherBinding().rootView);

                                        Intent intent = getIntent();
                                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                        NavData navInfo = null;
                                        // From API 33, SerializableReader reads the extra,
                                        // otherwise "NAV_DATA" is read directly. A missing or
                                        // mistyped extra leaves null, and checkNotNull stops there.
                                        if (Build.VERSION.SDK_INT >= 33)
                                            navInfo = (NavData) IntentCompat.getNavData(intent);
                                        else {
                                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                            navInfo = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
                                        }

                                        Intrinsics.checkNotNull(navInfo);

                                        // Appending "" makes a null title show as "null".
                                        setToolbarTitle(navInfo.title + "");

                                        // dialogSelector and lockedFlag are not declared here, so
                                        // they come from ParentActivity; both are assigned before
                                        // fetchMemberList(true) runs.
                                        this.dialogSelector = new CallbackDispatcher(7, this);
                                        View dateField = ((SmartInputField)getVoucherBinding().etVoucherDate).getEditText();
                                        Intrinsics.checkNotNullExpressionValue(dateField, "getEditText(...)");
                                        SettingsCallback dateClickListener = new SettingsCallback(this, 1);
                                        // The listener goes on the inner edit text of the date
                                        // field, not on the wrapping SmartInputField.
                                        dateField.setOnClickListener(new ClickListenerWrapper(1, dateClickListener));

                                        this.lockedFlag = new ActionDispatcher(9, this);
                                        // Member loading starts before the spinner listener and
                                        // the uiState observer are attached.
                                        fetchMemberList(true);

                                        CommonSpinnerView spinner = (CommonSpinnerView)getVoucherBinding().spMember;
                                        ItemSelectListener itemSelectListener = new ItemSelectListener(2, this);
                                        spinner.setOnItemSelectedListener(itemSelectListener);

                                        View submitButton = (Button)getVoucherBinding().btnSubmit;
                                        SettingsCallback submitClickListener = new SettingsCallback(this, 2);
                                        submitButton.setOnClickListener(new ClickListenerWrapper(1, submitClickListener));

                                        // The view model is created here on first access, and the
                                        // observer follows the activity lifecycle.
                                        LiveData liveData = ((ApiClient)this.voucherViewModel.getValue()).uiState;
                                        SettingsCallback uiStateObserver = new SettingsCallback(this, 0);
                                        liveData.observe(this, new DelegatingCallback(uiStateObserver, 21));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; id holds that view's resource id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
