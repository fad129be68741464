package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elnolio.activity.LoginActivity;
import com.elnolio.customViews.SmartInputField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

/** The login screen's jobs, from the launch intent, against the server stand-in. */
public class LoginTest extends AppTestBase {
	ActivityController<LoginActivity> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elnolio");
		return Robolectric.buildActivity(LoginActivity.class, intent).setup();
	}

	static void type(View field, String text) {
		((SmartInputField) field).setText(text);
	}

	@Test
	public void launchShowsLoginFieldsWithoutSecurityAlert() {
		LoginActivity login = launch().get();
		assertEquals(View.VISIBLE, login.getBinding().etUsername.getVisibility());
		assertEquals("User ID", ((SmartInputField) login.getBinding().etUsername).getHint());
		assertEquals("Password", ((SmartInputField) login.getBinding().etPassword).getHint());
		assertFalse(dialogText().contains("Security Alert"));
	}

	@Test
	public void rootedDeviceGetsSecurityAlert() {
		ShadowBuild.setTags("test-keys");
		launch();
		assertTrue(dialogText().contains("This app cannot run on a rooted device"));
	}

	@Test
	public void logsInAndOpensHome() {
		LoginActivity login = launch().get();
		type(login.getBinding().etUsername, "9876543210");
		type(login.getBinding().etPassword, "Pass@123");
		login.getBinding().llLogin.performClick();
		assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
		assertEquals("com.elnolio.activity.HomeActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
