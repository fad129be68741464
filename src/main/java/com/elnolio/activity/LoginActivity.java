/*
 * Runs the login screen. It builds the layout, hides the toolbar, asks for confirmation before a
 * back press exits, and restores stored credentials when the remember flag is set. attemptLogin
 * validates both fields, writes the remember flag and the entered credentials through AppHolder's
 * storage, then requests location with a LoginCallback. An AppStorage wrapper around the Play
 * AppUpdateManager is created in onCreate, queried again on every onResume and has its install
 * listener unregistered in onDestroy. checkPasswordChangeThenHome routes either to a
 * password-change confirmation or straight to the home screen.
 */
package com.elnolio.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.ActionDispatcher;

import app.dispatch3.AppStorage;

import com.elnolio.customViews.SmartInputField;

import prefs.PrefsEditor;
import prefs.Preferences;

import screens.LoginBinding;

import app.util.AppHolder;

import handlers.LoginCallback;
import app.handlers.LoginSupplier;
import app.handlers.StatusCallback;
import app.handlers.DelegatingCallback;
import handlers.ExitConfirmCallback;

import finder.ViewFinder;

import app.adapter.SettingsListAdapter;

import app.menu.click.ClickListenerWrapper;

import app.session.ApiCallType;
import session.InstallStateListener;
import app.session.NavigationType;
import session.UpdateCallback;
import app.session.SessionPrefs;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import merchant.mr.ApiClient;

import callbacks.ResultCallback;

import com.google.android.play.core.appupdate.AppUpdateManager;

import listeners.FailureCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.auth.DialogUtils;

import v4.DialogSupplierPlaceholder;

public final class LoginActivity extends ParentActivity {
	public LoginBinding binding;
	/**
	 * Assigned in onCreate. onResume and onDestroy throw UninitializedPropertyAccessException if
	 * it is still null.
	 */
	public AppStorage appUpdateManager;
	/**
	 * Reset to OTHER at the start of every attemptLogin call.
	 */
	public ApiCallType loginType = ApiCallType.OTHER;
	public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class), new LoginSupplier(this, 1), new LoginSupplier(this, 0), new LoginSupplier(this, 2));

	public final void attemptLogin() {
		this.loginType = ApiCallType.OTHER;
		// && short-circuits, so the password is validated only when the username passes. Nothing
		// is stored and no location request is made unless both pass.
		if (((SmartInputField) getBinding().etUsername).validate(true) && ((SmartInputField) getBinding().etPassword).validate(true)) {
			// Each AppHolder.instance read throws IllegalStateException if the holder was never
			// initialised, before anything is written.
			AppStorage appStorage2 = AppHolder.instance;
			if (appStorage2 == null) {
				throw new IllegalStateException("Call init() first");
			}
			boolean zIsChecked = ((AppCompatCheckBox) getBinding().cbRemember).isChecked();
			PrefsEditor editorEdit = (PrefsEditor) ((Preferences) appStorage2.store).edit();
			// The flag is written whether checked or not, so unchecking it turns off credential
			// restoring on the next onCreate.
			editorEdit.putBoolean("key_is_remember", zIsChecked);
			editorEdit.apply();
			AppStorage appStorage3 = AppHolder.instance;
			if (appStorage3 == null) {
				throw new IllegalStateException("Call init() first");
			}
			// Username and password are stored on every successful validation, not only when
			// remember is checked. onCreate reads them back only when the flag is true.
			appStorage3.put("key_username", ((SmartInputField) getBinding().etUsername).getText());
			AppStorage appStorage4 = AppHolder.instance;
			if (appStorage4 == null) {
				throw new IllegalStateException("Call init() first");
			}
			appStorage4.put("key_password", ((SmartInputField) getBinding().etPassword).getText());
			// Location is requested last, after the stored values are written, and LoginCallback
			// variant 1 is the callback handed to it.
			requestLocation(new LoginCallback(this, 1));
		}
	}

	public final LoginBinding getBinding() {
		LoginBinding loginBinding = this.binding;
		if (loginBinding != null) {
			return loginBinding;
		}
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}

	/**
	 * An expired password shows a confirmation built from the stored expiry message plus the
	 * question, and returns without opening home. LoginCallback variant 2 is the dialog's
	 * callback. Otherwise the HOME navigation opens directly.
	 */
	public final void checkPasswordChangeThenHome() {
		SessionPrefs userSession2 = SessionPrefs.instance;
		if (userSession2.isPassExpired()) {
			String str = ((String) SessionPrefs.passExpireMsgProperty.getValue(userSession2, SessionPrefs.properties[54]));
			DialogUtils.showConfirmDialog(this, str.concat("\n\nAre you sure, you want to changes password?"), true, new LoginCallback(this, 2));
			return;
		}
		ParentActivity.openNavigation(this, this, "Home", NavigationType.HOME, null, null, 24);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Clearing the bundle before super.onCreate means no saved state from an earlier instance
		// is restored into this one.
		if (savedInstanceState != null) {
			savedInstanceState.clear();
		}
		super.onCreate(savedInstanceState);
		String strConcat = DialogSupplierPlaceholder.concat("Are you sure, you want to exit? ", getString(com.elnolio.R.string.no_data_emoji));
		LoginCallback exitCallback = new LoginCallback(this, 0);
		ExitConfirmCallback exitConfirmCallback = new ExitConfirmCallback(this, strConcat, exitCallback);
		// Registered with this activity as lifecycle owner, so the exit confirmation is active
		// only while the activity is started, and it is removed on destroy.
		getOnBackPressedDispatcher().addCallback(this, exitConfirmCallback);
		View viewInflate = getLayoutInflater().inflate(com.elnolio.R.layout.activity_login, null, false);
		// As in onCreate elsewhere, i names the view being looked up, so a missing one is reported
		// by resource name in the final exception.
		int i = com.elnolio.R.id.cbRemember;
		AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewFinder.find(viewInflate, com.elnolio.R.id.cbRemember);
		if (appCompatCheckBox != null) {
			i = com.elnolio.R.id.etPassword;
			SmartInputField smartInputField = (SmartInputField) ViewFinder.find(viewInflate, com.elnolio.R.id.etPassword);
			if (smartInputField != null) {
				i = com.elnolio.R.id.etUsername;
				SmartInputField smartInputField2 = (SmartInputField) ViewFinder.find(viewInflate, com.elnolio.R.id.etUsername);
				if (smartInputField2 != null) {
					i = com.elnolio.R.id.ll_login;
					LinearLayout linearLayout = (LinearLayout) ViewFinder.find(viewInflate, com.elnolio.R.id.ll_login);
					if (linearLayout != null) {
						ScrollView scrollView = (ScrollView) viewInflate;
						i = com.elnolio.R.id.rlTop;
						// rlTop must exist, but it is not kept in LoginBinding.
						if (((LinearLayout) ViewFinder.find(viewInflate, com.elnolio.R.id.rlTop)) != null) {
							i = com.elnolio.R.id.tvEnquiry;
							TextView textView = (TextView) ViewFinder.find(viewInflate, com.elnolio.R.id.tvEnquiry);
							if (textView != null) {
								i = com.elnolio.R.id.tvForgotPass;
								TextView textView2 = (TextView) ViewFinder.find(viewInflate, com.elnolio.R.id.tvForgotPass);
								if (textView2 != null) {
									i = com.elnolio.R.id.tvVersion;
									TextView textView3 = (TextView) ViewFinder.find(viewInflate, com.elnolio.R.id.tvVersion);
									if (textView3 != null) {
										i = com.elnolio.R.id.viewPager;
										ViewPager2 viewPager2 = (ViewPager2) ViewFinder.find(viewInflate, com.elnolio.R.id.viewPager);
										if (viewPager2 != null) {
											this.binding = new LoginBinding(scrollView, appCompatCheckBox, smartInputField, smartInputField2, linearLayout, textView, textView2, textView3, viewPager2);
											setContentView((ScrollView) getBinding().root);
											// toolbarLayout comes from ParentActivity. If it was
											// never set this throws; otherwise the toolbar is
											// hidden on this screen.
											View view = this.toolbarLayout;
											if (view == null) {
												Intrinsics.throwUninitializedPropertyAccessException("llToolbar");
												throw null;
											}
											view.setVisibility(View.GONE);
											((ViewPager2) getBinding().pager).setAdapter(new SettingsListAdapter(this));
											((TextView) getBinding().tvVersion).setText("v1.0 (1)");
											// The same wrapper is kept in appUpdateManager, so
											// onResume and onDestroy can reach its manager and its
											// install listener.
											AppStorage appStorage3 = new AppStorage(this);
											this.appUpdateManager = appStorage3;
											Task taskRequestAppUpdateInfo = ((AppUpdateManager) appStorage3.store).getAppUpdateInfo();
											// Success runs on the main thread through
											// UpdateCallback variant 0. The failure listener has
											// no executor, so Tasks also calls it on the main
											// thread.
											taskRequestAppUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ActionDispatcher(11, new UpdateCallback(appStorage3, 0)));
											taskRequestAppUpdateInfo.addOnFailureListener(new FailureCallback(20));
											AppStorage appStorage5 = AppHolder.instance;
											if (appStorage5 == null) {
												throw new IllegalStateException("Call init() first");
											}
											// With remember on, the fields are cleared and their
											// own state saving is turned off, so View state
											// restoration cannot overwrite the stored values. A
											// missing key restores as an empty string.
											if (((Preferences) appStorage5.store).getBoolean("key_is_remember", false)) {
												((SmartInputField) getBinding().etUsername).clear();
												((SmartInputField) getBinding().etPassword).clear();
												((SmartInputField) getBinding().etUsername).setSaveEnabled(false);
												((SmartInputField) getBinding().etPassword).setSaveEnabled(false);
												((AppCompatCheckBox) getBinding().cbRemember).setChecked(true);
												SmartInputField smartInputField3 = (SmartInputField) getBinding().etUsername;
												AppStorage appStorage6 = AppHolder.instance;
												if (appStorage6 == null) {
													throw new IllegalStateException("Call init() first");
												}
												smartInputField3.setText(((Preferences) appStorage6.store).getString("key_username", ""));
												SmartInputField smartInputField4 = (SmartInputField) getBinding().etPassword;
												AppStorage appStorage7 = AppHolder.instance;
												if (appStorage7 == null) {
													throw new IllegalStateException("Call init() first");
												}
												smartInputField4.setText(((Preferences) appStorage7.store).getString("key_password", ""));
											}
											((LinearLayout) getBinding().llLogin).setOnClickListener(new ClickListenerWrapper(1, new StatusCallback(this, 0)));
											((TextView) getBinding().tvEnquiry).setOnClickListener(new ClickListenerWrapper(1, new StatusCallback(this, 1)));
											((TextView) getBinding().tvForgotPass).setOnClickListener(new ClickListenerWrapper(1, new StatusCallback(this, 2)));
											((ApiClient) this.viewModel.getValue()).resultLiveData.observe(this, new DelegatingCallback(new StatusCallback(this, 3), 7));
											AppStorage appStorage8 = AppHolder.instance;
											if (appStorage8 == null) {
												throw new IllegalStateException("Call init() first");
											}
											// The biometric prompt appears only when key_bio_lock
											// in the secondary store is true and the activity was
											// not opened with NAV_DATA.
											if (((Preferences) appStorage8.secondary).getBoolean("key_bio_lock", false) && !getIntent().hasExtra("NAV_DATA")) {
												authenticateBiometric(false, new ResultCallback(7, this));
											}
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = viewInflate.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroy() {
		AppStorage appStorage = this.appUpdateManager;
		if (appStorage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
			throw null;
		}
		// An exception from unregisterListener is logged, not rethrown, so super.onDestroy still
		// runs. A null appUpdateManager throws before this point.
		try {
			((AppUpdateManager) appStorage.store).unregisterListener((InstallStateListener) appStorage.secondary);
		} catch (Exception e) {
			Log.e("AppUpdateManager", "Unable to unregister update listener", e);
		}
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		AppStorage appStorage = this.appUpdateManager;
		if (appStorage == null) {
			Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
			throw null;
		}
		// Update info is fetched again on every resume and handled by UpdateCallback variant 1,
		// not the variant 0 used at creation.
		Task taskRequestAppUpdateInfo = ((AppUpdateManager) appStorage.store).getAppUpdateInfo();
		taskRequestAppUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ActionDispatcher(12, new UpdateCallback(appStorage, 1)));
	}
}
