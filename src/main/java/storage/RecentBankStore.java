package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SettingsListAdapter;
import model.RecentBank;

/** The recent AEPS banks, newest first, as a JSON array [{bankCode, bankName}] under "recent_banks". */
public final class RecentBankStore {
    public final SharedPreferences preferences;

    public RecentBankStore(Context context) {
        preferences = context.getSharedPreferences("np_recent_banks", Context.MODE_PRIVATE);
    }

    public List<RecentBank> loadRecentBanks() {
        ArrayList<RecentBank> banks = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("recent_banks", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                banks.add(new RecentBank(o.getString("bankCode"), o.getString("bankName")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return banks;
    }

    /** Shows the stored banks as chips (row j, adapter n of the controller); the row is hidden when there are none. */
    public static void refresh(androidx.lifecycle.x0_2 controller) {
        List<RecentBank> banks = ((RecentBankStore) controller.m).loadRecentBanks();
        ((SettingsListAdapter) controller.n).submitList(banks);
        ((View) controller.j).setVisibility(banks.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
