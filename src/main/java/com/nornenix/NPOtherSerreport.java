package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;

import app.adapter.SettingsListAdapter;
import f8.AppConfig;

/**
 * The other-utility transaction report's rows (AppConfig.reportList, set by CallbackDispatcher kind 27), shown
 * when the intent carries "page_type"; a row's receipt button prints the receipt (MenuClickListener 4). Back
 * returns to the other-utility report form.
 */
public final class NPOtherSerreport extends MainActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_npserreport);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        if (getIntent().hasExtra("page_type")) {
            RecyclerView list = findViewById(R.id.list_serReport);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(new SettingsListAdapter(this, AppConfig.reportList));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, NPOtherUtilitytransactionReport.class);
        intent.putExtra("pagenm", getString(R.string.npotherutilityreport));
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}
