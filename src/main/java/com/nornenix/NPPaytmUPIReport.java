package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.elnolio.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;

import adapters.StatusSpinnerAdapter;
import app.listeners.DatePickerClickListener;
import app.listeners.ReportClickListener;
import f8.AppConfig;

/**
 * The Paytm UPI report search form: status, date range (today by default, d/m/yyyy) and customer mobile,
 * sent by ReportClickListener (mode 2). The wallet and credit-card reports are the same form with another
 * mode.
 */
public class NPPaytmUPIReport extends MainActivity {
    public Spinner statusSpinner;
    public HashMap<String, String> statusMap = new HashMap<>();
    public String operatorId;
    public String fromDate;
    public String toDate;

    /** The ReportClickListener mode of this report. */
    protected int reportMode() {
        return 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npwallet_report);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        statusSpinner = findViewById(R.id.wallet_status);
        TextView from = findViewById(R.id.setwalletFromdate);
        TextView to = findViewById(R.id.setwalletTodate);
        EditText mobile = findViewById(R.id.mobileno);
        findViewById(R.id.ll_opr).setVisibility(View.GONE);
        String[] options = getResources().getStringArray(R.array.np_statusOption);
        String[] ids = getResources().getStringArray(R.array.np_statusID);
        for (int i = 0; i < options.length; i++) statusMap.put(options[i], ids[i]);
        statusSpinner.setAdapter(new StatusSpinnerAdapter(this, new ArrayList<>(Arrays.asList(options))));
        Calendar c = Calendar.getInstance();
        fromDate = toDate = c.get(Calendar.DAY_OF_MONTH) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.YEAR);
        from.setText(fromDate);
        to.setText(toDate);
        from.setOnClickListener(new DatePickerClickListener(this, from, 0));
        to.setOnClickListener(new DatePickerClickListener(this, to, 1));
        ((Button) findViewById(R.id.btn_walletreport)).setOnClickListener(new ReportClickListener(this, from, to, mobile, reportMode()));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
