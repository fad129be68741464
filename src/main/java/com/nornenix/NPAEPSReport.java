package com.nornenix;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolio.R;

import java.util.ArrayList;

import app.callback.CallbackHandler;

/**
 * The AEPS transaction report search form: the Paytm UPI report's form (status, date range, customer mobile),
 * sent as NPWA_AEPSTransactionRep. CallbackHandler kind 22 appends the found rows to reportItems and opens
 * NPAepsrptlist. (The request's name is not in the code; it follows the module's other report requests.)
 */
public class NPAEPSReport extends NPPaytmUPIReport {
    public final ArrayList reportItems = new ArrayList();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextView from = findViewById(R.id.setwalletFromdate);
        TextView to = findViewById(R.id.setwalletTodate);
        EditText mobile = findViewById(R.id.mobileno);
        findViewById(R.id.btn_walletreport).setOnClickListener(v -> {
            if (statusSpinner.getSelectedItemPosition() <= 0) {
                ((TextView) statusSpinner.getChildAt(0)).setError(getString(R.string.plsselectstatusoption));
                statusSpinner.requestFocus();
                return;
            }
            operatorId = statusMap.get(statusSpinner.getSelectedItem().toString());
            fromDate = from.getText().toString();
            toDate = to.getText().toString();
            search("<FDT>" + fromDate + "</FDT><TDT>" + toDate + "</TDT><ST>" + operatorId + "</ST><CMOBNO>"
                    + mobile.getText().toString().trim() + "</CMOBNO>");
        });
    }

    /** Sends the search with its filter fields; the reply goes to CallbackHandler kind 22. */
    protected void search(String filter) {
        sendRequest("<REQTYPE>NPWAAEPSTR</REQTYPE>" + filter, "NPWA_AEPSTransactionRep", this, new CallbackHandler(22, this));
    }
}
