package app.listeners;

import androidx.appcompat.widget.SearchView;

import android.view.View;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;
import com.nornenix.NPUtilityService;

import org.json.JSONObject;

import java.util.Iterator;

import java.util.ArrayList;
import java.util.Locale;

import app.model.ReportTransaction;

/**
 * Kind 1: the biller search of NPUtilityService (SearchView): shows the billers whose name contains the text.
 * Kind 2: NPUtilityDetails' bill-verify reply: shows the bill (STMSG text or its fields), puts its BAMT in the
 * amount and offers the payment.
 */
public final class CreditCardCallback implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public CreditCardCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        NPUtilityService activity = (NPUtilityService) target;
        ArrayList<ReportTransaction> all = activity.getServiceList();
        if (all == null) return false;
        String needle = text.toLowerCase(Locale.ROOT);
        ArrayList<ReportTransaction> found = new ArrayList<>();
        for (ReportTransaction t : all) {
            if (t.operatorName != null && t.operatorName.toLowerCase(Locale.ROOT).contains(needle)) found.add(t);
        }
        activity.showServices(found);
        return true;
    }

    public void onResponse(JSONObject json) {
        NPUtilityDetails details = (NPUtilityDetails) target;
        try {
            if (json.getInt("STCODE") != 0) {
                MainActivity.showAlert(R.drawable.nperror, details, json.getString("STMSG"));
                return;
            }
            Object message = json.get("STMSG");
            String text = String.valueOf(message);
            if (message instanceof JSONObject) {
                JSONObject bill = (JSONObject) message;
                StringBuilder sb = new StringBuilder();
                for (Iterator<String> keys = bill.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    sb.append(key).append(" : ").append(bill.optString(key)).append('\n');
                }
                text = sb.toString().trim();
                if (bill.has("BAMT")) details.getAmountInput().setText(bill.optString("BAMT"));
            }
            details.getAmountLayout().setVisibility(View.VISIBLE);
            details.findViewById(R.id.nprecharge_btn).setVisibility(View.VISIBLE);
            MainActivity.showAlert(R.drawable.npsuccess, details, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
