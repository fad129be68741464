package listeners;

import com.elnolio.R;
import com.nornenix.NPHomePage;

import org.json.JSONObject;

/** NPHomePage replies: kind 0 the session close (returns the exit message); kind 1 the agent 2FA status for Aadhaar Pay. */
public final class ApiCallback {
    public final NPHomePage page;
    public final int kind;

    public ApiCallback(NPHomePage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    public void onResponse(JSONObject json) {
        if (kind == 0) {
            page.finishWithMessage();
        } else {
            NPHomePage.handleAgent2FAStatus(page, json, page.getString(R.string.aadharpay));
        }
    }
}
