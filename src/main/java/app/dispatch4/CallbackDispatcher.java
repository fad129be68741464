/*
 * Routes callbacks from many unrelated interfaces through one class. Each instance holds an int
 * type tag and a payload object. Both are fixed at construction, and every method casts payload to
 * the class its branch expects. Methods shared by several uses switch on type. Most of the others
 * assume a single payload class. The dedicated constructors fix the pairing for types 2, 10, 3, 9,
 * 18 and 20, and the two-argument constructor leaves it to the caller. A method invoked on an
 * instance whose payload is of another class fails at its cast with a ClassCastException. The
 * server-response handlers read STCODE/STMSG or Success/Error fields from JSON and write the
 * results into the activity held in payload.
 */
package app.dispatch4;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import b0.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.impl.WorkDatabase;

import a2.ActivityCoroutine;
import a2.JsonUtils;

import app.dispatch3.AppStorage;

import be.ValueCallback;

import app.qualelin.handler.ActionHandler;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.elnolio.R;
import com.elnolio.activity.DTHActivity;
import com.elnolio.activity.MemberListActivity;
import com.elnolio.activity.ProfileActivity;
import com.elnolio.activity.VoucherEntryActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.customViews.SmartInputField;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;
import com.nornenix.NPOtherSerreport;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPSelfBank;
import com.nornenix.NPUtilityCategory;
import com.nornenix.customEditTextView.NPCustomEditText;

import df.VoucherMemberHandler;

import otp.OtpRequestBuilder;
import app.util.AppHolder;

import app.handlers.ApiCallback;
import app.handlers.ParentStateCoroutine;
import app.handlers.ProfileAction;

import f8.AppConfig;
import f8.HoverMenuRunnable;
import config.NewsState;

import g.x_2;
import g.y_2;

import service.ServiceType;

import j1.g0_2;
import j1.j0_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import j3.i;

import j4.d0_2;
import j4.e0_2;
import j4.s_2;
import j4.t_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import k.f_2;
import androidx.appcompat.view.menu.MenuBuilder;
import k.n_2;
import k.w_2;

import app.menu.click.MenuClickListener;

import l.c2_2;
import l.k_2;

import app.session.ApiCallType;

import m3.e;

import merchant.mr.ApiClient;

import app.listeners.AepsDialogClickListener;
import app.listeners.DialogDismissListener;
import app.listeners.ServiceTypeCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.ReportTransaction;

import kotlin.jvm.internal.Intrinsics;

import q0.p1_2;
import q0.p_2;
import q0.s1_2;

import app.auth.DialogUtils;
import app.auth.InputListener;
import app.auth.OtpListener;
import app.auth.ReceiptCallbacks;

import models.OperatorInfo;

import u8.BaseBottomSheetFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CallbackDispatcher implements p_2, InputListener, ApiCallback, ReceiptCallbacks, w_2, ActivityResultCallback<Object>, t_2, d0_2, c2_2, e, OtpListener,
com.google.android.gms.tasks.OnSuccessListener<Object>, com.google.android.gms.tasks.OnFailureListener, m8.b_2, vd.ResponseListener, StringRequestListener, sd.ActionListener {


    /**
     * Lazily created shared instance handed out by getInstance(). It is volatile so a thread that
     * sees it non-null also sees the fully constructed object, which double-checked locking
     * depends on.
     */
    public static volatile CallbackDispatcher instance;
    /**
     * Selects which branch each multi-purpose method takes. It never changes after construction,
     * so one instance serves exactly one role.
     */
    public final int type;

    /**
     * The object every callback acts on. Its runtime class must match what the methods used for
     * this type cast it to: for example NPAeps for type 22, a CountDownLatch for type 18, or a
     * CoordinatorLayout for the insets callback.
     */
    public final Object payload;

    /**
     * Caller supplies both tag and payload, and nothing checks that they agree; a wrong pairing
     * only surfaces later, when a callback casts payload.
     */
    public CallbackDispatcher(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Type 2 always carries a work database. A null argument is rejected by checkNotNullParameter
     * with an exception before anything is stored.
     */
    public CallbackDispatcher(WorkDatabase workDatabase) {
        this.type = 2;
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.payload = workDatabase;
    }

    /**
     * Type 10 stores a new h4.d_2 built from the context, not the context itself.
     */
    public CallbackDispatcher(Context context) {
        this.type = 10;
        h4.d_2 holder = new h4.d_2(context);
        this.payload = holder;
    }

    /**
     * Builds its own payload only for types 3 (empty HashMap), 9 (empty HashSet) and 18 (latch).
     * Every other tag, including the 0 used by getInstance(), gets a fresh DefaultPayload.
     */
    public CallbackDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.payload = new HashMap<>();
                break;
            case 9:
                this.payload = new HashSet<>();
                break;

            case 18:
                // Count 1: the first of i(), onSuccess() or onFailure() releases every waiter. countDown() on a
                // latch already at zero does nothing, so later calls are harmless.
                this.payload = new CountDownLatch(1);
                break;

            default:
                this.payload = new DefaultPayload();
        }

    }

    /**
     * Type 20 payload is a pool with zero core threads, no practical thread cap and a 60-second
     * keep-alive. A SynchronousQueue stores no tasks, so each submit is handed straight to an idle
     * thread or starts a new one. Threads idle for 60 seconds exit, so the pool shrinks back to
     * zero.
     */
    public CallbackDispatcher(kf.a_2 threadFactory) {
        this.type = 20;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue(), threadFactory);
    }


    /**
     * Double-checked locking: the unsynchronized first check keeps the common path lock-free. The
     * second check, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static CallbackDispatcher getInstance() {
        if (instance == null) {
            synchronized (CallbackDispatcher.class) {
                if (instance == null) {
                    instance = new CallbackDispatcher(0);
                }
            }
        }
        return instance;
    }


    /**
     * Menu-closed callback. Type 8 looks up the entry of delegate.V that owns the closing menu and
     * calls r on it, and first p if the menu was a submenu. Every other type closes a k.d0_2's
     * root menu and forwards the event to the payload's n callback.
     */
    @Override
    public void a(MenuBuilder menu, boolean allMenusAreClosing) {
        switch (type) {
            case 8: {
                y_2 delegate = (y_2) payload;
                MenuBuilder rootMenu = menu.getRootMenu();
                // A submenu is matched through its root menu, because the search below compares
                // entries against the menu variable, which is replaced by the root here.
                boolean isSubMenu = rootMenu != menu;
                if (isSubMenu) {
                    menu = rootMenu;
                }
                // A null array counts as length 0, so the loop ends at once with panelState null
                // and nothing is called.
                x_2[] panelStates = delegate.V;
                int count = panelStates != null ? panelStates.length : 0;
                int index = 0;
                x_2 panelState;
                // Linear search that stops at the first entry whose h is the (root) menu. If
                // nothing matches, panelState is left null and the method returns without calling
                // the delegate.
                while (true) {
                    if (index >= count) {
                        panelState = null;
                        break;
                    }
                    panelState = panelStates[index];
                    if (panelState != null && panelState.h == menu) {
                        break;
                    }
                    index++;
                }
                if (panelState != null) {
                    // For a submenu, p receives the entry's a field and the root menu, and r is
                    // then called with true whatever allMenusAreClosing was.
                    if (isSubMenu) {
                        delegate.p(panelState.a, panelState, rootMenu);
                        delegate.r(panelState, true);
                        return;
                    }
                    delegate.r(panelState, allMenusAreClosing);
                }
                return;
            }

            default: {
                if (menu instanceof k.d0_2) {
                    ((k.d0_2) menu).I.getRootMenu().close(false);
                }
                w_2 callback = ((k_2) payload).n;
                if (callback != null) {
                    callback.a(menu, allMenusAreClosing);
                }
            }
        }

    }

    /**
     * Result callback for a fragment-launched activity. pollLast() takes the most recently
     * recorded launch, so results pair with launches in last-in, first-out order. The record is
     * removed before the fragment lookup, so a result for a fragment that no longer exists is
     * logged and dropped, not retried.
     */
    @Override
    public void onActivityResult(Object result) {
        d.a_2 activityResult = (d.a_2) result;
        j0_2 fragmentManager = (j0_2) payload;
        g0_2 launchedInfo = (g0_2) fragmentManager.C.pollLast();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this);
            return;
        }
        String who = launchedInfo.j;
        int requestCode = launchedInfo.k;
        // Looks the fragment up by its who string through c.k. The requestCode stored at launch is
        // passed back with the j and k fields of the result.
        Fragment fragment = fragmentManager.c.k(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onActivityResult(requestCode, activityResult.j, activityResult.k);
    }

    /**
     * Hover callback for a cascading popup. It clears every pending message on the handler (a null
     * token matches all) and finds the entry of q whose b is this menu. It then schedules a
     * HoverMenuRunnable 200 ms later with the following entry. For example, with three entries and
     * a match at index 2, nextIndex 3 is not below 3, so the runnable gets null.
     */
    @Override
    public void c(MenuBuilder menu, n_2 item) {
        f_2 popup = (f_2) payload;
        Handler handler = popup.o;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.q;
        int size = arrayList.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((k.e) arrayList.get(index)).b) {
                break;
            } else {
                index++;
            }
        }
        // An index of -1 means the menu is not in q, and nothing is scheduled.
        if (index != -1) {
            int nextIndex = index + 1;
            // The menu is used as the message token, so f() can later cancel just this menu's
            // pending runnable with removeCallbacksAndMessages(menu).
            handler.postAtTime(new HoverMenuRunnable(this, nextIndex < arrayList.size() ? (k.e) arrayList.get(nextIndex) : null, item, menu),
                    menu, SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Network-error callback. Type 22 treats payload as NPAeps and every other type as NPSelfBank.
     * Both dismiss the progress indicator first, so it does not stay on screen behind the alert,
     * and then show the error detail.
     */
    @Override
    public void d(ANError error) {
        switch (type) {
            case 22: {
                Intrinsics.checkNotNullParameter(error, "error");
                NPAeps aeps = (NPAeps) payload;
                aeps.dismissProgress();
                MainActivity.showAlert(R.drawable.nperror, aeps, "Anerror" + error.errorDetail);
                return;
            }

            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                MainActivity selfBank = (NPSelfBank) payload;
                selfBank.dismissProgress();
                MainActivity.showAlert(R.drawable.nperror, selfBank, "Anerror" + error.errorDetail);
            }
        }


    }

    /**
     * Builds a Glide data fetcher from the ContentResolver payload and the given uri, always
     * passing 1 as the third argument.
     */
    @Override
    public com.bumptech.glide.load.data.e e(Uri uri) {
        return new com.bumptech.glide.load.data.a_2((ContentResolver) payload, uri, 1);
    }

    /**
     * Removes only messages whose token is this menu, which are those c() posted. Runnables queued
     * for other menus stay scheduled.
     */
    @Override
    public void f(MenuBuilder menu, MenuItem item) {
        ((f_2) payload).o.removeCallbacksAndMessages(menu);

    }

    /**
     * Resend-OTP action from a bottom sheet. It calls d0() on the sheet, then marks the activity's
     * action as RESEND before the request goes out. It builds the OTP request from the sender
     * mobile text, sptp and bankId and calls "DMRCMN_GenerateOTP" with ServiceType.APP.
     */
    @Override
    public void onSuccess(BaseBottomSheetFragment bottomSheet) {
        bottomSheet.d0();
        DMRCMNBeneListActivity dMRCMNBeneListActivity = (DMRCMNBeneListActivity) payload;
        dMRCMNBeneListActivity.action = ApiCallType.RESEND;
        String request = OtpRequestBuilder.build(dMRCMNBeneListActivity.getBinding().senderMobile.getText().toString(), dMRCMNBeneListActivity.sptp, dMRCMNBeneListActivity.bankId);
        ApiClient.callApi(dMRCMNBeneListActivity.getViewModel(), dMRCMNBeneListActivity, request, "DMRCMN_GenerateOTP", ServiceType.APP, false, 48);
    }

    /**
     * Type 5 reacts to every call type by launching an ActivityCoroutine on the
     * MemberListActivity. Every other type reacts only to MEM_LIST_PROGRESS and MEM_LIST, for a
     * VoucherEntryActivity, and ignores the rest. Both launch in the activity's lifecycleScope, so
     * the coroutine is cancelled when that lifecycle is destroyed.
     */
    @Override
    public void onCallType(ApiCallType apiCallType) {
        switch (this.type){
            case 5: {
                Intrinsics.checkNotNullParameter(apiCallType, "funcType");
                MemberListActivity memberListActivity = (MemberListActivity) payload;
                ValueCallback valueCallback = new ValueCallback(5, memberListActivity);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(memberListActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityCoroutine(memberListActivity, valueCallback, null, 9));
                return;
            }

            default:

                Intrinsics.checkNotNullParameter(apiCallType, "funcType");
                if (apiCallType == ApiCallType.MEM_LIST_PROGRESS || apiCallType == ApiCallType.MEM_LIST) {
                    final VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) payload;
                    final VoucherMemberHandler memberHandler = new VoucherMemberHandler(9, voucherEntryActivity);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(voucherEntryActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ParentStateCoroutine(voucherEntryActivity, memberHandler, null, 0));
                }

        }

    }

    /**
     * i() (onCanceled), onSuccess() and onFailure() all share the type-18 latch. Cancel, success and failure release it the
     * same way.
     */
    @Override
    public void i() {
        ((CountDownLatch) payload).countDown();

    }

    /**
     * The result value is dropped; only the latch release matters, so a waiting thread must read
     * any result from somewhere else.
     */
    @Override
    public void onSuccess(Object result) {
       ((CountDownLatch) payload).countDown();

    }

    /**
     * JSON response handler chosen by type: 21 Aadhaar-pay receipt, 24 profile form, 25 news
     * ticker, 26 credit-card submit, 27 utility report, and any other type passes to
     * NPUtilityCategory.handleResponse. Cases 21, 24 and 27 swallow parse errors, 25 turns them
     * into an alert, and 26 has no try block, so its JSONException reaches the caller.
     */
    @Override
    public void k(JSONObject object) throws JSONException {
        switch (type){
            case 21: {
                NPAdharpay adharpay = (NPAdharpay) payload;
                try {
                    // Three outcomes: STCODE 0 with an object STMSG shows the receipt; STCODE 0
                    // with a non-object STMSG shows that text as an error; any other STCODE also
                    // shows STMSG as an error.
                    if (object.getInt("STCODE") == 0) {
                        if (object.get("STMSG") instanceof JSONObject) {
                            JSONObject stmsg = object.getJSONObject("STMSG");
                            String amountRaw = stmsg.getString("AMT");
                            Intrinsics.checkNotNullExpressionValue(amountRaw, "stmsg.getString(\"AMT\")");
                            double parseDouble = Double.parseDouble(amountRaw);
                            String chargeRaw = stmsg.getString("CCF");
                            Intrinsics.checkNotNullExpressionValue(chargeRaw, "stmsg.getString(\"CCF\")");
                            // Total is AMT plus CCF as doubles. For example "100" and "5.5" give
                            // 105.5, shown later as "105.5", and "100" and "0" give "100.0". A
                            // non-numeric value throws NumberFormatException, which the catch
                            // below prints, and no receipt appears.
                            double totalValue = parseDouble + Double.parseDouble(chargeRaw);
                            String firmNameText = stmsg.getString("FRNM");
                            Intrinsics.checkNotNullExpressionValue(firmNameText, "stmsg.getString(\"FRNM\")");
                            String firmName = StringsKt.trim(firmNameText).toString();
                            String transactionIdText = stmsg.getString("TRNID");
                            Intrinsics.checkNotNullExpressionValue(transactionIdText, "stmsg.getString(\"TRNID\")");
                            String transactionId = StringsKt.trim(transactionIdText).toString();
                            String arnoText = stmsg.getString("ARNO");
                            Intrinsics.checkNotNullExpressionValue(arnoText, "stmsg.getString(\"ARNO\")");
                            // The reference shown on the receipt joins trimmed TRNID and ARNO with
                            // " | ", for example "T123 | A456".
                            String transactionRef = transactionId + " | " + StringsKt.trim(arnoText).toString();
                            String transactionTypeText = stmsg.getString("TRNTYP");
                            Intrinsics.checkNotNullExpressionValue(transactionTypeText, "stmsg.getString(\"TRNTYP\")");
                            String transactionType = StringsKt.trim(transactionTypeText).toString();
                            String transactionDateText = stmsg.getString("TRNDATE");
                            Intrinsics.checkNotNullExpressionValue(transactionDateText, "stmsg.getString(\"TRNDATE\")");
                            String transactionDate = StringsKt.trim(transactionDateText).toString();
                            String bankNameText = stmsg.getString("BKNM");
                            Intrinsics.checkNotNullExpressionValue(bankNameText, "stmsg.getString(\"BKNM\")");
                            String bankName = StringsKt.trim(bankNameText).toString();
                            String customerMobileText = stmsg.getString("CMOBNO");
                            Intrinsics.checkNotNullExpressionValue(customerMobileText, "stmsg.getString(\"CMOBNO\")");
                            String customerMobile = StringsKt.trim(customerMobileText).toString();
                            String uidVidText = stmsg.getString("UIDVID");
                            Intrinsics.checkNotNullExpressionValue(uidVidText, "stmsg.getString(\"UIDVID\")");
                            String uidVid = StringsKt.trim(uidVidText).toString();
                            String brnoText = stmsg.getString("BRNO");
                            Intrinsics.checkNotNullExpressionValue(brnoText, "stmsg.getString(\"BRNO\")");
                            String brno = StringsKt.trim(brnoText).toString();
                            String statusText = stmsg.getString("STATUS");
                            Intrinsics.checkNotNullExpressionValue(statusText, "stmsg.getString(\"STATUS\")");
                            String status = StringsKt.trim(statusText).toString();
                            // Amount and charge are passed on as trimmed server text, so only the
                            // total reflects the parsed numbers.
                            String amountText = stmsg.getString("AMT");
                            Intrinsics.checkNotNullExpressionValue(amountText, "stmsg.getString(\"AMT\")");
                            String amount = StringsKt.trim(amountText).toString();
                            String chargeText = stmsg.getString("CCF");
                            Intrinsics.checkNotNullExpressionValue(chargeText, "stmsg.getString(\"CCF\")");
                            String charge = StringsKt.trim(chargeText).toString();
                            String total = String.valueOf(totalValue);
                            String balanceText = stmsg.getString("ABL");
                            Intrinsics.checkNotNullExpressionValue(balanceText, "stmsg.getString(\"ABL\")");
                            // showReceipt takes thirteen positional strings; their order here must
                            // match its parameters, because the types cannot catch a swap.
                            adharpay.showReceipt(firmName, transactionRef, transactionType, transactionDate, bankName, customerMobile, uidVid, brno, status, amount, charge, total, StringsKt.trim(balanceText).toString());
                        } else {
                            MainActivity.showAlert(R.drawable.nperror, adharpay, object.getString("STMSG"));
                        }
                    } else {
                        MainActivity.showAlert(R.drawable.nperror, adharpay, object.getString("STMSG"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

            // Profile load: copies each STMSG field into the NPEditeProfile fields, writes them to
            // the form views, then sets button visibility and editability from the KYC status.
            case 24: {
                NPEditeProfile profile = (NPEditeProfile) payload;
                try {
                    if (Intrinsics.areEqual(object.getString("STCODE"), "0")) {
                        JSONObject detail = object.getJSONObject("STMSG");
                        String firmName = detail.getString("FRNM");
                        Intrinsics.checkNotNullExpressionValue(firmName, "detail.getString(\"FRNM\")");
                        profile.firmName = firmName;
                        String agentCode = detail.getString("AGTCD");
                        Intrinsics.checkNotNullExpressionValue(agentCode, "detail.getString(\"AGTCD\")");
                        profile.agentCode = agentCode;
                        String agentName = detail.getString("AGTNM");
                        Intrinsics.checkNotNullExpressionValue(agentName, "detail.getString(\"AGTNM\")");
                        profile.agentName = agentName;
                        String mobileNo = detail.getString("MOBNO");
                        Intrinsics.checkNotNullExpressionValue(mobileNo, "detail.getString(\"MOBNO\")");
                        profile.mobileNo = mobileNo;
                        String address = detail.getString("ADD");
                        Intrinsics.checkNotNullExpressionValue(address, "detail.getString(\"ADD\")");
                        profile.address = address;
                        String stateId = detail.getString("STTID");
                        Intrinsics.checkNotNullExpressionValue(stateId, "detail.getString(\"STTID\")");
                        profile.stateId = stateId;
                        String city = detail.getString("CITY");
                        Intrinsics.checkNotNullExpressionValue(city, "detail.getString(\"CITY\")");
                        profile.city = city;
                        String pinCode = detail.getString("PINCD");
                        Intrinsics.checkNotNullExpressionValue(pinCode, "detail.getString(\"PINCD\")");
                        profile.pinCode = pinCode;
                        String panNo = detail.getString("PANNO");
                        Intrinsics.checkNotNullExpressionValue(panNo, "detail.getString(\"PANNO\")");
                        profile.panNo = panNo;
                        String aadhaarNo = detail.getString("ADRNO");
                        Intrinsics.checkNotNullExpressionValue(aadhaarNo, "detail.getString(\"ADRNO\")");
                        profile.aadhaarNo = aadhaarNo;
                        // STATUS is read but not stored; it still has to be present, because
                        // getString throws on a missing key.
                        Intrinsics.checkNotNullExpressionValue(detail.getString("STATUS"), "detail.getString(\"STATUS\")");
                        String kycStatus = detail.getString("KYCST");
                        Intrinsics.checkNotNullExpressionValue(kycStatus, "detail.getString(\"KYCST\")");
                        profile.kycStatus = kycStatus;
                        String kycStatusMessage = detail.getString("KYCSTMSG");
                        Intrinsics.checkNotNullExpressionValue(kycStatusMessage, "detail.getString(\"KYCSTMSG\")");
                        profile.kycStatusMessage = kycStatusMessage;
                        String emailId = detail.getString("EMLID");
                        Intrinsics.checkNotNullExpressionValue(emailId, "detail.getString(\"EMLID\")");
                        profile.emailId = emailId;
                        String panName = detail.getString("PANNM");
                        Intrinsics.checkNotNullExpressionValue(panName, "detail.getString(\"PANNM\")");
                        profile.panName = panName;
                        String panDob = detail.getString("PANDOB");
                        Intrinsics.checkNotNullExpressionValue(panDob, "detail.getString(\"PANDOB\")");
                        // Every profile field is assigned before any view is touched. If a key
                        // late in the list is missing, the earlier fields hold new values while
                        // the views keep the old ones.
                        profile.panDob = panDob;
                        ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_fname)).setText(profile.firmName);
                        ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_agentname)).setText(profile.agentName);
                        ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_agentcode)).setText(profile.agentCode);
                        ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_address1)).setText(profile.address);
                        ((NPCustomEditText) profile.getCachedView(R.id.npet_walletmobile)).setText(profile.mobileNo);
                        ((NPCustomEditText) profile.getCachedView(R.id.edt_nppancard)).setText(profile.panNo);
                        ((NPCustomEditText) profile.getCachedView(R.id.edt_npaadharno)).setText(profile.aadhaarNo);
                        ((NPCustomEditText) profile.getCachedView(R.id.edt_nppincode)).setText(profile.pinCode);
                        ((NPCustomEditText) profile.getCachedView(R.id.npedt_emailiD)).setText(profile.emailId);
                        ((NPCustomEditText) profile.getCachedView(R.id.npedt_pancardname)).setText(profile.panName);
                        ((TextView) profile.getCachedView(R.id.npedt_dobpan)).setText(profile.panDob);
                        ((Button) profile.getCachedView(R.id.npbtn_ekyc)).setVisibility(View.GONE);
                        // KYC "1" shows any message as success, hides the KYC and edit buttons and
                        // locks the fields and state spinner. "6" only reveals the eKYC button
                        // hidden just above. Any other value shows a non-empty message as an error
                        // and shows the KYC and edit buttons.
                        if (Intrinsics.areEqual(profile.kycStatus, "1")) {
                            if (profile.kycStatusMessage.length() > 0) {
                                MainActivity.showAlert(R.drawable.npsuccess, profile, profile.kycStatusMessage);
                            }
                            ((Button) profile.getCachedView(R.id.npbtn_kyc)).setVisibility(View.GONE);
                            ((Button) profile.getCachedView(R.id.btn_npeditpro)).setVisibility(View.GONE);
                            ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_fname)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_agentname)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_agentcode)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.npeditpro_address1)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.npet_walletmobile)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.edt_nppancard)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.edt_npaadharno)).setEnabled(false);
                            ((NPCustomEditText) profile.getCachedView(R.id.edt_nppincode)).setEnabled(false);
                            Spinner spinner = profile.stateSpinner;
                            Intrinsics.checkNotNull(spinner);
                            spinner.setEnabled(false);
                        } else if (Intrinsics.areEqual(profile.kycStatus, "6")) {
                            ((Button) profile.getCachedView(R.id.npbtn_ekyc)).setVisibility(View.VISIBLE);
                        } else {
                            if (profile.kycStatusMessage.length() > 0) {
                                MainActivity.showAlert(R.drawable.nperror, profile, profile.kycStatusMessage);
                            }
                            ((Button) profile.getCachedView(R.id.npbtn_kyc)).setVisibility(View.VISIBLE);
                            ((Button) profile.getCachedView(R.id.btn_npeditpro)).setVisibility(View.VISIBLE);
                        }
                        Spinner stateSpinner = profile.stateSpinner;
                        Intrinsics.checkNotNull(stateSpinner);
                        // stateId is used directly as the spinner position; "5" selects index 5. A
                        // non-numeric id throws NumberFormatException, which the catch below
                        // prints.
                        stateSpinner.setSelection(Integer.parseInt(profile.stateId));
                    } else {
                        MainActivity.showAlert(R.drawable.nperror, profile, object.getString("STMSG"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

            // News ticker: each NEWS text is appended to newsBuilder followed by "..", and added
            // to NewsState.newsList. For example, items "A" and "B" make the builder "A..B..". The
            // builder and the list are only appended to in this method, so whatever they already
            // held stays in front.
            case 25: {
                NPHomePage homePage = (NPHomePage) payload;
                try {
                    if (object.getInt("STCODE") == 0) {
                        homePage.dismissProgress();
                        Object stmsg = object.get("STMSG");
                        if (stmsg instanceof JSONArray) {
                            JSONArray newsArray = object.getJSONArray("STMSG");
                            int length = newsArray.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject newsItem = newsArray.getJSONObject(index);
                                // NEWSID is read only so that an item without it throws and ends
                                // the loop.
                                newsItem.getString("NEWSID");
                                homePage.newsText = newsItem.getString("NEWS");
                                StringBuilder textBuilder = homePage.newsBuilder;
                                Intrinsics.checkNotNull(textBuilder);
                                textBuilder.append(homePage.newsText);
                                StringBuilder suffixBuilder = homePage.newsBuilder;
                                Intrinsics.checkNotNull(suffixBuilder);
                                suffixBuilder.append("..");
                                ArrayList<String> newsItems = NewsState.newsList;
                                Intrinsics.checkNotNull(newsItems);
                                String newsText = homePage.newsText;
                                Intrinsics.checkNotNull(newsText);
                                newsItems.add(newsText);
                            }
                        } else if (stmsg instanceof JSONObject) {
                            JSONObject newsItem = object.getJSONObject("STMSG");
                            newsItem.getString("NEWSID");
                            homePage.newsText = newsItem.getString("NEWS");
                            StringBuilder textBuilder = homePage.newsBuilder;
                            Intrinsics.checkNotNull(textBuilder);
                            textBuilder.append(homePage.newsText);
                            StringBuilder suffixBuilder = homePage.newsBuilder;
                            Intrinsics.checkNotNull(suffixBuilder);
                            suffixBuilder.append("..");
                            ArrayList<String> newsItems = NewsState.newsList;
                            Intrinsics.checkNotNull(newsItems);
                            String newsText = homePage.newsText;
                            Intrinsics.checkNotNull(newsText);
                            newsItems.add(newsText);
                        }
                        // The shared NewsState.newsText takes the whole builder contents. The
                        // TextView is set selected and single-line, which a marquee-style
                        // scrolling TextView needs before it scrolls.
                        NewsState.newsText = String.valueOf(homePage.newsBuilder);
                        View view = homePage.newsTextView;
                        Intrinsics.checkNotNull(view);
                        view.setVisibility(View.VISIBLE);
                        TextView textTicker = homePage.newsTextView;
                        Intrinsics.checkNotNull(textTicker);
                        textTicker.setText(NewsState.newsText);
                        TextView selectedTicker = homePage.newsTextView;
                        Intrinsics.checkNotNull(selectedTicker);
                        selectedTicker.setSelected(true);
                        TextView singleLineTicker = homePage.newsTextView;
                        Intrinsics.checkNotNull(singleLineTicker);
                        singleLineTicker.setSingleLine(true);
                    } else {
                        // A non-zero STCODE hides the ticker and empties the shared text, so other
                        // screens reading NewsState.newsText show nothing.
                        homePage.dismissProgress();
                        View hiddenTicker = homePage.newsTextView;
                        Intrinsics.checkNotNull(hiddenTicker);
                        hiddenTicker.setVisibility(View.GONE);
                        NewsState.newsText = "";
                    }
                } catch (Exception ex) {
                    // If STCODE itself is missing, the throw comes before either dismissProgress()
                    // call, so the alert appears while the progress indicator is still up.
                    ex.printStackTrace();
                    MainActivity.showAlert(R.drawable.nperror, homePage, "Something goes wrong");
                }
                return;
            }

            // Credit-card submit result: on STCODE 0, shows STMSG as success and clears the card
            // number, holder, amount and mobile fields for the next entry. Any other code keeps
            // the input and shows STMSG as an error.
            case 26: {
                NPIPCreditCardActivity activity = (NPIPCreditCardActivity) payload;
                if (object.getInt("STCODE") == 0) {
                    activity.dismissProgress();
                    MainActivity.showAlert(R.drawable.npsuccess, activity, object.getString("STMSG"));
                    activity.getNp_etcreditcardno().setText("");
                    TextView cardNameView = activity.cardHolderField;
                    Intrinsics.checkNotNull(cardNameView);
                    cardNameView.setText("");
                    TextView cardAmountView = activity.amountField;
                    Intrinsics.checkNotNull(cardAmountView);
                    cardAmountView.setText("");
                    TextView cardRemarkView = activity.mobileField;
                    Intrinsics.checkNotNull(cardRemarkView);
                    cardRemarkView.setText("");
                } else {
                    activity.dismissProgress();
                    MainActivity.showAlert(R.drawable.nperror, activity, object.getString("STMSG"));
                }
                return;
            }

            case 27: {
                NPOtherUtilitytransactionReport report = (NPOtherUtilitytransactionReport) payload;
                // Records are appended to the activity's existing transactionList, not to a new
                // list.
                ArrayList<ReportTransaction> transactions = report.transactionList;
                try {
                    if (object.getInt("STCODE") == 0) {
                        Object stmsg = object.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(stmsg, "`object`[\"STMSG\"]");
                        // STMSG may be an array of records or a single record. If it is plain
                        // text, getJSONObject throws and the catch below prints it silently.
                        if (stmsg instanceof JSONArray) {
                            JSONArray records = object.getJSONArray("STMSG");
                            int length = records.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject record = records.getJSONObject(index);
                                ReportTransaction reportTransaction = new ReportTransaction();
                                reportTransaction.transactionNo = record.getString("TRNNO");
                                reportTransaction.transactionDate = record.getString("TRNDATE");
                                reportTransaction.serviceId = record.getString("SERID");
                                reportTransaction.providerId = record.getString("PROID");
                                reportTransaction.setServiceName(record.getString("SERNAME"));
                                reportTransaction.serviceType = record.getString("SERTYPE");
                                reportTransaction.customerNo = record.getString("CUSTNO");
                                reportTransaction.amount = record.getString("AMT");
                                reportTransaction.setOperatorId(record.getString("OPRID"));
                                reportTransaction.statusDescription = record.getString("STTDSC");
                                reportTransaction.statusMessage = record.getString("STTMSG");
                                transactions.add(reportTransaction);
                            }
                        } else {
                            JSONObject record = object.getJSONObject("STMSG");
                            ReportTransaction reportTransaction = new ReportTransaction();
                            reportTransaction.transactionNo = record.getString("TRNNO");
                            reportTransaction.transactionDate = record.getString("TRNDATE");
                            reportTransaction.serviceId = record.getString("SERID");
                            reportTransaction.providerId = record.getString("PROID");
                            reportTransaction.setServiceName(record.getString("SERNAME"));
                            reportTransaction.serviceType = record.getString("SERTYPE");
                            reportTransaction.customerNo = record.getString("CUSTNO");
                            reportTransaction.amount = record.getString("AMT");
                            reportTransaction.setOperatorId(record.getString("OPRID"));
                            reportTransaction.statusDescription = record.getString("STTDSC");
                            reportTransaction.statusMessage = record.getString("STTMSG");
                            transactions.add(reportTransaction);
                        }
                        // An empty result leaves the user on this screen with no message.
                        // AppConfig.reportList is given the same list object, not a copy, so later
                        // changes to either are seen through both.
                        if (transactions.size() > 0) {
                            AppConfig.reportList = (ArrayList) transactions;
                            Intent intent = new Intent(report, NPOtherSerreport.class);
                            intent.putExtra("page_type", report.pageType);
                            report.startActivity(intent);
                            report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            // Finishing after starting the report screen removes this activity
                            // from the back stack; the transition animation is set before
                            // finish().
                            report.finish();
                        }
                    } else {
                        MainActivity.showAlert(R.drawable.nperror, report, object.getString("STMSG"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }

            default:
                NPUtilityCategory.handleResponse((NPUtilityCategory) payload, object);
        }


    }

    /**
     * Menu-open callback. Type 8 always returns true. When the opened menu is the root and
     * delegate.P is set, it also notifies the window callback with feature id 108, unless
     * delegate.a0 is set.
     */
    @Override
    public boolean l(MenuBuilder menu) {
        switch (type) {
            case 8: {
                y_2 delegate = (y_2) payload;
                if (menu == menu.getRootMenu() && delegate.P) {
                    Window.Callback callback = delegate.u.getCallback();
                    if (callback != null && !delegate.a0) {
                        callback.onMenuOpened(108, menu);
                    }
                }
                return true;
            }

            default: {
                k_2 presenter = (k_2) payload;
                MenuBuilder ownMenu = presenter.l;
                boolean handled = false;
                // Returns false for the presenter's own menu l. Any other menu is cast to k.d0_2,
                // so a menu of another class throws ClassCastException. The two getClass() calls
                // throw NullPointerException if J or the presenter is null.
                if (menu != ownMenu) {
                    ((k.d0_2) menu).J.getClass();
                    presenter.getClass();
                    w_2 callback = presenter.n;
                    if (callback != null) {
                        // The answer comes from the n callback; with no callback set, the method
                        // returns false.
                        handled = callback.l(menu);
                    }
                }
                return handled;
            }
        }

    }

    /**
     * Submits the pending transaction with the three stored placeholder values, the received
     * string as third argument and the literal "2" as the last argument.
     */
    @Override
    public void onError(String value) {
        DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) payload;
        activity.submitTransaction(activity.placeholderOne, activity.placeholderThree, value, activity.placeholderTwo, "2");
    }

    /**
     * The first element of the list decides the result: if its c() is true, an i(1, list) is
     * returned, otherwise a j3.l_2 over the same list. An empty list throws
     * IndexOutOfBoundsException at get(0).
     */
    @Override
    public j3.d_2 n() {
        ArrayList arrayList = (ArrayList) payload;
        boolean columnNamesMode = ((t3.a_2) arrayList.get(0)).c();
        return columnNamesMode ? new i(1, arrayList) : new j3.l_2(arrayList);
    }

    /**
     * Flips the stored boolean "key_bio_trn": an unset key reads as false and becomes true, and
     * true becomes false. It throws IllegalStateException if AppHolder.instance has not been set.
     */
    @Override
    public void onDone() {
        AppStorage storage = AppHolder.instance;
        if (storage == null) {
            throw new IllegalStateException("Call init() first");
        }
        if (storage == null) {
            throw new IllegalStateException("Call init() first");
        }
        storage.putBoolean("key_bio_trn", !storage.prefs.getBoolean("key_bio_trn", false));

    }

    /**
     * The exception is not kept, so a thread waiting on the latch learns only that the task ended,
     * not how it ended.
     */
    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) payload).countDown();

    }

    /**
     * Type 12 returns a j4.b_2 that combines the Resources payload with the factory's
     * Uri-to-InputStream loader. Every other type returns an e0_2 wrapping this dispatcher.
     */
    @Override
    public s_2 q(j4.y_2 multiModelFactory) {
        switch (type){
            case 12:
                Resources resources = (Resources) payload;
                return new j4.b_2(resources, multiModelFactory.a(Uri.class, InputStream.class));

            default:
                return new e0_2(this);
        }

    }

    @Override
    public void r(String value) {
        DTHActivity activity = (DTHActivity) payload;
        // operatorType is set to SUBMIT before the request is sent, so the response handled for
        // this activity is treated as a submission.
        activity.operatorType = ApiCallType.SUBMIT;
        String text = ((SmartInputField) activity.getBinding().dthcno).getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String text2 = activity.getBinding().dthamt.getText();
        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
        OperatorInfo operator = activity.selectedCustomer;
        Intrinsics.checkNotNull(operator);
        String operatorCode = operator.serviceID;
        Intrinsics.checkNotNull(operatorCode);
        // Example request:
        // <REQTYPE>DRCH</REQTYPE><CID>123</CID><OPCODE>X</OPCODE><AMT>100</AMT><STV>0</STV>.
        // selectedCustomer and its code must be set, or checkNotNull stops the call before anything is
        // sent.
        String request = JsonUtils.appendAll(new StringBuilder("<REQTYPE>DRCH</REQTYPE><CID>").append(text).append("</CID><OPCODE>").append(operatorCode), "</OPCODE><AMT>", text2, "</AMT><STV>0</STV>");
        // The request goes out as method "DTHRecharge" under ServiceType.SERVICE, through the
        // activity's view model.
        ApiClient.callApi((ApiClient) activity.dthViewModel.getValue(), activity, request, "DTHRecharge", ServiceType.SERVICE, false, 48);

    }

    /**
     * Fund-settlement submit. It sets payment type "9", checks that a payment id and a bank name
     * are selected (checkNotNull throws before anything is shown or sent), and packs session, key,
     * method, bank position and both selections into JSON. That JSON is then Base64-encoded and
     * posted.
     */
    @Override
    public void s() {
        NPAepsFundsettlemnt activity = (NPAepsFundsettlemnt) payload;
        activity.defaultPaymentType = "9";
        String str = activity.selectedPaymentId;
        Intrinsics.checkNotNull(str);
        String str2 = activity.selectedBankName;
        Intrinsics.checkNotNull(str2);
        JSONObject jsonRequestDataObj = new JSONObject();
        // A failing put is only printed, and the request is still sent with whatever fields were
        // added before it.
        try {
            jsonRequestDataObj.put("SSNID", AppConfig.sessionId);
            jsonRequestDataObj.put("ASKEY", AppConfig.accessKey);
            jsonRequestDataObj.put("Method", activity.defaultPaymentType);
            jsonRequestDataObj.put("BKID", activity.selectedPosition);
            jsonRequestDataObj.put("SAMT", str);
            jsonRequestDataObj.put("TRMD", str2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        String requestData = jsonRequestDataObj.toString();
        Intrinsics.checkNotNullExpressionValue(requestData, "jsonRequestDataObj.toString()");
        byte[] bytes = requestData.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks every 76 characters.
        // The same encoded string is placed in the CData query parameter and sent as the request
        // body.
        String encodeToString = Base64.encodeToString(bytes, 0);
        String query = "&Method=" + activity.defaultPaymentType + "&CData=" + encodeToString;
        Intrinsics.checkNotNull(encodeToString);

        activity.showProgress(activity);
        ANRequest.PostRequestBuilder request = AndroidNetworking.post("https://api.payments.example/NPWAPI/AEPS1Service.ashx?" + query);
        request.a = 2;
        request.k = "application/text";
        request.a(encodeToString);
        // The response is handled by ActionHandler(23, activity), not by this dispatcher; the
        // progress indicator shown above is left for that handler to dismiss.
        request.b().d(new ActionHandler(23, activity));

    }

    /**
     * Shows the biometric error text in a dialog through DialogUtils, with a
     * ProfileAction(activity, 3) as its action.
     */
    @Override
    public void showMessage(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        ProfileActivity activity = (ProfileActivity) payload;
        DialogUtils.show(activity, 2, "Biometric Error!", errorMessage, false, new ProfileAction(activity, 3));

    }

    /**
     * Returns the stored list itself, so callers see, and can change, the dispatcher's own list.
     */
    @Override
    public List u() {
        return (ArrayList) payload;

    }

    /**
     * String response handler: type 22 serves the AEPS screen and every other type the self-bank
     * screen. Only text starting with "{" is parsed as JSON; anything else is shown raw in an
     * alert. The outer try rethrows any Throwable unchanged, so a JSONException from a malformed
     * body reaches the caller.
     */
    @Override
    public void v(String str) {
        try {
            switch (type){
                case 22: {
                    NPAeps aeps = (NPAeps) payload;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    if (StringsKt.startsWith(str, "{", false)) {
                        aeps.dismissProgress();
                        JSONObject jSONObject = new JSONObject(str);
                        // Every JSON response, success or error, clears the OTP text, Aadhaar
                        // number, mobile, amount and both captures, and resets the capture button
                        // background, so the next transaction needs fresh input.
                        aeps.getOtpField().getText().clear();
                        aeps.aadhaarNo = "";
                        aeps.customerMobile = "";
                        aeps.enteredAmount = "";
                        aeps.customerCaptureData = "";
                        aeps.agentCaptureData = "";
                        ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                        // In OTP mode the controls go back to their starting state: Generate
                        // visible, and OTP field, resend text and Verify hidden. A view that was
                        // never assigned throws before any of them change.
                        if (aeps.useOtp) {
                            View view = aeps.generateOtpButton;
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            aeps.getOtpField().setVisibility(View.GONE);
                            View resendView = aeps.resendText;
                            if (resendView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                                throw null;
                            }
                            resendView.setVisibility(View.GONE);
                            aeps.getVerifyButton().setVisibility(View.GONE);
                        }
                        if (jSONObject.has("Success")) {
                            // A mini statement arrives as markup and gets its own dialog
                            handled:
                            {
                                // Both conditions must hold; a type "4" response whose Success
                                // text does not start with "<" falls through to the generic
                                // dialog.
                                if (Intrinsics.areEqual(aeps.transactionType, "4")) {
                                    String success = jSONObject.getString("Success");
                                    Intrinsics.checkNotNullExpressionValue(success, "response.getString(\"Success\")");
                                    if (StringsKt.startsWith(success, "<", false)) {
                                        NPAeps.refreshBalance(aeps, String.valueOf(aeps.serviceId), aeps.serviceCode);
                                        String statement = jSONObject.getString("Success");
                                        Intrinsics.checkNotNullExpressionValue(statement, "response.getString(\"Success\")");
                                        new ud.StatementDialog(aeps, statement).show();
                                        aeps.customerCaptureData = "";
                                        aeps.agentCaptureData = "";
                                        ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                                        // Leaving the labeled block skips the generic dialog and
                                        // the Error check, but still runs the resets after the
                                        // block.
                                        break handled;
                                    }
                                }
                                // The server sends the literal string "null" for an empty Success,
                                // and that value is not shown as a message; only the Error check
                                // after it remains.
                                if (!Intrinsics.areEqual(jSONObject.getString("Success"), "null")) {
                                    NPAeps.refreshBalance(aeps, String.valueOf(aeps.serviceId), aeps.serviceCode);
                                    aeps.customerCaptureData = "";
                                    aeps.agentCaptureData = "";
                                    ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                                    String message = jSONObject.getString("Success");
                                    Intrinsics.checkNotNullExpressionValue(message, "response.getString(\"Success\")");
                                    String type = aeps.transactionType;
                                    lf.ReceiptClickHandler click = new lf.ReceiptClickHandler(1, jSONObject, aeps);
                                    Intrinsics.checkNotNullParameter(type, "type");
                                    Dialog dialog = new Dialog(aeps);
                                    dialog.requestWindowFeature(1);
                                    dialog.setContentView(R.layout.dialog_message);
                                    dialog.setCancelable(false);
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                        // The dialog is 90% of the screen width, with -2
                                        // (WRAP_CONTENT) height. For example, a 1080-pixel-wide
                                        // display gives 972 pixels.
                                        window.setLayout((int) (aeps.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                                        window.addFlags(2);
                                        WindowManager.LayoutParams layoutParams = window.getAttributes();
                                        layoutParams.dimAmount = 0.5f;
                                        window.setAttributes(layoutParams);
                                    }
                                    TextView tvMessage = (TextView) dialog.findViewById(R.id.tvDialogMessage);
                                    TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
                                    Button btnReceipt = (Button) dialog.findViewById(R.id.btnReceipt);
                                    Button btnBalance = (Button) dialog.findViewById(R.id.btnBalanceInquiry);
                                    Button btnWithdrawal = (Button) dialog.findViewById(R.id.btnCashWithdrawal);
                                    Button btnMiniStatement = (Button) dialog.findViewById(R.id.btnMiniStatement);
                                    Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
                                    tvMessage.setText(message);
                                    btnReceipt.setVisibility(View.VISIBLE);
                                    btnBalance.setVisibility(View.VISIBLE);
                                    btnWithdrawal.setVisibility(View.VISIBLE);
                                    btnMiniStatement.setVisibility(View.VISIBLE);
                                    // transactionType tailors the dialog: "2" relabels the
                                    // withdrawal button and titles it Cash Withdrawal, "3" hides
                                    // the balance button, and "4" hides the receipt and
                                    // mini-statement buttons. Any other type keeps all four
                                    // buttons and the layout's title.
                                    switch (type) {
                                        case "2":
                                            btnWithdrawal.setText("More Cash Withdrawal");
                                            tvTitle.setText("Cash Withdrawal");
                                            break;
                                        case "3":
                                            btnBalance.setVisibility(View.GONE);
                                            tvTitle.setText("Balance Enquiry");
                                            break;
                                        case "4":
                                            tvTitle.setText("Mini Statement");
                                            btnReceipt.setVisibility(View.GONE);
                                            btnMiniStatement.setVisibility(View.GONE);
                                            break;
                                        default:
                                            break;
                                    }
                                    btnReceipt.setOnClickListener(new MenuClickListener(8, dialog, click));
                                    btnBalance.setOnClickListener(new AepsDialogClickListener(dialog, aeps, 0));
                                    btnWithdrawal.setOnClickListener(new AepsDialogClickListener(dialog, aeps, 1));
                                    btnMiniStatement.setOnClickListener(new AepsDialogClickListener(dialog, aeps, 2));
                                    btnCancel.setOnClickListener(new DialogDismissListener(dialog, 1));
                                    dialog.show();
                                    Window dialogWindow = dialog.getWindow();
                                    if (dialogWindow != null) {
                                        // The same width is applied again after show(), so the
                                        // window that is shown ends up at the 90% width.
                                        dialogWindow.setLayout((int) (aeps.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                                    }
                                } else if (jSONObject.has("Error") && !Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                                    d7.k_2 alert = new d7.k_2(aeps);
                                    alert.l(AppConfig.appName);
                                    alert.d(jSONObject.getString("Error"));
                                    alert.b(R.color.dialogErrorBackgroundColor);
                                    alert.c(R.drawable.ic_dialog_error);
                                    ((g.f_2) alert.b).setCancelable(true);
                                    alert.i(aeps.getString(R.string.dialog_ok_button));
                                    alert.k(R.color.dialogErrorBackgroundColor);
                                    alert.j();
                                    alert.h(new da.DialogActionListener(29));
                                    alert.m();
                                }
                            }
                            // Runs after every Success outcome, including the mini-statement
                            // branch, so the captures are always cleared.
                            aeps.customerCaptureData = "";
                            aeps.agentCaptureData = "";
                            ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                        } else if (jSONObject.has("Error")) {
                            aeps.customerCaptureData = "";
                            aeps.agentCaptureData = "";
                            ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                            if (!Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                                d7.k_2 alert = new d7.k_2(aeps);
                                alert.l(AppConfig.appName);
                                alert.d(jSONObject.getString("Error"));
                                alert.b(R.color.dialogErrorBackgroundColor);
                                alert.c(R.drawable.ic_dialog_error);
                                ((g.f_2) alert.b).setCancelable(true);
                                alert.i(aeps.getString(R.string.dialog_ok_button));
                                alert.k(R.color.dialogErrorBackgroundColor);
                                alert.j();
                                alert.h(new da.DialogActionListener(29));
                                alert.m();
                            }
                        } else {
                            aeps.customerCaptureData = "";
                            aeps.agentCaptureData = "";
                            ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                            // A JSON body with neither key is shown with its braces removed. For
                            // example {"msg":"ok"} is shown as "msg":"ok", with the quotes kept.
                            String newresponse = StringsKt.replace(StringsKt.replace(str, "{", "", false), "}", "", false);
                            d7.k_2 alert = new d7.k_2(aeps);
                            alert.l(AppConfig.appName);
                            alert.d(newresponse);
                            alert.b(R.color.dialogInfoBackgroundColor);
                            alert.c(R.drawable.ic_dialog_info);
                            ((g.f_2) alert.b).setCancelable(true);
                            alert.i(aeps.getString(R.string.dialog_ok_button));
                            alert.k(R.color.dialogInfoBackgroundColor);
                            alert.j();
                            alert.h(new da.DialogActionListener(29));
                            alert.m();
                        }
                    } else {
                        // A non-JSON body, such as plain server text, is shown as-is in an
                        // info-styled alert after the same resets.
                        aeps.dismissProgress();
                        aeps.customerCaptureData = "";
                        aeps.agentCaptureData = "";
                        ((TextView) aeps.getCachedView(R.id.buttoncustcap)).setBackground(aeps.getDrawable(R.drawable.np_edittext_background));
                        d7.k_2 alert = new d7.k_2(aeps);
                        alert.l(AppConfig.appName);
                        alert.d(str);
                        alert.b(R.color.dialogInfoBackgroundColor);
                        alert.c(R.drawable.ic_dialog_info);
                        ((g.f_2) alert.b).setCancelable(true);
                        alert.i(aeps.getString(R.string.dialog_ok_button));
                        alert.k(R.color.dialogInfoBackgroundColor);
                        alert.j();
                        alert.h(new da.DialogActionListener(29));
                        alert.m();
                    }
                    return;
                }

                // Self-bank response. Progress is dismissed for any body. A "7" method with a real
                // Success message clears the bank form, reloads the agent bank list and shows the
                // message.
                default: {
                    NPSelfBank selfBank = (NPSelfBank) payload;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    if (StringsKt.startsWith(str, "{", false)) {
                        selfBank.dismissProgress();
                        JSONObject jSONObject2 = new JSONObject(str);
                        if (jSONObject2.has("Success")) {
                            // When Success is present but this condition fails, Error is read with
                            // getString. If Error is absent, that throws JSONException, which
                            // leaves through the outer catch.
                            if (selfBank.method.equals("7") && !Intrinsics.areEqual(jSONObject2.getString("Success"), "null")) {
                                selfBank.method = "7";
                                ((NPCustomEditText) selfBank.getCachedView(R.id.edt_npifsc)).setText("");
                                ((NPCustomEditText) selfBank.getCachedView(R.id.edt_npaccountno)).setText("");
                                ((AutoCompleteTextView) selfBank.getCachedView(R.id.np_edtbankList)).setText("");
                                // The bank-list reload is guarded separately, so its failure is
                                // printed and the success alert below still appears.
                                try {
                                    selfBank.callService("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", selfBank, new app.delegate.PropertyDelegate(29, selfBank));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                MainActivity.showAlert(R.drawable.npsuccess, selfBank, jSONObject2.getString("Success"));
                            } else if (!Intrinsics.areEqual(jSONObject2.getString("Error"), "null")) {
                                MainActivity.showAlert(R.drawable.nperror, selfBank, jSONObject2.getString("Error"));
                            }
                        } else if (jSONObject2.has("Error") && !Intrinsics.areEqual(jSONObject2.getString("Error"), "null")) {
                            MainActivity.showAlert(R.drawable.nperror, selfBank, jSONObject2.getString("Error"));
                        }
                    } else {
                        selfBank.dismissProgress();
                        MainActivity.showAlert(R.drawable.nperror, selfBank, str);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Insets callback for the CoordinatorLayout payload. It acts only when the insets differ from
     * those last stored; Objects.equals also handles the null held before the first call. It
     * records whether there is a top system inset and turns off drawing when there is neither a
     * top inset nor a background. It then requests layout and returns the same insets without
     * consuming them.
     */
    @Override
    public androidx.core.view.WindowInsetsCompat w(View view, androidx.core.view.WindowInsetsCompat windowInsets) { s1_2 insets = (s1_2) windowInsets;
        p1_2 impl = insets.a;
        CoordinatorLayout layout = (CoordinatorLayout) payload;
        if (!Objects.equals(layout.w, insets)) {
            layout.w = insets;
            boolean hasInsets = insets.getSystemWindowInsetTop() > 0;
            layout.x = hasInsets;
            layout.setWillNotDraw(!hasInsets && layout.getBackground() == null);
            if (!impl.q()) {
                int childCount = layout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = layout.getChildAt(index);
                    if (child.getFitsSystemWindows() && ((b0.d_2) child.getLayoutParams()).a != null && impl.q()) {
                        break;
                    }
                }
            }
            layout.requestLayout();
        }
        return insets;

    }

    /**
     * True only for a list of exactly one element whose c() is true. The size check comes first,
     * so an empty list returns false without reaching get(0).
     */
    @Override
    public boolean x() {
        boolean z = false;
        List<t3.a_2> list = (ArrayList<t3.a_2>) payload;
        if (list.size() == 1 && ((t3.a_2) list.get(0)).c()) {
            z = true;
        }
        return z;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time, and the thrown
        // object keeps its own class.
        throw (T) thrown;
    }
}
