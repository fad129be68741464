package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.elnolio.R;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import adapters.StatusSpinnerAdapter;
import app.callback.ActionDispatcher;
import app.callback.CallbackHandler;
import app.listeners.ServiceSelectionListener;
import app.listeners.SpinnerHelper;
import f8.AppConfig;

/**
 * The agent's two-factor authentication before AEPS / Aadhaar Pay (extras "pagenm", "nextpagenm", "AANO",
 * "Mob", "Method" "10" daily login or "11"): the agent's fingerprint (RD service chosen in npserviceOption)
 * is sent as that AEPS method; CallbackHandler kind 24 reads the reply.
 */
public final class NPAepsFAAuthentication extends MainActivity {
    public static final int requestCode = 7003;
    public Spinner serviceSpinner;
    public String selectedOption = "";
    public String message = "";
    public String nextPage = "";
    private String aadhaarNo = "";
    private String mobileNo = "";
    private String method = "10";
    private String pidData = "";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.np_aeps);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        Intent intent = getIntent();
        nextPage = String.valueOf(intent.getStringExtra("nextpagenm"));
        aadhaarNo = String.valueOf(intent.getStringExtra("AANO"));
        mobileNo = String.valueOf(intent.getStringExtra("Mob"));
        method = String.valueOf(intent.getStringExtra("Method"));
        for (int id : new int[]{R.id.sp_trntype, R.id.sp_np_kyc_type, R.id.bankList, R.id.txnbank, R.id.llRecentBanks,
                R.id.npet_walletmobile, R.id.npet_walletamount, R.id.llOTPView, R.id.buttonReset, R.id.npaepsaddmoney_btn}) {
            findViewById(id).setVisibility(View.GONE);
        }
        ((EditText) findViewById(R.id.npet_uid)).setText(aadhaarNo);
        ((EditText) findViewById(R.id.npet_mobile)).setText(mobileNo);
        String[] devices = getResources().getStringArray(R.array.NPRDserviceType);
        String[] packages = getResources().getStringArray(R.array.NPRDservicePackage);
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < devices.length; i++) map.put(devices[i], packages[i]);
        serviceSpinner = findViewById(R.id.npserviceOption);
        serviceSpinner.setAdapter(new StatusSpinnerAdapter(this, new ArrayList<>(Arrays.asList(devices))));
        serviceSpinner.setSelection(SpinnerHelper.getServicePosition(this));
        serviceSpinner.setOnItemSelectedListener(new ServiceSelectionListener(this, map, 2));
        findViewById(R.id.buttoncustcap).setOnClickListener(v -> {
            if (selectedOption.isEmpty()) {
                showMessageDialog(R.drawable.nperror, this, "Please Select Device Type");
                return;
            }
            Intent discover = new Intent("in.gov.uidai.rdservice.fp.INFO");
            discover.setPackage(selectedOption);
            startActivityForResult(discover, 7002);
        });
        findViewById(R.id.buttonConfirm).setOnClickListener(v -> authenticate());
    }

    @Override
    public void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            showMessageDialog(R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
            return;
        }
        if (request == 7002) {
            String info = data.getStringExtra("RD_SERVICE_INFO");
            if (info == null || info.isEmpty()) {
                showMessageDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatusother));
            } else if (info.contains("NOTREADY")) {
                showMessageDialog(R.drawable.nperror, this, getString(R.string.nprdservicestatus));
            } else {
                Intent capture = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                capture.setPackage(selectedOption);
                capture.putExtra("PID_OPTIONS", "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\""
                        + " iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\""
                        + " posh=\"UNKNOWN\" /></PidOptions>");
                startActivityForResult(capture, requestCode);
            }
        } else if (request == requestCode) {
            String pid = data.getStringExtra("PID_DATA");
            if (pid == null || pid.isEmpty()) {
                showMessageDialog(R.drawable.nperror, this, "Empty data capture , please try again");
                return;
            }
            pidData = TextUtils.htmlEncode(pid);
            findViewById(R.id.buttoncustcap).setBackground(getDrawable(R.drawable.np_edittext_greenbackground));
            showMessageDialog(R.drawable.npsuccess, this, "Agent Finger Print Data Access Successfully.");
        }
    }

    private void authenticate() {
        if (pidData.isEmpty()) {
            showMessageDialog(R.drawable.nperror, this, "Empty data capture , please try again");
            return;
        }
        try {
            JSONObject json = new JSONObject().put("SSNID", AppConfig.sessionId).put("ASKEY", AppConfig.accessKey)
                    .put("Method", method).put("UID", aadhaarNo).put("CNO", mobileNo).put("PIDDATA", pidData)
                    .put("LAT", AppConfig.latitude).put("LNG", AppConfig.longitude);
            showPleaseWait(this);
            ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://api.novitypay.com/NPWAPIWH/AEPS1Service.ashx?&Method=" + method);
            request.a = 2;
            request.f.put("CData", Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            request.b().d(new CallbackHandler(24, this));
        } catch (Exception e) {
            showMessageDialog(R.drawable.nperror, this, "Failed to parse JSON data :" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        if (AppConfig.atStatus && !AppConfig.sessionId.equals("")) {
            callService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ActionDispatcher(25, this));
            return;
        }
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }
}
