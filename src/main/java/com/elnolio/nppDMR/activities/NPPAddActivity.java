/*
 * Runs the screen for adding a beneficiary. onCreate reads NavData from the "NAV_DATA" intent
 * extra and takes the bank ID and a JSON payload from its params. It fills the form, registers
 * click and spinner listeners, starts observing the view model's responses and then asks for the
 * bank list. currentStep is set just before each request goes out, first BANK in onCreate and then
 * OTP in requestOtp. finishWithResult clears the form and returns RESULT_OK to the caller.
 */
package com.elnolio.nppDMR.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import callbacks.EventSource;
import callbacks.ViewModelProducer;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;

import app.dispatch2.IntentCompat;

import app.binding.FormBinding;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ObserverAdapter;
import listeners.SpinnerSelectionListener;

import navigation.NavData;

import org.json.JSONException;
import org.json.JSONObject;

import service.ServiceType;

import app.session.ApiCallType;

import utils.ClickBinder;
import otp.OtpRequestBuilder;

import merchant.mr.ApiClient;

/** Add Form Flow */
public final class NPPAddActivity extends ParentActivity {

    public static final int DEFAULT_INT = 0;

    /**
     * Reset to false in onCreate before the first request is sent.
     */
    public boolean verifyInProgress;

    /**
     * Replaced in onCreate by the parsed "data" parameter, which supplies the "CMNO" mobile number
     * and the "RVC" verify charge.
     */
    public JSONObject responseJson = new JSONObject();
    public FormBinding binding;
    /**
     * Created on the first getViewModel() call; the second, third and fourth constructor arguments
     * are the store, factory and creation-extras producers.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
    public final ArrayList items = new ArrayList<>();
    /**
     * Holds "0" after onCreate when the payload has no "CMNO"; requestOtp sends it with bankId.
     */
    public String customerMobile = "";
    public String bankId = "";
    /**
     * Records which request was sent last; it is BANK after onCreate and OTP after requestOtp.
     */
    public ApiCallType currentStep;
    public NavData navData = null;

    // ---------------- LIFECYCLE ----------------

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onCreate cannot declare JSONException, so a payload that fails to parse is rethrown
        // unchecked and the activity fails to start.
        try {
            super.onCreate(savedInstanceState);
            // The binding must be assigned before any getBinding() call, because getBinding throws
            // while the field is null.
            binding = FormBinding.inflate(getLayoutInflater());
            setContentView(getBinding().getRoot());

            Intent intent = getIntent();
            Serializable serializable;
            // On API 33 and above the IntentCompat helper is used; older versions read the extra
            // directly, and the instanceof check turns any other type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = IntentCompat.getSerializable(intent);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                serializable = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
            }
            navData = (NavData) serializable;

            // String.valueOf turns a missing "bankID" entry into the text "null" instead of
            // failing.
            bankId = String.valueOf(navData.params.get("bankID"));
            // A missing "data" entry becomes the text "null", which is not a JSON object, so
            // JSONException is thrown here.
            responseJson = new JSONObject(String.valueOf(navData.params.get("data")));
            customerMobile = responseJson.optString("CMNO", "0");
            setToolbarTitle((navData != null ? navData.title : null) + " Beneficiaries");

            getViewModel().responses.observe(this, new ObserverAdapter(new EventSource(this, 0), 27));
            // For example, "RVC" = "5.00" shows "A/c Verify Charge " plus the rupee string plus
            // "5.00"; a missing key shows "0.00".
            getBinding().textView.setText("A/c Verify Charge " + getString(R.string.app_rupees) + responseJson.optString("RVC", "0.00"));
            getBinding().inputThree.setText(customerMobile);
            ClickBinder.bind(getBinding().imageView, new EventSource(this, 1));

            ClickBinder.bind(getBinding().saveButton, new EventSource(this, 2));

            ClickBinder.bind(getBinding().cancelButton, new EventSource(this, 3));

            ClickBinder.bind(getBinding().submitButton, new EventSource(this, 4));


            getBinding().spinnerView.setOnItemSelectedListener(new SpinnerSelectionListener(6, this));


            verifyInProgress = false;

            // Marks the bank-list request as the outstanding call before it is sent.
            currentStep = ApiCallType.BANK;
            ApiClient.request(getViewModel(), this, "<REQTYPE>NGBL</REQTYPE>", "NPP_GetBankList", ServiceType.DMR, false, 48);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Resets the spinner and all four inputs, then closes the screen with RESULT_OK so the caller
     * knows a save went through.
     */
    public final void finishWithResult() {
        getBinding().spinnerView.reset();
        getBinding().inputOne.clear();
        getBinding().inputTwo.clear();
        getBinding().inputFour.clear();
        getBinding().inputThree.clear();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Depends on customerMobile and bankId, which onCreate fills, and switches currentStep to OTP
     * before sending.
     */
    public final void requestOtp() {
        currentStep = ApiCallType.OTP;
        ApiClient.request(getViewModel(), this, OtpRequestBuilder.build(customerMobile, bankId), "NPP_GenerateOTP", ServiceType.DMR, false, 48);
    }

    /**
     * Fails fast with an uninitialized-property error if called before onCreate inflates the
     * layout; the throw null is never reached because the call above always throws.
     */
    public final FormBinding getBinding() {
        FormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    public final ApiClient getViewModel() {
        return (ApiClient) viewModel.getValue();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
