package listeners;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAeps;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import f8.AppConfig;

/**
 * NPAeps' buttons: 0/12 agent/customer consent (shows the consent text when ticked); 1 and 9 send the
 * transaction; 2 resets the form; 3-8 quick amounts (500, 1000, 100, 2000, 3000, 5000); 10/11 generate or
 * resend the OTP (the Method 19 step); 13 captures the customer's fingerprint (RD-service discovery first).
 */
public final class PermissionResultCallback implements View.OnClickListener {
    private static final String[] AMOUNTS = {"500", "1000", "100", "2000", "3000", "5000"};
    public final NPAeps aeps;
    public final int kind;

    public PermissionResultCallback(NPAeps aeps, int kind) {
        this.aeps = aeps;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NPAeps a = aeps;
        switch (kind) {
            case 0:
            case 12:
                if (((CheckBox) view).isChecked()) {
                    a.showConstDialog((kind == 0 ? "I, the agent," : "I, the customer,")
                            + " give my consent to use my Aadhaar number and biometric data for this AEPS transaction"
                            + " and for authentication with UIDAI.");
                }
                return;
            case 2:
                reset();
                return;
            case 10:
            case 11:
                a.submitAepsTransaction();
                return;
            case 13:
                if (a.rdServicePackage.isEmpty()) {
                    MainActivity.showMessageDialog(R.drawable.nperror, a, "Please Select Device Type");
                    return;
                }
                Intent discover = new Intent("in.gov.uidai.rdservice.fp.INFO");
                discover.setPackage(a.rdServicePackage);
                a.startActivityForResult(discover, a.fingerprintDiscoverCode);
                return;
            case 1:
            case 9:
                send();
                return;
            default:
                a.getAmountField().setText(AMOUNTS[kind - 3]);
        }
    }

    private String text(int id) {
        return ((EditText) aeps.findViewCached(id)).getText().toString().trim();
    }

    private void send() {
        NPAeps a = aeps;
        String uid = text(R.id.npet_uid);
        String mobile = text(R.id.npet_mobile);
        String amount = a.getAmountField().getText().toString().trim();
        if (uid.length() != 12 || mobile.length() != 10 || a.bankName.isEmpty()
                || ("2".equals(a.transactionType) && amount.isEmpty())) {
            MainActivity.showMessageDialog(R.drawable.nperror, a, a.getString(R.string.allfild));
            return;
        }
        if (!((CheckBox) a.findViewCached(R.id.chkAgentConsent)).isChecked()
                || !((CheckBox) a.findViewCached(R.id.chkCustomerConsent)).isChecked()) {
            MainActivity.showMessageDialog(R.drawable.nperror, a, "Please accept the agent and customer consent");
            return;
        }
        if (a.customerCaptureData.isEmpty()) {
            MainActivity.showMessageDialog(R.drawable.nperror, a, "Empty data capture , please try again");
            return;
        }
        try {
            a.amount = amount.isEmpty() ? 0 : Integer.parseInt(amount);
            a.aadhaarNo = uid;
            a.customerMobile = mobile;
            a.enteredAmount = amount;
            JSONObject json = new JSONObject().put("SSNID", AppConfig.sessionId).put("ASKEY", AppConfig.accessKey)
                    .put("Method", a.transactionType).put("UID", uid).put("CNO", mobile).put("BIN", a.binNumber)
                    .put("BNM", a.bankName).put("AMT", a.amount).put("TMD", "31").put("PIDDATA", a.customerCaptureData)
                    .put("LAT", AppConfig.latitude).put("LNG", AppConfig.longitude);
            a.sendRequest("&Method=" + a.transactionType,
                    Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT));
        } catch (Exception e) {
            MainActivity.showMessageDialog(R.drawable.nperror, a, "Failed to parse JSON data :" + e.getMessage());
        }
    }

    private void reset() {
        NPAeps a = aeps;
        ((EditText) a.findViewCached(R.id.npet_uid)).setText("");
        ((EditText) a.findViewCached(R.id.npet_mobile)).setText("");
        a.getAmountField().setText("");
        ((AutoCompleteTextView) a.findViewCached(R.id.bankList)).setText("");
        ((TextView) a.findViewCached(R.id.txnbank)).setText("");
        ((CheckBox) a.findViewCached(R.id.chkAgentConsent)).setChecked(false);
        ((CheckBox) a.findViewCached(R.id.chkCustomerConsent)).setChecked(false);
        a.bankName = "";
        a.customerCaptureData = "";
        a.agentCaptureData = "";
        a.findViewCached(R.id.buttoncustcap).setBackground(a.getDrawable(R.drawable.np_edittext_background));
    }
}
