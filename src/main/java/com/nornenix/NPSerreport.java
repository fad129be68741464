/*
 * Shows the utility transaction report rows held in AppConfig.utilityTransactionReport in a
 * vertical list, after tinting the action bar with the configured theme colour. The list is filled
 * only when the launching intent carries a "page_type" extra; without it the screen opens empty.
 * Back navigation reopens NPUtilitytransactionReport and passes the utility report title as
 * "pagenm", which makes that screen pick reportType 0.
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

import app.listeners.ApiHolder;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPSerreport extends MainActivity {
    public NPSerreport() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs first, and then the report form is started again with a
        // slide-in-from-left animation.
        super.onBackPressed();
        final Intent i4 = new Intent(this, NPUtilitytransactionReport.class);
        i4.putExtra("pagenm", getResources().getString(com.elnolio.R.string.utilityreport));
        startActivity(i4);
        overridePendingTransition(com.elnolio.R.anim.pull_in_left,
                com.elnolio.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.elnolio.R.layout.activity_npserreport);
        // Color.parseColor throws IllegalArgumentException when themeColor is not a colour string
        // it recognises, such as "#RRGGBB", so a bad theme value stops the screen from opening.
        final int parsedColor = Color.parseColor(AppConfig.themeColor);
        final ColorDrawable colorDrawable = new ColorDrawable(parsedColor);
        final ActionBar supportActionBar = p();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        final RecyclerView recyclerView = (RecyclerView) findViewById(com.elnolio.R.id.list_serReport);
        // The rows are taken from shared static state, not from the intent. Whatever filled
        // AppConfig.utilityTransactionReport before this screen opened is what appears here.
        if (getIntent().hasExtra("page_type")) {
            final RecyclerView listView = (RecyclerView) findViewById(com.elnolio.R.id.list_serReport);
            final ArrayList serviceReportList = AppConfig.utilityTransactionReport;
            Intrinsics.checkNotNullExpressionValue(serviceReportList, "getutilitytrnrpt()");
            final ApiHolder adapter = new ApiHolder(serviceReportList, this);
            listView.setLayoutManager(new LinearLayoutManager(this));
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapter);
        }
    }
}
