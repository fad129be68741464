package app.handlers;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import app.auth.DialogUtils;
import app.model.ApiResponse;
import views.DialogHelper;

/**
 * The common first half of every MR reply handler: loader on/off, a transport error shown as "Error!", and
 * MRRESP with STCODE "0" handed back (any other STCODE shows STMSG as the error and gives null).
 */
public final class MrReply {
    private MrReply() {}

    public static JSONObject success(Activity activity, ApiResponse response) {
        if (response.isLoading) {
            DialogHelper.show(activity);
        } else {
            DialogHelper.dismiss();
        }
        if (response.error != null) {
            Log.e("TAG", "Error: " + response.error);
            DialogUtils.showStatusDialog(2, activity, "Error!", response.error);
        }
        if (response.data == null) return null;
        JSONObject resp = response.data.optJSONObject("MRRESP");
        if (resp == null) return null;
        if (!"0".equals(resp.optString("STCODE"))) {
            DialogUtils.showStatusDialog(2, activity, "Error!", resp.optString("STMSG"));
            return null;
        }
        return resp;
    }
}
