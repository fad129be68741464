/*
 * Lists the wallet report rows stored in AppConfig.walletReport in a vertical list through
 * BankListAdapter, after tinting the action bar with the theme colour. The rows come from shared
 * static state filled before this screen opens, not from the intent. Back navigation opens
 * NPSettlementReport.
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

public final class NPSettlementrptlist extends MainActivity {
    public NPSettlementrptlist() {
        new LinkedHashMap<>();
    }

    @Override
    public final void onBackPressed() {
        // The inherited back handling runs before the settlement form is started with the
        // slide-in-from-left animation.
        super.onBackPressed();
        final Intent intent = new Intent(this, NPSettlementReport.class);
        startActivity(intent);
        overridePendingTransition(com.elnolio.R.anim.pull_in_left,
                com.elnolio.R.anim.push_out_right);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.elnolio.R.layout.activity_npwalletrptlist);
        // Color.parseColor throws IllegalArgumentException for a themeColor it cannot parse, and
        // the screen then fails to open.
        final int parsedColor = Color.parseColor(AppConfig.themeColor);
        final ColorDrawable colorDrawable = new ColorDrawable(parsedColor);
        final ActionBar supportActionBar = p();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        final RecyclerView recyclerView = (RecyclerView) findViewById(com.elnolio.R.id.list_walletReport);
        final ArrayList walletReportList = AppConfig.walletReport;
        // If walletReport is null, this throws a NullPointerException whose message names
        // getwalletrpt(), before the adapter is built.
        Intrinsics.checkNotNullExpressionValue(walletReportList, "getwalletrpt()");
        final BankListAdapter adapter = new BankListAdapter(
                this, walletReportList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }
}
