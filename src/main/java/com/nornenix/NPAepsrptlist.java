package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;

import app.adapter.ReportAdapter3;
import f8.AppConfig;

/**
 * Lists AppConfig.reportList (the AEPS report's rows) as it stands when the screen opens, with the
 * AEPS row layout (ReportAdapter3 type 6, page name from "page_type"). Back returns to the search form.
 */
public class NPAepsrptlist extends MainActivity {
    /** The search form Back returns to. */
    protected Class<?> searchForm() {
        return NPAEPSReport.class;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npaepsrptlist);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        RecyclerView list = findViewById(R.id.list_aepsReport);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new ReportAdapter3(AppConfig.reportList, this, String.valueOf(getIntent().getStringExtra("page_type"))));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, searchForm()));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
