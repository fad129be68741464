package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.elnolio.activity.LoginActivity;
import com.elnolio.customViews.SmartInputField;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.model.ApiResponse;
import merchant.mr.ApiClient;

/** The network layer (merchant.mr.ApiClient → api.ApiClient → stand-in) as the login screen uses it, and its error paths. */
public class NetworkTest extends AppTestBase {
	/** Fills in the stand-in's member and taps Login. */
	static LoginActivity tapLogin() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
				RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elnolio")).setup().get();
		((SmartInputField) login.getBinding().etUsername).setText("9876543210");
		((SmartInputField) login.getBinding().etPassword).setText("Pass@123");
		login.getBinding().llLogin.performClick();
		return login;
	}

	static ApiResponse reply(LoginActivity login) {
		return (ApiResponse) ((ApiClient) login.viewModel.getValue()).resultLiveData.getValue();
	}

	@Test
	public void requestReachesServerAndReplyLandsInLiveData() throws Exception {
		LoginActivity login = tapLogin();
		assertTrue(waitFor(() -> reply(login).data != null));
		JSONObject resp = reply(login).data.getJSONObject("MRRESP");
		assertEquals("0", resp.getString("STCODE"));
		assertEquals("RT1001", resp.getJSONObject("STMSG").getString("MEMBERCODE"));
		assertEquals(server.balance(), Double.parseDouble(resp.getJSONObject("STMSG").getString("BALANCE")), 0.001);
	}

	@Test
	public void noNetworkShowsInternetNotAvailable() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
		LoginActivity login = tapLogin();
		assertTrue(waitFor(() -> dialogText().contains("Internet not available")));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void serverErrorStatusShowsApiError() {
		server.failNext(500, "Server Error");
		LoginActivity login = tapLogin();
		assertTrue(waitFor(() -> dialogText().contains("API Error")));
		assertTrue(dialogText().contains("500"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void replyWithoutJsonShowsInvalidFormat() {
		server.failNext(200, "Service temporarily unavailable");
		LoginActivity login = tapLogin();
		assertTrue(waitFor(() -> dialogText().contains("API: Invalid response format")));
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
