package com.elnolio.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.elnolio.R;
import com.elnolio.customViews.SmartInputField;

import org.json.JSONArray;
import org.json.JSONObject;

import app.auth.DialogUtils;
import app.handlers.DelegatingCallback;
import app.handlers.MrReply;
import app.menu.click.ClickListenerWrapper;
import app.model.ApiResponse;
import app.session.ApiCallType;
import callbacks.ViewModelSupplier;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import merchant.mr.ApiClient;
import navigation.NavData;
import service.ServiceType;

/**
 * The member's own (settlement) bank accounts: the stored ones are listed (GSBL "GetSelfBankList",
 * STMSG[]{BANKNAME, ACNAME, ACNO, IFSC}) and a new one is added (ASB "AddSelfBank").
 */
public final class SelfBankActivity extends ParentActivity {
    public final ViewModelLazy viewModel;
    public ApiCallType apiCallType = ApiCallType.FETCH;
    public LinearLayout bankList;
    public TextView errorText;
    public SmartInputField etBankName, etAccountName, etAccountNo, etIfsc;
    /** Bank proof picked through the document scanner (null when cleared). */
    public Object bankDocument;

    public SelfBankActivity() {
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ViewModelSupplier(this, 1),
                new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
    }

    public final void showAttachment(Object type, Object result) {
        bankDocument = result;
    }

    public final void loadBanks() {
        apiCallType = ApiCallType.FETCH;
        ApiClient.sendRequest((ApiClient) viewModel.getValue(), this, "<REQTYPE>GSBL</REQTYPE>", "GetSelfBankList",
                ServiceType.SERVICE, false, 48);
    }

    private void addBank() {
        SmartInputField[] fields = {etBankName, etAccountName, etAccountNo, etIfsc};
        for (SmartInputField field : fields) {
            if (!field.validate(true)) return;
        }
        apiCallType = ApiCallType.SUBMIT;
        String xml = "<REQTYPE>ASB</REQTYPE><BANKNAME>" + TextUtils.htmlEncode(etBankName.getText()) + "</BANKNAME><ACNAME>"
                + TextUtils.htmlEncode(etAccountName.getText()) + "</ACNAME><ACNO>" + TextUtils.htmlEncode(etAccountNo.getText())
                + "</ACNO><IFSC>" + TextUtils.htmlEncode(etIfsc.getText()) + "</IFSC>";
        ApiClient.sendRequest((ApiClient) viewModel.getValue(), this, xml, "AddSelfBank", ServiceType.SERVICE, false, 48);
    }

    private Object onResponse(Object obj) {
        JSONObject resp = MrReply.success(this, (ApiResponse) obj);
        if (resp == null) return Unit.INSTANCE;
        if (apiCallType == ApiCallType.SUBMIT) {
            DialogUtils.showCallbackStatusDialog(this, 1, "Self Bank!", resp.optString("STMSG"), false, () -> {
                etBankName.clear();
                etAccountName.clear();
                etAccountNo.clear();
                etIfsc.clear();
                loadBanks();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }
        bankList.removeAllViews();
        JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) continue;
            TextView text = new TextView(this);
            text.setPadding(16, 16, 16, 16);
            text.setText(row.optString("BANKNAME") + "\n" + row.optString("ACNAME") + "\nA/c No. : " + row.optString("ACNO")
                    + "\nIFSC : " + row.optString("IFSC"));
            bankList.addView(text);
        }
        errorText.setVisibility(bankList.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        errorText.setText(getString(R.string.no_data_emoji) + "\nNo Bank Added");
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_self_bank, null, false);
        bankList = view.findViewById(R.id.llBankList);
        errorText = view.findViewById(R.id.tvError);
        etBankName = view.findViewById(R.id.etBankName);
        etAccountName = view.findViewById(R.id.etAccountName);
        etAccountNo = view.findViewById(R.id.etAccountNo);
        etIfsc = view.findViewById(R.id.etIfsc);
        Button btnAddBank = view.findViewById(R.id.btnAddBank);
        setContentView((ScrollView) view);
        NavData navData = (NavData) getIntent().getSerializableExtra("NAV_DATA");
        Intrinsics.checkNotNull(navData);
        setToolbarTitle("" + navData.title);
        btnAddBank.setOnClickListener(new ClickListenerWrapper(1, (kotlin.jvm.functions.Function1<View, Object>) v -> {
            addBank();
            return Unit.INSTANCE;
        }));
        ((ApiClient) viewModel.getValue()).response.observe(this,
                new DelegatingCallback((kotlin.jvm.functions.Function1) this::onResponse, 0));
        loadBanks();
    }
}
