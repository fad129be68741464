/*
 * Runs a registration form. onCreate installs a back-press guard that asks for confirmation before
 * discarding input, inflates the form layout, checks that every required field and spinner exists,
 * and builds the binding. It uses three ApiClient instances: the lazily created ViewModel for the
 * pattern list, and two plain ones for the group and membership lists. Each client's response is
 * observed through its own RegistrationActionHandler, so each result reaches the matching handler.
 * Requests go out only after all three observers are registered, and the membership request is
 * sent only for the distributor role.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import handlers.DiscardBackCallback;
import handlers.DiscardHandler;
import app.dispatch3.TypedDelegate;
import app.handlers.DelegatingCallback;
import handlers.RegistrationActionHandler;
import app.handlers.RegistrationSupplier;
import handlers.ScopeHandler;
import binding.RegistrationBinding;
import app.dispatch2.IntentCompat;
import common.DateSetHandler;
import app.menu.click.ClickListenerWrapper;
import app.session.ApiCallType;
import app.session.UserRole;
import app.session.SessionPrefs;

import com.elnolio.R;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import views.ViewFinder;

import service.ServiceType;

import java.io.Serializable;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import navigation.NavData;

import v4.XmlRequestBuilder;

public final class RegistrationActivity extends ParentActivity {

    public static final int $stable;
    public RegistrationBinding binding;
    public ApiCallType selectedListType;
    /**
     * The androidx ViewModelLazy receives RegistrationSupplier 1 as store producer, 0 as factory
     * producer and 2 as creation-extras producer. The ViewModel is resolved on the first getValue
     * call in onCreate.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * These two clients are constructed directly, not taken from the ViewModel store, so they
     * belong to this activity instance and are created again whenever the activity is. Each has
     * its own response LiveData, so group and membership results never share an observer.
     */
    public final ApiClient groupListLoader;
    public final ApiClient membershipListLoader;
    /** Date-of-birth listener (the date field's picker builds its own DateSetHandler of the same kind). */
    public DateSetHandler dateSetListener;

    static {
        $stable = 0;
    }

    public RegistrationActivity() {
        RegistrationSupplier factoryProducer = new RegistrationSupplier(this, 0);
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class),
                new RegistrationSupplier(this, 1), factoryProducer, new RegistrationSupplier(this, 2));
        groupListLoader = new ApiClient();
        membershipListLoader = new ApiClient();
    }

    /**
     * Returns the binding built in onCreate. Before that assignment it throws
     * UninitializedPropertyAccessException naming "binding".
     */
    public final RegistrationBinding getBinding() {
        RegistrationBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return current;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The confirmation text joins the fixed discard question with the no_data_emoji string. It
        // is built once and handed to the back callback together with DiscardHandler 0.
        String message = XmlRequestBuilder.formatMessage("Are you sure, you want to discard the details? ",
                getString(R.string.no_data_emoji));
        DiscardHandler discardHandler = new DiscardHandler(this, 0);
        DiscardBackCallback callback = new DiscardBackCallback(this, message, discardHandler);
        // The callback is registered with this activity as lifecycle owner, so it is active only
        // while the screen is started and is removed on destroy. Registering it before inflation
        // means back presses are intercepted for as long as the form can be seen.
        getOnBackPressedDispatcher().addCallback(this, callback);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_registration, null, false);
        // missingId always holds the id of the view about to be looked up, and a null result falls
        // through to the throw at the end. For example, if spState is absent, the sixteen earlier
        // lookups succeed and the message names spState.
        int missingId = R.id.btnRegister;
        Button btnRegister = (Button) ViewFinder.findChildViewById(view, R.id.btnRegister);
        if (btnRegister != null) {
            missingId = R.id.etAadhaar;
            SmartInputField etAadhaar = (SmartInputField) ViewFinder.findChildViewById(view, R.id.etAadhaar);
            if (etAadhaar != null) {
                missingId = R.id.etAddress;
                SmartInputField etAddress = (SmartInputField) ViewFinder.findChildViewById(view, R.id.etAddress);
                if (etAddress != null) {
                    missingId = R.id.etCity;
                    SmartInputField etCity = (SmartInputField) ViewFinder.findChildViewById(view, R.id.etCity);
                    if (etCity != null) {
                        missingId = R.id.etDate;
                        SmartInputField etDate = (SmartInputField) ViewFinder.findChildViewById(view, R.id.etDate);
                        if (etDate != null) {
                            missingId = R.id.etEmail;
                            SmartInputField etEmail = (SmartInputField) ViewFinder.findChildViewById(view,
                                    R.id.etEmail);
                            if (etEmail != null) {
                                missingId = R.id.etFirmName;
                                SmartInputField etFirmName = (SmartInputField) ViewFinder.findChildViewById(view,
                                        R.id.etFirmName);
                                if (etFirmName != null) {
                                    missingId = R.id.etFirstName;
                                    SmartInputField etFirstName = (SmartInputField) ViewFinder.findChildViewById(view,
                                            R.id.etFirstName);
                                    if (etFirstName != null) {
                                        missingId = R.id.etLastName;
                                        SmartInputField etLastName = (SmartInputField) ViewFinder.findChildViewById(view,
                                                R.id.etLastName);
                                        if (etLastName != null) {
                                            missingId = R.id.etMiddleName;
                                            SmartInputField etMiddleName = (SmartInputField) ViewFinder.findChildViewById(view,
                                                    R.id.etMiddleName);
                                            if (etMiddleName != null) {
                                                missingId = R.id.etMobileNo;
                                                SmartInputField etMobileNo = (SmartInputField) ViewFinder.findChildViewById(view,
                                                        R.id.etMobileNo);
                                                if (etMobileNo != null) {
                                                    missingId = R.id.etPan;
                                                    SmartInputField etPan = (SmartInputField) ViewFinder.findChildViewById(view,
                                                            R.id.etPan);
                                                    if (etPan != null) {
                                                        missingId = R.id.etPinCode;
                                                        SmartInputField etPinCode = (SmartInputField) ViewFinder.findChildViewById(view,
                                                                R.id.etPinCode);
                                                        if (etPinCode != null) {
                                                            missingId = R.id.spGroup;
                                                            CommonSpinnerView spGroup = (CommonSpinnerView) ViewFinder.findChildViewById(view,
                                                                    R.id.spGroup);
                                                            if (spGroup != null) {
                                                                missingId = R.id.spPattern;
                                                                CommonSpinnerView spPattern = (CommonSpinnerView) ViewFinder.findChildViewById(view,
                                                                        R.id.spPattern);
                                                                if (spPattern != null) {
                                                                    missingId = R.id.spScheme;
                                                                    CommonSpinnerView spScheme = (CommonSpinnerView) ViewFinder.findChildViewById(view,
                                                                            R.id.spScheme);
                                                                    if (spScheme != null) {
                                                                        missingId = R.id.spState;
                                                                        CommonSpinnerView spState = (CommonSpinnerView) ViewFinder.findChildViewById(view,
                                                                                R.id.spState);
                                                                        if (spState != null) {
                                                                            // Reached only when all seventeen looked-up views
                                                                            // exist. The root is cast to LinearLayout here.
                                                                            binding = new RegistrationBinding((LinearLayout) view, btnRegister, etAadhaar,
                                                                                    etAddress, etCity, etDate, etEmail, etFirmName,
                                                                                    etFirstName, etLastName, etMiddleName, etMobileNo, etPan,
                                                                                    etPinCode, spGroup, spPattern, spScheme, spState);
                                                                            setContentView(getBinding().root);
                                                                            Intent intent = getIntent();
                                                                            Serializable navExtra;
                                                                            // On API 33 and above, the extra is read through the
                                                                            // IntentCompat helper. Below that, the raw extra is
                                                                            // kept only if it is a NavData, and anything else
                                                                            // becomes null.
                                                                            if (Build.VERSION.SDK_INT >= 33) {
                                                                                navExtra = IntentCompat.getNavData(intent);
                                                                            } else {
                                                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                                navExtra = (NavData) (serializableExtra instanceof NavData
                                                                                        ? serializableExtra : null);
                                                                            }
                                                                            // A NavData under NAV_DATA is required, because its
                                                                            // title becomes the toolbar title.
                                                                            NavData navData = (NavData) navExtra;
                                                                            setToolbarTitle("" + navData.title);
                                                                            ViewModelLazy viewModelLazy = viewModel$delegate;
                                                                            // All three observers are registered before any
                                                                            // request is sent below. With this activity as
                                                                            // lifecycle owner, they stop receiving values when
                                                                            // the screen is destroyed.
                                                                            LiveData patternResponse = ((ApiClient) viewModelLazy.getValue()).response;
                                                                            RegistrationActionHandler patternHandler = new RegistrationActionHandler(this, 2);
                                                                            patternResponse.observe(this, new DelegatingCallback(patternHandler, 2));
                                                                            LiveData groupResponse = groupListLoader.response;
                                                                            RegistrationActionHandler groupHandler = new RegistrationActionHandler(this, 3);
                                                                            groupResponse.observe(this, new DelegatingCallback(groupHandler, 2));
                                                                            LiveData membershipResponse = membershipListLoader.response;
                                                                            RegistrationActionHandler membershipHandler = new RegistrationActionHandler(this, 4);
                                                                            membershipResponse.observe(this, new DelegatingCallback(membershipHandler, 2));
                                                                            dialogSelector = new TypedDelegate(27, this);
                                                                            registerAction(new ScopeHandler(this, 0));
                                                                            SmartInputField cityField = getBinding().etCity;
                                                                            SessionPrefs session = SessionPrefs.instance;
                                                                            // City and pin code are prefilled from the session's
                                                                            // firm values, and the user can still edit them.
                                                                            cityField.setText(session.getFirmCity2());
                                                                            getBinding().etPinCode.setText(session.getPinCode());
                                                                            // selectedListType is set to PATTERN just before the
                                                                            // ViewModel client sends the pattern-list request.
                                                                            selectedListType = ApiCallType.PATTERN;
                                                                            ApiClient viewModel = (ApiClient) viewModelLazy.getValue();
                                                                            ServiceType serviceType = ServiceType.SERVICE;
                                                                            ApiClient.sendRequest$default(viewModel, this,
                                                                                    "<REQTYPE>GPL</REQTYPE><SDDP>0</SDDP>",
                                                                                    "GetPatternList", serviceType, false, 48);
                                                                            // The group list is requested on its own client. Its
                                                                            // response therefore arrives through groupResponse,
                                                                            // not through the ViewModel's response.
                                                                            ApiClient.sendRequest$default(groupListLoader, this, "<REQTYPE>GGL</REQTYPE>",
                                                                                    "GetGroupList", serviceType, false, 48);
                                                                            // The membership-scheme list is requested only when
                                                                            // the session role is DISTRIBUTOR. For other roles
                                                                            // no request goes out here, so the membership
                                                                            // observer has nothing to deliver from this screen.
                                                                            if (session.getRole() == UserRole.DISTRIBUTOR) {
                                                                                ApiClient.sendRequest$default(membershipListLoader, this,
                                                                                        "<REQTYPE>GMSL</REQTYPE><SCMFOR>3</SCMFOR>",
                                                                                        "GetMembershipSchemeList", serviceType, false,
                                                                                        48);
                                                                            }
                                                                            // The click listener is set on the EditText inside
                                                                            // etDate rather than on the wrapper, so tapping the
                                                                            // text area itself triggers
                                                                            // RegistrationActionHandler 0.
                                                                            View dateEditText = getBinding().etDate.getEditText();
                                                                            RegistrationActionHandler dateClickHandler = new RegistrationActionHandler(this, 0);
                                                                            dateEditText.setOnClickListener(new ClickListenerWrapper(1, dateClickHandler));
                                                                            View registerButton = getBinding().btnRegister;
                                                                            RegistrationActionHandler registerClickHandler = new RegistrationActionHandler(this, 1);
                                                                            registerButton.setOnClickListener(new ClickListenerWrapper(1, registerClickHandler));
                                                                            // The date listener is assigned last, so it is null
                                                                            // until onCreate completes successfully.
                                                                            dateSetListener = new DateSetHandler(7, this);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its full resource name for the
        // NullPointerException message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Fills the state spinner from the stored states (TypedDelegate.onCallType STATE). */
    public final void requestStates(kotlin.jvm.functions.Function0 action) {
        // Invokes the given action once, at once and on the calling thread, then returns when the
        // action finishes.
        action.invoke();
    }

    /** Runs a start-up action of the screen (the state-list request) right away. */
    public final void registerAction(kotlin.jvm.functions.Function0 action) {
        // Calls the action synchronously during the call and defers nothing. In onCreate it
        // therefore runs before the city and pin code fields are filled.
        action.invoke();
    }
}
