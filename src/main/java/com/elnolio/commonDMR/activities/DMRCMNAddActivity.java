package com.elnolio.commonDMR.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.DmrReply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import app.binding.FormBinding;
import app.dispatch2.IntentCompat;
import app.handlers.ActionHandler;
import app.handlers.DispatchAction;
import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;
import app.support.Dispatcher;
import callbacks.ViewModelProducer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import merchant.mr.ApiClient;
import navigation.NavData;
import otp.OtpRequestBuilder;
import service.ServiceType;
import ui.ActionSheet;

/**
 * Adds a beneficiary for a common DMR sender (NAV_DATA params SPTP, bankID, data = customer JSON):
 * bank list, search by account number, then the add OTP and the add request. Returns RESULT_OK
 * once the beneficiary is added.
 */
public final class DMRCMNAddActivity extends ParentActivity {
    public FormBinding binding;
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
    public JSONObject responseJson = new JSONObject();
    public ApiCallType reportStep;
    public NavData navData;
    public String mobileNo = "";
    public String sptp = "";
    public String bankId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        Intent intent = getIntent();
        Serializable serializable = Build.VERSION.SDK_INT >= 33 ? IntentCompat.getSerializable(intent) : intent.getSerializableExtra("NAV_DATA");
        navData = serializable instanceof NavData ? (NavData) serializable : null;
        if (navData == null) {
            finish();
            return;
        }
        sptp = String.valueOf(navData.params.get("SPTP"));
        bankId = String.valueOf(navData.params.get("bankID"));
        try {
            responseJson = new JSONObject(String.valueOf(navData.params.get("data")));
        } catch (JSONException e) {
            responseJson = new JSONObject();
        }
        mobileNo = responseJson.optString("CMNO", "0");
        setToolbarTitle(navData.title + " Beneficiaries");
        getViewModel().responses.observe(this, this::onReply);
        getBinding().textView.setText("A/c Verify Charge " + getString(R.string.app_rupees) + responseJson.optString("RVC", "0.00"));
        getBinding().mobileField.setText(mobileNo);
        getBinding().imageView.setOnClickListener(v -> showSearchDialog());
        getBinding().cancelButton.setOnClickListener(v -> finish());
        getBinding().saveButton.setOnClickListener(v -> submit());
        getBinding().submitButton.setOnClickListener(v -> submit());
        reportStep = ApiCallType.BANK;
        ApiClient.sendRequest(getViewModel(), this, "<REQTYPE>DMRGBL</REQTYPE><SPTP>" + sptp + "</SPTP>", "DMRCMN_GetBankList", ServiceType.APP, false, 48);
    }

    /** Dialog asking for an account number; search sends DMR_SearchBeneficiary (ActionHandler kind 5). */
    private void showSearchDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_dmr_search, null, false);
        Dialog dialog = new ActionSheet(this);
        dialog.setContentView(view);
        SmartInputField account = view.findViewById(R.id.etAccountNo);
        view.findViewById(R.id.btnSubmit).setOnClickListener(v -> new ActionHandler(dialog, this, account, 5).invoke(v));
        dialog.show();
    }

    /** Checks the form, asks for the add OTP and opens the OTP sheet (Dispatcher: resend = generateOtp, OTP = verifyBeneficiary). */
    private void submit() {
        FormBinding b = getBinding();
        if (b.accountField.getText().isEmpty() || b.ifscField.getText().isEmpty() || b.nameText.getText().isEmpty()) {
            DmrReply.show(this, getString(R.string.enter_beneficiary_name));
            return;
        }
        generateOtp();
        showOtpDialog(new Dispatcher(0, this, b.nameText.getText()));
    }

    public final void generateOtp() {
        reportStep = ApiCallType.OTP;
        ApiClient.sendRequest(getViewModel(), this, OtpRequestBuilder.build(mobileNo, sptp, bankId), "DMRCMN_GenerateOTP", ServiceType.APP, false, 48);
    }

    public final void verifyBeneficiary(String bank, String mobile, String account, String ifsc, String otp, String name) {
        reportStep = ApiCallType.SUBMIT;
        String xml = "<REQTYPE>DMRAB</REQTYPE><SPTP>" + sptp + "</SPTP><BNKPP>" + bankId + "</BNKPP><CM>" + TextUtils.htmlEncode(mobileNo)
                + "</CM><RNM>" + TextUtils.htmlEncode(name) + "</RNM><RMNO>" + TextUtils.htmlEncode(mobile) + "</RMNO><RBKID>" + bank
                + "</RBKID><RACNO>" + TextUtils.htmlEncode(account) + "</RACNO><RIFSC>" + TextUtils.htmlEncode(ifsc) + "</RIFSC><OTP>" + otp
                + "</OTP><LT>" + BeneficiaryFieldKeys.latitude + "</LT><LG>" + BeneficiaryFieldKeys.longitude + "</LG><GAC>" + BeneficiaryFieldKeys.gac + "</GAC>";
        ApiClient.sendRequest(getViewModel(), this, xml, "DMRCMN_AddBeneficiary", ServiceType.APP, false, 48);
    }

    private void onReply(String text) {
        JSONObject reply = DmrReply.parse(text);
        if (!DmrReply.ok(reply)) {
            DmrReply.show(this, DmrReply.message(reply));
        } else if (reportStep == ApiCallType.BANK) {
            ArrayList<String> names = new ArrayList<>(), codes = new ArrayList<>();
            JSONArray rows = reply.optJSONArray("STMSG");
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row == null || row.length() == 0) continue;
                codes.add(row.optString("BANKCD", row.optString("BKID")));
                names.add(row.optString("BANKNM", row.optString("BKNM")));
            }
            getBinding().bankField.setItems(names, codes);
        } else if (reportStep == ApiCallType.FETCH) {
            JSONObject found = reply.optJSONObject("STMSG");
            if (found != null) new DispatchAction(11, this, found).invoke();
        } else if (reportStep == ApiCallType.SUBMIT) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    public final FormBinding getBinding() {
        FormBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return b;
    }

    public final ApiClient getViewModel() {
        return (ApiClient) viewModel.getValue();
    }
}
