/*
 * Shows the signed-in member's profile. It inflates the profile layout, checks that every required
 * child view exists, then fills the header text from the SessionPrefs singleton and the settings
 * rows from string and drawable resources. Two rows carry switches whose starting state comes from
 * the app-wide PrefsStore, and session flags decide whether those two biometric rows are visible.
 * After the views are filled, onCreate subscribes to the ViewModel's response LiveData and
 * attaches one ProfileActionHandler or CheckedChangeHandler to each interactive row, so user input
 * reaches those handlers. The binding is assigned once in onCreate, and every later access goes
 * through getBinding.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import binding.ProfileBinding;
import app.dispatch2.IntentCompat;
import app.dispatch3.AppStorage;
import handlers.CheckedChangeHandler;
import app.handlers.DelegatingCallback;
import app.handlers.ProfileActionHandler;
import handlers.ProfileSupplier;
import app.session.ApiCallType;
import app.session.SessionPrefs;

import com.elnolio.R;

import app.prefs.PrefsStore;

import app.util.AppHolder;
import app.ui.ClickBinder;

import views.ViewFinder;

import rows.ComplaintBinding;

import java.io.Serializable;

import merchant.mr.ApiClient;

import delegate.PropertyDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import navigation.NavData;

public final class ProfileActivity extends ParentActivity {

    public static final int $stable;
    public ApiCallType lookupType;
    public ProfileBinding binding;
    /**
     * Under the androidx ViewModelLazy constructor, the three suppliers are passed as store
     * producer (index 1), factory producer (index 0) and creation-extras producer (index 2). No
     * ApiClient is created or fetched until the first getValue call, which happens in onCreate.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * The constructor sets each of these profile strings to an empty string, so a read before any
     * other assignment gives "" rather than null.
     */
    public String firmName;
    public String memberCode;
    public String firstName;
    public String lastName;
    public String memberId;
    public String email;
    public String phone;
    public String location;
    /** Edit-profile values on their way to the session (first name, last name, Aadhaar, PAN, state id). */
    public String userName = "", userEmail = "", userPhone = "", userLocation = "", balanceText2 = "";

    static {
        $stable = 0;
    }

    /**
     * Runs before onCreate and before the activity has a window. It only wires the lazy ViewModel
     * and blanks the string fields, and it leaves the ViewModel unresolved.
     */
    public ProfileActivity() {
        ProfileSupplier factoryProducer = new ProfileSupplier(this, 0);
        viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class),
                new ProfileSupplier(this, 1), factoryProducer, new ProfileSupplier(this, 2));
        firmName = "";
        memberCode = "";
        firstName = "";
        lastName = "";
        memberId = "";
        email = "";
        phone = "";
        location = "";
    }

    /**
     * Returns the binding built in onCreate. If it is called before that assignment, it throws
     * Kotlin's UninitializedPropertyAccessException naming "binding", so every caller must run
     * after onCreate has set the field.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return current;
    }

    /**
     * Copies the session's firm and member details into the header TextViews. The name is composed
     * from two parts: first name X and last name Y show as "X Y". Call it only after the binding
     * exists, as onCreate does.
     */
    public final void populateViews() {
        TextView firmNameView = getBinding().tvFirmName;
        SessionPrefs session = SessionPrefs.instance;
        firmNameView.setText(session.getFirmName2());
        getBinding().tvMemCode.setText(session.getMemberCode2());
        TextView nameView = getBinding().tvName;
        // Each delegate is read with the SessionPrefs instance and a fixed KProperty from
        // SessionPrefs.properties (indices 3, 4, 15 and 7 in this method). These delegate/index
        // pairs must stay in step with that array.
        PropertyDelegate firstNameDelegate = SessionPrefs.fNameProperty;
        KProperty[] properties = SessionPrefs.properties;
        nameView.setText((String) firstNameDelegate.getValue(session, properties[3]) + " "
                + (String) SessionPrefs.lNameProperty.getValue(session, properties[4]));
        getBinding().tvMemberID.setText((String) SessionPrefs.memIDProperty.getValue(session, properties[15]));
        getBinding().tvUserEmail.setText((String) SessionPrefs.firmEmailProperty.getValue(session, properties[7]));
        getBinding().tvUserPhone.setText(session.getMobNo2());
        // The location is the firm address, a comma and a space, then the city: address A with
        // city C shows as "A, C".
        getBinding().tvUserLocation.setText(session.getFirmAddress2() + ", " + session.getFirmCity2());
        // The balance text is the app_rupees string followed directly by the current value held in
        // SessionPrefs.balance, with no separator.
        getBinding().tvBalance.setText(getString(R.string.app_rupees) + SessionPrefs.balance.getValue());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and not attached. setContentView installs it later, and the
        // binding casts this root to RelativeLayout.
        View view = layoutInflater.inflate(R.layout.activity_profile, null, false);
        // missingId always holds the id of the view about to be looked up. When a lookup returns
        // null, control falls out of the nested ifs to the throw at the end, carrying that id. For
        // example, if rowKYC is absent, the five lookups before it succeed and the exception names
        // the rowKYC resource.
        int missingId = R.id.cvEdit;
        CardView cvEdit = (CardView) ViewFinder.findChildViewById(view, R.id.cvEdit);
        if (cvEdit != null) {
            missingId = R.id.rowBiometricLock;
            View rowBiometricLockView = ViewFinder.findChildViewById(view, R.id.rowBiometricLock);
            if (rowBiometricLockView != null) {
                // Each settings row is an included layout wrapped by ComplaintBinding. The code
                // below reaches the row's title, subtitle, icon, statusIcon, toggle and container
                // through it.
                ComplaintBinding rowBiometricLock = ComplaintBinding.bind(rowBiometricLockView);
                missingId = R.id.rowBiometricTransaction;
                View rowBiometricTransactionView = ViewFinder.findChildViewById(view, R.id.rowBiometricTransaction);
                if (rowBiometricTransactionView != null) {
                    ComplaintBinding rowBiometricTransaction = ComplaintBinding.bind(rowBiometricTransactionView);
                    missingId = R.id.rowChangePass;
                    View rowChangePassView = ViewFinder.findChildViewById(view, R.id.rowChangePass);
                    if (rowChangePassView != null) {
                        ComplaintBinding rowChangePass = ComplaintBinding.bind(rowChangePassView);
                        missingId = R.id.rowChangeSMSPass;
                        View rowChangeSmsPassView = ViewFinder.findChildViewById(view, R.id.rowChangeSMSPass);
                        if (rowChangeSmsPassView != null) {
                            ComplaintBinding rowChangeSmsPass = ComplaintBinding.bind(rowChangeSmsPassView);
                            missingId = R.id.rowKYC;
                            View rowKycView = ViewFinder.findChildViewById(view, R.id.rowKYC);
                            if (rowKycView != null) {
                                ComplaintBinding rowKyc = ComplaintBinding.bind(rowKycView);
                                missingId = R.id.rowLogout;
                                View rowLogoutView = ViewFinder.findChildViewById(view, R.id.rowLogout);
                                if (rowLogoutView != null) {
                                    ComplaintBinding rowLogout = ComplaintBinding.bind(rowLogoutView);
                                    missingId = R.id.rowSelfBank;
                                    View rowSelfBankView = ViewFinder.findChildViewById(view, R.id.rowSelfBank);
                                    if (rowSelfBankView != null) {
                                        ComplaintBinding rowSelfBank = ComplaintBinding.bind(rowSelfBankView);
                                        missingId = R.id.tvBalance;
                                        TextView tvBalance = (TextView) ViewFinder.findChildViewById(view, R.id.tvBalance);
                                        if (tvBalance != null) {
                                            missingId = R.id.tvFirmName;
                                            TextView tvFirmName = (TextView) ViewFinder.findChildViewById(view,
                                                    R.id.tvFirmName);
                                            if (tvFirmName != null) {
                                                missingId = R.id.tvMemCode;
                                                TextView tvMemCode = (TextView) ViewFinder.findChildViewById(view,
                                                        R.id.tvMemCode);
                                                if (tvMemCode != null) {
                                                    missingId = R.id.tvMemberID;
                                                    TextView tvMemberId = (TextView) ViewFinder.findChildViewById(view,
                                                            R.id.tvMemberID);
                                                    if (tvMemberId != null) {
                                                        missingId = R.id.tvName;
                                                        TextView tvName = (TextView) ViewFinder.findChildViewById(view,
                                                                R.id.tvName);
                                                        if (tvName != null) {
                                                            missingId = R.id.tvUserEmail;
                                                            TextView tvUserEmail = (TextView) ViewFinder.findChildViewById(view,
                                                                    R.id.tvUserEmail);
                                                            if (tvUserEmail != null) {
                                                                missingId = R.id.tvUserLocation;
                                                                TextView tvUserLocation = (TextView) ViewFinder.findChildViewById(view,
                                                                        R.id.tvUserLocation);
                                                                if (tvUserLocation != null) {
                                                                    missingId = R.id.tvUserPhone;
                                                                    TextView tvUserPhone = (TextView) ViewFinder.findChildViewById(view,
                                                                            R.id.tvUserPhone);
                                                                    if (tvUserPhone != null) {
                                                                        // Reached only when all sixteen looked-up views were
                                                                        // found. The binding keeps them together, so later
                                                                        // code reads them through getBinding instead of
                                                                        // searching the tree again.
                                                                        binding = new ProfileBinding((RelativeLayout) view, cvEdit,
                                                                                rowBiometricLock, rowBiometricTransaction,
                                                                                rowChangePass, rowChangeSmsPass, rowKyc,
                                                                                rowLogout, rowSelfBank, tvBalance,
                                                                                tvFirmName, tvMemCode, tvMemberId, tvName,
                                                                                tvUserEmail, tvUserLocation, tvUserPhone);
                                                                        // The inflated root becomes the activity content
                                                                        // only after every required view has been confirmed,
                                                                        // so a layout missing a view never shows partially.
                                                                        setContentView(getBinding().root);
                                                                        Intent intent = getIntent();
                                                                        Serializable navExtra;
                                                                        // On API 33 and above, the NAV_DATA extra is read
                                                                        // through the IntentCompat helper. Older releases
                                                                        // read the raw Serializable and keep it only if it
                                                                        // is a NavData, so an extra of the wrong type
                                                                        // becomes null.
                                                                        if (Build.VERSION.SDK_INT >= 33) {
                                                                            navExtra = IntentCompat.getNavData(intent);
                                                                        } else {
                                                                            Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                            navExtra = (NavData) (serializableExtra instanceof NavData
                                                                                    ? serializableExtra : null);
                                                                        }
                                                                        // The activity must be started with a NavData under
                                                                        // NAV_DATA. Its title feeds the toolbar, and the ""
                                                                        // + prefix converts the title to a String.
                                                                        NavData navData = (NavData) navExtra;
                                                                        setToolbarTitle("" + navData.title);
                                                                        // Runs only now, because populateViews reaches every
                                                                        // header view through getBinding.
                                                                        populateViews();
                                                                        ((TextView) getBinding().rowKYC.title)
                                                                                .setText(getString(R.string.kyc_upload));
                                                                        ((TextView) getBinding().rowKYC.subtitle)
                                                                                .setText(getString(R.string.kyc_sub_desc));
                                                                        ((ImageView) getBinding().rowKYC.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_kyc));
                                                                        ((ImageView) getBinding().rowKYC.statusIcon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_error));
                                                                        // The KYC row is first given the error icon. The
                                                                        // icon is replaced with the success icon only when
                                                                        // the stored KYC status string equals "1"; every
                                                                        // other value keeps the error icon.
                                                                        SessionPrefs session = SessionPrefs.instance;
                                                                        PropertyDelegate kycStatusDelegate = SessionPrefs.kycStatusProperty;
                                                                        KProperty[] properties = SessionPrefs.properties;
                                                                        if (((String) kycStatusDelegate.getValue(session, properties[42])).equals("1")) {
                                                                            ((ImageView) getBinding().rowKYC.statusIcon)
                                                                                    .setImageDrawable(getDrawable(R.drawable.ic_success));
                                                                        }
                                                                        ((TextView) getBinding().rowChangePass.title)
                                                                                .setText(getString(R.string.change_pass_upload));
                                                                        ((TextView) getBinding().rowChangePass.subtitle)
                                                                                .setText(getString(R.string.change_pass_sub_desc));
                                                                        ((ImageView) getBinding().rowChangePass.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_change_pass));
                                                                        ((TextView) getBinding().rowChangeSMSPass.title)
                                                                                .setText(getString(R.string.change_sms_pass_upload));
                                                                        ((TextView) getBinding().rowChangeSMSPass.subtitle)
                                                                                .setText(getString(R.string.change_sms_pass_sub_desc));
                                                                        ((ImageView) getBinding().rowChangeSMSPass.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_change_sms_pin));
                                                                        ((TextView) getBinding().rowSelfBank.title)
                                                                                .setText(getString(R.string.self_bank));
                                                                        ((TextView) getBinding().rowSelfBank.subtitle)
                                                                                .setText(getString(R.string.self_bank_desc));
                                                                        ((ImageView) getBinding().rowSelfBank.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_bank));
                                                                        ((TextView) getBinding().rowBiometricLock.title)
                                                                                .setText(getString(R.string.bio_lock_upload));
                                                                        ((TextView) getBinding().rowBiometricLock.subtitle)
                                                                                .setText(getString(R.string.bio_lock_sub_desc));
                                                                        ((ImageView) getBinding().rowBiometricLock.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_fingerprint));
                                                                        ((ImageView) getBinding().rowBiometricLock.statusIcon).setVisibility(View.GONE);
                                                                        ((Switch) getBinding().rowBiometricLock.toggle).setVisibility(View.VISIBLE);
                                                                        // The biometric-lock row hides its status icon and
                                                                        // shows a switch instead. The switch's checked state
                                                                        // is read from PrefsStore under key_bio_lock and
                                                                        // defaults to false when nothing was stored.
                                                                        Switch bioLockSwitch = (Switch) getBinding().rowBiometricLock.toggle;
                                                                        AppStorage storage = AppHolder.instance;
                                                                        // AppHolder.instance must already have been
                                                                        // initialised elsewhere in the app. Otherwise
                                                                        // opening this screen throws IllegalStateException
                                                                        // before any listener is attached.
                                                                        if (storage == null) {
                                                                            throw new IllegalStateException("Call init() first");
                                                                        }
                                                                        // The stored value is restored before the
                                                                        // CheckedChangeHandler is attached further down.
                                                                        // Because Android fires a checked-change listener
                                                                        // only if one is set, restoring the saved state does
                                                                        // not trigger that handler.
                                                                        bioLockSwitch.setChecked(((PrefsStore) storage.prefs)
                                                                                .getBoolean("key_bio_lock", false));
                                                                        ((TextView) getBinding().rowBiometricTransaction.title)
                                                                                .setText(getString(R.string.bio_transaction_upload));
                                                                        ((TextView) getBinding().rowBiometricTransaction.subtitle)
                                                                                .setText(getString(R.string.bio_transaction_sub_desc));
                                                                        ((ImageView) getBinding().rowBiometricTransaction.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_fingerprint));
                                                                        ((ImageView) getBinding().rowBiometricTransaction.statusIcon).setVisibility(View.GONE);
                                                                        ((Switch) getBinding().rowBiometricTransaction.toggle).setVisibility(View.VISIBLE);
                                                                        // The transaction row follows the same pattern as
                                                                        // the lock row, reading key_bio_trn with a default
                                                                        // of false. It repeats the initialisation check on
                                                                        // AppHolder.instance before reading the store.
                                                                        Switch bioTransactionSwitch = (Switch) getBinding().rowBiometricTransaction.toggle;
                                                                        AppStorage transactionStorage = AppHolder.instance;
                                                                        if (transactionStorage == null) {
                                                                            throw new IllegalStateException("Call init() first");
                                                                        }
                                                                        bioTransactionSwitch.setChecked(((PrefsStore) transactionStorage.prefs)
                                                                                .getBoolean("key_bio_trn", false));
                                                                        ((TextView) getBinding().rowLogout.title)
                                                                                .setText(getString(R.string.logout));
                                                                        ((TextView) getBinding().rowLogout.subtitle)
                                                                                .setText(getString(R.string.logout_desc));
                                                                        ((ImageView) getBinding().rowLogout.icon)
                                                                                .setImageDrawable(getDrawable(R.drawable.ic_logout));
                                                                        ((LinearLayout) getBinding().rowBiometricLock.container)
                                                                                .setVisibility(((Boolean) SessionPrefs.isLoginBioProperty.getValue(session,
                                                                                properties[59])).booleanValue() ? View.VISIBLE : View.GONE);
                                                                        ((LinearLayout) getBinding().rowBiometricTransaction.container)
                                                                                .setVisibility(!((Boolean) SessionPrefs.isTransactionBioProperty.getValue(session,
                                                                                properties[60])).booleanValue() ? View.GONE : View.VISIBLE);
                                                                        // Resolving the lazy delegate here creates or
                                                                        // fetches the ApiClient ViewModel. Its response
                                                                        // LiveData is observed with this activity as
                                                                        // lifecycle owner, so handler 0 receives values only
                                                                        // while the screen is at least started, and the
                                                                        // observer is removed on destroy.
                                                                        LiveData response = ((ApiClient) viewModel$delegate.getValue()).response;
                                                                        ProfileActionHandler responseHandler = new ProfileActionHandler(this, 0);
                                                                        response.observe(this, new DelegatingCallback(responseHandler, 12));
                                                                        // Each clickable part gets its own
                                                                        // ProfileActionHandler index: 1 for the edit card,
                                                                        // then 2 to 5 for the password, SMS password, bank
                                                                        // and logout rows, and 6 for KYC. ClickBinder
                                                                        // attaches each handler to the card or to the row's
                                                                        // container.
                                                                        ClickBinder.bindClick(getBinding().cvEdit, new ProfileActionHandler(this, 1));
                                                                        ClickBinder.bindClick((LinearLayout) getBinding().rowChangePass.container,
                                                                                new ProfileActionHandler(this, 2));
                                                                        ClickBinder.bindClick((LinearLayout) getBinding().rowChangeSMSPass.container,
                                                                                new ProfileActionHandler(this, 3));
                                                                        ClickBinder.bindClick((LinearLayout) getBinding().rowSelfBank.container,
                                                                                new ProfileActionHandler(this, 4));
                                                                        ClickBinder.bindClick((LinearLayout) getBinding().rowLogout.container,
                                                                                new ProfileActionHandler(this, 5));
                                                                        ((Switch) getBinding().rowBiometricLock.toggle)
                                                                                .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                0));
                                                                        ((Switch) getBinding().rowBiometricTransaction.toggle)
                                                                                .setOnCheckedChangeListener(new CheckedChangeHandler(this,
                                                                                1));
                                                                        // The two switch listeners, CheckedChangeHandler 0
                                                                        // and 1, were attached just above, after both
                                                                        // switches had their stored state restored. The KYC
                                                                        // container is the last row to be bound.
                                                                        ClickBinder.bindClick((LinearLayout) getBinding().rowKYC.container,
                                                                                new ProfileActionHandler(this, 6));
                                                                        // Returning here skips the throw below, which runs
                                                                        // only when one of the view lookups came back null.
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
        // getResourceName turns the recorded id into its full resource name, so the
        // NullPointerException message points at the exact view missing from the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
