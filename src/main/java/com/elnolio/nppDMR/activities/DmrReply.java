package com.elnolio.nppDMR.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.HashMap;

import navigation.NavData;

/** Small helpers the DMR screens' reply handlers share: read the MRRESP reply, show its message, open a screen. */
public final class DmrReply {
    private DmrReply() {}

    /** The MRRESP object of a reply text (or the whole object); an empty object when there is no JSON. */
    public static JSONObject parse(Object text) {
        String s = String.valueOf(text);
        int start = s.indexOf('{');
        int end = s.lastIndexOf('}');
        if (start < 0 || end <= start) return new JSONObject();
        try {
            JSONObject obj = new JSONObject(s.substring(start, end + 1));
            JSONObject resp = obj.optJSONObject("MRRESP");
            return resp != null ? resp : obj;
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static boolean ok(JSONObject reply) {
        return "0".equals(reply.optString("STCODE"));
    }

    public static String message(JSONObject reply) {
        return reply.optString("STMSG", "");
    }

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(com.elnolio.R.string.ok, null).show();
    }

    public static NavData navData(String title, Object... keyValues) {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) params.put((String) keyValues[i], keyValues[i + 1]);
        return new NavData(title, params, 0);
    }

    /** Amount and mode sheet of a transfer to one beneficiary; send hands (amount, mode) on. Returns the sheet, holding its binding. */
    public static ui.ActionSheet showTransactionDialog(Activity activity, app.model.BeneficiaryItem item, java.util.function.BiConsumer<String, String> onSend) {
        app.binding.TransactionDialogBinding b = app.binding.TransactionDialogBinding.inflate(activity.getLayoutInflater());
        ui.ActionSheet sheet = new ui.ActionSheet(activity);
        sheet.binding = b;
        sheet.requestWindowFeature(1);
        sheet.setContentView(b.root);
        b.bankNameText.setText(item.bankName);
        b.accountNumberText.setText(item.accountNumber);
        b.beneficiaryNameText.setText(item.name);
        b.closeImage.setOnClickListener(v -> sheet.dismiss());
        b.sendButton.setOnClickListener(v -> {
            String amount = b.amountField.getText();
            if (amount.isEmpty()) return;
            sheet.dismiss();
            onSend.accept(amount, ((android.widget.RadioButton) b.impsRadio).isChecked() ? "IMPS" : "NEFT");
        });
        sheet.show();
        return sheet;
    }

    public static Intent intent(Activity activity, Class<?> cls, NavData navData) {
        return new Intent(activity, cls).putExtra("NAV_DATA", (Serializable) navData);
    }
}
