package com.elnolio;

import static android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemProperties;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.elnolio.activity.LoginActivity;
import com.elnolio.customViews.SmartInputField;

import stubserver.StubServer;

/** Shared set-up of the app's tests and its start: the server stand-in on a free port, and a plain phone as device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static StubServer server;

	@Before
	public void plainPhoneOnline() {
		server = StubServer.start(0);
		PhoneShadows.Update.availableVersion = 0;
		network.ApiServiceProvider.setBaseUrl(server.baseUrl());
		ShadowBuild.setTags("release-keys");
		ShadowBuild.setFingerprint("phone/retail/device:15/AP3A/1:user/release-keys");
		ShadowBuild.setHardware("qcom");
		ShadowSystemProperties.override("ro.debuggable", "0");
		ShadowSystemProperties.override("ro.secure", "1");
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkCapabilities nc = ShadowNetworkCapabilities.newInstance();
		shadowOf(nc).addCapability(NET_CAPABILITY_INTERNET);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), nc);
		LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(26.9124);
		fix.setLongitude(75.7873);
		fix.setAccuracy(5);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).simulateLocation(fix);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** Logs in through the login screen as the stand-in's member and opens the screen the app starts next (Home). */
	protected static Activity loginToHome() {
		return start(login());
	}

	/** Logs in through the login screen as the stand-in's member; returns the intent of the screen the app starts next. */
	protected static Intent login() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elnolio");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		((SmartInputField) login.getBinding().etUsername).setText("9876543210");
		((SmartInputField) login.getBinding().etPassword).setText("Pass@123");
		login.getBinding().llLogin.performClick();
		if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null)) throw new AssertionError("login did not open a screen");
		return shadowOf(login).getNextStartedActivity();
	}

	/** Waits until Home's own start-up requests have answered (the push token's MDI goes last), as a user's first tap would. */
	protected static void settle() {
		if (!waitFor(() -> server.member("deviceId") != null)) throw new AssertionError("Home sent no push token");
		long until = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > until);
	}

	/** Starts the activity an intent names, as the system would. */
	protected static Activity start(Intent intent) {
		try {
			return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The visible text view under the view whose whole text is the given one (null when none). */
	protected static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) return null;
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Clicks the view with the given text in a showing dialog or sheet, the topmost (last shown) first, as a user would. */
	protected static void clickInDialog(String text) {
		java.util.List<Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
		java.util.Collections.reverse(shown);
		for (Dialog dialog : shown) if (dialog.isShowing()) {
			View button = find(dialog.getWindow().getDecorView(), text);
			if (button != null) { button.performClick(); return; }
		}
		throw new AssertionError("no button " + text + " in " + dialogText());
	}

	/** Types the stand-in member's SMS PIN on the PIN pad and lets its closing animation run. */
	protected static void enterPin() {
		if (!waitFor(() -> dialogText().contains("\u232b"))) throw new AssertionError("no PIN pad in " + dialogText());
		for (String digit : new String[] {"1", "2", "3", "4"}) clickInDialog(digit);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
	}

	/** Answers the RD-service capture intent the screen started as the fingerprint device app would (one good finger). */
	protected static void rdCapture(Activity a) {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent capture = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
				"<PidData><Resp errCode=\"0\" errInfo=\"Success\" fCount=\"1\" fType=\"2\" nmPoints=\"30\" qScore=\"80\"/><Data type=\"X\">MTIzNDU2</Data></PidData>"));
	}

	/** Sends one request to the stand-in as another client would (form POST, field strRequest); returns the reply. */
	protected static String serverCall(String method, String xml) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "AppService.asmx/" + method).openConnection();
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream o = c.getOutputStream()) { o.write(("strRequest=" + URLEncoder.encode(xml, "UTF-8")).getBytes(StandardCharsets.UTF_8)); }
			if (c.getResponseCode() != 200) throw new AssertionError("HTTP " + c.getResponseCode());
			return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Every visible text under the view, one per line. */
	protected static String text(View view) {
		if (view.getVisibility() != View.VISIBLE) return "";
		StringBuilder out = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(text(((ViewGroup) view).getChildAt(i)));
		return out.toString();
	}

	/** The text of every dialog showing ("" when none). */
	protected static String dialogText() {
		StringBuilder out = new StringBuilder();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) out.append(text(dialog.getWindow().getDecorView()));
		return out.toString();
	}

	/** Runs the main looper until the condition holds (server replies arrive on it), at most 20 s. */
	protected static boolean waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return true;
			try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
		}
		return false;
	}
}
