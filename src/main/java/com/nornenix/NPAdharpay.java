package com.nornenix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.elnolio.R;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import adapters.BankList;
import adapters.StatusSpinnerAdapter;
import app.dispatch3.TypedDelegate;
import app.listeners.BankItemClickListener;
import app.listeners.OtpModeObserver;
import app.listeners.ServiceSelectionListener;
import app.qualelin.handler.ActionHandler;
import f8.AppConfig;

/**
 * Aadhaar Pay (after the agent's 2FA): customer Aadhaar, mobile, bank and amount, authorised by the
 * customer's fingerprint (RD service chosen in npserviceOption, remembered), sent as AEPS method 5.
 * Shares the AEPS form layout.
 */
public final class NPAdharpay extends MainActivity {
    private static final String AEPS_URL = "https://api.novitypay.com/NPWAPIWH/AEPS1Service.ashx?";
    private final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    public final ArrayList bankItems = new ArrayList();
    public BankList bankList;
    public long bankId;
    public String bankName = "";
    public String binNumber = "";
    public String selectedService = "";
    public String pidData = "";
    public boolean otpRequired;
    public String otpValue = "";
    public String otpReference = "";
    public String otpSession = "";
    public View llOTPView;
    /** Capture values cleared after each AadharPay reply (qualelin ActionHandler 21). */
    public String skey = "";
    public String hmac = "";
    public String captureXml = "";
    public View btnGenerateOTP;
    public View tvResend;
    public final MutableLiveData<Boolean> otpMode = new MutableLiveData<>(Boolean.FALSE);

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null && (view = findViewById(id)) != null) viewCache.put(id, view);
        return view;
    }

    public View findCachedView(int id) {
        return findViewCached(id);
    }

    public LinearLayout getCaptureLayout() {
        return (LinearLayout) findViewCached(R.id.llCaptureView);
    }

    public EditText getOtpField() {
        return (EditText) findViewCached(R.id.etOtp);
    }

    public EditText getOtpInput() {
        return getOtpField();
    }

    /** The OTP countdown, where the layout has one; else the resend link of the same row. */
    public View getOtpTimerView() {
        View timer = findViewCached(R.id.tvOtpTimer);
        return timer != null ? timer : tvResend;
    }

    /** The AadharPay receipt, one "label : value" row per field, in a status dialog. */
    public void showReceipt(String member, String transactionId, String transactionType, String transactionDate, String bank,
            String customerNo, String aadhaarNo, String bankRefNo, String status, String amount, String convenienceFee,
            String totalAmount, String availableBalance) {
        String text = "Member : " + member + "\nTransaction ID : " + transactionId + "\nTransaction Type : " + transactionType
                + "\nTransaction Date : " + transactionDate + "\nBank Name : " + bank + "\nCustomer No : " + customerNo
                + "\nAadhaar No : " + aadhaarNo + "\nBank Ref No : " + bankRefNo + "\nStatus : " + status + "\nAmount : " + amount
                + "\nConvenience Fee : " + convenienceFee + "\nTotal Amount : " + totalAmount + "\nAvailable Balance : " + availableBalance;
        showMessageDialog(R.drawable.npsuccess, this, text);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_aeps);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        llOTPView = findViewCached(R.id.llOTPView);
        btnGenerateOTP = findViewCached(R.id.btnGenerateOtp);
        tvResend = findViewCached(R.id.tvResend);
        findViewCached(R.id.sp_trntype).setVisibility(View.GONE);
        findViewCached(R.id.sp_np_kyc_type).setVisibility(View.GONE);
        otpMode.observe(this, new OtpModeObserver(this, 0));

        String[] devices = getResources().getStringArray(R.array.NPRDserviceType);
        String[] packages = getResources().getStringArray(R.array.NPRDservicePackage);
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < devices.length; i++) map.put(devices[i], packages[i]);
        selectedService = getPreferences(Context.MODE_PRIVATE).getString(getString(R.string.np_selectedservies), "");
        Spinner device = (Spinner) findViewCached(R.id.npserviceOption);
        device.setAdapter(new StatusSpinnerAdapter(this, new ArrayList<>(Arrays.asList(devices))));
        device.setSelection(Math.max(0, Arrays.asList(packages).indexOf(selectedService)));
        device.setOnItemSelectedListener(new ServiceSelectionListener(this, map, 0));
        ((AutoCompleteTextView) findViewCached(R.id.bankList)).setOnItemClickListener(new BankItemClickListener(this, 0));
        findViewCached(R.id.buttoncustcap).setOnClickListener(v -> capture());
        findViewCached(R.id.buttonConfirm).setOnClickListener(v -> pay());

        showPleaseWait(this);
        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AEPS_URL + "Method=1");
        request.a = 2;
        request.f.put("CData", "");
        request.b().d(new TypedDelegate(24, this));
    }

    private void capture() {
        if (selectedService.isEmpty()) {
            showMessageDialog(R.drawable.nperror, this, "Please Select Device Type");
            return;
        }
        Intent discover = new Intent("in.gov.uidai.rdservice.fp.INFO");
        discover.setPackage(selectedService);
        startActivityForResult(discover, 7001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            showMessageDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
            return;
        }
        if (requestCode == 7001) {
            String info = data.getStringExtra("RD_SERVICE_INFO");
            if (info == null || info.isEmpty()) {
                showMessageDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatusother));
            } else if (info.contains("NOTREADY")) {
                showMessageDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
            } else {
                Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                capture.setPackage(selectedService);
                capture.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\""
                        + " iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\""
                        + " posh=\"UNKNOWN\" /></PidOptions>");
                startActivityForResult(capture, 7000);
            }
        } else if (requestCode == 7000) {
            String pid = data.getStringExtra("PID_DATA");
            if (pid == null || pid.isEmpty()) {
                showMessageDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                return;
            }
            pidData = TextUtils.htmlEncode(pid);
            findViewCached(R.id.buttoncustcap).setBackground(getDrawable(R.drawable.np_edittext_greenbackground));
            showMessageDialog(R.drawable.npsuccess, this, "Customer Finger Print Data Access Successfully.");
        }
    }

    private String text(int id) {
        return ((EditText) findViewCached(id)).getText().toString().trim();
    }

    private void pay() {
        String uid = text(R.id.npet_uid), mobile = text(R.id.npet_mobile), amount = text(R.id.npet_walletamount);
        if (uid.length() != 12 || mobile.length() != 10 || bankName.isEmpty() || amount.isEmpty()) {
            showMessageDialog(R.drawable.nperror, this, getString(R.string.allfild));
            return;
        }
        if (pidData.isEmpty()) {
            showMessageDialog(R.drawable.nperror, this, "Empty data capture , please try again");
            return;
        }
        try {
            JSONObject json = new JSONObject().put("SSNID", AppConfig.sessionId).put("ASKEY", AppConfig.accessKey)
                    .put("Method", "5").put("UID", uid).put("CNO", mobile).put("BIN", bankId).put("BNM", bankName)
                    .put("AMT", Integer.parseInt(amount)).put("TMD", "31").put("PIDDATA", pidData)
                    .put("LAT", AppConfig.latitude).put("LNG", AppConfig.longitude);
            showPleaseWait(this);
            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AEPS_URL + "&Method=5");
            request.a = 2;
            request.f.put("CData", Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            request.b().d(new ActionHandler(21, this));
        } catch (Exception e) {
            showMessageDialog(R.drawable.nperror, this, "Failed to parse JSON data :" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (AppConfig.atStatus && !AppConfig.sessionId.equals("")) {
            callService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new app.callback.CallbackHandler(23, this));
            return;
        }
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }
}
