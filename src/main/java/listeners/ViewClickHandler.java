package listeners;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPEditeProfile;

import java.util.Locale;

import app.dispatch3.TypedDelegate;

/**
 * NPEditeProfile's buttons: 0 "proceed KYC" (asks for the camera/storage permissions, then picks the next
 * missing document image: PAN card, Aadhaar front, Aadhaar back, shop); 5 eKYC by biometric (RD-service
 * discovery, answered in onActivityResult); 6 the PAN date-of-birth picker; 7 saves the profile
 * (NPWA_UpdateAgentInfo, answered by TypedDelegate kind 27).
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final NPEditeProfile activity;
    public final int kind;

    public ViewClickHandler(NPEditeProfile activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NPEditeProfile a = activity;
        switch (kind) {
            case 0:
                a.checkAndRequestPermissions();
                a.documentType = a.panCardImageData.isEmpty() ? "pancard" : a.aadharImageData.isEmpty() ? "aadhar"
                        : a.aadharBackImageData.isEmpty() ? "aadharback" : "shop";
                a.showImageSourceDialog();
                return;
            case 5:
                a.startActivityForResult(new Intent("in.gov.uidai.rdservice.fp.INFO"), a.REQUEST_RD_SERVICE_INFO);
                return;
            case 6:
                new DatePickerDialog(a, (picker, year, month, day) -> {
                    a.dobYear = year;
                    a.dobMonth = month + 1;
                    a.dobDay = day;
                    a.dateOfBirth = String.format(Locale.ROOT, "%02d/%02d/%04d", day, month + 1, year);
                    ((TextView) a.findViewById(R.id.npedt_dobpan)).setText(a.dateOfBirth);
                }, a.dobYear, a.dobMonth - 1, a.dobDay).show();
                return;
            default: {
                String firm = text(R.id.npeditpro_fname), name = text(R.id.npeditpro_agentname), address = text(R.id.npeditpro_address1),
                        pin = text(R.id.edt_nppincode), pan = text(R.id.edt_nppancard), aadhaar = text(R.id.edt_npaadharno),
                        email = text(R.id.npedt_emailiD), panName = text(R.id.npedt_pancardname),
                        dob = ((TextView) a.findViewById(R.id.npedt_dobpan)).getText().toString().trim();
                Spinner state = a.findViewById(R.id.sp_npState);
                String stateId = state.getSelectedItemPosition() > 0 && a.stateIdMap != null
                        ? a.stateIdMap.get(state.getSelectedItem().toString()) : null;
                if (firm.isEmpty() || name.isEmpty() || address.isEmpty() || pin.isEmpty() || pan.isEmpty() || aadhaar.isEmpty()
                        || email.isEmpty() || panName.isEmpty() || dob.isEmpty() || stateId == null) {
                    MainActivity.showAlert(R.drawable.nperror, a, a.getString(R.string.allfild));
                    return;
                }
                String request = "<REQTYPE>NPWAUAI</REQTYPE><FRNM>" + firm + "</FRNM><AGTNM>" + name + "</AGTNM><ADD>" + address
                        + "</ADD><STTID>" + stateId + "</STTID><PINCD>" + pin + "</PINCD><PANNO>" + pan + "</PANNO><ADRNO>" + aadhaar
                        + "</ADRNO><EMLID>" + email + "</EMLID><PANNM>" + panName + "</PANNM><PANDOB>" + TextUtils.htmlEncode(dob)
                        + "</PANDOB><PANIMG>" + a.panCardImageData + "</PANIMG><ADRFIMG>" + a.aadharImageData
                        + "</ADRFIMG><ADRBIMG>" + a.aadharBackImageData + "</ADRBIMG><SHOPIMG>" + a.shopImageData + "</SHOPIMG>";
                a.showPleaseWait(a);
                a.sendRequest(request, "NPWA_UpdateAgentInfo", a, new TypedDelegate(27, a));
            }
        }
    }

    /** The trimmed, XML-escaped text of a form field. */
    private String text(int id) {
        return TextUtils.htmlEncode(((EditText) activity.findViewById(id)).getText().toString().trim());
    }
}
