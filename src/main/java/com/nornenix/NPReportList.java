package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.R;

import java.util.ArrayList;

import app.adapter.SettingsListAdapter;
import app.model.MenuItem3;
import f8.AppConfig;

/**
 * The NP reports (extras "pagenm", "isSerType"): one tile per report; a tile opens its search form
 * (MenuClickListener kind 15). Opened as the service itself (isSerType), Back returns to the host with the
 * result; otherwise it goes back to NPHomePage.
 */
public final class NPReportList extends MainActivity {
    private static final int[] REPORTS = {R.string.utilityreport, R.string.npotherutilityreport, R.string.walletreport,
            R.string.np_settlemntrpt, R.string.aepsreport, R.string.np_aadharpayrpt, R.string.np_creditippayrpt,
            R.string.np_paytmupirpt};
    private boolean isServiceType;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.npactivity_reportlist);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        isServiceType = getIntent().getBooleanExtra("isSerType", false);
        ArrayList<MenuItem3> tiles = new ArrayList<>();
        for (int title : REPORTS) {
            MenuItem3 tile = new MenuItem3();
            tile.title = getString(title);
            tile.icon = R.drawable.icnp_report;
            tiles.add(tile);
        }
        RecyclerView list = findViewById(R.id.other_recycler_view);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(new SettingsListAdapter(this, tiles));
    }

    @Override
    public void onBackPressed() {
        if (isServiceType) {
            Intent data = new Intent();
            data.putExtra("msg", responseMessage);
            data.putExtra("Sertype", AppConfig.serviceType);
            setResult(-1, data);
            finish();
            return;
        }
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }
}
