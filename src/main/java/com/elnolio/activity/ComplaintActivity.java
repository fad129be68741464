/*
 * Lets the user file a complaint. onCreate inflates the form, requires its submit button, details
 * field and two spinners, and reads the NavData passed in the launching Intent. One spinner is
 * filled from the complaintType string array and the other from the fixed complaintReasons list.
 * When the NavData extras carry KEY_TRN_NO, the SmartInputField read through the binding is locked
 * and prefilled with that number. Submit clicks go to one ItemCallback, and a second one observes
 * the ApiClient view model's response LiveData. getBinding throws until onCreate has built the
 * binding.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.x0_2;

import app.dispatch2.IntentCompat;
import app.handlers.ComplaintGetter;
import app.handlers.DelegatingCallback;
import app.handlers.ItemCallback;
import app.helpers.SpinnerHelper;
import app.menu.click.ClickListenerWrapper;
import navigation.NavData;
import merchant.mr.ApiClient;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ComplaintActivity extends ParentActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Lazy: the ApiClient instance is obtained only on the first getValue call, which here happens
     * at the end of onCreate.
     */
    public final ViewModelLazy complaintViewModel;
    public x0_2 complaintBinding;
    /**
     * Eight fixed reason strings, copied into a fresh ArrayList before they are handed to the
     * spinner.
     */
    public final List complaintReasons;

    public ComplaintActivity() {
        ComplaintGetter factoryProducer = new ComplaintGetter(this, 0);
        // ViewModelLazy takes the store producer, the factory producer and the extras producer in
        // that order, so ComplaintGetter 1, 0 and 2 fill those roles.
        this.complaintViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class),
                new ComplaintGetter(this, 1), factoryProducer, new ComplaintGetter(this, 2));
        this.complaintReasons = CollectionsKt.listOf(new String[]{"Customer Not Get Balance", "Wrong Operator Recharge",
                "Wrong Sub ID Recharge", "Wrong Number Recharge", "Wrong Amount Recharge",
                "Late Recharge Success", "Wrong Benefit Recharge", "Double Recharge Success"});
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns
     * complaintBinding, so no callback may reach it earlier.
     */
    public final x0_2 getBinding() {
        x0_2 binding = this.complaintBinding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("complaintBinding");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflatedView = getLayoutInflater().inflate(com.elnolio.R.layout.activity_complaint, null, false);
        // id is updated before each lookup so that, if one returns null, the exception at the end
        // names that view.
        int id = com.elnolio.R.id.btnSubmit;
        Button submitButton = (Button) SpinnerHelper.findChildViewById(inflatedView, id);
        if (submitButton != null) {
            id = com.elnolio.R.id.etDetails;
            SmartInputField detailInput = (SmartInputField) SpinnerHelper.findChildViewById(inflatedView, id);
            if (detailInput != null) {
                LinearLayout rootLayout = (LinearLayout) inflatedView;
                id = com.elnolio.R.id.spCompReason;
                CommonSpinnerView reasonSpinner = (CommonSpinnerView) SpinnerHelper.findChildViewById(inflatedView, id);
                if (reasonSpinner != null) {
                    id = com.elnolio.R.id.spCompType;
                    CommonSpinnerView typeSpinner = (CommonSpinnerView) SpinnerHelper.findChildViewById(inflatedView, id);
                    if (typeSpinner != null) {
                        this.complaintBinding = new x0_2(
                                rootLayout, submitButton, detailInput, reasonSpinner, typeSpinner);
                        this.setContentView((LinearLayout) this.getBinding().j);
                        Intent intent = this.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        Serializable navExtra;
                        // From API 33 the extra is read through IntentCompat. Older versions use
                        // the untyped getSerializableExtra and turn any value that is not a
                        // NavData into null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            navExtra = IntentCompat.getNavData(intent);
                        } else {
                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                            navExtra = serializableExtra instanceof NavData ? serializableExtra : null;
                        }

                        NavData data = (NavData) navExtra;
                        // Throws a NullPointerException when the Intent carried no NAV_DATA or
                        // carried one of another type, so this screen must be started with it.
                        Intrinsics.checkNotNull(data);
                        String[] complaintTypes = this.getResources().getStringArray(com.elnolio.R.array.complaintType);
                        Intrinsics.checkNotNullExpressionValue(complaintTypes, "getStringArray(...)");
                        CommonSpinnerView complaintTypeView = (CommonSpinnerView)
                                this.getBinding().n;
                        ArrayList complaintTypeList = new ArrayList();
                        ArraysKt.toCollection(complaintTypes, complaintTypeList);
                        // The spinner receives a new ArrayList holding the resource strings in
                        // array order.
                        CommonSpinnerView.setItems(complaintTypeView, complaintTypeList, null, 6);
                        CommonSpinnerView reasonView = (CommonSpinnerView) this.getBinding().m;
                        ArrayList reasonList = new ArrayList();
                        CollectionsKt.toCollection(this.complaintReasons, reasonList);
                        CommonSpinnerView.setItems(reasonView, reasonList, null, 6);
                        // A transaction number in the extras, for example 12345, disables the
                        // input field and sets it to "Trn No.: 12345". Without one, the field is
                        // left enabled for typing.
                        if (data.extras.get("KEY_TRN_NO") != null) {
                            ((SmartInputField) this.getBinding().l).setFieldEnabled(false);
                            StringBuilder trnText = (new StringBuilder("Trn No.: ")).append(data.extras.get("KEY_TRN_NO"));
                            ((SmartInputField) this.getBinding().l).setText(trnText.toString());
                        } else {
                            ((SmartInputField) this.getBinding().l).setFieldEnabled(true);
                        }

                        Button submitView = (Button) this.getBinding().k;
                        ItemCallback submitCallback = new ItemCallback(this, 0);
                        ClickListenerWrapper submitListener = new ClickListenerWrapper(1, submitCallback);
                        submitView.setOnClickListener(submitListener);
                        // Appending through a StringBuilder turns a null title into the text
                        // "null" instead of throwing.
                        StringBuilder titleBuilder = (new StringBuilder()).append(data.title);
                        this.setToolbarTitle(titleBuilder.toString());
                        LiveData liveData = ((ApiClient) this.complaintViewModel.getValue()).response;
                        ItemCallback responseCallback = new ItemCallback(this, 1);
                        // Observed with this activity as the lifecycle owner, so the callback is
                        // removed when the activity is destroyed. It is attached after the binding
                        // exists.
                        liveData.observe(this, new DelegatingCallback(responseCallback, 1));
                        return;
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id is that view's ID.
        String resourceName = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    static {
        DEFAULT_VALUE = 0;
    }
}
