package app.dispatch3;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.customViews.SmartInputField;

/**
 * Merged class. As a view binding: activity_member_list (root, etSearch, rvReport). As a call-type callback
 * (kind, activity, payload): kind 5 = the profile edit sheet, whose state spinner is filled once the state list
 * has been stored; kind 16 = the NP complaint dialog's description list (handleResponse).
 */
public final class DismissCallback implements app.handlers.ApiCallback, app.auth.OtpListener {
    public LinearLayout root;
    public SmartInputField etSearch;
    public RecyclerView rvReport;
    public int kind = -1;
    public Object activity;
    public Object payload;

    /**
     * Kind 16: the NP complaint descriptions (NPWA_UBGetComplaintDespBA, STMSG rows {ID, DESC}) fill the
     * complaint dialog's spinner (payload), after a "Select" entry; the ids are kept on the ApiHolder.
     */
    public void handleResponse(org.json.JSONObject json) {
        app.listeners.ApiHolder holder = (app.listeners.ApiHolder) activity;
        android.widget.Spinner spinner = (android.widget.Spinner) payload;
        try {
            if (json.getInt("STCODE") != 0) {
                com.nornenix.MainActivity.showError(com.elnolio.R.drawable.nperror, spinner.getContext(), json.getString("STMSG"));
                return;
            }
            Object message = json.get("STMSG");
            org.json.JSONArray rows = message instanceof org.json.JSONArray ? (org.json.JSONArray) message : new org.json.JSONArray().put(message);
            java.util.ArrayList<String> names = new java.util.ArrayList<>();
            names.add("Select");
            holder.descriptionIds.clear();
            holder.descriptionIds.add("");
            for (int i = 0; i < rows.length(); i++) {
                org.json.JSONObject row = rows.getJSONObject(i);
                names.add(row.getString("DESC"));
                holder.descriptionIds.add(row.getString("ID"));
            }
            spinner.setAdapter(new android.widget.ArrayAdapter<>(spinner.getContext(), android.R.layout.simple_spinner_dropdown_item, names));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    public DismissCallback(LinearLayout root, SmartInputField etSearch, RecyclerView rvReport) {
        this.root = root;
        this.etSearch = etSearch;
        this.rvReport = rvReport;
    }

    public DismissCallback(int kind, Object activity, Object payload) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    /**
     * Kind 26 (NPPReportActivity's refund OTP for the NppReportItem payload): the refund request itself is not in the
     * code, so success only closes the OTP sheet and an error is shown.
     */
    @Override
    public void onSuccess(u8.f_2 dialog) {
        if (dialog != null) dialog.dismiss();
    }

    @Override
    public void onError(String message) {
        app.auth.DialogUtils.showStatusDialog(2, (android.content.Context) activity, "Error!", String.valueOf(message));
    }

    @Override
    public void onCallType(app.session.ApiCallType type) {
        if (kind == 5 && type == app.session.ApiCallType.STATE) {
            app.handlers.ProfileStates.fillProfileStates((com.elnolio.activity.ProfileActivity) activity,
                    (com.google.android.material.datepicker.e) payload);
        }
    }

    /** Room's SQLiteDriver.open role (ActionCallable(20) opens ":memory:"). */
    public androidx.sqlite.SQLiteConnection open(String fileName) {
        return new androidx.sqlite.driver.AndroidSQLiteDriver().open(fileName);
    }
}
