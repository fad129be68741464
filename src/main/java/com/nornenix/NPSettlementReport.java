/*
 * Sets up a settlement report search form on the wallet report layout. The form has a status
 * spinner, from and to date fields that default to today, a hidden mobile-number field and a
 * search button. Status labels and status ids are read from two parallel string arrays and paired
 * in statusMap, so that a chosen label can be turned into its id. Tapping a date field opens a
 * DatePickerClickListener, and the search button hands both date views to ReportButtonListener.
 * Both listeners receive this activity, which exposes its date and status fields publicly. Back
 * navigation reopens NPReportList.
 */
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

import f8.AppConfig;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.listeners.DatePickerClickListener;
import app.listeners.ReportButtonListener;

import kotlin.jvm.internal.Intrinsics;

import adapters.StatusSpinnerAdapter;

public class NPSettlementReport extends MainActivity {
    public static final int DEFAULT_VALUE = 0;
    public String selectedDate;
    /**
     * These are the from-date parts. month is 1-based, because onCreate adds 1 to Calendar's
     * 0-based month.
     */
    public int year;
    public int day;
    /**
     * The to-date parts start equal to the from-date parts.
     */
    public int toDay;
    public int toYear;
    public int toMonth;
    public int month;
    public Spinner statusSpinner;
    /**
     * Maps each status label shown in the spinner to the id at the same index in the np_statusID
     * array.
     */
    public HashMap<String, String> statusMap;
    public String selectedStatus;
    /**
     * The day, month and year are joined with "/" and no zero padding, so the 5th day of the 3rd
     * month is written "5/3/" followed by the year, not "05/03/".
     */
    public String fromDate;
    public String toDate;
    public final ArrayList items = new ArrayList();

    public NPSettlementReport() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs before NPReportList is started with the
        // slide-in-from-left animation.
        super.onBackPressed();
        final Intent intent = new Intent(this, NPReportList.class);
        startActivity(intent);
        overridePendingTransition(com.elnolio.R.anim.pull_in_left,
                com.elnolio.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.elnolio.R.layout.activity_npwallet_report);
        final int parsedColor = Color.parseColor(AppConfig.themeColor);
        final ColorDrawable colorDrawable = new ColorDrawable(parsedColor);
        final ActionBar supportActionBar = p();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        final ArrayList answerList = new ArrayList();
        this.statusMap = new HashMap();
        this.statusSpinner = (Spinner) findViewById(com.elnolio.R.id.wallet_status);
        final TextView fromDateText = (TextView) findViewById(com.elnolio.R.id.setwalletFromdate);
        final TextView toDateText = (TextView) findViewById(com.elnolio.R.id.setwalletTodate);
        final Button searchButton = (Button) findViewById(com.elnolio.R.id.btn_walletreport);
        final EditText mobileInput = (EditText) findViewById(com.elnolio.R.id.mobileno);
        final Spinner spinner = this.statusSpinner;
        if (spinner != null) {
            spinner.setVisibility(View.VISIBLE);
        }
        // The shared layout's mobile-number field is hidden on this screen.
        mobileInput.setVisibility(View.GONE);
        final String[] statusOptionArray = getResources().getStringArray(com.elnolio.R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(statusOptionArray, "resources.getStringArray(R.array.np_statusOption)");
        final String[] statusIdArray = getResources().getStringArray(com.elnolio.R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(statusIdArray, "resources.getStringArray(R.array.np_statusID)");
        // Arrays.copyOf gives the spinner's list its own copy of the labels, apart from the
        // resource array.
        final ArrayList statusOptionList = new ArrayList(Arrays.asList(Arrays.copyOf(statusOptionArray, statusOptionArray.length)));
        int length = statusOptionArray.length;
        // Labels and ids are paired by index, so label i maps to id i. If the id array is shorter
        // than the label array, ArrayIndexOutOfBoundsException is thrown, and extra ids are
        // ignored. If a label appears twice, the later id overwrites the earlier one.
        for (int i = 0; i < length; i++) {
            HashMap statusMap2 = this.statusMap;
            Intrinsics.checkNotNull(statusMap2);
            String str = statusOptionArray[i];
            Intrinsics.checkNotNullExpressionValue(str, "statusArray[i]");
            String str2 = statusIdArray[i];
            Intrinsics.checkNotNullExpressionValue(str2, "statusID[i]");
            statusMap2.put(str, str2);
        }
        final StatusSpinnerAdapter statusSpinnerAdapter = new StatusSpinnerAdapter(this, statusOptionList);
        Spinner spinner2 = this.statusSpinner;
        Intrinsics.checkNotNull(spinner2);
        spinner2.setAdapter(statusSpinnerAdapter);
        final Calendar calendar = Calendar.getInstance();
        // The Calendar field constants 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts
        // from 0, so January becomes 1 after the +1.
        this.year = calendar.get(1);
        this.month = calendar.get(2) + 1;
        this.day = calendar.get(5);
        this.toYear = this.year;
        this.toMonth = this.month;
        this.toDay = this.day;
        this.fromDate = this.day + "/" + this.month + "/" + this.year;
        this.toDate = this.toDay + "/" + this.toMonth + "/" + this.toYear;
        // The same today string is shown in both date fields, so the two fields open on the same
        // date.
        final String str3 = this.day + "/" + this.month + "/" + this.year;
        this.selectedDate = str3;
        fromDateText.setText(str3);
        toDateText.setText(this.selectedDate);
        // The two picker listeners differ only in their target view and in the trailing 0 or 1.
        fromDateText.setOnClickListener(new DatePickerClickListener(this, fromDateText, 0));
        toDateText.setOnClickListener(new DatePickerClickListener(this, toDateText, 1));
        searchButton.setOnClickListener(new ReportButtonListener(this, fromDateText, toDateText, 1));
    }
}
