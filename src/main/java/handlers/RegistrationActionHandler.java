package handlers;

import android.app.DatePickerDialog;
import android.text.TextUtils;

import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.RegistrationActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;

import app.auth.DialogUtils;
import app.handlers.MrReply;
import app.model.ApiResponse;
import app.session.ApiCallType;
import binding.RegistrationBinding;
import common.DateSetHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import merchant.mr.ApiClient;
import service.ServiceType;

/**
 * Member registration: 0 = date of birth field (date picker), 1 = register button (checks, confirm, MREG
 * "MemberRegistration"), 2 = main reply (pattern list STMSG[]{PATID,PATNAME}, or the registration result),
 * 3 = group list STMSG[]{GRPID,GRPNAME}, 4 = membership scheme list STMSG[]{SCMID,SCMNAME}.
 */
public final class RegistrationActionHandler implements Function1 {
    public final RegistrationActivity activity;
    public final int kind;

    public RegistrationActionHandler(RegistrationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        RegistrationActivity act = activity;
        RegistrationBinding b = act.getBinding();
        switch (kind) {
            case 0: {
                Calendar now = Calendar.getInstance();
                DatePickerDialog picker = new DatePickerDialog(act, new DateSetHandler(7, act), now.get(Calendar.YEAR) - 18,
                        now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                picker.getDatePicker().setMaxDate(now.getTimeInMillis());
                picker.show();
                return Unit.INSTANCE;
            }
            case 1:
                register(act, b);
                return Unit.INSTANCE;
            case 2: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp == null) return Unit.INSTANCE;
                if (act.selectedListType == ApiCallType.SUBMIT) {
                    act.selectedListType = ApiCallType.OTHER;
                    DialogUtils.showCallbackStatusDialog(act, 1, "Registration!", resp.optString("STMSG"), false, () -> {
                        act.finish();
                        return Unit.INSTANCE;
                    });
                } else {
                    fill(b.spPattern, resp, "PATID", "PATNAME");
                }
                return Unit.INSTANCE;
            }
            case 3: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp != null) fill(b.spGroup, resp, "GRPID", "GRPNAME");
                return Unit.INSTANCE;
            }
            default: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp != null) fill(b.spScheme, resp, "SCMID", "SCMNAME");
                return Unit.INSTANCE;
            }
        }
    }

    private static void fill(CommonSpinnerView spinner, JSONObject resp, String idKey, String nameKey) {
        JSONArray rows = ParentActivity.Companion.toJsonArray(resp.opt("STMSG"));
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            if (row == null) continue;
            names.add(row.optString(nameKey));
            ids.add(row.optString(idKey));
        }
        spinner.setItems(names, ids, "Select");
    }

    private static String enc(SmartInputField field) {
        return TextUtils.htmlEncode(field.getText());
    }

    private static void register(RegistrationActivity act, RegistrationBinding b) {
        SmartInputField[] required = {b.etFirmName, b.etFirstName, b.etLastName, b.etDate, b.etMobileNo, b.etEmail,
                b.etAadhaar, b.etPan, b.etAddress, b.etCity, b.etPinCode};
        for (SmartInputField field : required) {
            if (!field.validate(true)) return;
        }
        String state = b.spState.getValidatedValue();
        if (state == null) return;
        String pattern = b.spPattern.getValidatedValue();
        if (pattern == null) return;
        String group = b.spGroup.getValidatedValue();
        if (group == null) return;
        String scheme = b.spScheme.getVisibility() == android.view.View.VISIBLE && !b.spScheme.items.isEmpty()
                ? b.spScheme.getValidatedValue() : "";
        if (scheme == null) return;
        String xml = "<REQTYPE>MREG</REQTYPE><FIRM>" + enc(b.etFirmName) + "</FIRM><FNAME>" + enc(b.etFirstName)
                + "</FNAME><MNAME>" + enc(b.etMiddleName) + "</MNAME><LNAME>" + enc(b.etLastName) + "</LNAME><DOB>"
                + enc(b.etDate) + "</DOB><MOBILE>" + enc(b.etMobileNo) + "</MOBILE><EMAIL>" + enc(b.etEmail)
                + "</EMAIL><AADHARNO>" + enc(b.etAadhaar) + "</AADHARNO><PANNO>" + enc(b.etPan) + "</PANNO><ADD>"
                + enc(b.etAddress) + "</ADD><CITY>" + enc(b.etCity) + "</CITY><PC>" + enc(b.etPinCode) + "</PC><STID>"
                + state + "</STID><PATID>" + pattern + "</PATID><GRPID>" + group + "</GRPID><SCMID>" + scheme + "</SCMID>";
        String msg = "Registration Details!!\n\nFirm Name : " + b.etFirmName.getText() + "\nName : " + b.etFirstName.getText()
                + " " + b.etLastName.getText() + "\nMobile No. : " + b.etMobileNo.getText() + "\n\nAre you sure, you want to register this member?";
        DialogUtils.showConfirmDialog(act, msg, true, () -> {
            act.selectedListType = ApiCallType.SUBMIT;
            ApiClient.sendRequest((ApiClient) act.viewModel$delegate.getValue(), act, xml, "MemberRegistration",
                    ServiceType.SERVICE, false, 48);
            return Unit.INSTANCE;
        });
    }
}
