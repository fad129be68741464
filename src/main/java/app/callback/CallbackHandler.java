/*
 * Collects many unrelated callbacks in one class. The int kind chooses the behaviour, and target
 * holds the object that behaviour works on, such as a screen, a toolbar, a byte buffer or a cache
 * owner. Network results arrive through k, v, d and r. These cast target to the screen that fits
 * the kind, read the server's JSON or plain text, and then fill lists, show dialogs or move to
 * another screen. The cache helpers build a file name, look for cached JSON, ZIP or GZIP files in
 * one cache directory, and copy streams into temporary files there. Each method assumes target has
 * the type its kind implies, and a wrong kind fails with ClassCastException at the cast.
 */
package app.callback;

import kotlin.jvm.internal.Intrinsics;
import util.JsonUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BankList;
import adapters.OtherReportAdapter;

import documents.Attachment;
import attachments.AttachmentListener;
import documents.AttachmentType;

import c8.i;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.elnolio.R;
import com.elnolio.activity.LoginActivity;
import com.elnolio.activity.PostpaidActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.customViews.SmartInputField;
import com.nornenix.MainActivity;
import com.nornenix.NPAEPSReport;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsrptlist;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPSelfBank;

import f8.AppConfig;

import d4.f_2;

import app.delegate.PropertyDelegate;

import dialogs.DialogListener;
import app.auth.DialogUtils;

import app.dispatch3.TypedDelegate;

import e9.g_2;

import app.listeners.DatabaseHelper;
import helpers.DialogActionListener;
import helpers.DialogClickListener;

import j1.w_2;

import j4.b0_2;
import j4.s_2;
import j4.t_2;
import j4.y_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.StringsKt;

import k.j_2;

import l.f1_2;
import l.k_2;
import l.r2_2;

import m8.m_2;

import models.BankEntry;
import app.model.MenuItem3;
import models.OperatorItem;
import models.ReportTransaction;

import n7.h;

import merchant.mr.ApiClient;

import models.OperatorInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.b_2;

import service.ServiceType;

import app.session.ApiCallType;

import v4.XmlRequestBuilder;

/**
 * The listener interface a caller goes through does not pick the behaviour. Several methods switch
 * on kind, so one instance answers only for the kinds its target was built for.
 */
public final class CallbackHandler implements h, g_2, DialogListener, AttachmentListener, f1_2, t_2, d4.b_2, j_2, f_2, vd.a_2, StringRequestListener, r2_2 {

    // Selects which of the merged callback behaviours this instance provides.
    public final int kind;
    /**
     * Set once by a constructor and never reassigned. Every method casts it to the type its kind
     * expects, so all callbacks of one instance share this object.
     */
    public final Object target;

    /**
     * Stores kind and target as given, with no check that they fit each other.
     */
    public CallbackHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Turns a key such as a URL into a cache file name made of the fixed prefix, the cleaned key
     * and the extension. When isTemp is set, a temp marker goes before the extension, so
     * findCachedFile, which asks for non-temp names, never returns that file.
     */
    public static String cacheFileName(String str, b_2 extension, boolean isTemp) {
        String str2 = extension.j;
        if (isTemp) {
            str2 = ".temp".concat(str2);
        }
        // Removes every run of characters other than letters, digits and underscore, so "a/b?c"
        // becomes "abc". Keys that differ only in punctuation therefore map to the same file.
        String replaceAll = str.replaceAll("\\W+", "");
        // The budget for the key shrinks by the extension length. With the 13-character prefix,
        // the whole name stays at or under 255 characters.
        int length = 242 - str2.length();
        // Example: with a 5-character extension the key may use up to 237 characters. A
        // 300-character cleaned key is therefore replaced by its MD5 digest written as 32 hex
        // characters.
        if (replaceAll.length() > length) {
            MessageDigest instance = null;
            try {
                instance = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                // If MD5 is not available, the name falls back to the first length characters of
                // the cleaned key, so long keys that share a prefix collide.
                return JsonUtils.concat("lottie_cache_", replaceAll.substring(0, length), str2);
            }
            byte[] digest = instance.digest(replaceAll.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // "%02x" writes each byte as two lowercase hex digits, including a leading zero,
                // so 16 digest bytes give exactly 32 characters.
                sb.append(String.format("%02x", b));
            }
            replaceAll = sb.toString();
        }
        return JsonUtils.concat("lottie_cache_", replaceAll, str2);
    }

    /**
     * Requires target to be a TypedDelegate whose own target is an m_2. Passes null to its m.
     */
    public final void a() {
        ((m_2) ((TypedDelegate) this.target).target).m(null);
    }

    @Override
    public final void d(ANError err) {
       // Every branch hides the loader before showing the message. Kinds 24 and 25 show "Anerror"
       // followed by err.errorDetail, and the default shows err.toString().
       switch (this.kind) {
            case 24:
                Intrinsics.checkNotNullParameter(err, "error");
                NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) this.target;
                nPAepsFAAuthentication.hideLoader();
                MainActivity.showMessage(R.drawable.nperror,nPAepsFAAuthentication, "Anerror" + err.errorDetail);
                return;
            case 25:
                Intrinsics.checkNotNullParameter(err, "error");
                NPEditeProfile nPEditeProfile = (NPEditeProfile) this.target;
                nPEditeProfile.hideLoader();
                MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, "Anerror" + err.errorDetail);
                return;
            default:
                // Every kind except 24 and 25 ends up here, so target must be an NPSelfBank.
                Intrinsics.checkNotNullParameter(err, "error");
                NPSelfBank nPSelfBank = (NPSelfBank) this.target;
                nPSelfBank.hideLoader();
                MainActivity.showMessage(R.drawable.nperror,nPSelfBank, err.toString());
                return;
        }
    }

    /**
     * Shows the failure dialog first, then passes null as the attachment for the failed type, so
     * the screen drops whatever it held for that type.
     */
    @Override
    public final void onErrorMessage(String str, AttachmentType attachmentType) {
        TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
        Intrinsics.checkNotNullParameter(str, "message");
        Intrinsics.checkNotNullParameter(attachmentType, "type");
        DialogUtils.showStatusDialog(2, topupReqActivity, "Error!", str);
        topupReqActivity.updateAttachment(attachmentType, null);
    }

    /**
     * Feeds bArr into the digest and then the integer as 4 big-endian bytes, so the value 1 adds
     * 00 00 00 01. A null obj returns before anything is added, so neither the bytes nor the
     * integer reach the digest.
     */
    @Override
    public final void f(byte[] bArr, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        if (num == null) {
            return;
        }
        messageDigest.update(bArr);
        // The 4-byte buffer built for kind 17 is shared by every call on this instance. The lock
        // keeps two threads from overwriting each other's integer between putInt and array.
        synchronized (((ByteBuffer) this.target)) {
            ByteBuffer byteBuffer = (ByteBuffer) this.target;
            // putInt moves the position forward by 4. Without resetting it to 0, the second call
            // would overflow the 4-byte buffer.
            byteBuffer.position(0);
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    /**
     * Never claims a menu item selection, so it always returns false.
     */
    @Override
    public final boolean g(MenuBuilder menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Throws NullPointerException if the returned attachment has no type, before the screen is
     * updated.
     */
    @Override
    public final void onResult(Attachment attachment) {
        TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
        AttachmentType attachmentType = attachment.type;
        Intrinsics.checkNotNull(attachmentType);
        topupReqActivity.updateAttachment(attachmentType, attachment);
    }

    @Override
    public final void i(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) this.target;
        // Menu providers prepare the menu only while the overflow menu is not showing. The served
        // Toolbar keeps its presenter and provider list private; these are its public equivalents.
        if (!toolbar.isOverflowMenuShowing()) {
            toolbar.invalidateMenu();
        }
    }

    /**
     * Checks the JSON, ZIP and GZIP names in that order and returns the first file that exists, or
     * null when none does. Only non-temp names are checked.
     */
    public File findCachedFile(String str) {
        File file = new File(getNetworkCacheDir(), cacheFileName(str, b_2.JSON, false));
        if (file.exists()) {
            return file;
        }
        File file2 = new File(getNetworkCacheDir(), cacheFileName(str, b_2.ZIP, false));
        if (file2.exists()) {
            return file2;
        }
        File file3 = new File(getNetworkCacheDir(), cacheFileName(str, b_2.GZIP, false));
        if (file3.exists()) {
            return file3;
        }
        return null;
    }

    /**
     * Handles a parsed JSON response. The screen it applies to depends on kind: 22, 23 and 26 have
     * their own branches, and every other kind is treated as NPHomePage_test.
     */
    @Override
    public final void k(JSONObject jSONObject) {
        switch (this.kind) {
            case 22:
                NPAEPSReport nPAEPSReport = (NPAEPSReport) this.target;
                ArrayList arrayList = nPAEPSReport.reportItems;
                try {
                    // STCODE 0 means success. Any other code shows STMSG as the message text.
                    if (jSONObject.getInt("STCODE") == 0) {
                        // STMSG holds an array when there are several rows and a single object
                        // when there is one. Both shapes become the same kind of transaction
                        // entry.
                        if (jSONObject.get("STMSG") instanceof JSONArray) {
                            JSONArray jSONArray = jSONObject.getJSONArray("STMSG");
                            int length = jSONArray.length();
                            int i2 = 0;
                            while (i2 < length) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i2);
                                app.model.AepsTransaction reportTransaction = new app.model.AepsTransaction();
                                reportTransaction.transactionId = jSONObject2.getString("TRNID");
                                reportTransaction.transactionDate = jSONObject2.getString("TRNDATE");
                                reportTransaction.transactionType = jSONObject2.getString("TRNTYP");
                                reportTransaction.aadhaarNo = jSONObject2.getString("UIDVID");
                                reportTransaction.customerNo = jSONObject2.getString("CMOBNO");
                                reportTransaction.bankName = jSONObject2.getString("BKNM");
                                reportTransaction.amount = jSONObject2.getString("AMT");
                                reportTransaction.bankRrn = jSONObject2.getString("BRNO");
                                reportTransaction.status = jSONObject2.getString("STATUS");
                                reportTransaction.member = jSONObject2.getString("FRNM");
                                reportTransaction.serviceCharge = jSONObject2.getString("CCF");
                                reportTransaction.balance = jSONObject2.getString("ABL");
                                // Rows are added to the screen's existing list, so a second
                                // response adds to the rows from the first.
                                arrayList.add(reportTransaction);
                                i2++;
                            }
                        } else {
                            JSONObject jSONObject3 = jSONObject.getJSONObject("STMSG");
                            app.model.AepsTransaction reportTransaction2 = new app.model.AepsTransaction();
                            reportTransaction2.transactionId = jSONObject3.getString("TRNID");
                            reportTransaction2.transactionDate = jSONObject3.getString("TRNDATE");
                            reportTransaction2.transactionType = jSONObject3.getString("TRNTYP");
                            reportTransaction2.aadhaarNo = jSONObject3.getString("UIDVID");
                            reportTransaction2.customerNo = jSONObject3.getString("CMOBNO");
                            reportTransaction2.bankName = jSONObject3.getString("BKNM");
                            reportTransaction2.amount = jSONObject3.getString("AMT");
                            reportTransaction2.bankRrn = jSONObject3.getString("BRNO");
                            reportTransaction2.status = jSONObject3.getString("STATUS");
                            reportTransaction2.member = jSONObject3.getString("FRNM");
                            reportTransaction2.serviceCharge = jSONObject3.getString("CCF");
                            reportTransaction2.balance = jSONObject3.getString("ABL");
                            arrayList.add(reportTransaction2);
                        }
                        // Moves to the list screen only when there is at least one row. An empty
                        // array leaves the report screen open with no message.
                        if (arrayList.size() > 0) {
                            // The rows reach the next screen through the shared AppConfig field,
                            // not through the intent, which carries only the page type.
                            AppConfig.reportList = arrayList;
                            Intent intent = new Intent(nPAEPSReport, NPAepsrptlist.class);
                            intent.putExtra("page_type", "aeps");
                            nPAEPSReport.startActivity(intent);
                            nPAEPSReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            nPAEPSReport.finish();
                            return;
                        }
                        return;
                    }
                    MainActivity.showMessage(R.drawable.nperror,nPAEPSReport, jSONObject.getString("STMSG"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    MainActivity.showMessage(R.drawable.nperror,nPAEPSReport, "Something goes wrong");
                    return;
                }
            case 23:
                NPAdharpay nPAdharpay = (NPAdharpay) this.target;
                // For service type "6" the screen closes without a result. Otherwise it returns
                // RESULT_OK (-1) with the message and the service type.
                if (AppConfig.serviceType.equals("6")) {
                    nPAdharpay.finish();
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("msg", nPAdharpay.responseMessage);
                intent2.putExtra("Sertype", AppConfig.serviceType);
                nPAdharpay.setResult(-1, intent2);
                nPAdharpay.finish();
                return;
            case 26:
                NPHomePage.handleResponse(((NPHomePage) this.target),jSONObject);
                return;
            default:
                NPHomePage_test nPHomePage_test = (NPHomePage_test) this.target;
                try {
                    if (jSONObject.getInt("STCODE") == 0) {
                        // MRIGHTS is a comma-separated list. For example, "1,5,9" becomes
                        // ["1","5","9"]. Limit 0 means no limit on the number of pieces.
                        String string = jSONObject.getString("MRIGHTS");
                        Intrinsics.checkNotNullExpressionValue(string, "`object`.getString(\"MRIGHTS\")");
                        String[] strArr = (String[]) StringsKt.split(string, new String[]{","}, false, 0).toArray(new String[0]);
                        Intrinsics.checkNotNullParameter(strArr, "<set-?>");
                        nPHomePage_test.menuItem = new MenuItem3();
                        // The rights are stored before buildHomeMenu runs. refreshRights is
                        // cleared only after the rebuild returns, so an exception leaves it set.
                        AppConfig.rights = strArr;
                        nPHomePage_test.menuEntries = new ArrayList<>();
                        nPHomePage_test.buildHomeMenu();
                        AppConfig.refreshRights = false;
                        return;
                    }
                    MainActivity.showMessage(R.drawable.nperror, nPHomePage_test, jSONObject.getString("STMSG"));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    MainActivity.showMessage(R.drawable.nperror, nPHomePage_test, "Something goes wrong");
                    return;
                }
        }
    }

    @Override
    public final void l(Object obj) {
        ((i) this.target).d.b();
    }

    public final void m() {
        ((w_2) this.target).m.P();
    }

    /**
     * Searches operators by the typed text. Input shorter than 3 characters never reaches the
     * database. An empty string restores the full service list, and 1 or 2 characters leave the
     * list unchanged.
     */
    @Override
    public final void n(String str) {
        NPOtherUtilityService nPOtherUtilityService = (NPOtherUtilityService) this.target;
        DatabaseHelper databaseHelper = nPOtherUtilityService.getServiceDb();
        Intrinsics.checkNotNullParameter(str, "s");
        Cursor cursor = null;
        if (str.length() < 3) {
            if (str.equals("")) {
                nPOtherUtilityService.showServices(nPOtherUtilityService.getServices());
                return;
            }
            return;
        }
        try {
            // Quotes are doubled so the typed text stays inside the LIKE literal.
            String pattern = str.replace("'", "''");
            cursor = databaseHelper.query("Select * From " + databaseHelper.tableName + " Where " + databaseHelper.columnName + " like '%" + pattern + "%'AND " + databaseHelper.columnType + "=" + nPOtherUtilityService.getServiceType());
            ArrayList arrayList = new ArrayList();
            // A null cursor and an empty result get the same "not found" message, and the current
            // list stays as it is.
            if (cursor == null || cursor.getCount() <= 0) {
                MainActivity.showMessage(R.drawable.nperror,nPOtherUtilityService, "Operator Not Found,Please try after sometime or Invalid Operator Character");
            } else {
                cursor.moveToFirst();
                // Copies each row into an OperatorItem. Column positions are looked up by name
                // through the helper's column fields, so they follow the helper's schema, not the
                // column order.
                do {
                    String string = cursor.getString(cursor.getColumnIndex(databaseHelper.columnCode));
                    String string2 = cursor.getString(cursor.getColumnIndex(databaseHelper.columnName));
                    String string3 = cursor.getString(cursor.getColumnIndex(databaseHelper.columnDetail));
                    OperatorItem operatorItem = new OperatorItem();
                    operatorItem.code = string;
                    operatorItem.name = string2;
                    operatorItem.detail = string3;
                    operatorItem.extra = cursor.getString(cursor.getColumnIndex(databaseHelper.columnExtra));
                    operatorItem.flag = cursor.getInt(cursor.getColumnIndex(databaseHelper.columnFlag));
                    arrayList.add(operatorItem);
                } while (cursor.moveToNext());
                if (arrayList.size() > 0) {
                    ((TextView) nPOtherUtilityService.findCachedView(R.id.service_not_found)).setVisibility(View.GONE);
                    // Builds a new adapter, layout manager and animator on every search, and this
                    // adapter replaces the list's previous one.
                    nPOtherUtilityService.setOthermAdapter(new OtherReportAdapter(nPOtherUtilityService, arrayList, nPOtherUtilityService.getPageName()));
                    ((RecyclerView) nPOtherUtilityService.findCachedView(R.id.categorylistrv)).setLayoutManager(new LinearLayoutManager(nPOtherUtilityService));
                    ((RecyclerView) nPOtherUtilityService.findCachedView(R.id.categorylistrv)).setItemAnimator(new DefaultItemAnimator());
                    RecyclerView recyclerView = (RecyclerView) nPOtherUtilityService.findCachedView(R.id.categorylistrv);
                    OtherReportAdapter otherReportAdapter = nPOtherUtilityService.getOthermAdapter();
                    if (otherReportAdapter != null) {
                        recyclerView.setAdapter(otherReportAdapter);
                    } else {
                        // Throws an uninitialized-property error if the adapter getter returns
                        // null right after it was set.
                        Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                        throw null;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether the query succeeded or threw, so the cursor and the helper are released
            // on every path inside the try.
            if (cursor != null) {
                cursor.close();
            }
            databaseHelper.close();
        }
    }

    /**
     * Copies the input stream into the file through a 64 KB buffer taken from target's pool.
     * Returns true at end of stream and false on any IOException.
     */
    @Override
    public final boolean o(Object obj, File file, d4.h options) {
        InputStream inputStream2 = (InputStream) obj;
        byte[] bArr = (byte[]) ((g4.f_2) this.target).c(65536, byte[].class);
        boolean z = false;
        OutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream2.read(bArr);
                    if (read != -1) {
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        fileOutputStream.close();
                        return true;
                    }
                }
            } catch (IOException e) {
                // Log level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("StreamEncoder", 3)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
                }
                return z;
            }
        } finally {
            // On the success path the stream was already closed. Closing it again is harmless, and
            // errors from this close are ignored.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e2) {
                }
            }
            ((g4.f_2) this.target).g(bArr);
        }
    }

    /**
     * Resolves the cache directory on every call and recreates it if it was cleared. A regular
     * file with the same name is deleted first, because mkdirs cannot create a directory where a
     * file stands.
     */
    public File getNetworkCacheDir() {
        g3.d_2 networkCache =(g3.d_2)this.target;
        Context context = networkCache.j;
        File file = new File(context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Ignores factory and returns a new wrapper around the same target on each call.
     */
    @Override
    public final s_2 q(y_2 factory) {
        return new j4.c_2(1, (b0_2) this.target);
    }

    @Override
    public final void r(String str) {
        switch (this.kind) {
            case 6:
                // Sends the forgot-password request. The mobile number is read from the input
                // field at call time, and str goes into the SMSPWD element.
                LoginActivity loginActivity = (LoginActivity) this.target;
                ((ApiClient) loginActivity.viewModel.getValue()).sendRequest(loginActivity, XmlRequestBuilder.build(new StringBuilder("<REQTYPE>FORPAS</REQTYPE><MOBILENO>").append(((SmartInputField) loginActivity.getBinding().mobileInput).getText()).append("</MOBILENO><SMSPWD>"), str, "</SMSPWD><EMAIL></EMAIL>"), "ForgotPassword", true);
                return;
            default:
                PostpaidActivity postpaidActivity = (PostpaidActivity) this.target;
                // The request state is set to SUBMIT before the request is built and sent.
                postpaidActivity.requestState = ApiCallType.SUBMIT;
                String text = ((SmartInputField) postpaidActivity.getBinding().mobileInput).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String text2 = ((SmartInputField) postpaidActivity.getBinding().amountInput).getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                OperatorInfo operatorInfo = postpaidActivity.selectedOperator;
                // Both the selected operator and its serviceID must be set. The checks throw
                // before any request is sent if either is null.
                Intrinsics.checkNotNull(operatorInfo);
                String str2 = operatorInfo.serviceID;
                Intrinsics.checkNotNull(str2);
                String request = JsonUtils.appendAll(new StringBuilder("<REQTYPE>PPB</REQTYPE><CMOBNO>").append(text).append("</CMOBNO><OPCODE>").append(str2), "</OPCODE><AMT>", text2, "</AMT><STV>0</STV>");
                ApiClient.sendServiceRequest((ApiClient) postpaidActivity.viewModel.getValue(), postpaidActivity, request, "PostPaidBillPay", ServiceType.SERVICE, false, 48);
                return;
        }
    }

    /**
     * Only checks that the text is not null. Changes to the text trigger nothing else.
     */
    @Override
    public final void s(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
    }

    /**
     * Copies the stream into the temp-named file in the cache directory through a 1 KB buffer and
     * returns that file. Findable names come only from cacheFileName with isTemp false.
     */
    public File writeToCache(String str, InputStream inputStream, b_2 extension) throws IOException {
        String cacheFileName = cacheFileName(str, extension, true);
        File file = new File(getNetworkCacheDir(), cacheFileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        output.write(buffer, 0, read);
                    } else {
                        output.flush();
                        return file;
                    }
                }
            } finally {
                output.close();
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * For kind 4, prints the key alias and whether the Android key store holds it, for example
     * "MasterKey{keyAlias=k1, isKeyStoreBacked=true}". Every other kind uses the default Object
     * text.
     */
    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder("MasterKey{keyAlias=");
                String str = (String) this.target;
                sb.append(str);
                sb.append(", isKeyStoreBacked=");
                boolean z = false;
                try {
                    KeyStore instance = KeyStore.getInstance("AndroidKeyStore");
                    // The platform key store must be loaded before it can be queried. Any failure
                    // while loading or querying reports false, not an exception.
                    instance.load(null);
                    z = instance.containsAlias(str);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException unused) {
                }
                sb.append(z);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Handles a raw string response. The reply is JSON only if it starts with "{" (or "[" for the
     * bank list). Any other text is shown to the user as it is.
     */
    @Override
    public final void v(String str) {
        try {
            switch (this.kind) {
                case 24:
                    NPAepsFAAuthentication nPAepsFAAuthentication = (NPAepsFAAuthentication) this.target;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    // Text that is not JSON is shown in an info dialog, not treated as an error.
                    if (!StringsKt.startsWith(str, "{", false)) {
                        nPAepsFAAuthentication.hideLoader();
                        d7.k_2 alert = new d7.k_2(nPAepsFAAuthentication);
                        alert.l(AppConfig.appName);
                        alert.d(str);
                        alert.b(R.color.dialogInfoBackgroundColor);
                        alert.c(R.drawable.ic_dialog_info);
                        ((g.f_2) alert.b).setCancelable(true);
                        alert.i(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                        alert.k(R.color.dialogInfoBackgroundColor);
                        alert.j();
                        alert.h(new DialogActionListener(nPAepsFAAuthentication, 6));
                        alert.m();
                        return;
                    }
                    nPAepsFAAuthentication.hideLoader();
                    JSONObject jSONObject = new JSONObject(str);
                    // When there is no Success key and Error holds the text "null", nothing is
                    // shown. When neither key exists, the whole reply is shown with its braces
                    // removed, so {"msg":"ok"} appears as "msg":"ok".
                    if (!jSONObject.has("Success")) {
                        if (jSONObject.has("Error")) {
                            // org.json returns the text "null" for a JSON null value, so this
                            // string comparison filters out null values.
                            if (!Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                                d7.k_2 alert = new d7.k_2(nPAepsFAAuthentication);
                                alert.l(AppConfig.appName);
                                alert.d(jSONObject.getString("Error"));
                                alert.b(R.color.dialogErrorBackgroundColor);
                                alert.c(R.drawable.ic_dialog_error);
                                ((g.f_2) alert.b).setCancelable(true);
                                alert.i(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                                alert.k(R.color.dialogErrorBackgroundColor);
                                alert.j();
                                // Each dialog gets its own listener code, so the screen can tell
                                // which outcome was dismissed.
                                alert.h(new DialogActionListener(nPAepsFAAuthentication, 4));
                                alert.m();
                                return;
                            }
                            return;
                        }
                        String i2 = StringsKt.replace(StringsKt.replace(str, "{", "", false), "}", "", false);
                        d7.k_2 alert = new d7.k_2(nPAepsFAAuthentication);
                        alert.l(AppConfig.appName);
                        alert.d(i2);
                        alert.b(R.color.dialogInfoBackgroundColor);
                        alert.c(R.drawable.ic_dialog_info);
                        ((g.f_2) alert.b).setCancelable(true);
                        alert.i(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                        alert.k(R.color.dialogInfoBackgroundColor);
                        alert.j();
                        alert.h(new DialogActionListener(nPAepsFAAuthentication, 5));
                        alert.m();
                        return;
                    } else if (!Intrinsics.areEqual(jSONObject.getString("Success"), "null")) {
                        d7.k_2 alert = new d7.k_2(nPAepsFAAuthentication);
                        alert.l(AppConfig.appName);
                        alert.d(jSONObject.getString("Success"));
                        alert.b(R.color.dialogSuccessBackgroundColor);
                        alert.c(R.drawable.succes);
                        ((g.f_2) alert.b).setCancelable(true);
                        alert.i(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                        alert.k(R.color.dialogInfoBackgroundColor);
                        alert.j();
                        alert.h(new DialogActionListener(nPAepsFAAuthentication, 2));
                        alert.m();
                        return;
                    } else if (jSONObject.has("Error") && !Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                        d7.k_2 alert = new d7.k_2(nPAepsFAAuthentication);
                        alert.l(AppConfig.appName);
                        alert.d(jSONObject.getString("Error"));
                        alert.b(R.color.dialogErrorBackgroundColor);
                        alert.c(R.drawable.ic_dialog_error);
                        ((g.f_2) alert.b).setCancelable(true);
                        alert.i(nPAepsFAAuthentication.getString(R.string.dialog_ok_button));
                        alert.k(R.color.dialogErrorBackgroundColor);
                        alert.j();
                        alert.h(new DialogActionListener(nPAepsFAAuthentication, 3));
                        alert.m();
                        return;
                    } else {
                        return;
                    }
                case 25:
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    NPEditeProfile nPEditeProfile = (NPEditeProfile) this.target;
                    String str2 = nPEditeProfile.sdkTag;
                    Log.e(str2, "onResponse: " + str);
                    if (!StringsKt.startsWith(str, "{", false)) {
                        Log.e(str2, "onResponse: Invalid response");
                        nPEditeProfile.hideLoader();
                        MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, "Error Occurred");
                        return;
                    }
                    nPEditeProfile.hideLoader();
                    JSONObject jSONObject2 = new JSONObject(str);
                    if (jSONObject2.has("Success")) {
                        // Success is taken only when its value is not JSON null. Otherwise the
                        // reply is treated as a failure and read from Error.
                        if (!Intrinsics.areEqual(jSONObject2.getString("Success").toString(), "null")) {
                            Log.e(str2, "Success: " + jSONObject2.getString("Success"));
                            // The progress dialog is closed before the result dialog opens, so the
                            // two never overlap.
                            Dialog dialog = nPEditeProfile.progressDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            b5.f_2 builder = new b5.f_2(nPEditeProfile, 2);
                            g.b_2 params = (g.b_2) builder.k;
                            params.d = params.a.getText(R.string.app_name);
                            params.f = jSONObject2.getString("Success");
                            DialogClickListener listener = new DialogClickListener(nPEditeProfile, 2);
                            params.g = "OK";
                            params.h = listener;
                            params.k = false;
                            builder.d().show();
                            return;
                        }
                        // getString throws if Error is missing. The outer catch passes that
                        // exception on to the caller.
                        String string = jSONObject2.getString("Error");
                        Intrinsics.checkNotNullExpressionValue(string, "response.getString(\"Error\")");
                        if (string.length() > 0) {
                            Log.e(str2, "Error: " + jSONObject2.getString("Error"));
                            MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, jSONObject2.getString("Error"));
                            return;
                        }
                        Log.e(str2, "onResponse: Error null");
                        MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, "EKYC Verification Failed");
                        return;
                    } else if (jSONObject2.has("Error")) {
                        // An explicit Error reply clears the stored eKYC result. An empty error
                        // text falls back to a fixed failure message.
                        nPEditeProfile.ekycResult = "";
                        String string2 = jSONObject2.getString("Error");
                        Intrinsics.checkNotNullExpressionValue(string2, "response.getString(\"Error\")");
                        if (string2.length() == 0) {
                            Log.e(str2, "onResponse: Error null");
                            MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, "EKYC Verification Failed");
                            return;
                        }
                        Log.e(str2, "onResponse: " + jSONObject2.getString("Error"));
                        MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, jSONObject2.getString("Error"));
                        return;
                    } else {
                        Log.e(str2, "onResponse: Error and success null");
                        MainActivity.showMessage(R.drawable.nperror,nPEditeProfile, "Something Went Wrong");
                        return;
                    }
                default:
                    NPSelfBank nPSelfBank = (NPSelfBank) this.target;
                    ArrayList arrayList = nPSelfBank.getItems();
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    // A JSON array becomes bank entries with a numeric BankID and a name. Any
                    // other reply is shown as an error message.
                    if (StringsKt.startsWith(str, "[", false)) {
                        JSONArray jSONArray = new JSONArray(str);
                        int length = jSONArray.length();
                        for (int i3 = 0; i3 < length; i3++) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i3);
                            BankEntry bankEntry = new BankEntry();
                            bankEntry.id = jSONObject3.getLong("BankID");
                            bankEntry.name = jSONObject3.getString("BankName");
                            arrayList.add(bankEntry);
                        }
                        // The adapter is set on the bank name field only when at least one bank
                        // was read, so an empty array keeps the previous suggestions.
                        if (arrayList.size() > 0) {
                            BankList bankList = new BankList(nPSelfBank,arrayList);
                            nPSelfBank.setAdapter(bankList);
                            AutoCompleteTextView autoCompleteTextView = nPSelfBank.bankNameInput;
                            if (autoCompleteTextView != null) {
                                autoCompleteTextView.setAdapter(bankList);
                            }
                        }
                    } else {
                        MainActivity.showMessage(R.drawable.nperror,nPSelfBank, str);
                    }
                    // The loader is hidden and the agent bank list is requested whether or not the
                    // bank list loaded.
                    nPSelfBank.hideLoader();
                    try {
                        nPSelfBank.callApi("<REQTYPE>NPWAGABL</REQTYPE>", "NPWA_GetAgentBankList", nPSelfBank, new PropertyDelegate(29,nPSelfBank));
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CallbackHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Builds target from kind for the callbacks that own their state. Kind 17 gets the 4-byte
     * buffer that f uses, and any kind not listed gets an empty AtomicReference.
     */
    public CallbackHandler(int i) {
        this.kind = i;
        switch (i) {
            case 11:
                this.target = new ArrayDeque();
                return;
            case 13:
                this.target = new b0_2(7);
                return;
            case 15:
                // This check runs on a constant, so it always passes.
                Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.target = new jc.h(okhttp3.internal.concurrent.TaskRunner.INSTANCE);
                return;
            case 17:
                this.target = ByteBuffer.allocate(4);
                return;
            case 18:
                this.target = new TypedDelegate(20);
                return;
            default:
                this.target = new AtomicReference(null);
                return;
        }
    }

    /**
     * Kind 2: target is a thread-safe flag that starts at the given value.
     */
    public CallbackHandler(boolean z) {
        this.kind = 2;
        this.target = new AtomicBoolean(z);
    }

    /**
     * Kind 10: target is an emoji helper bound to the given view.
     */
    public CallbackHandler(TextView textView) {
        this.kind = 10;
        this.target = new EmojiTextViewHelper(textView);
    }

    // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does no check at run time and the original exception
        // is thrown. The return type lets callers write throw sneakyThrow(...) even though the
        // method never returns.
        throw (T) thrown;
    }
}
