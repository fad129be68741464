/*
 * Shows the report menu as a scrolling list. onCreate inflates the layout and requires the search
 * field and the list view, throwing a NullPointerException that names the first one missing. It
 * then attaches a PrepaidListener to the binding's input field and builds the report menu items
 * for the session's role. Those items go to a ReportAdapter3 kept in menuAdapter, and the rows
 * fade in with a staggered layout animation. step3 holds the item list that was passed to the
 * adapter.
 */
package com.elnolio.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter3;
import app.handlers.PrepaidListener;
import app.helpers.SpinnerHelper;
import app.session.MenuCategory;
import app.session.ServiceMenuHelper;
import app.session.UserRole;
import app.session.SessionPrefs;
import app.support.Dispatcher;

import be.ValueCallback;

import com.elnolio.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AllReportActivity extends ParentActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Starts empty and is replaced in onCreate by the menu items built for the current role.
     */
    public ArrayList step3 = new ArrayList<>();
    public ReportAdapter3 menuAdapter;
    public Dispatcher allReportBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent so the root can be passed to setContentView once every
        // required child has been found.
        View inflatedView = getLayoutInflater().inflate(com.elnolio.R.layout.activity_all_report, null, false);
        int id = com.elnolio.R.id.etSearch;
        SmartInputField searchInput = (SmartInputField) SpinnerHelper.findChildViewById(inflatedView, id);
        if (searchInput != null) {
            LinearLayout rootLayout = (LinearLayout) inflatedView;
            RecyclerView reportList = (RecyclerView) SpinnerHelper.findChildViewById(inflatedView,
                    com.elnolio.R.id.rvReportMenus);
            if (reportList != null) {
                this.allReportBinding = new Dispatcher(rootLayout, searchInput, reportList);
                this.setContentView(rootLayout);
                String toolbarTitle = this.getString(com.elnolio.R.string.all_reports);
                Intrinsics.checkNotNullExpressionValue(toolbarTitle, "getString(...)");
                this.setToolbarTitle(toolbarTitle);
                Dispatcher binding = this.allReportBinding;
                // Guard in the style of a Kotlin lateinit property: a null binding throws
                // UninitializedPropertyAccessException instead of failing later on a cast.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allReportBinding");
                    throw null;
                }

                ((SmartInputField) binding.target).addTextWatcher(new PrepaidListener(this, 0));
                ServiceMenuHelper menuHelper2 = ServiceMenuHelper.INSTANCE;
                SessionPrefs session = SessionPrefs.instance;
                UserRole role = session.getUserRole2();
                // The role read from the session is passed in, so the item list is built for the
                // current user.
                this.step3 = ServiceMenuHelper.buildMenuItems(menuHelper2, MenuCategory.REPORT, role, 12);
                this.menuAdapter = new ReportAdapter3(this, this.step3, new ValueCallback(3, this));
                binding = this.allReportBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allReportBinding");
                    throw null;
                }

                RecyclerView recyclerView = (RecyclerView) binding.state;
                // setHasFixedSize(false) lets the list re-measure itself when its content changes.
                recyclerView.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                ReportAdapter3 adapter = this.menuAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                    throw null;
                }

                recyclerView.setAdapter(adapter);
                Animation fadeIn = AnimationUtils.loadAnimation(recyclerView.getContext(), android.R.anim.fade_in);
                fadeIn.setInterpolator(new DecelerateInterpolator());
                // 0.15F is the delay between rows as a fraction of the animation length: with a
                // 200 ms fade, row 0 starts at 0 ms, row 1 at 30 ms and row 2 at 60 ms.
                LayoutAnimationController layoutAnim = new LayoutAnimationController(fadeIn, 0.15F);
                recyclerView.setLayoutAnimation(layoutAnim);
                // Schedules the animation for the next layout pass, so the rows fade in when they
                // are first drawn.
                recyclerView.scheduleLayoutAnimation();
                return;
            }
            // The list lookup did not update id, so it is set here so that the exception below
            // names the list rather than the search field.
            id = com.elnolio.R.id.rvReportMenus;
        }

        // Reached only when a required view is missing, and id then holds the ID of that view.
        String resourceName = inflatedView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
