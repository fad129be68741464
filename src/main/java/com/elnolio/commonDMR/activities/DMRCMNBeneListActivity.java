/*
 * Shows a sender's beneficiary list for money transfer and sends the related XML requests.
 * onCreate binds the views and reads NavData from the intent for SPTP, bankID, the title and a
 * JSON data string. It then fills the screen once from that JSON through populateBeneficiaries,
 * which shows either the RecyclerView of beneficiaries or the add-beneficiary row.
 * requestCustomerLogin, requestTransactionCharge and submitTransaction each store the request kind
 * in action and send through the lazily created ApiClient view model, whose responses LiveData is
 * observed from onCreate. Each request reads the sender mobile number back from textTwo, so it
 * depends on populateBeneficiaries having filled that view first.
 */
package com.elnolio.commonDMR.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import merchant.dmr.bene.BeneListAdapter;

import merchant.mr.ApiClient;

import app.binding.DetailListBinding;

import callbacks.ProviderLambda;
import callbacks.RequestHandler;

import clicks.OnSingleClickListener;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;

import contracts.PermissionRequestContract;

import app.dispatch2.ActionDispatcher;
import app.dispatch2.IntentCompat;

import json.JsonUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listeners.ItemClickListener;

import app.model.BeneficiaryItem;

import navigation.NavData;

import observers.ObserverAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import otp.OtpRequestBuilder;

import service.ServiceType;

import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;

import ui.ActionSheet;

import text.MessageFormatter;

import viewmodel.DmrViewModel;

import views.ViewFinder;

import xml.XmlRequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;

public final class DMRCMNBeneListActivity extends ParentActivity {
    public static final int DEFAULT_CODE = 0;
    public ActionSheet helper;

    /**
     * Created only on the first getValue call; the constructor passes the ProviderLambda built
     * with 1 as the store producer, 0 as the factory producer and 2 as the extras producer.
     */
    public final ViewModelLazy vm;
    public ActivityResultLauncher<Intent> addBeneLauncher;
    public NavData navData;
    public BeneficiaryItem senderInfo;
    /**
     * Owned by this activity and handed to each new BeneListAdapter; populateBeneficiaries clears
     * it before refilling it, so a reload never duplicates entries.
     */
    public final ArrayList<BeneficiaryItem> beneList = new ArrayList<>();
    /**
     * Holds the kind of the most recent request (FETCH, CHECK or SUBMIT); each request method
     * overwrites it just before sending.
     */
    public ApiCallType action;
    /**
     * Stays empty until onCreate reads it from NavData; it is sent in every request's SPTP tag and
     * given to the adapter.
     */
    public String sptp = "";
    public String bankId = "";
    public String placeholderOne = "";
    public String placeholderTwo = "";
    public String placeholderThree = "";
    public boolean impsEnabled;
    public boolean neftEnabled;
    public JSONObject dataObj = new JSONObject();
    public BeneListAdapter beneAdapter;
    public DetailListBinding binding;

    public DMRCMNBeneListActivity() {
        ProviderLambda factoryProducer = new ProviderLambda(this, 0);
        this.vm = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new ProviderLambda(this, 1), factoryProducer, new ProviderLambda(this, 2));
    }

    public final ApiClient getViewModel() {
        return (ApiClient) this.vm.getValue();
    }

    /**
     * Parses the response JSON into beneList and the header texts. IMPS and NEFT count as enabled
     * only when their value is 1; missing keys give 0, so both flags are false. The LIMIT, CMNO
     * and CNM texts default to "00/00" when absent.
     */
    public final void populateBeneficiaries(JSONObject stMSGObj) throws JSONException {
        // Clearing first is what lets the same method run again for a reload after an add or
        // delete.
        this.beneList.clear();
        stMSGObj.optString("RVC", "0.00");
        this.impsEnabled = stMSGObj.optInt("IMPS", 0) == 1;
        this.neftEnabled = stMSGObj.optInt("NEFT", 0) == 1;
        stMSGObj.optDouble("IMAXAMT", 0.0d);
        stMSGObj.optDouble("IMIXAMT", 0.0d);
        stMSGObj.optDouble("NMAXAMT", 0.0d);
        stMSGObj.optDouble("NMIXAMT", 0.0d);
        stMSGObj.optDouble("SPLITAMT", 0.0d);
        getBinding().textOne.setText(stMSGObj.optString("LIMIT", "00/00"));
        getBinding().textTwo.setText(stMSGObj.optString("CMNO", "00/00"));
        getBinding().textThree.setText(stMSGObj.optString("CNM", "00/00"));
        if (stMSGObj.has("RECP")) {
            JSONArray jsonArray = JsonUtils.getArray(stMSGObj, "RECP", "get(...)");
            int length = jsonArray.length();
            // getJSONObject throws JSONException if an entry is not an object, which ends the
            // whole parse.
            for (int i = 0; i < length; i++) {
                JSONObject beneObj = jsonArray.getJSONObject(i);
                if (beneObj.length() > 0) {
                    // optString returns an empty string for absent keys, so a beneficiary missing
                    // a field is still added with blanks for that field.
                    String referenceNumber = beneObj.optString("RNO");
                    String recipientId = JsonUtils.optStringChecked(referenceNumber, "optString(...)", beneObj, "RID", "optString(...)");
                    String name = beneObj.optString("RNM");
                    String mobile = JsonUtils.optStringChecked(name, "optString(...)", beneObj, "RMNO", "optString(...)");
                    String bankId = beneObj.optString("BKID");
                    String bankName = JsonUtils.optStringChecked(bankId, "optString(...)", beneObj, "RBNM", "optString(...)");
                    String ifsc = beneObj.optString("RIFSC");
                    String accountNo = JsonUtils.optStringChecked(ifsc, "optString(...)", beneObj, "RACNO", "optString(...)");
                    // Any ASTATUS other than 1, including a missing one, marks the beneficiary
                    // inactive.
                    boolean active = beneObj.optInt("ASTATUS", 0) == 1;
                    this.beneList.add(new BeneficiaryItem(referenceNumber, recipientId, name, mobile, bankId, bankName, ifsc, accountNo, active));
                } else {
                    // An empty {} entry shows the add row and hides the list, but if any other
                    // entry is non-empty the block after the loop overrides this state.
                    getBinding().layout.setVisibility(View.VISIBLE);
                    getBinding().recyclerView.setVisibility(View.GONE);
                }
            }
            if (!this.beneList.isEmpty()) {
                getBinding().layout.setVisibility(View.GONE);
                getBinding().imageView.setVisibility(View.VISIBLE);
                getBinding().recyclerView.setVisibility(View.VISIBLE);
                // The adapter is rebuilt on every call with the current list and sptp, replacing
                // any earlier one on the RecyclerView.
                this.beneAdapter = new BeneListAdapter(this, this.beneList, this.sptp, new ItemClickListener(1, this));
                RecyclerView recyclerView = getBinding().recyclerView;
                recyclerView.setHasFixedSize(false);
                // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps normal,
                // non-reversed order.
                recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
                recyclerView.setAdapter(this.beneAdapter);
                return;
            }
            // RECP was present but every entry was empty. The add row is shown, and the add icon
            // and the RecyclerView are hidden.
            getBinding().layout.setVisibility(View.VISIBLE);
            getBinding().imageView.setVisibility(View.GONE);
            getBinding().recyclerView.setVisibility(View.GONE);
            return;
        }
        // No RECP key at all gives the same empty state as a RECP array with only empty entries.
        getBinding().layout.setVisibility(View.VISIBLE);
        getBinding().imageView.setVisibility(View.GONE);
        getBinding().recyclerView.setVisibility(View.GONE);
    }

    /** Reloads the sender and the beneficiary list (after an add or delete). */
    public final void loadBeneficiaries() {
        // Delegates to the customer login request, whose response is the source of the refreshed
        // list.
        requestCustomerLogin();
    }

    public final void requestCustomerLogin() {
        this.action = ApiCallType.FETCH;
        // The mobile number comes from textTwo, which populateBeneficiaries filled from CMNO; the
        // request is built from it together with sptp and bankId.
        String strBuild = OtpRequestBuilder.build(getBinding().textTwo.getText().toString(), this.sptp, this.bankId);
        ApiClient.sendWithDefaults(getViewModel(), this, strBuild, "DMRCMN_CustomerLogin", ServiceType.APP, false, 48);
    }

    /**
     * Requests the charge for a transfer to the current senderInfo. senderInfo must be non-null
     * here, because its referenceNo is read directly.
     */
    public final void requestTransactionCharge(String amount, String mode) {
        this.action = ApiCallType.CHECK;
        String mobileNo = getBinding().textTwo.getText().toString();
        BeneficiaryItem beneficiaryItem = this.senderInfo;
        String referenceNo = beneficiaryItem.referenceNo;
        String lat = BeneficiaryFieldKeys.LAT;
        String lng = BeneficiaryFieldKeys.LNG;
        String gac = BeneficiaryFieldKeys.GAC;
        // The tag fragments interleave the values in order. For example, amount "500" and mode
        // "IMPS" produce "<AMT>500</AMT><MODE>IMPS</MODE>" between the RNO and LT parts.
        StringBuilder builder = MessageFormatter.newBuilder("<REQTYPE>DMRGTC</REQTYPE><SPTP>", this.sptp, "</SPTP><BNKPP>", this.bankId, "</BNKPP><CM>");
        XmlRequestBuilder.append(builder, mobileNo, "</CM><RNO>", referenceNo, "</RNO><AMT>");
        XmlRequestBuilder.append(builder, amount, "</AMT><MODE>", mode, "</MODE><LT>");
        XmlRequestBuilder.append(builder, lat, "</LT><LG>", lng, "</LG><GAC>");
        String strFinishRequest = XmlRequestBuilder.finish(builder, gac, "</GAC>");
        ApiClient.sendWithDefaults(getViewModel(), this, strFinishRequest, "DMRCMN_GetTransactionCharge", ServiceType.APP, false, 48);
    }

    /**
     * Sends the final transfer using the OTP, its reference and the KYC type; like the charge
     * request, it needs a non-null senderInfo.
     */
    public final void submitTransaction(String amount, String mode, String otp, String otpRef, String kycType) {
        this.action = ApiCallType.SUBMIT;
        String mobileNo = getBinding().textTwo.getText().toString();
        BeneficiaryItem beneficiaryItem = this.senderInfo;
        String referenceNo = beneficiaryItem.referenceNo;
        String lat = BeneficiaryFieldKeys.LAT;
        String lng = BeneficiaryFieldKeys.LNG;
        String gac = BeneficiaryFieldKeys.GAC;
        StringBuilder builder = MessageFormatter.newBuilder("<REQTYPE>DMRTR</REQTYPE><SPTP>", this.sptp, "</SPTP><BNKPP>", this.bankId, "</BNKPP><CM>");
        XmlRequestBuilder.append(builder, mobileNo, "</CM><RNO>", referenceNo, "</RNO><AMT>");
        // Here the mode goes in TTYP instead of MODE, TMOD is fixed to APP, and GI is sent empty.
        XmlRequestBuilder.append(builder, amount, "</AMT><TTYP>", mode, "</TTYP><GI></GI><TMOD>APP</TMOD><OTP>");
        // PID is always sent as an empty tag.
        XmlRequestBuilder.append(builder, otp, "</OTP><OTPREF>", otpRef, "</OTPREF><PID></PID><KYCTYPE>");
        XmlRequestBuilder.append(builder, kycType, "</KYCTYPE><LT>", lat, "</LT><LG>");
        String strFinishRequest = MessageFormatter.appendAndBuild(builder, lng, "</LG><GAC>", gac, "</GAC>");
        ApiClient.sendWithDefaults(getViewModel(), this, strFinishRequest, "DMRCMN_TransactionRequest", ServiceType.APP, false, 48);
    }

    /**
     * Fails fast with UninitializedPropertyAccessException if called before onCreate assigns
     * binding; the return null after it is never reached.
     */
    public final DetailListBinding getBinding() {
        DetailListBinding detailListBinding = this.binding;
        if (detailListBinding != null) {
            return detailListBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The layout is inflated without a parent so that the binding's root becomes the
            // content view.
            final View viewInflate = layoutInflater.inflate(R.layout.activity_dmrcmnbene_list, null, false);
            // i always holds the ID of the view being looked up, so when a lookup returns null,
            // the code after the nested ifs can name that missing resource.
            int i = R.id.ivAddBene;
            ImageView imageView = (ImageView) ViewFinder.findViewById(viewInflate, i);
            if (imageView != null) {
                i = R.id.llAddBene;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(viewInflate, i);
                if (linearLayout != null) {
                    i = R.id.rvList;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewById(viewInflate, i);
                    if (recyclerView != null) {
                        i = R.id.tvLimit;
                        TextView textView = (TextView) ViewFinder.findViewById(viewInflate, i);
                        if (textView != null) {
                            i = R.id.tvRemaining;
                            TextView textView2 = (TextView) ViewFinder.findViewById(viewInflate, i);
                            if (textView2 != null) {
                                i = R.id.tvSenderMobNo;
                                TextView textView3 = (TextView) ViewFinder.findViewById(viewInflate, i);
                                if (textView3 != null) {
                                    i = R.id.tvSenderName;
                                    TextView textView4 = (TextView) ViewFinder.findViewById(viewInflate, i);
                                    if (textView4 != null) {
                                        i = R.id.tvUsed;
                                        TextView textView5 = (TextView) ViewFinder.findViewById(viewInflate, i);
                                        if (textView5 != null) {
                                            this.binding = new DetailListBinding((LinearLayout) viewInflate, imageView, linearLayout, recyclerView, textView, textView3, textView4);
                                            setContentView(getBinding().rootView);
                                            Intent intent = getIntent();
                                            Serializable serializable;
                                            // From API 33 the intent read goes through the
                                            // IntentCompat helper; older versions use the untyped
                                            // getSerializableExtra.
                                            if (Build.VERSION.SDK_INT >= 33) {
                                                serializable = IntentCompat.getSerializableNavData(intent);
                                            } else {
                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                // A NAV_DATA extra of any other type becomes null
                                                // here.
                                                serializable = serializableExtra instanceof NavData ? serializableExtra : null;
                                            }
                                            NavData navData = (NavData) serializable;
                                            this.navData = navData;
                                            // String.valueOf turns a missing value into the text
                                            // "null", so sptp and bankId are never Java null.
                                            this.sptp = String.valueOf(navData.extras.get("SPTP"));
                                            NavData navData2 = this.navData;
                                            this.bankId = String.valueOf(navData2.extras.get("bankID"));
                                            NavData navData3 = this.navData;
                                            // A null title still yields "null Beneficiaries",
                                            // because string concatenation prints null as text.
                                            setToolbarTitle((navData3 != null ? navData3.title : null) + " Beneficiaries");
                                            NavData navData4 = this.navData;
                                            String string = String.valueOf(navData4.extras.get("data"));
                                            // Throws JSONException if the data string is not a
                                            // JSON object; the catch below rethrows it unchanged.
                                            this.dataObj = new JSONObject(string);
                                            ViewModelStore viewModelStore = getViewModelStore();
                                            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                                            CreationExtras creationExtras = getDefaultViewModelCreationExtras();
                                            b3.i viewModelProvider = new b3.i(viewModelStore, factory, creationExtras);
                                            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DmrViewModel.class);
                                            // Kotlin reflection gives no qualified name for local
                                            // or anonymous classes, which is why the check below
                                            // rejects them.
                                            String qualifiedName = orCreateKotlinClass.getQualifiedName();
                                            if (qualifiedName == null) {
                                                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                            }
                                            DmrViewModel dmrViewModel = (DmrViewModel) viewModelProvider.h(orCreateKotlinClass,
                                                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                                            // Observed with this activity as the lifecycle owner,
                                            // so updates are delivered only while it is started
                                            // and the observer is removed on destroy.
                                            LiveData responses = getViewModel().responses;
                                            RequestHandler responseHandler = new RequestHandler(this, 3);
                                            responses.observe(this, new ObserverAdapter(responseHandler, 24));
                                            // The first list comes from the JSON passed in the
                                            // intent, so no network call is needed to show the
                                            // initial screen.
                                            populateBeneficiaries(this.dataObj);
                                            // Registered during onCreate because activity result
                                            // launchers must be registered before the activity is
                                            // started.
                                            this.addBeneLauncher = (ActivityResultLauncher<Intent>) (ActivityResultLauncher) registerForActivityResult(new PermissionRequestContract(4), new ActionDispatcher(15, this));
                                            View addBeneIcon = getBinding().imageView;
                                            RequestHandler addBeneIconHandler = new RequestHandler(this, 1);
                                            // The add icon and the add row each get their own
                                            // handler, so whichever of them is visible can start
                                            // adding a beneficiary.
                                            addBeneIcon.setOnClickListener(new OnSingleClickListener(1, addBeneIconHandler));
                                            View addBeneRow = getBinding().layout;
                                            RequestHandler addBeneRowHandler = new RequestHandler(this, 2);
                                            addBeneRow.setOnClickListener(new OnSingleClickListener(1, addBeneRowHandler));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed, and reports the resource name of the ID still
            // held in i.
            String resourceName = viewInflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) from onCreate without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
