package app.dispatch3;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.customViews.SmartInputField;

/**
 * Merged class. As a view binding: activity_member_list (root, etSearch, rvReport). As a call-type callback
 * (kind, activity, payload): kind 5 = the profile edit sheet, whose state spinner is filled once the state list
 * has been stored; kind 16 = the NP complaint dialog's description list (handleResponse); kind 26 = the NPP refund's
 * OTP sheet.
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
     * Kind 26 (NPPReportActivity's refund OTP sheet for the NppReportItem payload): resend asks the refund OTP for the
     * transfer's sender again; the OTP typed sends the refund. NPPReportActivity's ReportObserver reads the replies.
     */
    @Override
    public void onSuccess(u8.BaseBottomSheetFragment dialog) {
        refund(app.session.ApiCallType.OTP, "<REQTYPE>NRFOTP</REQTYPE>", "", "NPP_RefundOTP");
    }

    @Override
    public void onError(String otp) {
        refund(app.session.ApiCallType.SUBMIT, "<REQTYPE>NRFD</REQTYPE>", "<OTP>" + otp + "</OTP>", "NPP_TransactionRefund");
    }

    /** Kind 26: the refund OTP (step OTP) or the refund with the OTP (step SUBMIT) of the payload's transfer and sender. */
    public void refund(app.session.ApiCallType step, String reqType, String otp, String method) {
        com.elnolio.nppDMR.activities.NPPReportActivity report = (com.elnolio.nppDMR.activities.NPPReportActivity) activity;
        app.report.NppReportItem item = (app.report.NppReportItem) payload;
        report.setReportMode(step);
        report.getViewModel().request(report, reqType + "<TRNID>" + item.primaryValue + "</TRNID><CM>" + item.fieldFourValue + "</CM>" + otp
                + "<LT>" + app.session.BeneficiaryFieldKeys.latitude + "</LT><LG>" + app.session.BeneficiaryFieldKeys.longitude + "</LG><GAC>"
                + app.session.BeneficiaryFieldKeys.accuracy + "</GAC>", method, service.ServiceType.DMR);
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
