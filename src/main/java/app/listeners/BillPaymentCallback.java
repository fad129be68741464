package app.listeners;

import android.widget.EditText;
import android.widget.LinearLayout;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;

import org.json.JSONObject;

/** Kind 0: NPUtilityDetails' bill-payment reply: success clears the form's inputs; the message is shown. */
public final class BillPaymentCallback {
    public final int kind;
    public final Object target;

    public BillPaymentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResponse(JSONObject json) {
        NPUtilityDetails details = (NPUtilityDetails) target;
        try {
            if (json.getInt("STCODE") == 0) {
                LinearLayout container = details.findViewById(R.id.detail_container);
                for (int i = 0; i < container.getChildCount(); i++) {
                    if (container.getChildAt(i) instanceof EditText) ((EditText) container.getChildAt(i)).setText("");
                }
                details.getAmountInput().setText("");
                MainActivity.showAlert(R.drawable.npsuccess, details, json.getString("STMSG"));
            } else {
                MainActivity.showAlert(R.drawable.nperror, details, json.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
