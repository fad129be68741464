/*
 * Runs one of several UI actions for a ParentActivity, picked by the actionId fixed at
 * construction, each time invoke is called with an argument whose type depends on that id. The
 * actions include opening the navigation drawer, requesting the balance, opening a tapped search
 * result, handling ApiResponse objects for list calls and for general calls, showing the biometric
 * prompt, going back, starting voice input and asking the user to confirm leaving. The two
 * response handlers first look at the call type the activity stored before sending the request
 * (cmnListCallType or cmnApiCallType). They then look at the STCODE inside MRRESP, and from there
 * update session state, start lifecycle-scoped coroutines or open dialogs. Any throwable, checked
 * JSON errors included, leaves invoke unchanged through rethrowUnchecked.
 */
package app.handlers;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.MyApp;
import com.elnolio.R;
import com.elnolio.activity.ParentActivity;
import com.nornenix.NPHomePage;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;
import a2.JsonUtils;
import a2.ModelSaveCoroutine;
import app.adapter.ReportAdapter;
import app.auth.BiometricPromptDialog;
import app.auth.DialogUtils;
import sheets.ReceiptViewModel;
import app.menu.click.ClickListenerWrapper;
import app.menu.click.MenuClickListener;
import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;
import app.session.DrawerSlideListener;
import common.NavDrawer;
import app.session.NavigationType;
import app.session.SessionPrefs;
import app.session.ViewUtils;
import app.dispatch3.AppStorage;
import df.UpiStepAction;
import app.util.AppHolder;
import views.DialogHelper;
import service.ServiceType;
import jb.MessageFormatter;
import mb.NotificationsBinding;
import merchant.mr.ApiClient;
import o6.SpeechButtonListener;
import voice.VoiceSearchHelper;
import o6.SpeechRecognitionCallback;
import app.model.ApiResponse;
import app.home.HomeItemModel;
import models.MemberModel;
import models.StateModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements Kotlin's Function1, so an instance can be passed wherever a one-argument lambda is
 * expected. The argument is untyped and each case casts it to what it needs, so passing the wrong
 * type for an id fails with a ClassCastException. Every path either returns Unit.INSTANCE or
 * throws.
 */
public final class ActivityActionHandler implements Function1 {
    /**
     * Host activity whose views, fields and helpers the cases read and write; it is held for the
     * handler's whole life.
     */
    public final ParentActivity activity;
    /**
     * Chooses the case that invoke runs. Ids 0 to 8 have their own branches, and any other value
     * falls to the exit-confirmation default.
     */
    public final int actionId;

    public ActivityActionHandler(ParentActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Runs the action chosen by actionId with the given argument. The whole switch is wrapped so
     * that checked exceptions from org.json calls still reach the caller without a throws clause.
     * Examples are getJSONObject or getString failing because MRRESP or STMSG is missing.
     */
    @Override
    public final Object invoke(Object it) {
        try {
            switch (actionId) {
                case 0: {
                    // Case 0 opens the navigation drawer and ignores its argument.
                    NavDrawer navDrawer = activity.navDrawer;
                    // The drawer opens only when it is closed and enabled, so repeated taps do
                    // nothing. Because isOpen is set right after the animation starts, a second
                    // call during the slide is ignored as well.
                    if (!navDrawer.isOpen && navDrawer.enabled) {
                        // The drawer is made visible and raised above its siblings before the
                        // animation starts, so the slide is not drawn behind other content.
                        navDrawer.drawerView.setVisibility(View.VISIBLE);
                        navDrawer.drawerView.bringToFront();
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        animator.setDuration(navDrawer.animationDuration);
                        animator.setInterpolator(new DecelerateInterpolator());
                        // The content's translation is read once at the start and handed to the
                        // slide listener, so the 0-to-1 animation is applied relative to where the
                        // content sat when opening began.
                        float translationX = navDrawer.contentView.getTranslationX();
                        animator.addUpdateListener(new DrawerSlideListener(navDrawer, translationX));
                        animator.start();
                        navDrawer.isOpen = true;
                        Iterator iterator = navDrawer.pendingCallbacks.iterator();
                        if (iterator.hasNext()) {
                            throw JsonUtils.iteratorError(iterator);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 1:
                    // Case 1 requests the balance. The call type is stored before the request, so
                    // whatever reads cmnApiCallType when the response arrives treats it as FETCH.
                    activity.cmnApiCallType = ApiCallType.FETCH;
                    ApiClient.callApi(
                            activity.apiCallerPrimary,
                            activity,
                            "<REQTYPE>BAL</REQTYPE>",
                            "GetBalance",
                            ServiceType.SERVICE,
                            false,
                            48);
                    return Unit.INSTANCE;
                case 2:
                    // Case 2 expects the tapped View as its argument and passes it to
                    // toggleSearchBox together with false.
                    activity.toggleSearchBox((View) it, false);
                    return Unit.INSTANCE;
                case 3: {
                    // Case 3 expects the chosen search result. The search box is cleared, hidden
                    // and unfocused, and the keyboard is closed, before navigating, so neither the
                    // results list nor the keyboard stays over the next screen.
                    HomeItemModel item = (HomeItemModel) it;
                    activity.getSearchInput().getText().clear();
                    activity.getSearchInput().setVisibility(View.GONE);
                    activity.getSearchResultsView().setVisibility(View.GONE);
                    activity.setSearchFocus(activity.getSearchInput(), false);
                    ViewUtils.hideKeyboard(activity.getSearchInput());
                    // The opened result goes to the front of the recent menus ("CATEGORY-title", each once).
                    String recent = item.category + "-" + item.title;
                    StringBuilder recents = new StringBuilder(recent);
                    // The stored entries are appended after the new one, skipping blanks and any
                    // copy of the new entry. An empty preference splits into one empty string,
                    // which the isEmpty check drops. Example: with "A-x,B-y" stored, opening B-y
                    // gives "B-y,A-x".
                    for (String entry : ((SharedPreferences) AppHolder.instance.preferences).getString("KEY_RECENTS", "").split(",")) {
                        if (!entry.isEmpty() && !entry.equals(recent)) recents.append(',').append(entry);
                    }
                    // The rebuilt list replaces the stored value in a single write under the same
                    // key it was read from.
                    AppHolder.instance.put("KEY_RECENTS", recents.toString());
                    ParentActivity.openNavigation(activity, activity, item.title, item.navigationType, null, null, 24);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Case 4 handles responses to list requests. Its argument is an ApiResponse
                    // that carries a loading flag, an error text and a JSON body, and more than
                    // one of these can be set at once.
                    ApiResponse result = (ApiResponse) it;
                    // For MEM_LIST requests the shared progress dialog is left untouched. For
                    // other list types it is shown while loading and dismissed otherwise; the null
                    // and isShowing checks make dismissing a no-op when nothing is open.
                    if (activity.cmnListCallType != ApiCallType.MEM_LIST) {
                        if (result.isLoading) {
                            DialogHelper.show(activity);
                        } else {
                            Dialog dialog = DialogHelper.dialog;
                            if (dialog != null && dialog.isShowing()) {
                                DialogHelper.dialog.dismiss();
                            }
                        }
                    }
                    String errorMessage = result.error;
                    // An error is shown and logged, but processing carries on, so a response that
                    // also has a body is still parsed below.
                    if (errorMessage != null) {
                        DialogUtils.showStatusDialog(2, activity, "Error!", errorMessage);
                        Log.e("TAG", "Error: ".concat(errorMessage));
                    }
                    JSONObject body = result.data;
                    if (body != null) {
                        JSONObject response = body.getJSONObject("MRRESP");
                        // STCODE "0" means success, and any other code shows STMSG as the error
                        // text. getJSONObject and getString throw when their keys are absent,
                        // which leaves invoke through the outer catch.
                        if (response.getString("STCODE").equals("0")) {
                            int ordinal = activity.cmnListCallType.ordinal();
                            // Only ordinals 17 and 18 of the list call type are handled here. Any
                            // other successful type falls through to the "Unknown Other API Call"
                            // dialog.
                            if (ordinal == 17 || ordinal == 18) {
                                // A TopupStateCoroutine is started in the activity's lifecycle
                                // scope before the member list is parsed, so it is tied to the
                                // activity's lifecycle like the save jobs below.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TopupStateCoroutine(activity, null, 0));
                                JSONArray members = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                                int length = members.length();
                                // Each member object is copied field by field with optString,
                                // which gives an empty string for an absent key, and is saved
                                // through its own coroutine. An empty object shows a status dialog
                                // and ends the loop: members already handled have been saved, and
                                // later ones are skipped.
                                for (int i = 0; i < length; i++) {
                                    JSONObject member = members.getJSONObject(i);
                                    if (member.length() == 0) {
                                        DialogUtils.showStatusDialog(2, activity, "Success!", "App : Unknown Response");
                                        break;
                                    }
                                    MemberModel memberModel = new MemberModel();
                                    memberModel.firmName = member.optString("FIRMNAME");
                                    memberModel.memberName = member.optString("MEMBERNAME");
                                    memberModel.mobileNo = member.optString("MOBILENO");
                                    memberModel.commission = member.optString("COMMISSION");
                                    memberModel.balance = member.optString("BALANCE");
                                    memberModel.memberID = member.optString("MEMBERID");
                                    memberModel.memberCode = member.optString("MEMBERCODE");
                                    memberModel.dmrBal = member.optString("DMRBAL");
                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelSaveCoroutine(activity, memberModel, null, 10));
                                }
                                // Once every save coroutine for this response has been launched,
                                // the dialog selector, when set, is told which list type finished.
                                ApiCallback apiCallback = activity.dialogSelector;
                                if (apiCallback != null) {
                                    apiCallback.onCallType(activity.cmnListCallType);
                                }
                                return Unit.INSTANCE;
                            }
                            DialogUtils.showStatusDialog(2, activity, "Other API Call!", "App : Unknown Other API Call");
                        } else {
                            String message = response.optString("STMSG");
                            DialogUtils.showStatusDialog(2, activity, "Error!", message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Case 5 handles responses to general API calls, keyed by cmnApiCallType.
                    // Unlike case 4, it shows or dismisses the progress dialog for every call
                    // type.
                    ApiResponse result = (ApiResponse) it;
                    if (result.isLoading) {
                        DialogHelper.show(activity);
                    } else {
                        Dialog dialog = DialogHelper.dialog;
                        if (dialog != null && dialog.isShowing()) {
                            DialogHelper.dialog.dismiss();
                        }
                    }
                    String errorMessage = result.error;
                    // Errors from REFRESH calls go only to the log, so a background refresh does
                    // not open an error dialog here.
                    ApiCallType refreshType = ApiCallType.REFRESH;
                    if (errorMessage != null) {
                        if (activity.getCmnApiCallType() != refreshType) {
                            DialogUtils.showStatusDialog(2, activity, "Error!", errorMessage);
                        }
                        Log.e("TAG", "Error: ".concat(errorMessage));
                    }
                    JSONObject body = result.data;
                    if (body != null) {
                        JSONObject response = body.getJSONObject("MRRESP");
                        String statusCode = response.getString("STCODE");
                        // UPDATE is kept in a local because it is passed to a result callback for
                        // ordinal 9 and is also excluded from error dialogs further down.
                        ApiCallType updateType = ApiCallType.UPDATE;
                        if (statusCode.equals("0")) {
                            // The branches below compare ordinals of the call type. Ordinals 0,
                            // 30, 33, 4, 19 to 26, 9 and 10 each have their own handling, and 2, 3
                            // and 5 share one success dialog. Any other ordinal reaches the
                            // "Unknown Type For API" dialog.
                            int ordinal = activity.getCmnApiCallType().ordinal();
                            if (ordinal != 0) {
                                if (ordinal == 30) {
                                    // Ordinal 30 builds a list of notifications from each item's
                                    // TEXT. An empty item shows a status dialog and stops the
                                    // loop. The sheet opens only if at least one text was
                                    // collected, so an empty list shows nothing.
                                    ArrayList<String> notifications = new ArrayList<>();
                                    JSONArray items = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                                    int length = items.length();
                                    for (int i = 0; i < length; i++) {
                                        JSONObject item = items.getJSONObject(i);
                                        if (item.length() == 0) {
                                            DialogUtils.showStatusDialog(2, activity, "Success!", "App : Unknown Response");
                                            break;
                                        }
                                        notifications.add(item.optString("TEXT"));
                                    }
                                    if (!notifications.isEmpty()) {
                                        NotificationsBinding binding = NotificationsBinding.inflate(activity.getLayoutInflater());
                                        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                                        // The sheet has no title bar and a transparent window
                                        // background, so only the inflated layout's own appearance
                                        // shows.
                                        BottomSheetDialog sheet = new BottomSheetDialog(activity);
                                        sheet.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        Window window = sheet.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        sheet.setContentView((LinearLayout) binding.root);
                                        ((TextView) binding.titleView).setText("Notifications");
                                        View closeButton = (ImageView) binding.closeButton;
                                        // The close icon dismisses this sheet through a wrapped
                                        // click listener.
                                        DialogCloseAction closeAction = new DialogCloseAction(sheet, 0);
                                        closeButton.setOnClickListener(new ClickListenerWrapper(1, closeAction));
                                        ReportAdapter adapter = new ReportAdapter(activity, notifications, 3);
                                        // setHasFixedSize(false) lets the list's size follow the
                                        // number of notifications instead of staying fixed.
                                        recyclerView.setHasFixedSize(false);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                                        recyclerView.setAdapter(adapter);
                                        sheet.show();
                                    }
                                    return Unit.INSTANCE;
                                }
                                if (ordinal != 33) {
                                    if (ordinal != 2 && ordinal != 3) {
                                        if (ordinal == 4) {
                                            // Ordinal 4 passes STMSG.OUTSTANDING to the callback
                                            // held in lockedFlag, tagged as MEM_OS. When no
                                            // callback is set, the value is dropped.
                                            JSONObject message = response.getJSONObject("STMSG");
                                            ApiResultCallback resultCallbackHolder = activity.lockedFlag;
                                            if (resultCallbackHolder != null) {
                                                String outstanding = message.optString("OUTSTANDING");
                                                resultCallbackHolder.onApiCallResult(ApiCallType.MEM_OS, outstanding);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                        if (ordinal != 5) {
                                            if (ordinal != 9) {
                                                if (ordinal != 10) {
                                                    switch (ordinal) {
                                                        // Ordinal 19 refreshes the session's commission,
                                                        // outstanding and balance from STMSG. A missing
                                                        // DISCOUNT or OS becomes "0.00", while a missing
                                                        // BALANCE keeps the previous value. Example: with
                                                        // 120.00 stored and no BALANCE key, the balance
                                                        // stays 120.00.
                                                        case 19: {
                                                            JSONObject message = response.getJSONObject("STMSG");
                                                            SessionPrefs userSession = SessionPrefs.instance;
                                                            flow.BalanceValue balance = SessionPrefs.balanceProperty;
                                                            String previousBalance = balance.getValue();
                                                            String discount = message.optString("DISCOUNT", "0.00");
                                                            userSession.setCommission(discount);
                                                            String outstanding = message.optString("OS", "0.00");
                                                            userSession.setOutstanding(outstanding);
                                                            balance.setValue(message.optString("BALANCE", "" + previousBalance));
                                                            return Unit.INSTANCE;
                                                        }
                                                        case 20: {
                                                            // Ordinal 20 shows STMSG in a confirm dialog whose
                                                            // action is ParentAction with id 2; a missing STMSG
                                                            // gives an empty message.
                                                            String message = response.optString("STMSG", "");
                                                            DialogUtils.showConfirmDialog(
                                                                    activity,
                                                                    message,
                                                                    true,
                                                                    new ParentAction(activity, 2));
                                                            return Unit.INSTANCE;
                                                        }
                                                        case 21: {
                                                            // Ordinal 21 shows STMSG as a plain success message,
                                                            // with an empty text when the key is missing.
                                                            String message = response.optString("STMSG", "");
                                                            DialogUtils.showStatusDialog(1, activity, "Success!", message);
                                                            return Unit.INSTANCE;
                                                        }
                                                        case 22: {
                                                            // Ordinal 22 saves each state's STNM and STID
                                                            // through its own coroutine, stopping with a status
                                                            // dialog at the first empty object. It then tells
                                                            // the dialog selector which call type finished.
                                                            JSONArray states = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                                                            int length = states.length();
                                                            for (int i = 0; i < length; i++) {
                                                                JSONObject state = states.getJSONObject(i);
                                                                if (state.length() == 0) {
                                                                    DialogUtils.showStatusDialog(2, activity, "Success!", "App : Unknown Response");
                                                                    break;
                                                                }
                                                                StateModel stateModel = new StateModel();
                                                                stateModel.name = state.optString("STNM");
                                                                stateModel.id = state.optString("STID");
                                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ModelSaveCoroutine(activity, stateModel, null, 11));
                                                            }
                                                            ApiCallback apiCallback = activity.dialogSelector;
                                                            if (apiCallback != null) {
                                                                apiCallback.onCallType(activity.getCmnApiCallType());
                                                            }
                                                            return Unit.INSTANCE;
                                                        }
                                                        case 23: {
                                                            // Ordinal 23 reads the totals from MRRESP itself
                                                            // rather than from STMSG, each defaulting to "0.00".
                                                            // The rupee symbol is fetched once per line, and the
                                                            // pieces are passed in reading order: discount, then
                                                            // success amount, then charge.
                                                            Context context = activity;
                                                            String totalAmount = response.optString("TAMT", "0.00");
                                                            String totalCharge = response.optString("TCHG", "0.00");
                                                            String totalDiscount = response.optString("TDISC", "0.00");
                                                            String rupees1 = context.getString(R.string.app_rupees);
                                                            String rupees2 = context.getString(R.string.app_rupees);
                                                            String rupees3 = context.getString(R.string.app_rupees);
                                                            DialogUtils.showStatusDialog(4, context, "Success!",
                                                                    MessageFormatter.formatAll(MessageFormatter.formatLine("Your earning is as below :\n\nTotal Earning (Discount) : ",
                                                                            rupees1, totalDiscount, "\nTotal Success TRN. : ", rupees2),
                                                                            totalAmount, "\nTotal Charge : ", rupees3, totalCharge));
                                                            return Unit.INSTANCE;
                                                        }
                                                        case 24: {
                                                            // Ordinal 24 logs STMSG and opens the NPHomePage
                                                            // screen using keys from the response. SESSIONID and
                                                            // ACCESSKEY are read from a copy of MRRESP parsed
                                                            // from its text. Any exception in this block is
                                                            // shown in an "Exception!" dialog instead of leaving
                                                            // invoke.
                                                            Log.e("TAG", "initBaseApiCall: " + response.optString("STMSG"));
                                                            String responseText = response.toString();
                                                            NavigationType navigationType = activity.navigationType;
                                                            try {
                                                                JSONObject keys = new JSONObject(responseText);
                                                                String sessionId = keys.optString("SESSIONID");
                                                                String accessKey = keys.optString("ACCESSKEY");
                                                                keys.optString("ACCESSTO");
                                                                // Both keys must be non-empty. optString returns an
                                                                // empty string for a missing key, so if either key
                                                                // is absent the method stops here with a dialog.
                                                                if (sessionId.length() == 0 || accessKey.length() == 0) {
                                                                    DialogUtils.showStatusDialog(2, activity, "KEYS NOT FOUND!", "Access Key or Session Key not found");
                                                                    return Unit.INSTANCE;
                                                                }
                                                                Intent intent = new Intent(activity, NPHomePage.class);
                                                                intent.putExtra("sesionkey", sessionId);
                                                                intent.putExtra("accesskey", accessKey);
                                                                intent.putExtra("URL", network.ApiServiceProvider.rebase("https://api.novitypay.com/NPWAPI/"));
                                                                intent.putExtra("Colour", "#4D954D");
                                                                intent.putExtra("app_name", activity.getString(R.string.app_name));
                                                                // Only the three live navigation types set Sertype
                                                                // and ATstatus; any other navigation type starts the
                                                                // screen without these extras.
                                                                if (navigationType == NavigationType.LIVE_AEPS) {
                                                                    intent.putExtra("Sertype", "6");
                                                                    intent.putExtra("ATstatus", true);
                                                                } else if (navigationType == NavigationType.LIVE_AEPS_REP) {
                                                                    intent.putExtra("Sertype", "901");
                                                                    intent.putExtra("ATstatus", true);
                                                                } else if (navigationType == NavigationType.LIVE_AADHAAR) {
                                                                    intent.putExtra("Sertype", "6.1");
                                                                    intent.putExtra("ATstatus", true);
                                                                }
                                                                // The location extras come from static fields of
                                                                // BeneficiaryFieldKeys, so they carry whatever those
                                                                // fields hold at this moment.
                                                                intent.putExtra("Latitude", BeneficiaryFieldKeys.latitudeKey);
                                                                intent.putExtra("Longitude", BeneficiaryFieldKeys.longitudeKey);
                                                                intent.putExtra("Accuracy", BeneficiaryFieldKeys.accuracyKey);
                                                                // The intent is started through the activity's
                                                                // permissionLauncher rather than through
                                                                // startActivity.
                                                                activity.permissionLauncher.launch(intent);
                                                                return Unit.INSTANCE;
                                                            } catch (Exception e) {
                                                                DialogUtils.showStatusDialog(2, activity, "Exception!", "" + e.getMessage());
                                                                return Unit.INSTANCE;
                                                            }
                                                        }
                                                        case 25: {
                                                            // Ordinal 25 joins the NEWS text of every non-empty
                                                            // item, adding ".." after each one; empty objects
                                                            // are skipped rather than ending the loop. Items "A"
                                                            // and "B" give "A..B..". If the result is blank
                                                            // after trimming, neither the stored ticker nor the
                                                            // callback is touched.
                                                            StringBuilder sb = new StringBuilder();
                                                            JSONArray newsItems = JsonUtils.getJsonArray(response, "STMSG", "get(...)");
                                                            int length = newsItems.length();
                                                            for (int i = 0; i < length; i++) {
                                                                JSONObject newsItem = newsItems.getJSONObject(i);
                                                                if (newsItem.length() != 0) {
                                                                    sb.append(newsItem.optString("NEWS"));
                                                                    sb.append("..");
                                                                }
                                                            }
                                                            String news = sb.toString();
                                                            if (StringsKt.trim(news).toString().length() == 0) {
                                                                return Unit.INSTANCE;
                                                            }
                                                            // The joined text is stored in the news ticker
                                                            // property and then passed, with the current call
                                                            // type, to the callback held in lockedFlag.
                                                            SessionPrefs.newsTicketProperty.setValue(sb.toString(), SessionPrefs.properties[63]);
                                                            ApiResultCallback resultCallbackHolder = activity.lockedFlag;
                                                            if (resultCallbackHolder != null) {
                                                                ApiCallType cmnApiCallType = activity.getCmnApiCallType();
                                                                resultCallbackHolder.onApiCallResult(cmnApiCallType, sb.toString());
                                                            }
                                                            return Unit.INSTANCE;
                                                        }
                                                        case 26: {
                                                            // Ordinal 26 reports a redeemed discount, with
                                                            // balance, discount and outstanding read from MRRESP
                                                            // and each left empty when absent. The dialog's
                                                            // callback receives the whole response through
                                                            // ResponseAction with id 1.
                                                            String rupees1 = activity.getString(R.string.app_rupees);
                                                            String currentBalance = response.optString("BALANCE", "");
                                                            String rupees2 = activity.getString(R.string.app_rupees);
                                                            String discount = response.optString("DISCOUNT", "");
                                                            String rupees3 = activity.getString(R.string.app_rupees);
                                                            String outstanding = response.optString("OS", "");
                                                            DialogUtils.showCallbackStatusDialog(activity, 1, "Success!",
                                                                    MessageFormatter.formatAll(MessageFormatter.formatLine("Discount Successfully Redeemed\n\nCurrent Balance : ",
                                                                            rupees1, currentBalance, "\nDiscount : ", rupees2),
                                                                            discount, "\nOutstanding : ", rupees3, outstanding),
                                                                    false, new ResponseAction(response, 1));
                                                            return Unit.INSTANCE;
                                                        }
                                                        default:
                                                            DialogUtils.showStatusDialog(2, activity, "Error!", "Unknown Type For API");
                                                            return Unit.INSTANCE;
                                                    }
                                                }
                                                // Ordinal 10 copies the stored key_token into the
                                                // session's device ID, turning a null into an empty
                                                // string, and otherwise only logs STMSG.
                                                SessionPrefs userSession = SessionPrefs.instance;
                                                AppStorage appStorage = AppHolder.instance;
                                                // AppHolder must be initialised before this point;
                                                // if it is not, the call fails with an
                                                // IllegalStateException.
                                                if (appStorage == null) {
                                                    throw new IllegalStateException("Call init() first");
                                                }
                                                String token = ((SharedPreferences) appStorage.preferences).getString("key_token", "");
                                                userSession.setDeviceID(token != null ? token : "");
                                                Log.e("TAG", "initBaseApiCall: " + response.optString("STMSG"));
                                                return Unit.INSTANCE;
                                            }
                                            // Ordinal 9 stores the device ID the same way as
                                            // ordinal 10, then tells the lockedFlag callback that
                                            // an UPDATE finished, passing the text "fetch".
                                            SessionPrefs userSession = SessionPrefs.instance;
                                            AppStorage appStorage = AppHolder.instance;
                                            if (appStorage == null) {
                                                throw new IllegalStateException("Call init() first");
                                            }
                                            String token = ((SharedPreferences) appStorage.preferences).getString("key_token", "");
                                            userSession.setDeviceID(token != null ? token : "");
                                            ApiResultCallback resultCallbackHolder = activity.lockedFlag;
                                            if (resultCallbackHolder != null) {
                                                resultCallbackHolder.onApiCallResult(updateType, "fetch");
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    }
                                    // Ordinals 2, 3 and 5 reach this point. STMSG is shown as a
                                    // success; when the session reports an expired password, a
                                    // request to log in with the new password is added. The
                                    // dialog's callback is ParentAction with id 1.
                                    String message = !SessionPrefs.instance.isPassExpired()
                                            ? response.getString("STMSG")
                                            : MessageFormatter.concat(response.getString("STMSG"), "\n\nPlease do login with new password");
                                    DialogUtils.showCallbackStatusDialog(activity, 1, "Success!", message, false, new ParentAction(activity, 1));
                                } else {
                                    // Ordinal 33 shows the refreshed balance taken from
                                    // STMSG.BALANCE and hands that STMSG object to ResponseAction
                                    // with id 0.
                                    Context context = activity;
                                    JSONObject message = response.getJSONObject("STMSG");
                                    DialogUtils.showCallbackStatusDialog(context, 1, "Success!",
                                            JsonUtils.join("Balance Successfully Refreshed\n\nCurrent Balance : ",
                                                    context.getString(R.string.app_rupees),
                                                    message.optString("BALANCE", "")),
                                            false, new ResponseAction(message, 0));
                                }
                            } else {
                                // Ordinal 0 passes PIDWADH and REFKEY from STMSG to the biometric
                                // sheet. If a sheet is open, it gets the values and then moves to
                                // step 2. Otherwise the sheet is first shown at step 2, and the
                                // values are then set on whatever sheet the activity holds.
                                JSONObject message = response.getJSONObject("STMSG");
                                String pidWadh = message.optString("PIDWADH");
                                String refKey = message.optString("REFKEY");
                                ReceiptViewModel biometricSheet = activity.biometricSheet;
                                if (biometricSheet != null) {
                                    biometricSheet.pidWadh = pidWadh;
                                    biometricSheet.refKey = refKey;
                                    biometricSheet.setStep(2);
                                } else {
                                    activity.showBiometricSheet(2);
                                    ReceiptViewModel shownSheet = activity.biometricSheet;
                                    if (shownSheet != null) {
                                        shownSheet.pidWadh = pidWadh;
                                        shownSheet.refKey = refKey;
                                    }
                                }
                            }
                        } else if (activity.getCmnApiCallType() == ApiCallType.UPI) {
                            // For UPI calls, the non-zero STCODE picks the next step: "1" moves
                            // the biometric sheet to step 3, showing the sheet first if none
                            // exists.
                            if (statusCode.equals("1")) {
                                ReceiptViewModel biometricSheet = activity.biometricSheet;
                                if (biometricSheet != null) {
                                    biometricSheet.setStep(3);
                                } else {
                                    activity.showBiometricSheet(3);
                                }
                            } else if (statusCode.equals("2") || statusCode.equals("3")) {
                                // 2: not onboarded yet (ONBOARD), 3: the onboarding mobile must change (CHANGE_MOB).
                                ReceiptViewModel biometricSheet = activity.biometricSheet;
                                if (biometricSheet != null) {
                                    biometricSheet.setStep(statusCode.equals("2") ? 1 : 5);
                                } else {
                                    activity.showBiometricSheet(statusCode.equals("2") ? 1 : 5);
                                }
                            } else if (statusCode.equals("4")) {
                                // Status "4" runs a UpiStepAction with id 3 inside the activity's
                                // scope.
                                activity.runInScope(new UpiStepAction(3, activity));
                            } else if (statusCode.equals("5")) {
                                // Status "5" shows STMSG as the current status, with ParentAction
                                // 3 as the dialog callback; any other UPI code is shown as an
                                // error.
                                String message = response.optString("STMSG");
                                DialogUtils.showCallbackStatusDialog(activity, 2, "Current Status!", message, false, new ParentAction(activity, 3));
                            } else {
                                String message = response.optString("STMSG");
                                DialogUtils.showStatusDialog(2, activity, "Error!", message);
                            }
                        } else if (activity.getCmnApiCallType() != refreshType && activity.getCmnApiCallType() != ApiCallType.NEWS && activity.getCmnApiCallType() != updateType) {
                            String message = response.getString("STMSG");
                            DialogUtils.showStatusDialog(2, activity, "Error!", message);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 6:
                    // Case 6 receives a Boolean, and false does nothing. When biometrics are not
                    // available, the app-wide loading state is set to false instead of showing a
                    // prompt.
                    if ((Boolean) it) {
                        if (activity.biometricAuthManager.isAvailable()) {
                            androidx.fragment.app.Fragment currentDialog = activity.biometricAuthDialog;
                            // A prompt that is already added, not hidden, attached to a window and
                            // visible is kept as it is, so repeated signals do not stack dialogs.
                            if (currentDialog != null && currentDialog.isAdded() && !currentDialog.isHidden()) {
                                View view = currentDialog.getView();
                                if (view != null && view.getWindowToken() != null && currentDialog.getView().getVisibility() == View.VISIBLE) {
                                    return Unit.INSTANCE;
                                }
                            }
                            // The new prompt is non-cancelable, bound to the activity and stored
                            // before it is shown, so the check above finds it on the next call.
                            BiometricPromptDialog promptDialog = new BiometricPromptDialog();
                            promptDialog.host = activity;
                            promptDialog.cancelable = false;
                            activity.biometricAuthDialog = promptDialog;
                            promptDialog.show(activity.getSupportFragmentManager(), "biometric_auth");
                        } else {
                            MyApp.loadingState.setValue(Boolean.FALSE);
                        }
                    }
                    return Unit.INSTANCE;
                case 7:
                    // Case 7 goes through the back dispatcher, so registered back callbacks run
                    // just as they would for a system back press.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                case 8: {
                    // Case 8 starts voice input; when no speech helper exists, nothing happens.
                    VoiceSearchHelper speechHelper = activity.speechHelper;
                    if (speechHelper != null) {
                        Handler handler = speechHelper.handler;
                        ParentActivity hostActivity = speechHelper.activity;
                        // A result other than 0 (PERMISSION_GRANTED) requests RECORD_AUDIO with
                        // request code 100 and stops. Listening starts only on a later call, once
                        // the permission is held.
                        if (hostActivity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                            hostActivity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 100);
                        } else {
                            SpeechRecognizer speechRecognizer = speechHelper.speechRecognizer;
                            if (speechRecognizer != null) {
                                // Cancel and destroy are tried separately, so a failing cancel
                                // still lets the old recognizer be destroyed before a new one
                                // replaces it.
                                try {
                                    speechRecognizer.cancel();
                                } catch (Exception ignored) {
                                }
                                try {
                                    speechRecognizer.destroy();
                                } catch (Exception ignored) {
                                }
                            }
                            speechHelper.speechRecognizer = null;
                            speechHelper.speechRecognizer = SpeechRecognizer.createSpeechRecognizer(hostActivity);
                            // The intent asks for free-form recognition in the device locale, with
                            // up to three results and partial results while the user speaks.
                            Intent recognizeIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                            recognizeIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                            recognizeIntent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
                            recognizeIntent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en-IN");
                            recognizeIntent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                            recognizeIntent.putExtra("android.speech.extra.MAX_RESULTS", 3);
                            SpeechButtonListener submitListener = new SpeechButtonListener(speechHelper, 0);
                            SpeechButtonListener cancelListener = new SpeechButtonListener(speechHelper, 1);
                            // The dialog cannot be dismissed by back presses or outside touches.
                            // Its Cancel and Submit buttons are wired to SpeechButtonListener with
                            // ids 1 and 0.
                            speechHelper.dialog = new Dialog(hostActivity);
                            View dialogView = LayoutInflater.from(hostActivity).inflate(R.layout.voice_input_dialog, null, false);
                            speechHelper.dialog.setContentView(dialogView);
                            speechHelper.dialog.setCancelable(false);
                            ((Button) dialogView.findViewById(R.id.btnCancel)).setOnClickListener(cancelListener);
                            ((Button) dialogView.findViewById(R.id.btnSubmit)).setOnClickListener(submitListener);
                            speechHelper.dialog.show();
                            // The start time is recorded and every pending message on the helper's
                            // handler is cleared before an 8000 ms timeout is posted, so a timeout
                            // left from an earlier session cannot fire during this one.
                            speechHelper.startTime = System.currentTimeMillis();
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new SpeechButtonListener(speechHelper, 2), 8000L);
                            // The recognition listener is attached before listening starts, so it
                            // is in place for the first result or error.
                            SpeechRecognizer recognizer = speechHelper.speechRecognizer;
                            if (recognizer != null) {
                                recognizer.setRecognitionListener(new SpeechRecognitionCallback(speechHelper));
                            }
                            try {
                                SpeechRecognizer listeningRecognizer = speechHelper.speechRecognizer;
                                if (listeningRecognizer != null) {
                                    listeningRecognizer.startListening(recognizeIntent);
                                }
                            } catch (Exception e) {
                                Dialog dialog = speechHelper.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                speechHelper.reset();
                                speechHelper.messageHelper.showMessage("Unable to start voice recognition");
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                default:
                    // Any other actionId asks the user to confirm leaving; the dialog's action is
                    // ParentAction with id 0.
                    DialogUtils.showConfirmDialog(
                            activity,
                            "😔 Wait! Before you go...\n\n"
                                    + "We're sad to see you leave.\n"
                                    + "Would you like to stay and continue using the app?",
                            false,
                            new ParentAction(activity, 0)
                    );
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Every throwable from the switch is rethrown unchanged. The throw keyword only
            // satisfies the compiler, because rethrowUnchecked never returns.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at runtime, so the original throwable, checked or
        // not, is thrown as it is. The RuntimeException return type lets callers write it after
        // throw.
        throw (T) thrown;
    }
}
