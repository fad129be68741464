package com.nornenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.elnolio.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import adapters.StatusSpinnerAdapter;
import app.dispatch3.TypedDelegate;
import f8.AppConfig;
import kotlin.Unit;
import pd.BankItem;

/**
 * AEPS fund settlement: moves an amount from the AEPS wallet to one of the agent's own bank accounts
 * (NPWA_GetAgentBankList, picked in edt_npaccountno) by a transfer mode (sp_nppaymentmode). Submit asks the
 * AEPS handler for the charge (Method 8, TypedDelegate default: confirmation dialog); "Yes" sends the
 * settlement (Method 9, CallbackDispatcher kind 23, reply in ActionHandler kind 23, which clears the form).
 */
public final class NPAepsFundsettlemnt extends MainActivity {
    private static final String AEPS_URL = "https://api.payments.example/NPWAPI/AEPS1Service.ashx?";
    /** "8" = charge enquiry, "9" = settlement. */
    public String defaultPaymentType = "8";
    // The confirmation dialog shows these under mismatched labels: "Transaction Mode", "Bank Name", "Amount".
    public String selectedBankCode;
    public String paymentAmount;
    public String selectedPaymentId;
    /** The transfer mode sent as TRMD. */
    public String selectedBankName;
    /** The chosen account's BKID. */
    public int selectedPosition;
    private final ArrayList<BankItem> banks = new ArrayList<>();

    public View findCachedView(int id) {
        return findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npaepsfundsettlemnt);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        String[] modes = getResources().getStringArray(R.array.np_settlementmode);
        ((Spinner) findViewById(R.id.sp_nppaymentmode)).setAdapter(new StatusSpinnerAdapter(this, new ArrayList<>(Arrays.asList(modes))));
        EditText account = findViewById(R.id.edt_npaccountno);
        account.setFocusable(false);
        account.setOnClickListener(v -> pickAccount(account));
        findViewById(R.id.btn_npsettsubmit).setOnClickListener(v -> submit());
        sendRequest("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", this, reply -> {
            showBanks(reply);
            return Unit.INSTANCE;
        });
    }

    /** The agent's accounts: STMSG is an array or a single object of {BKID, BKNM}. */
    private void showBanks(JSONObject reply) {
        try {
            if (reply.getInt("STCODE") != 0) {
                showAlert(R.drawable.nperror, this, reply.getString("STMSG"));
                return;
            }
            Object message = reply.get("STMSG");
            JSONArray rows = message instanceof JSONArray ? (JSONArray) message : new JSONArray().put(message);
            banks.clear();
            for (int i = 0; i < rows.length(); i++) {
                BankItem bank = new BankItem();
                bank.id = rows.getJSONObject(i).getInt("BKID");
                bank.name = rows.getJSONObject(i).getString("BKNM");
                banks.add(bank);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pickAccount(EditText account) {
        if (banks.isEmpty()) {
            showAlert(R.drawable.nperror, this, getString(R.string.np_nosettlebank));
            return;
        }
        String[] names = new String[banks.size()];
        for (int i = 0; i < names.length; i++) names[i] = banks.get(i).name;
        new AlertDialog.Builder(this).setTitle(R.string.txt_npmybank).setItems(names, (dialog, which) -> {
            selectedPosition = banks.get(which).id;
            paymentAmount = names[which];
            account.setText(names[which]);
        }).show();
    }

    private void submit() {
        Spinner mode = findViewById(R.id.sp_nppaymentmode);
        String amount = ((EditText) findViewById(R.id.edt_npsettamt)).getText().toString().trim();
        String account = ((EditText) findViewById(R.id.edt_npaccountno)).getText().toString();
        if (mode.getSelectedItemPosition() <= 0 || amount.isEmpty() || account.isEmpty()) {
            showAlert(R.drawable.nperror, this, getString(R.string.allfild));
            return;
        }
        defaultPaymentType = "8";
        selectedPaymentId = amount;
        selectedBankCode = selectedBankName = mode.getSelectedItem().toString();
        try {
            String data = new JSONObject().put("SSNID", AppConfig.sessionId).put("ASKEY", AppConfig.accessKey)
                    .put("Method", defaultPaymentType).put("BKID", selectedPosition).put("SAMT", selectedPaymentId)
                    .put("TRMD", selectedBankName).toString();
            showProgress(this);
            ANRequest.PostRequestBuilder request = AndroidNetworking.post(AEPS_URL + "&Method=" + defaultPaymentType);
            request.a = 2;
            request.k = "application/text";
            request.a(Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
            request.b().d(new TypedDelegate(26, this));
        } catch (Exception e) {
            showAlert(R.drawable.nperror, this, "Failed to parse JSON data :" + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
