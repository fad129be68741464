/*
 * Combines many unrelated callback and helper roles in one class. Each instance holds an int kind,
 * which the switch-based callbacks use to pick a branch, and an untyped target that methods cast
 * to the type they need. The constructor chosen therefore decides which methods work: a copied
 * Bundle backs the notification readers, a big-endian ByteBuffer the byte readers, a DbDao the
 * Room flow queries, and activity, fragment-manager, menu-view or resolver targets the UI and
 * loader callbacks. A call that does not match the stored target fails at its cast. The typed
 * notification getters build on getNotificationValue, which handles both key spellings, then parse
 * or localize its text.
 */
package app.dispatch3;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.impl.WorkDatabase_Impl;

import adapters.BankList;
import app.auth.CallTypeListener;
import app.auth.DialogUtils;
import app.binding.TransactionDialogBinding;
import app.callbacks.BeneficiaryCallback;
import app.database.DaoQuery;
import app.database.DbDao;
import app.database.ParamQuery;
import app.dispatch2.ActionDispatcher;
import app.dispatch4.CallbackDispatcher;
import app.handlers.ActionCallback;
import app.handlers.ApiCallback;
import app.handlers.ApiResultCallback;
import app.listeners.DialogActionListener;
import app.listeners.SimpleClickListener;
import models.BankEntry;
import app.session.ApiCallType;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.elnolio.R;
import com.elnolio.activity.HomeActivity;
import com.elnolio.activity.RegistrationActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPIPCreditCardActivity;

import f8.AppConfig;
import androidx.room.coroutines.FlowUtil;

import j1.g0_2;
import j1.j0_2;
import androidx.fragment.app.Fragment;

import j4.c0_2;
import j4.d0_2;
import j4.e0_2;
import j4.s_2;
import j4.t_2;
import j4.y_2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypedDelegate implements ApiResultCallback, ApiCallback, ActivityResultCallback<Object>, t_2, j4.f_2, d0_2, k.j_2, m4.k_2, CallTypeListener, StringRequestListener, BeneficiaryCallback {
    public static TypedDelegate sInstance;
    /**
     * Set by the constructor and read by the switches in d, handleJsonResponse, q and v; a value
     * matching no case label, such as -1, selects each switch's default branch.
     */
    public final int kind;
    /**
     * Its run-time type must match the cast in whichever method is called, for example a Bundle
     * for getNotificationValue or a ByteBuffer for f.
     */
    public Object target;

    public TypedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Repository over the Room DAO (screens' typedDelegate): target = the DAO. */
    public TypedDelegate(Object dao) {
        // Kind -1 matches no case label, so any switch-based callback on this instance runs its
        // default branch; the DAO queries cast target and ignore kind. An argument statically
        // typed as DbDao binds to the DbDao constructor instead, which sets kind 1.
        this(-1, dao);
    }

    /**
     * True when "gcm.n.e", or failing that its "gcm.notification.e" spelling, holds exactly "1";
     * any other text or a missing key gives false.
     */
    public static boolean isNotificationFlagged(Bundle bundle) {
        if (!"1".equals(bundle.getString("gcm.n.e"))) {
            return "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
        }
        return true;
    }

    /**
     * Drops the six-character "gcm.n." prefix for log messages, e.g. "gcm.n.event_time" becomes
     * "event_time"; other keys come back unchanged.
     */
    public static String stripGcmPrefix(String str) {
        if (str.startsWith("gcm.n.")) {
            return str.substring(6);
        }
        return str;
    }

    /**
     * Returns a Room flow over the DAO's database that re-runs the ParamQuery built from 1 and the
     * code whenever the "MemberModel" table is invalidated; the false argument keeps it outside a
     * transaction.
     */
    public final kotlinx.coroutines.flow.Flow queryMemberByCode(String str) {
        Intrinsics.checkNotNullParameter(str, "memCode");
        DbDao dbDao = (DbDao) this.target;
        return FlowUtil.createFlow(dbDao.database, false, new String[]{"MemberModel"}, new ParamQuery(1, str));
    }

    /**
     * Same flow mechanism as queryMemberByCode, watching the "operators" table and querying with
     * the ParamQuery built from 0 and the service type.
     */
    public final kotlinx.coroutines.flow.Flow<java.util.List<models.OperatorInfo>> queryOperatorsByType(String str) {
        Intrinsics.checkNotNullParameter(str, "serType");
        DbDao dbDao = (DbDao) this.target;
        return FlowUtil.createFlow(dbDao.database, false, new String[]{"operators"}, new ParamQuery(0, str));
    }

    /**
     * Resolves notification text in steps: a literal value under the key wins; otherwise
     * "<key>_loc_key" names a string resource in package str, formatted with "<key>_loc_args" when
     * present. Null from any step tells the caller to use its default. For "gcm.n.body" with
     * body_loc_key "welcome" and body_loc_args ["Ann"], the result is the welcome resource
     * formatted with "Ann".
     */
    public final String getLocalizedMessage(Resources resources, String str, String str2) {
        String notificationValue = getNotificationValue(str2);
        if (!TextUtils.isEmpty(notificationValue)) {
            return notificationValue;
        }
        String localizationKey = getLocalizationKey(str2);
        if (TextUtils.isEmpty(localizationKey)) {
            return null;
        }
        // getIdentifier returns 0 when the package has no string resource of that name, which is
        // logged and turned into null.
        int identifier = resources.getIdentifier(localizationKey, "string", str);
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        Object[] localizationArgs = getLocalizationArgs(str2);
        if (localizationArgs == null) {
            return resources.getString(identifier);
        }
        // A format string needing more arguments than the array supplies throws
        // MissingFormatArgumentException, which is logged and mapped to null; surplus arguments
        // are ignored by the formatter.
        try {
            return resources.getString(identifier, localizationArgs);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(str2) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
            return null;
        }
    }

    /**
     * A key that is present, or that lacks the "gcm.n." prefix, is read as given. Otherwise the
     * "gcm.notification." spelling is tried, so with "gcm.n.title" absent and
     * "gcm.notification.title" = "Hi" the result is "Hi"; when neither spelling exists the final
     * getString returns null.
     */
    public final String getNotificationValue(String str) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(str) && str.startsWith("gcm.n.")) {
            if (!str.startsWith("gcm.n.")) {
                str = str;
            } else {
                str = str.replace("gcm.n.", "gcm.notification.");
            }
            if (bundle.containsKey(str)) {
                return bundle.getString(str);
            }
        }
        return bundle.getString(str);
    }

    /**
     * Parses "gcm.n.vibrate_timings" as a JSON array of at least two numbers, e.g. "[0,250,100]"
     * gives {0, 250, 100}. An absent or malformed array, or one with zero or one entry, yields
     * null; entries optLong cannot convert become 0.
     */
    public final long[] getVibrateTimings() {
        JSONArray notificationJsonArray = getNotificationJsonArray("gcm.n.vibrate_timings");
        if (notificationJsonArray == null) {
            return null;
        }
        try {
            if (notificationJsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = notificationJsonArray.length();
            long[] timings = new long[length];
            for (int index = 0; index < length; index++) {
                timings[index] = notificationJsonArray.optLong(index);
            }
            return timings;
        } catch (JSONException | NumberFormatException unused) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + notificationJsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    /**
     * Returns a copy holding only "from" and keys starting "google.c.a."; the loop walks the
     * source's key set while removing from the copy, so the set being iterated is never modified
     * and the target Bundle stays as it was.
     */
    public final Bundle stripFcmExtras() {
        Bundle bundle = (Bundle) this.target;
        Bundle bundle2 = new Bundle(bundle);
        for (String str : bundle.keySet()) {
            if (!str.startsWith("google.c.a.") && !str.equals("from")) {
                bundle2.remove(str);
            }
        }
        return bundle2;
    }

    /**
     * Names the stream type produced by c and released by j.
     */
    public final Class a() {
        return InputStream.class;
    }

    @Override
    public final void onActivityResult(Object obj) {
        d.a_2 result = (d.a_2) obj;
        j0_2 fragmentManager = (j0_2) this.target;
        g0_2 launchedInfo = (g0_2) fragmentManager.C.pollFirst();
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String str = launchedInfo.j;
        int requestCode = launchedInfo.k;
        Fragment fragment = fragmentManager.c.k(str);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
            return;
        }
        fragment.onActivityResult(requestCode, result.j, result.k);
    }

    @Override
    public final void d(ANError error) {
        switch (this.kind) {
            case 24:
                Intrinsics.checkNotNullParameter(error, "error");
                NPAdharpay nPAdharpay = (NPAdharpay) this.target;
                nPAdharpay.hidePleaseWait();
                MainActivity.showAlert(R.drawable.nperror, nPAdharpay, error.toString());
                return;
            case 25:
                Intrinsics.checkNotNullParameter(error, "error");
                NPAeps nPAeps = (NPAeps) this.target;
                nPAeps.hidePleaseWait();
                MainActivity.showAlert(R.drawable.nperror, nPAeps, error.toString());
                return;
            default:
                Intrinsics.checkNotNullParameter(error, "error");
                NPAepsFundsettlemnt nPAepsFundsettlemnt = (NPAepsFundsettlemnt) this.target;
                nPAepsFundsettlemnt.hidePleaseWait();
                MainActivity.showAlert(R.drawable.nperror, nPAepsFundsettlemnt, "Anerror" + error.errorDetail);
                return;
        }
    }

    /**
     * Opens the raw resource as an InputStream without consulting the theme; the caller closes it
     * through j.
     */
    public final Object c(int resId, Resources.Theme theme, Resources resources) {
        return resources.openRawResource(resId);
    }

    @Override
    public final com.bumptech.glide.load.data.e e(Uri uri) {
        return new com.bumptech.glide.load.data.n_2(1, uri, (ContentResolver) this.target);
    }

    /**
     * Reads one unsigned byte: the mask turns a signed byte such as -1 (0xFF) into 255. With
     * nothing remaining it throws m4.j_2 instead of returning a sentinel.
     */
    public final short f() throws m4.j_2 {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() >= 1) {
            return (short) (byteBuffer.get() & 255);
        }
        throw new m4.j_2();
    }

    /**
     * Forwards a menu item selection to the click listener held in the target ActionMenuView's
     * private field and reports whether that listener consumed it; with no listener set, or the
     * field unreadable, the item counts as unhandled.
     */
    @Override
    public final boolean g(MenuBuilder menu, MenuItem menuItem) {
        // Dispatch stops at the first provider whose handler returns true, and later providers are
        // not asked. The copy-on-write list tolerates providers being added or removed during the
        // loop.
        // The view's item-click listener is private in the served appcompat, so it is read by name.
        ActionMenuView.OnMenuItemClickListener itemClickListener = (ActionMenuView.OnMenuItemClickListener) privateField(this.target, "mOnMenuItemClickListener");
        return itemClickListener != null && itemClickListener.onMenuItemClick(menuItem);
    }

    @Override
    public final void onCallType(ApiCallType apiCallType) {
        Intrinsics.checkNotNullParameter(apiCallType, "funcType");
        if (apiCallType == ApiCallType.STATE) {
            RegistrationActivity registrationActivity = (RegistrationActivity) this.target;
            registrationActivity.requestStates(new ActionCallback(registrationActivity, 1));
        }
    }

    @Override
    public final void i(MenuBuilder menu) {
        androidx.appcompat.view.menu.MenuBuilder.Callback menuCallback = (androidx.appcompat.view.menu.MenuBuilder.Callback) privateField(this.target, "mMenuBuilderCallback");
        if (menuCallback != null) {
            menuCallback.onMenuModeChange(menu);
        }
    }

    /**
     * Reads a field declared directly on ActionMenuView, so inherited fields are not found and
     * owner must be an ActionMenuView, or field.get throws an uncaught IllegalArgumentException. A
     * missing field or denied access becomes null.
     */
    private static Object privateField(Object owner, String name) {
        try {
            java.lang.reflect.Field field = ActionMenuView.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /**
     * Releases a stream obtained from c; a close failure propagates as IOException.
     */
    public final void j(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final void handleJsonResponse(JSONObject response) throws JSONException {
        switch (this.kind) {
            case 27:
                NPEditeProfile nPEditeProfile = (NPEditeProfile) this.target;
                try {
                    if (Intrinsics.areEqual(response.getString("STCODE"), "0")) {
                        nPEditeProfile.hidePleaseWait();
                        b5.f_2 builder = new b5.f_2(nPEditeProfile, 2);
                        g.b_2 params = (g.b_2) builder.k;
                        params.d = params.a.getText(R.string.app_name);
                        params.f = response.getString("STMSG");
                        DialogActionListener okListener = new DialogActionListener(nPEditeProfile, 0);
                        params.g = "OK";
                        params.h = okListener;
                        params.k = false;
                        builder.d().show();
                    } else {
                        nPEditeProfile.hidePleaseWait();
                        MainActivity.showAlert(R.drawable.nperror, nPEditeProfile, response.getString("STMSG"));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 28:
                NPHomePage nPHomePage = (NPHomePage) this.target;
                String string = nPHomePage.getResources().getString(R.string.aeps);
                Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.aeps)");
                NPHomePage.handleServiceResponse(nPHomePage, response, string);
                return;
            default:
                NPIPCreditCardActivity nPIPCreditCardActivity = (NPIPCreditCardActivity) this.target;
                // getInt also accepts a numeric string, so both 0 and "0" count as success; a
                // JSONException from a missing key escapes as declared.
                if (response.getInt("STCODE") == 0) {
                    nPIPCreditCardActivity.hidePleaseWait();
                    nPIPCreditCardActivity.pendingText = response.getString("STMSG");
                    d7.k_2 dialog = new d7.k_2(nPIPCreditCardActivity);
                    dialog.l(AppConfig.appName);
                    String str = nPIPCreditCardActivity.pendingText;
                    String cardNumber = nPIPCreditCardActivity.getCardNumber();
                    EditText editText = nPIPCreditCardActivity.cardHolderField;
                    Intrinsics.checkNotNull(editText);
                    String valueOf = String.valueOf(editText.getText());
                    EditText editText2 = nPIPCreditCardActivity.mobileField;
                    Intrinsics.checkNotNull(editText2);
                    String valueOf2 = String.valueOf(editText2.getText());
                    EditText editText3 = nPIPCreditCardActivity.amountField;
                    Intrinsics.checkNotNull(editText3);
                    // The summary combines the server's STMSG, kept in pendingText, with the card
                    // number and the holder, mobile and amount fields as typed; the checkNotNull
                    // calls fail fast if those views were never bound.
                    dialog.d("Card Info : " + str + "\nCard No : " + cardNumber + "\nName : " + valueOf + "\nMobile No : " + valueOf2 + "\nAmount : " + ((Object) editText3.getText()));
                    dialog.b(R.color.dialogInfoBackgroundColor);
                    dialog.c(R.drawable.ic_dialog_info);
                    ((g.f_2) dialog.b).setCancelable(true);
                    dialog.i(nPIPCreditCardActivity.getString(R.string.dialog_yes_button));
                    String string3 = nPIPCreditCardActivity.getString(R.string.dialog_no_button);
                    Button button = (Button) dialog.i;
                    if (button != null) {
                        button.setText(string3);
                    }
                    dialog.g();
                    dialog.k(R.color.dialogInfoBackgroundColor);
                    dialog.j();
                    dialog.f();
                    dialog.h(new ActionDispatcher(21, nPIPCreditCardActivity));
                    dialog.e(new da.DialogActionListener(29));
                    dialog.m();
                    return;
                }
                nPIPCreditCardActivity.hidePleaseWait();
                MainActivity.showAlert(R.drawable.nperror, nPIPCreditCardActivity, response.getString("STMSG"));
                return;
        }
    }

    public final int l() throws m4.j_2 {
        // Reads a big-endian unsigned 16-bit value: Java evaluates the left f() first, so bytes
        // 0x01 then 0x02 give (1 << 8) | 2 = 258. If only one byte remains it is consumed before
        // the second read throws.
        return (f() << 8) | f();
    }

    /**
     * Runs the DaoQuery built from 2 through Room's suspending helper. When the helper suspends,
     * its COROUTINE_SUSPENDED marker must be returned unchanged so the coroutine resumes later;
     * otherwise the work has finished and Unit is returned.
     */
    public final Object refreshAccount(kotlin.coroutines.Continuation continuation) {
        v1.u_2 database = ((DbDao) this.target).database;
        Object result = androidx.room.util.DBUtil.performSuspending(database, false, true, new DaoQuery(2), continuation);
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final void onApiCallResult(ApiCallType apiCallType, String str) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        Intrinsics.checkNotNullParameter(str, "data");
        if (apiCallType != ApiCallType.BALANCE && apiCallType == ApiCallType.NEWS) {
            ((TextView) homeActivity.getBinding().newsText).setVisibility(View.VISIBLE);
            ((TextView) homeActivity.getBinding().newsText).setSelected(true);
            ((TextView) homeActivity.getBinding().newsText).setSingleLine(true);
            ((TextView) homeActivity.getBinding().newsText).setText(str);
        }
    }

    /**
     * Flow of all members that re-emits whenever the "MemberModel" table is invalidated, querying
     * with the DaoQuery built from 4.
     */
    public final kotlinx.coroutines.flow.Flow<java.util.List<models.MemberModel>> queryAllMembers() {
        DbDao dbDao = (DbDao) this.target;
        return FlowUtil.createFlow(dbDao.database, false, new String[]{"MemberModel"}, new DaoQuery(4));
    }

    /**
     * Copies up to length bytes into the start of buffer, clamped to what remains, and returns the
     * count; e.g. 3 remaining and length 8 copies 3 and returns 3. A count of 0, from an empty
     * buffer or length 0, returns -1 like a stream at end of input.
     */
    public final int p(int length, byte[] buffer) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = Math.min(length, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    @Override
    public final s_2 q(y_2 multiFactory) {
        switch (this.kind) {
            case 13:
                return new j4.b_2((Context) this.target, this);
            case 14:
                return new j4.b_2((Resources) this.target, c0_2.b);
            default:
                return new e0_2(this);
        }
    }

    @Override
    public final void onBeneficiarySelected(String str) {
        DMRCMNBeneListActivity dMRCMNBeneListActivity = (DMRCMNBeneListActivity) this.target;
        try {
            Intrinsics.areEqual(dMRCMNBeneListActivity.sptp, "2");
            dMRCMNBeneListActivity.requestTransactionCharge(dMRCMNBeneListActivity.placeholderOne, dMRCMNBeneListActivity.placeholderThree);
        } catch (Exception e) {
            DialogUtils.show(2, dMRCMNBeneListActivity, "Exception!", String.valueOf(e.getMessage()));
        }
    }

    /**
     * "1" maps to true; anything else goes through Boolean.parseBoolean, which is true only for
     * "true" in any letter case, so null, "0" or "yes" give false.
     */
    public final boolean getNotificationBoolean(String str) {
        String notificationValue = getNotificationValue(str);
        if (!"1".equals(notificationValue)) {
            return Boolean.parseBoolean(notificationValue);
        }
        return true;
    }

    /**
     * Advances the position by at most what remains and returns the distance moved; e.g. 10
     * remaining and count 100 moves 10 and returns 10. For a non-negative count the int cast holds
     * because the result cannot exceed remaining().
     */
    public final long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        int min = (int) Math.min(byteBuffer.remaining(), count);
        byteBuffer.position(byteBuffer.position() + min);
        return min;
    }

    /**
     * Absent or empty values give null, as does unparsable text, which is also logged; "42" gives
     * 42 while "4.2" or "abc" gives null.
     */
    public final Integer getNotificationInt(String str) {
        String notificationValue = getNotificationValue(str);
        if (!TextUtils.isEmpty(notificationValue)) {
            try {
                return Integer.parseInt(notificationValue);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(str) + "(" + notificationValue + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Absent or empty values give null silently and malformed JSON gives null with a warning, so
     * callers cannot tell the two apart from the result.
     */
    public final JSONArray getNotificationJsonArray(String str) {
        String notificationValue = getNotificationValue(str);
        if (!TextUtils.isEmpty(notificationValue)) {
            try {
                return new JSONArray(notificationValue);
            } catch (JSONException unused) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(str) + ": " + notificationValue + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    @Override
    public final void v(String str) {
        try {
            switch (this.kind) {
                case 24:
                    NPAdharpay nPAdharpay = (NPAdharpay) this.target;
                    ArrayList bankItems = nPAdharpay.bankItems;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    if (StringsKt.startsWith(str, "[", false)) {
                        JSONArray banks = new JSONArray(str);
                        int length = banks.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject bankJson = banks.getJSONObject(index);
                            BankEntry bankItem = new BankEntry();
                            bankItem.id = bankJson.getLong("IIN");
                            bankItem.name = bankJson.getString("BankName");
                            bankItems.add(bankItem);
                        }
                        if (bankItems.size() > 0) {
                            nPAdharpay.bankList = new BankList(nPAdharpay, bankItems);
                            ((AutoCompleteTextView) nPAdharpay.findViewCached(R.id.bankList)).setAdapter(nPAdharpay.bankList);
                        }
                    } else {
                        MainActivity.showAlert(R.drawable.nperror, nPAdharpay, str);
                    }
                    nPAdharpay.hidePleaseWait();
                    return;
                case 25:
                    NPAeps nPAeps = (NPAeps) this.target;
                    ArrayList arrayList2 = nPAeps.pendingItems;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    if (StringsKt.startsWith(str, "[", false)) {
                        JSONArray banks2 = new JSONArray(str);
                        int length2 = banks2.length();
                        for (int index2 = 0; index2 < length2; index2++) {
                            JSONObject bankJson2 = banks2.getJSONObject(index2);
                            BankEntry bankItem2 = new BankEntry();
                            bankItem2.id = bankJson2.getLong("IIN");
                            bankItem2.name = bankJson2.getString("BankName");
                            arrayList2.add(bankItem2);
                        }
                        if (arrayList2.size() > 0) {
                            nPAeps.xmlParser = new BankList(nPAeps, arrayList2);
                            ((AutoCompleteTextView) nPAeps.findViewCached(R.id.bankList)).setAdapter(nPAeps.xmlParser);
                        }
                    } else {
                        MainActivity.showAlert(R.drawable.nperror, nPAeps, str);
                    }
                    nPAeps.hidePleaseWait();
                    return;
                default:
                    NPAepsFundsettlemnt nPAepsFundsettlemnt = (NPAepsFundsettlemnt) this.target;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    // The default kind expects a JSON object. With a "Success" key, payment type
                    // "8" and a Success value other than the text "null", a confirmation dialog
                    // shows Success as the charge; otherwise an Error value other than "null" is
                    // shown as an alert. A reply without "Success" shows nothing.
                    if (StringsKt.startsWith(str, "{", false)) {
                        nPAepsFundsettlemnt.hidePleaseWait();
                        JSONObject result = new JSONObject(str);
                        if (result.has("Success")) {
                            if (nPAepsFundsettlemnt.defaultPaymentType.equals("8") && !Intrinsics.areEqual(result.getString("Success"), "null")) {
                                String message = StringsKt.trimIndent("\n             Transaction Confirmation\n            Transaction Mode : " + nPAepsFundsettlemnt.selectedBankCode + "\n            Bank Name : " + nPAepsFundsettlemnt.paymentAmount + "\n             Amount : " + nPAepsFundsettlemnt.selectedPaymentId + "\n              Charge : " + result.getString("Success") + "\n            ");
                                d7.k_2 dialog = new d7.k_2(nPAepsFundsettlemnt);
                                dialog.l(((View) dialog.c).getContext().getString(R.string.app_name));
                                dialog.d(message);
                                dialog.b(R.color.dialogInfoBackgroundColor);
                                dialog.c(R.drawable.ic_dialog_info);
                                ((g.f_2) dialog.b).setCancelable(true);
                                dialog.i(nPAepsFundsettlemnt.getString(R.string.dialog_yes_button));
                                dialog.k(R.color.dialogInfoBackgroundColor);
                                dialog.j();
                                String string2 = nPAepsFundsettlemnt.getString(R.string.dialog_no_button);
                                Button button = (Button) dialog.i;
                                if (button != null) {
                                    button.setText(string2);
                                }
                                dialog.g();
                                dialog.f();
                                dialog.h(new CallbackDispatcher(23, nPAepsFundsettlemnt));
                                dialog.e(new SimpleClickListener(1));
                                dialog.m();
                                return;
                            }
                            if (Intrinsics.areEqual(result.getString("Error"), "null")) {
                                return;
                            }
                            MainActivity.showAlert(R.drawable.nperror, nPAepsFundsettlemnt, result.getString("Error"));
                            return;
                        }
                        return;
                    }
                    nPAepsFundsettlemnt.hidePleaseWait();
                    MainActivity.showAlert(R.drawable.nperror, nPAepsFundsettlemnt, str);
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Expects exactly three entries, a color string then two integers, e.g. ["#FF0000", 100, 200]
     * gives {Color.parseColor("#FF0000"), 100, 200}. A wrong length, an unparsable color or a
     * color equal to -16777216 is logged and yields null; non-numeric later entries become 0
     * through optInt.
     */
    public final int[] getLightSettings() {
        JSONArray notificationJsonArray = getNotificationJsonArray("gcm.n.light_settings");
        if (notificationJsonArray == null) {
            return null;
        }
        int[] settings = new int[3];
        try {
            if (notificationJsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            int parseColor = Color.parseColor(notificationJsonArray.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            settings[0] = parseColor;
            settings[1] = notificationJsonArray.optInt(1);
            settings[2] = notificationJsonArray.optInt(2);
            return settings;
        } catch (JSONException unused) {
            Log.w("NotificationParams", "LightSettings is invalid: " + notificationJsonArray + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + notificationJsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Converts "<key>_loc_args" into a String array for resource formatting, each entry through
     * optString, so ["Ann", 3] gives {"Ann", "3"}; an absent or malformed array gives null, which
     * getLocalizedMessage treats as no arguments.
     */
    public final Object[] getLocalizationArgs(String str) {
        JSONArray notificationJsonArray = getNotificationJsonArray(str.concat("_loc_args"));
        if (notificationJsonArray == null) {
            return null;
        }
        int length = notificationJsonArray.length();
        String[] args = new String[length];
        for (int index = 0; index < length; index++) {
            args[index] = notificationJsonArray.optString(index);
        }
        return args;
    }

    /**
     * The suffix is appended to the full key, so "gcm.n.body" reads "gcm.n.body_loc_key", which
     * getNotificationValue may in turn find under the "gcm.notification." spelling.
     */
    public final String getLocalizationKey(String str) {
        return getNotificationValue(str.concat("_loc_key"));
    }

    /**
     * Absent or empty gives null, and text Long.parseLong rejects is logged and also gives null.
     */
    public final Long getEventTime() {
        String notificationValue = getNotificationValue("gcm.n.event_time");
        if (!TextUtils.isEmpty(notificationValue)) {
            try {
                return Long.parseLong(notificationValue);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + notificationValue + ") into a long");
                return null;
            }
        }
        return null;
    }

    /**
     * Keeps its own copy of the notification data, so later additions or removals on the caller's
     * Bundle do not change what the readers see; a null argument throws NullPointerException
     * naming "data".
     */
    public TypedDelegate(Bundle bundle) {
        this.kind = 21;
        if (bundle != null) {
            this.target = new Bundle(bundle);
            return;
        }
        throw new NullPointerException("data");
    }

    public TypedDelegate(DMRCMNBeneListActivity dMRCMNBeneListActivity, TransactionDialogBinding transactionDialogBinding) {
        this.kind = 19;
        this.target = dMRCMNBeneListActivity;
    }

    /**
     * Switches the caller's buffer to big-endian in place and keeps the same instance, so f, l, p
     * and skip move the position the caller also sees.
     */
    public TypedDelegate(ByteBuffer byteBuffer) {
        this.kind = 18;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        this.target = byteBuffer;
    }

    /**
     * Kind 1; a null DAO is rejected here rather than at the first query.
     */
    public TypedDelegate(DbDao dbDao) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(dbDao, "dbDaoObj");
        this.target = dbDao;
    }

    /**
     * Keeps a read-only snapshot of the dispatcher's payload: the HashMap is copied, so later
     * changes to the payload are not seen, and a payload that is not a HashMap fails the cast.
     */
    public TypedDelegate(CallbackDispatcher callbackDispatcher) {
        this.kind = 4;
        this.target = Collections.unmodifiableMap(new HashMap<>((HashMap) callbackDispatcher.payload));
    }

    /**
     * For kinds whose target needs no argument: 10 shares gd.a_2.e, 20 gets a new m8.m_2, 23 a
     * plain Object plus a main-looper Handler built with this; any other kind leaves target null.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = gd.a_2.e;
                return;
            case 20:
                this.target = new m8.m_2();
                return;
            case 23:
                this.target = new Object();
                new Handler(Looper.getMainLooper(), new k7.i(3, this));
                return;
            default:
                return;
        }
    }

    public TypedDelegate(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.target = workDatabase;
        new b_2(workDatabase, 3);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(th), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
