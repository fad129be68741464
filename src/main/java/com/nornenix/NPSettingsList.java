/*
 * Shows a one-column settings list whose only entry is a refresh item, and decides what happens
 * when the user leaves the screen. On back, if AppConfig.atStatus is set and a service type is
 * present, the method sends a session-close request and returns; the rest is left to the response
 * path. Otherwise it opens NPHomePage. finishWithResult is the static exit path. It returns the
 * stored message and the service type as an OK result and then calls the inherited back handling
 * directly. The list's RecyclerView is looked up once and kept in viewCache.
 */
package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f8.AppConfig;

import androidx.appcompat.app.ActionBar;

import app.adapter.SettingsListAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.listeners.ActionListener;

import app.model.MenuItem3;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPSettingsList extends MainActivity {
    /**
     * Holds the MenuItem3 entries handed to SettingsListAdapter. It is rebuilt in onCreate with
     * the single refresh entry.
     */
    public ArrayList items;
    /**
     * Maps a view id to the View found for it, so that repeated lookups skip findViewById.
     */
    public final LinkedHashMap viewCache;

    public NPSettingsList() {
        viewCache = new LinkedHashMap<>();
    }

    /**
     * Uses -1 (Activity.RESULT_OK), with "msg" taken from responseMessage and "Sertype" from
     * AppConfig.serviceType. It ends through callSuperOnBackPressed, which bypasses this class's
     * onBackPressed, so no session-close request is sent and no home-page launch happens.
     */
    public static final void finishWithResult(final NPSettingsList activity) {
        final Intent data = new Intent();
        data.putExtra("msg", activity.responseMessage);
        data.putExtra("Sertype", AppConfig.serviceType);
        activity.setResult(-1, data);
        activity.callSuperOnBackPressed();
    }

    // Caches the settings list view; the id argument is not consulted.
    public final View findCachedViewById(final int id) {
        final Integer key = com.elnolio.R.id.other_recycler_view;
        LinkedHashMap cache = this.viewCache;
        // A null from the cache means the view has not been found yet. If findViewById also
        // returns null, nothing is cached, and the next call searches again.
        View cached = (View) cache.get(key);
        if (cached == null) {
            final View view = findViewById(com.elnolio.R.id.other_recycler_view);
            if (view == null) {
                return null;
            }
            cache.put(key, view);
            return view;
        }
        return cached;
    }

    @Override
    public final void onBackPressed() {
        if (AppConfig.atStatus && !AppConfig.serviceType.equals("")) {
            // Returning here means neither the home page nor the inherited back handling runs.
            // This method itself leaves the screen open.
            sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new ActionListener(1, this));
            return;
        }
        final Intent intent = new Intent(this, NPHomePage.class);
        startActivity(intent);
        overridePendingTransition(com.elnolio.R.anim.pull_in_left,
                com.elnolio.R.anim.push_out_right);
        // The home page is started before the inherited back handling runs.
        super.onBackPressed();
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.elnolio.R.layout.npactivity_reportlist);
        final int parsedColor = Color.parseColor(AppConfig.themeColor);
        final ColorDrawable colorDrawable = new ColorDrawable(parsedColor);
        final ActionBar supportActionBar = p();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(colorDrawable);
        // Builds the list with exactly one entry, titled from R.string.nprefresh and using the
        // nprefresh drawable as its icon.
        this.items = new ArrayList();
        MenuItem3 menuItem3 = this.menuItem = new MenuItem3();
        String refreshLabel = getResources().getString(com.elnolio.R.string.nprefresh);
        Intrinsics.checkNotNullExpressionValue(refreshLabel, "resources.getString(R.string.nprefresh)");
        menuItem3.title = refreshLabel;
        MenuItem3 menuItem2 = this.menuItem;
        Intrinsics.checkNotNull(menuItem2);
        menuItem2.icon = com.elnolio.R.drawable.nprefresh;
        ArrayList arrayList = this.items;
        Intrinsics.checkNotNull(arrayList);
        MenuItem3 menuItem32 = this.menuItem;
        Intrinsics.checkNotNull(menuItem32);
        arrayList.add(menuItem32);
        ArrayList arrayList2 = this.items;
        // items was assigned just above, so the null branch is not taken here and the adapter is
        // built.
        final SettingsListAdapter adapter = arrayList2 != null ? new SettingsListAdapter(this, arrayList2) : null;
        final RecyclerView recyclerView = (RecyclerView) findCachedViewById(com.elnolio.R.id.other_recycler_view);
        // A span count of 1 lays the grid out as a single column. The three lookups that follow
        // all return the same cached RecyclerView.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(com.elnolio.R.id.other_recycler_view);
        final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        recyclerView2.setItemAnimator(itemAnimator);
        RecyclerView recyclerView3 = (RecyclerView) findCachedViewById(com.elnolio.R.id.other_recycler_view);
        recyclerView3.setAdapter(adapter);
    }

    /**
     * Lets the static finishWithResult reach the inherited onBackPressed without going through
     * this class's override.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
