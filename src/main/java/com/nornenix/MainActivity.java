package com.nornenix;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.elnolio.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.MenuItem3;
import f8.AppConfig;

/**
 * Base of the NP module's screens: the NP web-service call, the wait dialog and the module's alert.
 *
 * An NP call POSTs the form field "strRequest" = {@code <WAREQ><SSNID>session</SSNID><ASKEY>access key</ASKEY>
 * <CHID>channel</CHID>{body}</WAREQ>} to the module's base URL (the "URL" launch extra) plus the method name.
 * The reply is {@code {"STCODE":int,"STMSG":...}} (text around the JSON is cut off) and goes to the
 * callback. R8 merged the module's reply interface into several names, so a callback is any object with one
 * public method taking the reply JSONObject.
 */
public class MainActivity extends AppCompatActivity {
    /** Where {@link #saveLogo} puts operator logos (the app's files dir, set on first create). */
    public static File logoDir;

    public MenuItem3 currentItem;
    public MenuItem3 menuItem;
    public String exitMessage = "";
    public String responseMessage = "";
    public String resultMessage = "";
    public String utilityLabel, otherUtilityLabel, walletLabel, creditCardLabel, aepsLabel, aadharPayLabel,
            miniAtmLabel, cmsLabel, paytmUpiLabel, reportLabel, kycLabel, myBankLabel;

    private ProgressDialog pleaseWait;
    private ProgressDialog requestWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (logoDir == null) logoDir = new File(getFilesDir(), "logo");
    }

    /** getSupportActionBar. */
    public final ActionBar p() {
        return getSupportActionBar();
    }

    /** Called by screens before they touch their views; the base has nothing to prepare. */
    public final void initCommonViews() {
    }

    // ---- NP web-service call (one call, known under several names) ----

    public final void sendRequest(String body, String method, Context context, Object callback) {
        String envelope = "<WAREQ><SSNID>" + AppConfig.sessionId + "</SSNID><ASKEY>" + AppConfig.accessKey
                + "</ASKEY><CHID>" + AppConfig.channelId + "</CHID>"
                + (body.startsWith("<WAREQ>") ? body.substring(7) : body + "</WAREQ>");
        showRequestWait(context);
        ANRequest.PostRequestBuilder request = AndroidNetworking.post(AppConfig.url + method);
        request.f.put("strRequest", envelope);
        request.b().d(new StringRequestListener() {
            @Override
            public void v(String response) {
                hideRequestWait();
                int start = response.indexOf('{');
                int end = response.lastIndexOf('}');
                try {
                    if (start < 0 || end < start) throw new IllegalStateException("Invalid response format");
                    deliver(callback, new JSONObject(response.substring(start, end + 1)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showAlert(R.drawable.nperror, context, "Something goes wrong");
                }
            }

            @Override
            public void d(ANError error) {
                hideRequestWait();
                showAlert(R.drawable.nperror, context, "Network Error: " + error.getMessage());
            }
        });
    }

    public final void callApi(String body, String method, Context context, Object callback) {
        sendRequest(body, method, context, callback);
    }

    public final void callService(String body, String method, Context context, Object callback) {
        sendRequest(body, method, context, callback);
    }

    public final void callWebService(String body, String method, Context context, Object callback) {
        sendRequest(body, method, context, callback);
    }

    public final void postRequest(String body, String method, Context context, Object callback) {
        sendRequest(body, method, context, callback);
    }

    public final void y(String body, String method, Context context, Object callback) {
        sendRequest(body, method, context, callback);
    }

    @SuppressWarnings("unchecked")
    // The same call with a Kotlin reply lambda.

    public final void sendRequest(String body, String method, Context context, Function1<JSONObject, Unit> callback) {
        sendRequest(body, method, context, (Object) callback);
    }

    public final void callApi(String body, String method, Context context, Function1<JSONObject, Unit> callback) {
        sendRequest(body, method, context, (Object) callback);
    }

    public final void callService(String body, String method, Context context, Function1<JSONObject, Unit> callback) {
        sendRequest(body, method, context, (Object) callback);
    }

    public final void callWebService(String body, String method, Context context, Function1<JSONObject, Unit> callback) {
        sendRequest(body, method, context, (Object) callback);
    }

    public final void postRequest(String body, String method, Context context, Function1<JSONObject, Unit> callback) {
        sendRequest(body, method, context, (Object) callback);
    }

    public final void y(String body, String method, Context context, Function1<JSONObject, Unit> callback) {
        sendRequest(body, method, context, (Object) callback);
    }

    private static void deliver(Object callback, JSONObject reply) throws Exception {
        if (callback instanceof Function1) {
            ((Function1<Object, Object>) callback).invoke(reply);
            return;
        }
        for (Method m : callback.getClass().getMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (types.length == 1 && types[0] == JSONObject.class && m.getDeclaringClass() != Object.class
                    && !java.lang.reflect.Modifier.isStatic(m.getModifiers())) {   // a static helper such as readServices(JSONObject) is no reply method
                m.invoke(callback, reply);
                return;
            }
        }
        throw new IllegalArgumentException("No reply method on " + callback.getClass().getName());
    }

    private void showRequestWait(Context context) {
        if (requestWait == null) {
            requestWait = new ProgressDialog(context);
            requestWait.setMessage("Please wait...");
            requestWait.setCancelable(false);
        }
        if (!requestWait.isShowing() && !isFinishing()) requestWait.show();
    }

    private void hideRequestWait() {
        if (requestWait != null && requestWait.isShowing()) requestWait.dismiss();
    }

    // ---- wait dialog ----

    public void showPleaseWait(Context context) {
        if (pleaseWait != null && pleaseWait.isShowing()) return;
        pleaseWait = new ProgressDialog(context);
        pleaseWait.show();
        if (pleaseWait.getWindow() != null) pleaseWait.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        pleaseWait.setContentView(R.layout.npprogress_dialog);
        pleaseWait.setCancelable(false);
        pleaseWait.setCanceledOnTouchOutside(false);
    }

    public final void showProgress(Context context) {
        showPleaseWait(context);
    }

    public void hidePleaseWait() {
        if (pleaseWait != null && pleaseWait.isShowing()) pleaseWait.dismiss();
    }

    public final void hideLoader() {
        hidePleaseWait();
    }

    public final void dismissProgress() {
        hidePleaseWait();
    }

    public final void hideProgress() {
        hidePleaseWait();
    }

    // ---- the module's alert (icon, app name, message, OK) under its several names ----

    public static void showAlert(int iconRes, Context context, String message) {
        new AlertDialog.Builder(context).setIcon(iconRes).setTitle(R.string.app_name).setMessage(message)
                .setCancelable(false).setPositiveButton(R.string.ok, null).show();
    }

    public static void showMessage(int iconRes, Context context, String message) {
        showAlert(iconRes, context, message);
    }

    public static void showMessageDialog(int iconRes, Context context, String message) {
        showAlert(iconRes, context, message);
    }

    public static void showStatus(int iconRes, Context context, String message) {
        showAlert(iconRes, context, message);
    }

    public static void showError(int iconRes, Context context, String message) {
        showAlert(iconRes, context, message);
    }

    /** Stores an operator logo sent as Base64 text under the given file name. */
    public static void saveLogo(String base64, String fileName) {
        if (logoDir == null) return;
        try {
            logoDir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(logoDir, fileName))) {
                out.write(Base64.decode(base64, Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
