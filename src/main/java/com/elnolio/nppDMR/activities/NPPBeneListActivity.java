/*
 * Lists a sender's beneficiaries and starts the requests for customer login and transaction
 * charge. onCreate reads NavData from the "NAV_DATA" intent extra, parses its "data" JSON and
 * passes it to applyCustomerData. applyCustomerData records the IMPS/NEFT flags and limits, shows
 * the sender fields, and fills a RecyclerView from the "RECP" array or shows the empty layout.
 * fetchCustomer and fetchTransactionCharge set currentStep before each request; their responses
 * arrive through the observer registered in onCreate. showPaymentDialog clears the shared
 * PaymentViewModel state and opens the payment dialog with the given amounts.
 */
package com.elnolio.nppDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;

import callbacks.EventHandler;
import callbacks.ViewModelSupplier;

import app.menu.click.ClickListenerWrapper;

import com.elnolio.activity.ParentActivity;

import app.dispatch2.IntentCompat;

import contracts.PermissionRequestContract;

import app.binding.DetailListBinding;

import dialogs.PaymentDialog;

import events.AdapterCallback;

import format.MessageFormatter;

import app.dispatch3.AuthHelper;

import java.io.Serializable;
import java.util.ArrayList;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.ObserverAdapter;

import app.model.NppBeneficiaryItem;

import navigation.NavData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.PaymentViewModel;

import results.ResultCallback;

import service.ServiceType;

import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;

import ui.ActionSheet;

import otp.OtpRequestBuilder;

import v4.XmlRequestBuilder;

import merchant.mr.ApiClient;

/*
 * Activity name : NPPBeneListActivity
 * Purpose       : Lists the sender's NPP DMR beneficiaries.
 */
public final class NPPBeneListActivity extends ParentActivity {

    public static final int DEFAULT_INT = 0;

    public String pendingMobile = "";
    public String pendingName = "";
    public String pendingAmount = "";

    public DetailListBinding binding;
    /**
     * Created on first use; the producers passed after the class supply the store, factory and
     * creation extras, in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ViewModelSupplier(this, 1), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2));
    public JSONObject responseObject = new JSONObject();
    public ReportAdapter3 adapter;
    /**
     * Cleared and refilled on every applyCustomerData call; the adapter is built over this same
     * list.
     */
    public final ArrayList beneficiaries = new ArrayList();
    public String bankId = "";
    public final boolean autoRefresh = true;
    /**
     * Scoped to this activity's ViewModelStore in onCreate; showPaymentDialog throws if it is
     * still null.
     */
    public PaymentViewModel paymentViewModel;
    public ActivityResultLauncher resultLauncher;
    public String chargeText = "0";

    public ActionSheet pendingDialog;
    /**
     * Taken from "IMAXAMT" and "NMAXAMT"; each is 0.0 when its key is missing.
     */
    public double impsMaxAmount;
    public double neftMaxAmount;
    public ApiCallType currentStep;
    /**
     * Must be set before fetchTransactionCharge runs, since that method rejects a null value.
     */
    public NppBeneficiaryItem senderInfo;
    public NavData navData = null;
    /**
     * Each flag is true only when its JSON value equals 1, so 0, 2 or a missing key all give
     * false.
     */
    public boolean impsEnabled;
    public boolean neftEnabled;
    public int retryCount;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onCreate cannot declare JSONException, so a parse failure of the "data" parameter is
        // rethrown unchecked.
        try {
            super.onCreate(savedInstanceState);
            binding = DetailListBinding.inflate(getLayoutInflater());
            setContentView(getBinding().getRoot());
            Intent intent = getIntent();
            Serializable serializable;
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = IntentCompat.getSerializable(intent);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                serializable = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
            }
            navData = (NavData) serializable;
            // A missing "bankID" becomes the text "null" through String.valueOf.
            bankId = String.valueOf(navData.params.get("bankID"));
            setToolbarTitle((navData != null ? navData.title : null) + " Beneficiaries");
            // Built with the activity's own store, factory and extras, so every lookup from this
            // activity returns the same PaymentViewModel instance.
            paymentViewModel = (PaymentViewModel) new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras()).get(PaymentViewModel.class);
            responseObject = new JSONObject(String.valueOf(navData.params.get("data")));
            // The observer is registered before applyCustomerData so that later responses reach
            // the handler.
            getViewModel().responses.observe(this, new ObserverAdapter(new EventHandler(this, 0), 28));
            applyCustomerData(responseObject);
            // Activity result launchers must be registered before the activity reaches STARTED,
            // which is why this happens in onCreate.
            resultLauncher = registerForActivityResult(new PermissionRequestContract(4), new ResultCallback(this));
            getBinding().imageView.setOnClickListener(new ClickListenerWrapper(1, new EventHandler(this, 2)));

            getBinding().imageView.setOnClickListener(new ClickListenerWrapper(1, new EventHandler(this, 3)));

            // Clicks on the empty-state layout go to their own handler.
            getBinding().layout.setOnClickListener(new ClickListenerWrapper(1, new EventHandler(this, 4)));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Can run again with new data: it clears the list first so beneficiaries are not duplicated,
     * then rebuilds the adapter.
     */
    public final void applyCustomerData(JSONObject data) throws JSONException {
        beneficiaries.clear();
        data.optString("RVC", "0.00");
        // Example: {"IMPS":1,"NEFT":0} enables IMPS only.
        impsEnabled = data.optInt("IMPS", 0) == 1;
        neftEnabled = data.optInt("NEFT", 0) == 1;
        impsMaxAmount = data.optDouble("IMAXAMT", 0.0d);
        data.optDouble("IMIXAMT", 0.0d);
        neftMaxAmount = data.optDouble("NMAXAMT", 0.0d);
        data.optDouble("NMIXAMT", 0.0d);
        data.optDouble("SPLITAMT", 0.0d);
        // Each of LIMIT, CMNO and CNM shows "00/00" when missing; fetchCustomer and
        // fetchTransactionCharge later read the mobile back from textTwo.
        getBinding().textView.setText(data.optString("LIMIT", "00/00"));
        getBinding().textTwo.setText(data.optString("CMNO", "00/00"));
        getBinding().textThree.setText(data.optString("CNM", "00/00"));

        if (data.has("RECP")) {
            JSONArray recipients = JsonUtils.getJSONArray(data, "RECP", "get(...)");
            int length = recipients.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = recipients.getJSONObject(i);
                // An empty entry adds nothing and switches to the empty layout. If a later entry
                // is non-empty, the check after the loop shows the list again; for example, [{},
                // {"RNO":"7"}] ends with the list visible.
                if (item.length() > 0) {
                    // optString gives "" for missing keys, so absent fields become empty strings.
                    // The last argument is true only when "ASTATUS" equals 1.
                    beneficiaries.add(new NppBeneficiaryItem(item.optString("RNO"), JsonUtils.fallbackString(item.optString("RNO"), "optString(...)", item, "RID", "optString(...)"), item.optString("RNM"), JsonUtils.fallbackString(item.optString("RNM"), "optString(...)", item, "RMNO", "optString(...)"), item.optString("BKID"), JsonUtils.fallbackString(item.optString("BKID"), "optString(...)", item, "RBNM", "optString(...)"), item.optString("RIFSC"), JsonUtils.fallbackString(item.optString("RIFSC"), "optString(...)", item, "RACNO", "optString(...)"), (item.optInt("ASTATUS", 0) == 1)));
                } else {
                    getBinding().layout.setVisibility(View.VISIBLE);
                    getBinding().recyclerView.setVisibility(View.GONE);
                }
            }

            // With an empty "RECP" array the loop does not run and this block is skipped, so
            // visibility stays as it was.
            if (!beneficiaries.isEmpty()) {
                getBinding().layout.setVisibility(View.GONE);
                getBinding().imageView.setVisibility(View.VISIBLE);
                getBinding().recyclerView.setVisibility(View.VISIBLE);
                adapter = new ReportAdapter3(this, beneficiaries, new AdapterCallback(3, this));
                RecyclerView recyclerView = getBinding().recyclerView;
                recyclerView.setHasFixedSize(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(adapter);
            }
        } else {
            getBinding().layout.setVisibility(View.VISIBLE);
            getBinding().imageView.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Static so it can be called with any activity instance. Clearing resultHolder and paymentFlow
     * first means the dialog starts without a previous payment's result.
     */
    public static final void showPaymentDialog(NPPBeneListActivity activity, double totalAmount, double splitAmount, String otp) {
        PaymentViewModel paymentViewModel = activity.paymentViewModel;
        if (paymentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
            throw null;
        }
        paymentViewModel.resultHolder.setValue(null);
        paymentViewModel.paymentFlow.setValue("");

        PaymentDialog dialog = new PaymentDialog();
        Bundle bundle = new Bundle();
        // The dialog reads these amounts back from its arguments under the "total_amount" and
        // "split_amount" keys.
        bundle.putDouble("total_amount", totalAmount);
        bundle.putDouble("split_amount", splitAmount);
        dialog.setArguments(bundle);
        // The callback carries the activity and the otp so the dialog can pass its result back to
        // this screen.
        dialog.callback = new AuthHelper(25, activity, otp);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dialog.show(supportFragmentManager, "payment_dialog");

    }

    /**
     * Sends the mobile shown in textTwo with bankId and sets currentStep to FETCH before the
     * request.
     */
    public final void fetchCustomer() {
        currentStep = ApiCallType.FETCH;
        ApiClient.request(getViewModel(), this, OtpRequestBuilder.buildCustomerRequest(getBinding().textTwo.getText().toString(), bankId), "NPP_CustomerLogin", ServiceType.DMR, false, 48);
    }

    public final DetailListBinding getBinding() {
        DetailListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Combines the mobile from textTwo, the sender's rno, bankId, the given amount and mode, and
     * the location values from BeneficiaryFieldKeys into one request. currentStep is set to CHECK
     * first.
     */
    public final void fetchTransactionCharge(String amount, String mode) {
        currentStep = ApiCallType.CHECK;
        String customerMobile = getBinding().textTwo.getText().toString();
        NppBeneficiaryItem senderInfo = this.senderInfo;
        // Throws NullPointerException when no sender has been stored yet.
        Intrinsics.checkNotNull(senderInfo);
        String recipientNo = senderInfo.rno;
        String bankId = this.bankId;
        String latitude = BeneficiaryFieldKeys.latitude;
        String longitude = BeneficiaryFieldKeys.longitude;
        String accuracy = BeneficiaryFieldKeys.accuracy;
        // The fragments are passed in tag order, so each value sits between its opening and
        // closing tag, for example bankId between <BNKPP> and </BNKPP> and amount between <AMT>
        // and </AMT>.
        StringBuilder start = MessageFormatter.start("<REQTYPE>NGTC</REQTYPE><BNKPP>", bankId, "</BNKPP><CM>", customerMobile, "</CM><RNO>");
        XmlRequestBuilder.append(start, recipientNo, "</RNO><AMT>", amount, "</AMT><MODE>");
        XmlRequestBuilder.append(start, mode, "</MODE><LT>", latitude, "</LT><LG>");
        ApiClient.request(getViewModel(), this, MessageFormatter.finish(start, longitude, "</LG><GAC>", accuracy, "</GAC>"), "NPP_GetTransactionCharge", ServiceType.DMR, false, 48);
    }

    /**
     * Goes through the lazy holder, so the first call creates the ApiClient view model.
     */
    public final ApiClient getViewModel() {
        return (ApiClient) viewModel.getValue();
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
