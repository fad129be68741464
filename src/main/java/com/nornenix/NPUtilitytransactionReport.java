/*
 * Runs a utility/other transaction report form. The form has an operator picker, a status spinner,
 * from and to dates that default to today, and a search button. reportType is 1 when the "pagenm"
 * extra differs from the utilityreport string, and stays 0 otherwise. onCreate loads the locally
 * stored services, keeping only those with status 1, from the database named "NP" plus
 * AppConfig.merchantCode. If none are found, it shows an error and requests the service list from
 * the server, sending reportType in the <OU> element. Choosing an operator calls
 * onOperatorSelected, which closes operatorDialog, stores the code and shows the name.
 * showTransactions and populateAdapter bind a result list to recyclerView.
 */
package com.nornenix;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f8.AppConfig;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.menu.click.ClickListenerWrapper;

import app.listeners.ActionListener;
import app.listeners.DatePickerClickListener;
import app.listeners.DatabaseHelper;
import app.listeners.ReportClickListener;

import app.model.ReportTransaction;

import kotlin.jvm.internal.Intrinsics;

import qd.OperatorSelectListener;
import adapters.OtherReportAdapter;
import adapters.StatusSpinnerAdapter;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class NPUtilitytransactionReport extends MainActivity implements OperatorSelectListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Defaults to 0, so a launch without "pagenm" behaves like the utility report.
     */
    public int reportType;
    /** The "page_type" extra handed to NPSerreport with the report rows. */
    public String pageType = "";
    /**
     * Must be set before showTransactions runs, because that method's null checks throw otherwise.
     */
    public RecyclerView recyclerView;
    public final ArrayList list;
    /**
     * Holds the last non-empty set of status-1 services read from the database.
     * loadTransactionsFromDb returns this field, so a read with no kept rows returns the earlier
     * list.
     */
    public ArrayList transactions;
    /**
     * Must be showing, or at least set, before onOperatorSelected is called, because that method
     * dismisses it and throws when it is null.
     */
    public Dialog operatorDialog;
    public final DatabaseHelper dbHelper;
    public String operatorId;
    /**
     * Stays "" until an operator is chosen in onOperatorSelected.
     */
    public String operatorCode;

    /**
     * Displays the chosen operator's name, and tapping it opens the operator choice. It is set in
     * onCreate.
     */
    public TextView operatorText;
    public Spinner statusSpinner;
    /**
     * Maps each status label to the id at the same index of np_statusID.
     */
    public HashMap<String, String> statusMap;
    public OtherReportAdapter adapter;
    public int day;
    public int month;
    public int year;
    public int toDay;
    public int toMonth;
    public int toYear;
    /**
     * The from and to dates are in day/month/year form with no zero padding, and both are filled
     * with today's date in onCreate.
     */
    public String fromDate;
    public String toDate;
    public String selectedDate;
    public String pageName = "";

    public NPUtilitytransactionReport() {
        new LinkedHashMap<>();
        this.list = new ArrayList();
        this.operatorId = "-1";
        this.operatorCode = "";

        // String.concat throws when merchantCode is null, so AppConfig.merchantCode must be set
        // before this activity is created. A code "123" gives the database name "NP123".
        String databaseName = "NP".concat(AppConfig.merchantCode);
        this.dbHelper = new DatabaseHelper(AppConfig.dbVersion, this, databaseName);
    }

    /**
     * A null list throws. An empty list changes nothing, so the previous adapter and rows stay on
     * screen. Only a list with at least one row replaces the adapter.
     */
    public static final void showTransactions(final NPUtilitytransactionReport report, final ArrayList transactionList) {
        Intrinsics.checkNotNull(transactionList);
        if (transactionList.size() > 0) {
            report.adapter = new OtherReportAdapter(report, transactionList, "Report");
            RecyclerView listView = report.recyclerView;
            Intrinsics.checkNotNull(listView);
            listView.setLayoutManager(new LinearLayoutManager(report));
            RecyclerView listView1 = report.recyclerView;
            Intrinsics.checkNotNull(listView1);
            listView1.setItemAnimator(new DefaultItemAnimator());
            RecyclerView listView2 = report.recyclerView;
            Intrinsics.checkNotNull(listView2);
            OtherReportAdapter reportAdapter = report.adapter;
            if (reportAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("OthermAdapter");
                throw null;
            }
            listView2.setAdapter(reportAdapter);
        }
    }

    @Override
    public final void onOperatorSelected(String code, String name) {
        Intrinsics.checkNotNullParameter(code, "sercode");
        Intrinsics.checkNotNullParameter(name, "sernm");
        // The dialog is dismissed before the code is stored. A null dialog throws here, and
        // operatorCode is then left unchanged.
        Dialog dialog = this.operatorDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        // Only the code is kept for the search; the name is just shown in operatorText.
        this.operatorCode = code;
        TextView textView = this.operatorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        textView.setText(name);
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs before NPReportList is started with the
        // slide-in-from-left animation.
        super.onBackPressed();
        startActivity(new Intent(this, NPReportList.class));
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
        this.transactions = new ArrayList();
        final Intent intent = getIntent();
        // With "pagenm" equal to the utilityreport string, reportType becomes 0. Any other value
        // gives 1. Without the extra, reportType keeps its default of 0 and pageName stays "".
        if (intent.hasExtra("pagenm")) {
            String str = intent.getStringExtra("pagenm");
            Intrinsics.checkNotNull(str);
            this.pageName = str;
            this.reportType = str.equals(getResources().getString(com.elnolio.R.string.utilityreport)) ? 0 : 1;
        }
        this.statusSpinner = (Spinner) findViewById(com.elnolio.R.id.wallet_status);
        final TextView fromDateText = (TextView) findViewById(com.elnolio.R.id.setwalletFromdate);
        final TextView toDateText = (TextView) findViewById(com.elnolio.R.id.setwalletTodate);
        // This throws when the layout has no txt_oprlist view, before operatorText is assigned.
        View findViewById = findViewById(com.elnolio.R.id.txt_oprlist);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextView>(R.id.txt_oprlist)");
        this.operatorText = (TextView) findViewById;
        final Button searchButton = (Button) findViewById(com.elnolio.R.id.btn_walletreport);
        final EditText mobileInput = (EditText) findViewById(com.elnolio.R.id.mobileno);
        ((LinearLayout) findViewById(com.elnolio.R.id.ll_opr)).setVisibility(View.VISIBLE);
        mobileInput.setVisibility(View.GONE);
        final String[] statusOptionArray = getResources().getStringArray(com.elnolio.R.array.np_statusOption);
        Intrinsics.checkNotNullExpressionValue(statusOptionArray, "resources.getStringArray(R.array.np_statusOption)");
        final String[] statusIdArray = getResources().getStringArray(com.elnolio.R.array.np_statusID);
        Intrinsics.checkNotNullExpressionValue(statusIdArray, "resources.getStringArray(R.array.np_statusID)");
        final ArrayList statusOptionList = new ArrayList(Arrays.asList(Arrays.copyOf(statusOptionArray, statusOptionArray.length)));
        TextView textView = this.operatorText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("txtselectopr");
            throw null;
        }
        // The tap handler receives this activity, which exposes operatorDialog and the operator
        // fields it works with.
        textView.setOnClickListener(new ClickListenerWrapper(9, this));
        final int length = statusOptionArray.length;
        // Labels and ids are paired by index. A shorter id array throws
        // ArrayIndexOutOfBoundsException, and a duplicate label keeps the later id.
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
        Spinner spinner = this.statusSpinner;
        Intrinsics.checkNotNull(spinner);
        spinner.setAdapter(statusSpinnerAdapter);
        final Calendar calendar = Calendar.getInstance();
        // The Calendar field constants 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH counts
        // from 0, hence the +1.
        this.year = calendar.get(1);
        this.month = calendar.get(2) + 1;
        this.day = calendar.get(5);
        this.toYear = this.year;
        this.toMonth = this.month;
        this.toDay = this.day;
        this.fromDate = this.day + "/" + this.month + "/" + this.year;
        this.toDate = this.toDay + "/" + this.toMonth + "/" + this.toYear;
        final String str3 = this.day + "/" + this.month + "/" + this.year;
        this.selectedDate = str3;
        fromDateText.setText(str3);
        toDateText.setText(this.selectedDate);
        fromDateText.setOnClickListener(new DatePickerClickListener(this, fromDateText, 0));
        toDateText.setOnClickListener(new DatePickerClickListener(this, toDateText, 1));
        // When no status-1 services are stored, the user sees the error and a service-list request
        // goes out. For reportType 1, the request body is "<REQTYPE>NPWAGSL</REQTYPE><OU>1</OU>".
        // Exceptions are only printed, so the search button below is still wired.
        try {
            ArrayList loadedList = loadTransactionsFromDb();
            Intrinsics.checkNotNull(loadedList);
            if (loadedList.size() <= 0) {
                MainActivity.showMessage(com.elnolio.R.drawable.nperror, this,
                        "Operator Not Found,Please try after sometime or Invalid Operator Character");
                sendRequest("<REQTYPE>NPWAGSL</REQTYPE><OU>" + this.reportType + "</OU>", "NPWA_GetServiceList", this, new ActionListener(4, this));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The search listener receives the hidden mobile-number field as well as the two date
        // views.
        searchButton.setOnClickListener(new ReportClickListener(this, fromDateText, toDateText, mobileInput, 3));
    }

    // Reads the stored services; only rows whose status is 1 are kept.
    public final ArrayList loadTransactionsFromDb() {
        // Reads every row of the helper's table, in cursor order.
        DatabaseHelper helper = this.dbHelper;
        Cursor cursor = null;
        try {
            cursor = helper.query("Select * From " + helper.tableName);
            ArrayList arrayList = new ArrayList();
            // For an empty or null cursor, the loop is skipped and the current transactions list
            // is returned. moveToFirst is needed because the do-while body reads a row before
            // calling moveToNext.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // getColumnIndex returns -1 for a missing column, and reading index -1 throws.
                    // The catch below then keeps the earlier list.
                    String string = cursor.getString(cursor.getColumnIndex(helper.codeColumn));
                    String string2 = cursor.getString(cursor.getColumnIndex(helper.nameColumn));
                    String string3 = cursor.getString(cursor.getColumnIndex(helper.categoryColumn));
                    ReportTransaction transaction = new ReportTransaction();
                    transaction.code = string;
                    transaction.name = string2;
                    transaction.category = string3;
                    transaction.icon = cursor.getString(cursor.getColumnIndex(helper.iconColumn));
                    int status = cursor.getInt(cursor.getColumnIndex(helper.statusColumn));
                    transaction.status = status;
                    if (status == 1) {
                        arrayList.add(transaction);
                    }
                } while (cursor.moveToNext());
                // A read such as three rows with status 1, 0, 1 keeps two rows and replaces
                // transactions. A read in which every row has status 0 leaves transactions as it
                // was.
                if (arrayList.size() > 0) {
                    this.transactions = arrayList;
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // The cursor and the helper are closed on every call, even when reading throws.
            if (cursor != null) {
                cursor.close();
            }
            helper.close();
        }
        return this.transactions;
    }


    /** The name the search watcher uses for showTransactions. */
    public static void populateAdapter(NPUtilitytransactionReport report, ArrayList transactionList) {
        // Delegates unchanged, so the same null and empty-list rules apply.
        showTransactions(report, transactionList);
    }
}
