package app.dispatch3;

import android.app.Dialog;
import android.net.Uri;

import org.json.JSONObject;

/**
 * Merged class (R8). Role used by Prepaid.showHtmlDialog: the HTML plans dialog. A tapped plan
 * link (query rs, validity, desc) is passed as a JSON row to the callback and the dialog closes.
 */
public class DialogAction implements sd.ActionListener, app.auth.PinResultListener, app.handlers.ApiCallback {
    public Dialog dialog;
    public Object activity;
    public String html;
    public kotlin.jvm.functions.Function1 callback;

    public int kind;
    public Object target;
    public Object payload;

    public DialogAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        if (kind == 18) this.textView = (android.widget.TextView) payload;
    }

    /** Kind 18: adapter_string_view row (payload = txtString). */
    public android.widget.TextView textView;

    /** Kind 5: the member top-up / debit body (payload, from ConfirmCallback 7) goes out once the SMS PIN is verified. */
    @Override
    public void dispatchAction(String pin) {
        com.elnolio.activity.TopTransMemDebActivity activity = (com.elnolio.activity.TopTransMemDebActivity) target;
        String body = (String) payload;
        merchant.mr.ApiClient.sendRequest(activity.getViewModel(), activity, body,
                body.contains("<REQTYPE>MDEB</REQTYPE>") ? "MemberDebit" : "MemberTopup", service.ServiceType.SERVICE, false, 48);
    }

    /** Kind 26 (NPPSendActivity's sender sheet): the sheet shows no list, so a stored list type needs nothing here. */
    @Override
    public void onCallType(app.session.ApiCallType type) {
    }

    /** Kind 16: the confirmed NP bill payment (MenuClickListener action 10) is sent as the pay button does. */
    @Override
    public void s() {
        if (kind == 16) new app.listeners.UtilityClickListener((com.nornenix.NPUtilityDetails) target, 1).onClick(null);
    }

    public DialogAction(Object activity, String html, kotlin.jvm.functions.Function1 callback) {
        this.activity = activity;
        this.html = html;
        this.callback = callback;
    }

    /** True when the link was a plan (it is then consumed). */
    public boolean onPlanLink(Uri uri) {
        String amount = uri.getQueryParameter("rs");
        if (amount == null) return false;
        try {
            JSONObject row = new JSONObject();
            row.put("rs", amount);
            row.put("validity", String.valueOf(uri.getQueryParameter("validity")));
            row.put("desc", String.valueOf(uri.getQueryParameter("desc")));
            callback.invoke(row);
        } catch (org.json.JSONException e) {
            return false;
        }
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        return true;
    }
}
