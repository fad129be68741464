/*
 * Handles profile-screen events through one Function1 whose branch is fixed by the index given at
 * construction. Index 0 takes the ApiResponse of a profile or settings request, shows or dismisses
 * the shared loading dialog and, on success, shows a status dialog whose callback is a
 * ProfileAction; the other indexes take the clicked View and build the edit-profile bottom sheet,
 * open a settings dialog, navigate, or ask for confirmation before ParentAction runs logout
 * navigation. The handler holds nothing besides the index and the activity; mutable state lives in
 * the activity and SessionPrefs. Any throwable, checked JSON errors included, leaves invoke
 * unchecked through sneakyThrow.
 */
package app.handlers;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.ProfileActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import app.auth.DialogUtils;
import app.dispatch3.DismissCallback;
import app.menu.click.ClickListenerWrapper;
import app.model.ApiResponse;
import delegate.PropertyDelegate;
import app.session.ApiCallType;
import app.session.NavigationType;
import app.session.SessionPrefs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import views.DialogHelper;
import app.ui.ViewFinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

public final class ProfileActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 for API responses, 1 to 5 for specific clicks, any other
     * value for KYC upload navigation.
     */
    public final int index;
    public final ProfileActivity activity;

    public ProfileActionHandler(ProfileActivity profileActivity, int index) {
        this.index = index;
        this.activity = profileActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.index) {
                case 0: {
                    String message;
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ProfileActivity profileActivity = this.activity;
                    if (apiResponse.isLoading) {
                        DialogHelper.show(profileActivity);
                    } else {
                        // The shared dialog is dismissed only when it exists and is showing, so a
                        // response with no earlier loading state changes nothing here.
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            Dialog shownDialog = DialogHelper.dialog;
                            Intrinsics.checkNotNull(shownDialog);
                            shownDialog.dismiss();
                        }
                    }
                    String error = apiResponse.error;
                    // An error does not end the branch; if data is also present it is still
                    // processed below, so two dialogs can appear for one response.
                    if (error != null) {
                        // Every error dialog in this class uses status type 2, while the success
                        // dialogs use type 1.
                        Log.e("TAG", "Error: ".concat(error));
                        DialogUtils.showStatusDialog(2, profileActivity, "Error!", error);
                    }
                    JSONObject data = apiResponse.data;
                    if (data != null) {
                        // getJSONObject and getString throw JSONException when MRRESP, STCODE or
                        // STMSG is missing; the catch block rethrows it unchecked.
                        JSONObject response = data.getJSONObject("MRRESP");
                        // Only the exact string "0" counts as success; any other code shows the
                        // server's STMSG as an error.
                        if (response.getString("STCODE").equals("0")) {
                            ApiCallType apiCallType = profileActivity.lookupType;
                            // lookupType must be set before the request is sent; if it is still
                            // null, an UninitializedPropertyAccessException naming apiCallType is
                            // thrown and the trailing throw is never reached.
                            if (apiCallType == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                                throw null;
                            }
                            // The case is chosen by enum position, so reordering ApiCallType
                            // constants changes where each response lands. Ordinals 2 and 5 use
                            // ProfileAction index 1, which opens logout navigation after the
                            // dialog; ordinal 34 uses ProfileAction index 0, which stores the
                            // edited profile in SessionPrefs.
                            switch (apiCallType.ordinal()) {
                                case 2:
                                case 5:
                                    message = response.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    DialogUtils.showCallbackStatusDialog(profileActivity, 1, "Setting Changed!", message, false, new ProfileAction(profileActivity, 1));
                                    break;
                                case 34:
                                    message = response.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                                    DialogUtils.showCallbackStatusDialog(profileActivity, 1, "Profile Change!", message, false, new ProfileAction(profileActivity, 0));
                                    break;
                                // A success code for any other ordinal shows a fixed error instead
                                // of the server message.
                                default:
                                    DialogUtils.showStatusDialog(2, profileActivity, "Error!", "Unknown Type For API");
                                    break;
                            }
                        } else {
                            message = response.getString("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            DialogUtils.showStatusDialog(2, profileActivity, "Error!", message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Builds the edit-profile sheet; missingId is moved to each view's ID just
                    // before its lookup, so when one comes back null the exception below names
                    // exactly that resource.
                    View view = (View) obj;
                    ProfileActivity profileActivity = this.activity;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Inflated with no parent and without attaching, so the view is placed only by
                    // setContentView below.
                    View dialogView = profileActivity.getLayoutInflater().inflate(R.layout.dialog_edit_profile, null, false);
                    int missingId = R.id.btnCancel;
                    Button cancelButton = (Button) ViewFinder.findChildViewById(dialogView, R.id.btnCancel);
                    if (cancelButton != null) {
                        missingId = R.id.btnSave;
                        Button saveButton = (Button) ViewFinder.findChildViewById(dialogView, R.id.btnSave);
                        if (saveButton != null) {
                            missingId = R.id.etAadhaar;
                            SmartInputField aadhaarField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etAadhaar);
                            if (aadhaarField != null) {
                                missingId = R.id.etAddress;
                                SmartInputField addressField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etAddress);
                                if (addressField != null) {
                                    missingId = R.id.etCity;
                                    SmartInputField cityField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etCity);
                                    if (cityField != null) {
                                        missingId = R.id.etFirstName;
                                        SmartInputField firstNameField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etFirstName);
                                        if (firstNameField != null) {
                                            missingId = R.id.etLastName;
                                            SmartInputField lastNameField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etLastName);
                                            if (lastNameField != null) {
                                                missingId = R.id.etPan;
                                                SmartInputField panField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etPan);
                                                if (panField != null) {
                                                    missingId = R.id.etPinCode;
                                                    SmartInputField pinCodeField = (SmartInputField) ViewFinder.findChildViewById(dialogView, R.id.etPinCode);
                                                    if (pinCodeField != null) {
                                                        missingId = R.id.llEdit;
                                                        // llEdit is only checked for presence; the result is
                                                        // not kept.
                                                        if (((LinearLayout) ViewFinder.findChildViewById(dialogView, R.id.llEdit)) != null) {
                                                            missingId = R.id.spState;
                                                            CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ViewFinder.findChildViewById(dialogView, R.id.spState);
                                                            if (commonSpinnerView != null) {
                                                                // The inflated root is cast to LinearLayout, so the
                                                                // layout's top element must be one.
                                                                LinearLayout rootLayout = (LinearLayout) dialogView;
                                                                // All the found views go into one object, which the
                                                                // activity's dialogSelector, the runInScope click
                                                                // listener and the save handler all receive.
                                                                com.google.android.material.datepicker.e editProfileBinding = new com.google.android.material.datepicker.e(rootLayout, cancelButton, saveButton, aadhaarField, addressField, cityField, firstNameField, lastNameField, panField, pinCodeField, commonSpinnerView);
                                                                BottomSheetDialog actionSheet = new BottomSheetDialog(profileActivity);
                                                                actionSheet.requestWindowFeature(1);
                                                                Window window = actionSheet.getWindow();
                                                                if (window != null) {
                                                                    // Colour 0 has zero alpha, so ColorDrawable draws
                                                                    // nothing and the window background becomes
                                                                    // transparent.
                                                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                                                }
                                                                actionSheet.setContentView(rootLayout);
                                                                SessionPrefs userSession = SessionPrefs.instance;
                                                                // getClass forces a NullPointerException here if the
                                                                // session singleton is null.
                                                                userSession.getClass();
                                                                PropertyDelegate firstNameDelegate = SessionPrefs.fNameProperty;
                                                                KProperty[] properties = SessionPrefs.properties;
                                                                // First name, last name, Aadhaar and PAN are read
                                                                // through delegates indexed into
                                                                // SessionPrefs.properties (3, 4, 38, 39).
                                                                firstNameField.setText((String) firstNameDelegate.getValue(userSession, properties[3]));
                                                                lastNameField.setText((String) SessionPrefs.lNameProperty.getValue(userSession, properties[4]));
                                                                PropertyDelegate aadhaarDelegate = SessionPrefs.aadhaarNoProperty;
                                                                // Only ask for the Aadhaar number while none is stored
                                                                if (((String) aadhaarDelegate.getValue(userSession, properties[38])).length() == 0) {
                                                                    aadhaarField.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    aadhaarField.setVisibility(View.GONE);
                                                                    aadhaarField.setText((String) aadhaarDelegate.getValue(userSession, properties[38]));
                                                                }
                                                                PropertyDelegate panDelegate = SessionPrefs.panCarNoProperty;
                                                                // PAN follows the same rule as Aadhaar: visible and
                                                                // empty while none is stored, otherwise hidden but
                                                                // still filled with the stored value.
                                                                if (((String) panDelegate.getValue(userSession, properties[39])).length() == 0) {
                                                                    panField.setVisibility(View.VISIBLE);
                                                                } else {
                                                                    panField.setVisibility(View.GONE);
                                                                    panField.setText((String) panDelegate.getValue(userSession, properties[39]));
                                                                }
                                                                // Address, city and pin code come from session
                                                                // getters rather than property delegates.
                                                                addressField.setText(userSession.getAddress());
                                                                cityField.setText(userSession.getCity());
                                                                // dialogSelector and the runInScope listener are set
                                                                // before the pin code is filled in; both receive the
                                                                // same view object built above.
                                                                profileActivity.dialogSelector = new DismissCallback(5, profileActivity, editProfileBinding);
                                                                profileActivity.runInScope(new ProfileClickListener(profileActivity, editProfileBinding, 1));
                                                                pinCodeField.setText(userSession.getPinCode());
                                                                // Cancel closes the sheet through DismissListener;
                                                                // save hands the views, the sheet and the activity
                                                                // to ActionHandler.
                                                                button(cancelButton, new DismissListener(actionSheet, 2));
                                                                button(saveButton, new ActionHandler(editProfileBinding, actionSheet, profileActivity, 1));
                                                                // The sheet is shown only after every field and
                                                                // listener is set; invoke returns Unit without
                                                                // waiting for the user.
                                                                actionSheet.show();
                                                                return Unit.INSTANCE;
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
                    // Reached only when a lookup returned null; getResourceName turns missingId
                    // into the resource's full name for the message.
                    throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
                }
                case 2: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Password and SMS PIN changes share showSettingDialog and are told apart only
                    // by the ApiCallType passed.
                    this.activity.showSettingDialog(ApiCallType.CHANGE_PASS);
                    return Unit.INSTANCE;
                }
                case 3: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    this.activity.showSettingDialog(ApiCallType.CHANGE_SMS);
                    return Unit.INSTANCE;
                }
                case 4: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    ProfileActivity profileActivity = this.activity;
                    String title = profileActivity.getString(R.string.self_bank);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    ParentActivity.openNavigation(profileActivity, profileActivity, title, NavigationType.SELF_BANK, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 5: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    // Confirming runs ParentAction index 0, which opens logout navigation titled
                    // with R.string.logout.
                    DialogUtils.showConfirmDialog(this.activity, "\ud83d\ude14 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", false, new ParentAction(this.activity, 0));
                    return Unit.INSTANCE;
                }
                // Every index above 5, and any negative index, opens KYC upload navigation.
                default: {
                    View view = (View) obj;
                    Intrinsics.checkNotNullParameter(view, "it");
                    ProfileActivity profileActivity = this.activity;
                    String title = profileActivity.getString(R.string.kyc_upload);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    ParentActivity.openNavigation(profileActivity, profileActivity, title, NavigationType.KYC, null, null, 24);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable covers JSONException and ClassCastException alike; sneakyThrow
            // rethrows the same object, so callers see its original type.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Both buttons share this helper, so their clicks reach the action through
     * ClickListenerWrapper built with the same first argument, 1.
     */
    private static void button(Button button, Object action) {
        button.setOnClickListener(new ClickListenerWrapper(1, action));
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
