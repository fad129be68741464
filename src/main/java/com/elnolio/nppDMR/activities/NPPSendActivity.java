/*
 * Runs a form that asks for a customer's mobile and bank gateway, reads NavData from the launching
 * intent, and sends XML requests through a lazily created ApiClient view model. Before each
 * request it sets callType. Replies arrive on the view model's responses LiveData, which one
 * CallbackHandler observes, and the reply handlers read callType to tell the replies apart.
 * Customer and OTP entry happen in two ActionSheet dialogs that are rebuilt on every call and kept
 * in customerDialog and otpDialog. getBinding must not be called before onCreate has assigned
 * binding.
 */
package com.elnolio.nppDMR.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import contracts.PermissionRequestContract;

import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import androidx.activity.result.ActivityResultLauncher;

import otp.OtpDialogBinding;
import otp.OtpRequestBuilder;

import handlers.ProfileClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import text.MessageFormatter;

import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;
import app.session.SessionPrefs;

import merchant.mr.ApiClient;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import customer.CustomerDialogBinding;

import app.binding.SpinnerFormBinding;

import app.dispatch2.IntentCompat;

import app.dispatch3.DialogAction;

import app.database.ConfirmAction;

import app.menu.click.ClickListenerWrapper;

import service.ServiceType;

import spinner.SpinnerItemListener;

import navigation.NavData;

import ui.ActionSheet;

import v4.XmlRequestBuilder;

import listeners.CallbackHandler;
import listeners.ObserverWrapper;
import listeners.OnEntryClickListener;
import listeners.ResultCallback;
import listeners.ViewModelProducer;

public final class NPPSendActivity extends ParentActivity {
    /**
     * Marks which request is outstanding. This class sets it to BANK, FETCH or RESEND just before
     * the matching ApiClient.request call.
     */
    public ApiCallType callType;
    public NavData navData;
    public SpinnerFormBinding binding;
    /**
     * Each showCustomerDialog call replaces it with a freshly built ActionSheet, and showOtpDialog
     * does the same for otpDialog.
     */
    public ActionSheet customerDialog;
    public ActionSheet otpDialog;

    /**
     * Holds the ApiClient view model lazily, so it is created on the first getViewModel call and
     * not in the constructor.
     */
    public final ViewModelLazy viewModel;

    public static final int MODE_DEFAULT = 0;
    public String key;
    public final ArrayList items;
    /**
     * These three fields start empty, and fetchCustomer resets them to empty before every login
     * request. showCustomerDialog reads otpValue to decide whether its OTP field can be edited.
     */
    public String mobileNumber;
    public String customerCode;
    public String otpValue;

    public final ActivityResultLauncher firstLauncher;
    public final ActivityResultLauncher secondLauncher;

    /**
     * The constructor always sets this to true, so onCreate shows the gateway spinner and requests
     * the gateway list.
     */
    public final boolean hasBankGateway;

    public NPPSendActivity() {
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 0);
        // The arguments follow ViewModelLazy's order: class, store producer, factory producer,
        // extras producer. The index argument picks each producer's variant, so the factory is
        // variant 0 and the store is variant 1.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(ApiClient.class),
                new ViewModelProducer(this, 1),
                factoryProducer,
                new ViewModelProducer(this, 2));

        this.key = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
        this.items = new ArrayList();
        this.mobileNumber = "";
        this.customerCode = "";
        this.otpValue = "";

        // Both launchers are registered in the constructor because registerForActivityResult must
        // be called before the activity reaches STARTED. Their results go to ResultCallback
        // variants 0 and 1.
        this.firstLauncher = (ActivityResultLauncher) registerForActivityResult(
                new PermissionRequestContract(4), new ResultCallback(this, 0));
        this.secondLauncher = (ActivityResultLauncher) registerForActivityResult(
                new PermissionRequestContract(4), new ResultCallback(this, 1));

        this.hasBankGateway = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent. Its root is cast to ScrollView when the binding
        // is built, so the layout's root must be a ScrollView.
        View rootView = layoutInflater.inflate(com.elnolio.R.layout.activity_npp_send, null, false);
        // Tracks the view being looked up, so a missing one can be reported by name
        int missingId = com.elnolio.R.id.btnRefund;
        // Each lookup runs only if the previous view was found, and missingId is moved on first.
        // On failure it therefore names the first absent view: if btnSubmit is missing, missingId
        // stays at btnSubmit and etMobNo and spBankGate are never looked up.
        Button refundButton = (Button) ViewBindings.findChildViewById(rootView, com.elnolio.R.id.btnRefund);
        if (refundButton != null) {
            missingId = com.elnolio.R.id.btnReport;
            Button reportButton = (Button) ViewBindings.findChildViewById(rootView, com.elnolio.R.id.btnReport);
            if (reportButton != null) {
                missingId = com.elnolio.R.id.btnSubmit;
                Button submitButton = (Button) ViewBindings.findChildViewById(rootView, com.elnolio.R.id.btnSubmit);
                if (submitButton != null) {
                    missingId = com.elnolio.R.id.etMobNo;
                    SmartInputField mobileField = (SmartInputField) ViewBindings.findChildViewById(rootView,
                            com.elnolio.R.id.etMobNo);
                    if (mobileField != null) {
                        missingId = com.elnolio.R.id.spBankGate;
                        CommonSpinnerView bankGateSpinner = (CommonSpinnerView) ViewBindings.findChildViewById(rootView,
                                com.elnolio.R.id.spBankGate);
                        if (bankGateSpinner != null) {
                            this.binding = new SpinnerFormBinding((ScrollView) rootView, refundButton, reportButton,
                                    submitButton, mobileField, bankGateSpinner);
                            setContentView(getBinding().scrollView);

                            Intent intent = getIntent();
                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                            NavData navData;
                            // From API 33 the extra is read through IntentCompat.getNavData. Older
                            // versions read NAV_DATA as a Serializable and treat anything that is
                            // not a NavData as null.
                            if (Build.VERSION.SDK_INT >= 33) {
                                navData = (NavData) IntentCompat.getNavData(intent);
                            } else {
                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                navData = (NavData) (serializableExtra instanceof NavData ? serializableExtra : null);
                            }
                            this.navData = navData;
                            // A null navData or a null title leaves the toolbar title empty.
                            setToolbarTitle(navData != null && navData.title != null
                                    ? navData.title : "");

                            androidx.lifecycle.MutableLiveData<String> liveData = getViewModel().responses;
                            CallbackHandler observerHandler = new CallbackHandler(this, 2);
                            // The observer is tied to this activity's lifecycle, so LiveData
                            // delivers replies only while the activity is at least started and
                            // drops the observer on destroy.
                            liveData.observe(this, new ObserverWrapper(observerHandler, 0));

                            if (this.hasBankGateway) {
                                getBinding().spinnerView.setVisibility(View.VISIBLE);
                                // callType is set before the request so the reply on responses can
                                // be matched to the gateway-list call.
                                this.callType = ApiCallType.BANK;

                                ApiClient.request(
                                        getViewModel(), this, "<REQTYPE>DMRBGL</REQTYPE><BNKPP></BNKPP>",
                                        "NPP_BankGatewayList", ServiceType.DMR, false, 48);
                            } else {
                                getBinding().spinnerView.setVisibility(View.GONE);
                            }

                            View buttonTwo = getBinding().buttonTwo;
                            CallbackHandler buttonTwoHandler = new CallbackHandler(this, 3);
                            // Each button gets its own CallbackHandler variant (3, 4 and 5),
                            // wrapped in ClickListenerWrapper, so every button runs a separate
                            // handler.
                            buttonTwo.setOnClickListener(new ClickListenerWrapper(1, buttonTwoHandler));

                            View buttonOne = getBinding().buttonOne;
                            CallbackHandler buttonOneHandler = new CallbackHandler(this, 4);
                            buttonOne.setOnClickListener(new ClickListenerWrapper(1, buttonOneHandler));

                            getBinding().spinnerView.setOnItemSelectedListener(new OnEntryClickListener(this, 1));

                            View buttonThree = getBinding().buttonThree;
                            CallbackHandler buttonThreeHandler = new CallbackHandler(this, 5);
                            buttonThree.setOnClickListener(new ClickListenerWrapper(1, buttonThreeHandler));
                            return;
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. The resource name makes the crash
        // message say which view is missing.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Starts a fresh login. It clears the values from any earlier customer, tags the call as
     * FETCH, and builds the request from the form's mobile text and selected gateway value through
     * OtpRequestBuilder.
     */
    public final void fetchCustomer() {
        this.mobileNumber = "";
        this.customerCode = "";
        this.otpValue = "";
        this.callType = ApiCallType.FETCH;

        String mobile = getBinding().inputField.getText();
        Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
        String bankCode = getBinding().spinnerView.getSelectedValue();

        String requestXml = OtpRequestBuilder.build(mobile, bankCode);

        ApiClient.request(
                getViewModel(), this, requestXml, "NPP_CustomerLogin", ServiceType.DMR, false, 48);
    }

    /**
     * Builds a new customer dialog on every call. The mobile is copied from the main form, the OTP
     * field is locked once otpValue is set, and both spinners are filled from BeneficiaryFieldKeys
     * before the dialog is shown.
     */
    public final void showCustomerDialog() {
        CustomerDialogBinding customerBinding = CustomerDialogBinding.inflate(getLayoutInflater());
        CommonSpinnerView spinnerFirst = (CommonSpinnerView) customerBinding.spinnerFirst;
        CommonSpinnerView spinnerSecond = (CommonSpinnerView) customerBinding.spinnerSecond;
        SmartInputField otpInput = (SmartInputField) customerBinding.otpInput;

        this.customerDialog = null;

        ActionSheet dialog = new ActionSheet(this);
        this.customerDialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView,
        // which is why this step comes first.
        dialog.requestWindowFeature(1);

        Dialog dialog2 = this.customerDialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        ActionSheet dialog3 = this.customerDialog;
        if (dialog3 != null) {
            dialog3.setContentView((LinearLayout) customerBinding.rootLayout);
        }

        ((SmartInputField) customerBinding.mobileInput).setText(getBinding().inputField.getText());

        otpInput.setText(this.otpValue);
        // With otpValue "" the length is 0 and the field stays editable. Once a value is stored,
        // it is shown and the field is disabled.
        otpInput.setEnabled(this.otpValue.length() == 0);

        List bankCodes = BeneficiaryFieldKeys.bankCodes;
        ArrayList bankCodeList = new ArrayList();
        // toCollection copies the shared BeneficiaryFieldKeys lists into new ArrayLists, so the
        // spinner gets its own lists. Codes and names are passed side by side, paired by position.
        CollectionsKt.toCollection(bankCodes, bankCodeList);
        List bankNames = BeneficiaryFieldKeys.bankNames;
        ArrayList bankNameList = new ArrayList();
        CollectionsKt.toCollection(bankNames, bankNameList);
        CommonSpinnerView.setItems(spinnerSecond, bankCodeList, bankNameList, 4);

        List gatewayCodes = BeneficiaryFieldKeys.gatewayCodes;
        ArrayList gatewayCodeList = new ArrayList();
        CollectionsKt.toCollection(gatewayCodes, gatewayCodeList);
        List gatewayNames = BeneficiaryFieldKeys.gatewayNames;
        ArrayList gatewayNameList = new ArrayList();
        CollectionsKt.toCollection(gatewayNames, gatewayNameList);
        CommonSpinnerView.setItems(spinnerFirst, gatewayCodeList, gatewayNameList, 4);

        // The first spinner's listener receives the dialog binding as well as the activity, while
        // the second spinner's listener receives only the activity.
        spinnerFirst.setOnItemSelectedListener(new SpinnerItemListener(this, customerBinding, 1));
        spinnerSecond.setOnItemSelectedListener(new OnEntryClickListener(this, 0));

        View submitButton = (Button) customerBinding.submitButton;
        // ConfirmAction variant 28 carries this dialog's binding, so the submit handler can reach
        // the fields entered here.
        ConfirmAction confirm = new ConfirmAction(28, customerBinding, this);
        submitButton.setOnClickListener(new ClickListenerWrapper(1, confirm));

        View closeIcon = (ImageView) customerBinding.closeIcon;
        CallbackHandler closeHandler = new CallbackHandler(this, 1);
        closeIcon.setOnClickListener(new ClickListenerWrapper(1, closeHandler));

        Dialog finalDialog = this.customerDialog;
        if (finalDialog != null) {
            finalDialog.show();
        }
    }

    /**
     * Builds the OTP dialog fresh on every call. Mobile, address, city and PIN are prefilled from
     * the form and from SessionPrefs.
     */
    public final void showOtpDialog() {
        OtpDialogBinding otpBinding = OtpDialogBinding.inflate(getLayoutInflater());
        SmartInputField cityInput = (SmartInputField) otpBinding.cityInput;
        SmartInputField addressInput = (SmartInputField) otpBinding.addressInput;

        this.otpDialog = null;

        ActionSheet dialog = new ActionSheet(this);
        this.otpDialog = dialog;
        dialog.requestWindowFeature(1);

        Dialog dialog2 = this.otpDialog;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        ActionSheet dialog3 = this.otpDialog;
        if (dialog3 != null) {
            dialog3.setContentView((LinearLayout) otpBinding.rootLayout);
        }

        ActionSheet dialog4 = this.otpDialog;
        if (dialog4 != null) {
            // The dialog is neither cancelable nor closed by touches outside it, so back presses
            // and outside taps leave it open.
            dialog4.setCancelable(false);
        }

        ActionSheet dialog5 = this.otpDialog;
        if (dialog5 != null) {
            dialog5.setCanceledOnTouchOutside(false);
        }

        ((SmartInputField) otpBinding.mobileInput).setText(getBinding().inputField.getText());
        ((SmartInputField) otpBinding.hiddenInput).setVisibility(View.GONE);

        SessionPrefs session = SessionPrefs.instance;
        // City and address are filled from SessionPrefs here and written again after the
        // runInScope call below.
        addressInput.setText(session.getFirmAddress2());
        cityInput.setText(session.getFirmCity2());

        this.dialogSelector = new DialogAction(26, this, otpBinding);

        // runInScope receives ProfileClickListener variant 3, which holds this dialog's binding.
        runInScope(new ProfileClickListener(this, otpBinding, 3));

        ((SmartInputField) otpBinding.pinInput).setText(session.getPinCode2());
        cityInput.setText(session.getFirmCity2());
        addressInput.setText(session.getFirmAddress2());

        View resendButton = (Button) otpBinding.resendButton;
        CallbackHandler resendHandler = new CallbackHandler(this, 0);
        resendButton.setOnClickListener(new ClickListenerWrapper(1, resendHandler));

        View confirmButton = (Button) otpBinding.confirmButton;
        // ConfirmAction variant 27 carries the OTP dialog binding, as variant 28 does for the
        // customer dialog.
        ConfirmAction confirm = new ConfirmAction(27, otpBinding, this);
        confirmButton.setOnClickListener(new ClickListenerWrapper(1, confirm));

        Dialog finalDialog = this.otpDialog;
        if (finalDialog != null) {
            finalDialog.show();
        }
    }

    /**
     * Asks for the customer OTP again and tags the call as RESEND. It uses the main form's mobile
     * and gateway rather than any dialog field, and takes latitude, longitude and gac from
     * BeneficiaryFieldKeys.
     */
    public final void resendOtp() {
        this.callType = ApiCallType.RESEND;

        String bankCode = getBinding().spinnerView.getSelectedValue();
        String mobile = getBinding().inputField.getText();
        Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");

        String latitude = BeneficiaryFieldKeys.latitude;
        String longitude = BeneficiaryFieldKeys.longitude;
        String gac = BeneficiaryFieldKeys.gac;

        // The fragments follow request order: REQTYPE NRCOTP, then BNKPP with the gateway code, CM
        // with the mobile, LT latitude, LG longitude and GAC gac. Each value sits between its own
        // opening and closing tag, split across this call and the two XmlRequestBuilder calls.
        StringBuilder sb = MessageFormatter.format(
                "<REQTYPE>NRCOTP</REQTYPE><BNKPP>",
                bankCode,
                "</BNKPP><CM>",
                mobile,
                "</CM><LT>");
        XmlRequestBuilder.append(sb, latitude, "</LT><LG>", longitude, "</LG><GAC>");
        String requestXml = XmlRequestBuilder.build(sb, gac, "</GAC>");

        ApiClient.request(
                getViewModel(), this, requestXml, "NPP_ResendCOTP", ServiceType.DMR, false, 48);
    }

    /** Names the reply handlers (NpResponseHandler) use: apiCallType = callType, binding() = getBinding(), getApiClient() = getViewModel(). */
    public final ApiCallType getApiCallType() {
        return callType;
    }

    public final void setApiCallType(ApiCallType type) {
        callType = type;
    }

    public final SpinnerFormBinding binding() {
        return getBinding();
    }

    public final ApiClient getApiClient() {
        return getViewModel();
    }

    /**
     * The first call creates the ApiClient through the ViewModelLazy producers. Later calls return
     * the same instance held in the view model store.
     */
    public final ApiClient getViewModel() {
        return (ApiClient) this.viewModel.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding. The
     * throw null is never reached because the call above always throws.
     */
    public final SpinnerFormBinding getBinding() {
        SpinnerFormBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return b;
    }
}
