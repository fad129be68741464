/*
 * Shows the report rows from AppConfig.paytmReportList in a vertical list through BankListAdapter,
 * after tinting the action bar with the theme colour. The rows come from shared static state
 * filled before this screen opens. Back navigation opens NPPaytmUPIReport.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f8.AppConfig;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.listeners.BankListAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPUPIPaytm_rptlist extends MainActivity {
    public NPUPIPaytm_rptlist() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs before the report form is started with the
        // slide-in-from-left animation.
        super.onBackPressed();
        final Intent intent = new Intent(this, NPPaytmUPIReport.class);
        startActivity(intent);
        overridePendingTransition(com.elnolio.R.anim.pull_in_left,
                com.elnolio.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.elnolio.R.layout.activity_npupipaytm_rptlist);
        // Color.parseColor throws IllegalArgumentException for an unparseable themeColor, so the
        // screen fails to open in that case.
        final int parsedColor = Color.parseColor(AppConfig.themeColor);
        final ColorDrawable colorDrawable = new ColorDrawable(parsedColor);
        final ActionBar supportActionBar = p();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        final RecyclerView recyclerView = (RecyclerView) findViewById(com.elnolio.R.id.list_upipaytmReport);
        final Intent intent = getIntent();
        final ArrayList paytmReportList = AppConfig.paytmReportList;
        // If paytmReportList is null, this throws a NullPointerException whose message names
        // getPaytmrptlist(), before the adapter is built.
        Intrinsics.checkNotNullExpressionValue(paytmReportList, "getPaytmrptlist()");
        final BankListAdapter adapter = new BankListAdapter(
        paytmReportList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
