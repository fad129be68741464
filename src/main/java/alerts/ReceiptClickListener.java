package alerts;

import com.nornenix.NPAdharpay;

import org.json.JSONObject;

/**
 * "Yes" on the AadharPay result's "DO you want receipt ?" question (kind 9): shows the receipt of the
 * transaction reply on the NPAdharpay screen, with the fields of the AadharPay receipt (CallbackDispatcher 21).
 */
public final class ReceiptClickListener implements sd.ActionListener {
    private final int kind;
    private final JSONObject reply;
    private final NPAdharpay activity;

    public ReceiptClickListener(int kind, JSONObject reply, NPAdharpay activity) {
        this.kind = kind;
        this.reply = reply;
        this.activity = activity;
    }

    @Override
    public void s() {
        double total = parse(v("0", "AMT")) + parse(v("0", "CCF"));
        activity.showReceipt(v("", "FRNM"), v("", "TRNID", "TrnID") + " | " + v("", "ARNO", "UTRNO"), v("Aadhaar Pay", "TRNTYP"),
                v("", "TRNDATE"), v("", "BKNM"), v("", "CMOBNO"), v("", "UIDVID"), v("", "BRNO", "UTRNO"), v("SUCCESS", "STATUS"),
                v("0", "AMT"), v("0", "CCF"), String.valueOf(total), v("", "ABL"));
    }

    /** The first of keys the reply holds (not "null"), else def. */
    private String v(String def, String... keys) {
        for (String key : keys) {
            String value = reply.optString(key).trim();
            if (!value.isEmpty() && !value.equals("null")) return value;
        }
        return def;
    }

    private static double parse(String s) {
        try { return Double.parseDouble(s); } catch (NumberFormatException e) { return 0.0; }
    }
}
