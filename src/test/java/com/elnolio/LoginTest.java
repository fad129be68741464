package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricViewModel;

import com.elnolio.activity.LoginActivity;
import com.elnolio.customViews.SmartInputField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.auth.OtpDialog;
import app.util.AppHolder;
import stubserver.StubServer;

/** The login screen's jobs, from the launch intent, against the server stand-in. */
public class LoginTest extends AppTestBase {
	ActivityController<LoginActivity> launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elnolio");
		return Robolectric.buildActivity(LoginActivity.class, intent).setup();
	}

	static void type(View field, String text) {
		((SmartInputField) field).setText(text);
	}

	static String value(View field) {
		return ((SmartInputField) field).getText();
	}

	/** Fills in the stand-in's member and taps Login. */
	LoginActivity loginAs(String password) {
		LoginActivity login = launch().get();
		type(login.getBinding().etUsername, "9876543210");
		type(login.getBinding().etPassword, password);
		login.getBinding().llLogin.performClick();
		return login;
	}

	/** Restarts the stand-in with member seed values changed (e.g. "loginOtp", "true"). */
	static void reseed(String... memberValues) throws Exception {
		Path seed = Files.createTempFile("seed", ".properties");
		seed.toFile().deleteOnExit();
		StringBuilder extra = new StringBuilder("\n");
		for (int i = 0; i < memberValues.length; i += 2) extra.append("member.").append(memberValues[i]).append('=').append(memberValues[i + 1]).append('\n');
		Files.writeString(seed, Files.readString(Paths.get("stubs/server/stubserver/seed.properties")) + extra);
		server.stop();
		System.setProperty("stub.seed", seed.toString());
		try {
			server = StubServer.start(0);
		} finally {
			System.clearProperty("stub.seed");
		}
		network.ApiServiceProvider.setBaseUrl(server.baseUrl());
	}

	/** Taps the Confirm button of the showing confirm dialog. */
	static void confirm() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(R.id.btnOk)).performClick();
	}

	static String started(LoginActivity login) {
		Intent next = shadowOf(login).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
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

	@Test
	public void rememberMeFillsTheFieldsOnNextLaunch() {
		LoginActivity first = launch().get();
		type(first.getBinding().etUsername, "9876543210");
		type(first.getBinding().etPassword, "Pass@123");
		((AppCompatCheckBox) first.getBinding().cbRemember).setChecked(true);
		first.getBinding().llLogin.performClick();
		assertTrue(waitFor(() -> shadowOf(first).peekNextStartedActivity() != null));

		LoginActivity next = launch().get();
		assertEquals("9876543210", value(next.getBinding().etUsername));
		assertEquals("Pass@123", value(next.getBinding().etPassword));
		assertTrue(((AppCompatCheckBox) next.getBinding().cbRemember).isChecked());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		LoginActivity login = loginAs("Wrong@1");
		assertTrue(waitFor(() -> dialogText().contains("Invalid User ID or Password")));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldsShowTheErrorWithoutARequest() throws Exception {
		server.failNext(500, "no request expected");
		LoginActivity login = launch().get();
		type(login.getBinding().etUsername, "9876543210");
		login.getBinding().llLogin.performClick();
		for (int i = 0; i < 10; i++) { waitFor(() -> true); Thread.sleep(50); }
		assertEquals("Please enter Password", ((SmartInputField) login.getBinding().etPassword).inputView.getError().toString());
		assertFalse(dialogText().contains("Error"));
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void expiredPasswordAsksToChangeItFirst() throws Exception {
		reseed("passExpired", "true");
		LoginActivity login = loginAs("Pass@123");
		assertTrue(waitFor(() -> dialogText().contains("Your password has expired.")));
		assertTrue(dialogText().contains("Are you sure, you want to changes password?"));
		assertNull(shadowOf(login).getNextStartedActivity());
		confirm();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(login.getSupportFragmentManager().findFragmentByTag("SETTING_DIALOG"));
	}

	@Test
	public void forgotPasswordSendsFORPASAndShowsTheServersAnswer() {
		LoginActivity login = launch().get();
		type(login.getBinding().etUsername, "9876543210");
		login.getBinding().tvForgotPass.performClick();
		assertTrue(dialogText().contains("Are you sure, you want to reset the password of 9876543210?"));
		confirm();
		assertTrue(waitFor(() -> dialogText().contains("Password sent to your registered mobile number")));
	}

	@Test
	public void loginOtpIsAskedAndValidated() throws Exception {
		reseed("loginOtp", "true");
		LoginActivity login = loginAs("Pass@123");
		assertTrue(waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null));
		assertNull(shadowOf(login).getNextStartedActivity());
		OtpDialog otp = (OtpDialog) login.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG");
		((SmartInputField) otp.binding.l).setText(server.lastOtp());
		((View) otp.binding.k).performClick();
		assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
		assertEquals("com.elnolio.activity.HomeActivity", started(login));
	}

	@Test
	public void enquiryLinkOpensMembershipEnquiry() {
		LoginActivity login = launch().get();
		login.getBinding().tvEnquiry.performClick();
		assertEquals("com.elnolio.activity.EnquiryActivity", started(login));
	}

	/** The user touches the sensor: the system prompt reports success (Robolectric has no biometric hardware). */
	static void touchSensor(FragmentActivity activity) throws Exception {
		BiometricViewModel prompt = new ViewModelProvider(activity).get(BiometricViewModel.class);
		Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
		result.setAccessible(true);
		Method report = BiometricViewModel.class.getDeclaredMethod("setAuthenticationResult", BiometricPrompt.AuthenticationResult.class);
		report.setAccessible(true);
		report.invoke(prompt, result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void biometricUnlockLogsInTheRememberedUser() throws Exception {
		AppHolder.instance.putBoolean("key_is_remember", true);
		AppHolder.instance.put("key_username", "9876543210");
		AppHolder.instance.put("key_password", "Pass@123");
		AppHolder.instance.putBoolean("key_bio_lock", true);
		BiometricManager bm = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
		((ShadowBiometricManager) Shadow.extract(bm)).setCanAuthenticate(true);
		LoginActivity login = launch().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNotNull(login.getSupportFragmentManager().findFragmentByTag("biometric_auth_manual"));
		assertNull(shadowOf(login).peekNextStartedActivity());
		touchSensor(login);
		assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
		assertEquals("com.elnolio.activity.HomeActivity", started(login));
	}

	@Test
	public void availableUpdateStartsTheUpdateFlow() {
		PhoneShadows.Update.availableVersion = 2;
		launch();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(PhoneShadows.Update.fake.isConfirmationDialogVisible());
	}

	@Test
	public void backAsksToExitAndConfirmingFinishes() {
		LoginActivity login = launch().get();
		login.getOnBackPressedDispatcher().onBackPressed();
		assertTrue(dialogText().contains("Are you sure, you want to exit?"));
		assertFalse(login.isFinishing());
		confirm();
		assertTrue(login.isFinishing());
	}
}
