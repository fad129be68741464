/*
 * Shows a searchable member list. onCreate binds the search field, list and error text, sets the
 * toolbar title from NAV_DATA, installs CallbackDispatcher variant 5 as dialogSelector, fetches
 * members with fetchMemberList(true), then attaches PrepaidListener variant 2 as the search
 * listener.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.IntentCompat;

import app.dispatch3.DismissCallback;

import com.elnolio.customViews.SmartInputField;

import finder.ViewFinder;

import app.adapter.ReportAdapter2;
import app.handlers.PrepaidListener;
import app.dispatch4.CallbackDispatcher;

import java.io.Serializable;
import java.util.ArrayList;

import navigation.NavData;

import kotlin.jvm.internal.Intrinsics;

public final class MemberListActivity extends ParentActivity {
	/**
	 * Holds the root, the search field and the list. tvError is checked at inflation but not kept.
	 */
	public DismissCallback binding;
	public ReportAdapter2 memberAdapter;
	public final ArrayList members = new ArrayList<>();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View viewInflate = getLayoutInflater().inflate(com.elnolio.R.layout.activity_member_list, null, false);
		int i = com.elnolio.R.id.etSearch;
		SmartInputField smartInputField2 = (SmartInputField) ViewFinder.find(viewInflate, com.elnolio.R.id.etSearch);
		if (smartInputField2 != null) {
			LinearLayout linearLayout = (LinearLayout) viewInflate;
			i = com.elnolio.R.id.rvReport;
			RecyclerView recyclerView2 = (RecyclerView) ViewFinder.find(viewInflate, com.elnolio.R.id.rvReport);
			if (recyclerView2 != null) {
				i = com.elnolio.R.id.tvError;
				TextView textView2 = (TextView) ViewFinder.find(viewInflate, com.elnolio.R.id.tvError);
				if (textView2 != null) {
					this.binding = new DismissCallback(linearLayout, smartInputField2, recyclerView2);
					setContentView(linearLayout);
					Intent intent = getIntent();
					Serializable serializable;
					// From API 33, NAV_DATA is read through IntentCompat; before that, through
					// getSerializableExtra. A value that is not a NavData counts as missing, and
					// checkNotNull then throws NullPointerException.
					if (Build.VERSION.SDK_INT >= 33) {
						serializable = IntentCompat.getNavData(intent);
					} else {
						Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
						serializable = serializableExtra instanceof NavData ? (NavData) serializableExtra : null;
					}
					NavData navData = (NavData) serializable;
					Intrinsics.checkNotNull(navData);
					setToolbarTitle(String.valueOf(navData.title));
					// dialogSelector is set before the first fetch, and the search listener is
					// attached only after that fetch call.
					this.dialogSelector = new CallbackDispatcher(5, this);
					fetchMemberList(true);
					DismissCallback dismissCallback = this.binding;
					if (dismissCallback == null) {
						Intrinsics.throwUninitializedPropertyAccessException("binding");
						throw null;
					}
					((SmartInputField) dismissCallback.etSearch).setOnSearchListener(new PrepaidListener(this, 2));
					return;
				}
			}
		}
		// i still names the lookup that returned null, for example R.id.tvError if that view is
		// absent.
		String resourceName = viewInflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
