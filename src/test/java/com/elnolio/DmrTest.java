package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import app.auth.FilterReportFragment;
import app.session.NavigationType;
import com.elnolio.activity.ParentActivity;
import com.elnolio.commonDMR.activities.DMRCMNAddActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.commonDMR.activities.DMRCMNReportActivity;
import com.elnolio.commonDMR.activities.DMRCMNSendActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.NPPAddActivity;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;
import com.elnolio.nppDMR.activities.NPPSendActivity;
import navigation.NavData;

/** Money transfer (NPP and common DMR) and UPI-ATM screens, from a logged-in start, against the stand-in. */
public class DmrTest extends AppTestBase {
	/** The stand-in's registered sender and the beneficiary it holds (seed.properties dmrBene.1). */
	private static final String SENDER = "9000000001";

	/** Opens a menu entry as Home's menu does; returns the intent of the screen it starts. */
	private static Intent openMenu(Activity home, String title, NavigationType type) {
		ParentActivity.openNavigation((ParentActivity) home, (AppCompatActivity) home, title, type, null, null, 24);
		return next(home);
	}

	/** A report entry of the menu: its filter sheet, applied as it stands (today). */
	private static Intent openReport(Activity home, String title, NavigationType type) {
		ParentActivity.openNavigation((ParentActivity) home, (AppCompatActivity) home, title, type, null, null, 24);
		assertTrue(waitFor(() -> ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG") != null));
		((FilterReportFragment) ((AppCompatActivity) home).getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG")).getCurrentBinding().firstButton.performClick();
		return next(home);
	}

	private static Intent next(Activity activity) {
		assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Types the OTP into the OTP sheet the screen shows and verifies it. */
	private static void enterOtp(Activity activity, String otp) {
		assertTrue(waitFor(() -> ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null));
		View sheet = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("OTP_DIALOG").getView();
		((SmartInputField) sheet.findViewById(R.id.etOTP)).setText(otp);
		sheet.findViewById(R.id.btnVerify).performClick();
	}

	/** The showing dialog that holds the view. */
	private static View dialogWith(int id) {
		java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).getWindow().getDecorView();
		throw new AssertionError("no dialog with " + id);
	}

	private static View latestDialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	private static String screen(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}

	/** The list row that shows the text (scrolled into view). */
	private static View row(Activity activity, int listId, String text) {
		RecyclerView list = activity.findViewById(listId);
		assertTrue(waitFor(() -> list.getChildCount() > 0));
		for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
			list.scrollToPosition(p);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			for (int i = 0; i < list.getChildCount(); i++) if (text(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
		}
		throw new AssertionError("no row with " + text + " in " + text(list));
	}

	/** The texts of every row of the list, each scrolled into view. */
	private static String listText(Activity activity, int listId) {
		RecyclerView list = activity.findViewById(listId);
		StringBuilder out = new StringBuilder();
		for (int p = 0; list.getAdapter() != null && p < list.getAdapter().getItemCount(); p++) {
			list.scrollToPosition(p);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			for (int i = 0; i < list.getChildCount(); i++) out.append(text(list.getChildAt(i)));
		}
		return out.toString();
	}

	private static void select(CommonSpinnerView spinner, String value) {
		assertTrue(waitFor(() -> { spinner.selectItem(value); return spinner.getSelectedValue().equals(value); }));
	}

	/** Home, Money Transfer: the NPP sender screen with its gateway list loaded. */
	private static NPPSendActivity nppSend() {
		return nppSend(loginToHome());
	}

	private static NPPSendActivity nppSend(Activity home) {
		NPPSendActivity send = (NPPSendActivity) start(openMenu(home, "Money Transfer", NavigationType.MTRANS));
		select(send.getBinding().spinnerView, "1");
		return send;
	}

	/** The NPP sender logs in; returns the intent of the beneficiary list the app opens. */
	private static Intent nppLogin(String mobile) {
		return nppLogin(loginToHome(), mobile);
	}

	private static Intent nppLogin(Activity home, String mobile) {
		NPPSendActivity send = nppSend(home);
		send.getBinding().inputField.setText(mobile);
		send.getBinding().buttonThree.performClick();
		return next(send);
	}

	/** The common DMR beneficiary list (SPTP 1) of the sender, with the sender data the server gave. */
	private static DMRCMNBeneListActivity cmnBeneList() {
		NavData npp = (NavData) nppLogin(SENDER).getSerializableExtra("NAV_DATA");
		HashMap<String, Object> params = new HashMap<>();
		params.put("SPTP", "1");
		params.put("bankID", "1");
		params.put("data", npp.params.get("data"));
		return (DMRCMNBeneListActivity) start(new Intent(RuntimeEnvironment.getApplication(), DMRCMNBeneListActivity.class)
				.putExtra("NAV_DATA", new NavData("Money Transfer", params, 0)));
	}

	/** The common DMR sender screen (SPTP 1, not payout); nothing in the app starts it, so it gets the extras it reads. */
	private static DMRCMNSendActivity cmnSend() {
		HashMap<String, Object> params = new HashMap<>();
		params.put("SPTP", "1");
		params.put("is_payout", false);
		return (DMRCMNSendActivity) start(new Intent(RuntimeEnvironment.getApplication(), DMRCMNSendActivity.class)
				.putExtra("NAV_DATA", new NavData("Money Transfer", params, 0)));
	}

	/** Row send, amount sheet, charge, OTP sheet, transfer. */
	private static void transfer(DMRCMNBeneListActivity list, String amount) {
		row(list, R.id.rvList, "Suresh Kumar").findViewById(R.id.btnSend).performClick();
		View sheet = latestDialog();
		((RadioButton) sheet.findViewById(R.id.rbImps)).setChecked(true);
		((SmartInputField) sheet.findViewById(R.id.etAmount)).setText(amount);
		sheet.findViewById(R.id.btnSend).performClick();
		// The transfer's OTP sheet hides its resend link (OtpDialog.resending is never set), so no OTP is asked for; the stand-in takes any.
		enterOtp(list, "123456");
	}

	// ------------------------------------------------------------------ NPP DMR

	/** A new sender: customer sheet, address sheet, OTP from the stand-in; the sender gets its beneficiary list. */
	@Test
	public void nppRegistersNewCustomerWithOtp() {
		NPPSendActivity send = nppSend();
		send.getBinding().inputField.setText("9000000055");
		send.getBinding().buttonThree.performClick();
		assertTrue(waitFor(() -> send.customerDialog != null && send.customerDialog.isShowing()));
		View sheet = send.customerDialog.getWindow().getDecorView();
		((SmartInputField) sheet.findViewById(R.id.etName)).setText("Mohan Lal");
		sheet.findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> send.otpDialog != null && send.otpDialog.isShowing()));
		send.otpDialog.getWindow().getDecorView().findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> server.lastOtp() != null));
		enterOtp(send, server.lastOtp());
		Intent list = next(send);
		assertEquals(NPPBeneListActivity.class.getName(), list.getComponent().getClassName());
		assertTrue(screen(start(list)).contains("9000000055"));
	}

	/** A registered sender logs in and sees the beneficiaries the stand-in holds; delete removes one. */
	@Test
	public void nppDeletesBeneficiary() {
		Activity list = start(nppLogin(SENDER));
		assertTrue(screen(list).contains("Suresh Kumar"));
		row(list, R.id.rvList, "Suresh Kumar").findViewById(R.id.llDelete).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Beneficiary Deleted Successfully")));
		assertTrue(waitFor(() -> !screen(list).contains("Suresh Kumar")));
	}

	/** Row send, amount sheet, the stand-in's charge, SMS PIN, the payment dialog's Pay. */
	private static void nppTransfer(Activity list, String amount) {
		row(list, R.id.rvList, "Suresh Kumar").findViewById(R.id.btnSend).performClick();
		View sheet = latestDialog();
		((SmartInputField) sheet.findViewById(R.id.etAmount)).setText(amount);
		sheet.findViewById(R.id.btnSend).performClick();
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Per transfer")));
	}

	/** Send to a beneficiary: the payment dialog shows the stand-in's charge and the total; Pay moves the balance, the result is shown and the report lists it. */
	@Test
	public void nppSendMoneyTransfers() {
		Activity home = loginToHome();
		Activity list = start(nppLogin(home, SENDER));
		nppTransfer(list, "2000");
		assertTrue(dialogText().contains("Amount: \u20b92000.00\nCharge: \u20b920.00\nTotal: \u20b92020.00"));
		clickInDialog("OK");
		assertTrue(waitFor(() -> dialogText().contains("Status : SUCCESS")));
		assertTrue(dialogText().contains("Amount : \u20b92000.00") && dialogText().contains("Charge : \u20b920.00"));
		assertEquals(2980.0, server.balance(), 0.001);
		Activity report = start(openReport(home, "Money Transfer Report", NavigationType.MTRANS_REP));
		assertTrue(waitFor(() -> screen(report).contains("2000.00")));
		assertTrue(screen(report), screen(report).contains("\u20b920.00"));   // the transfer's charge (FEES)
	}

	/** Add beneficiary: the search fills a known account's name and IFSC; submit sends the add OTP to the sender. */
	@Test
	public void nppAddBeneficiarySearchAndOtp() {
		NPPBeneListActivity list = (NPPBeneListActivity) start(nppLogin(SENDER));
		list.getBinding().imageView.performClick();
		Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
		assertEquals(NPPAddActivity.class.getName(), add.getComponent().getClassName());
		NPPAddActivity form = (NPPAddActivity) start(add);
		select(form.getBinding().spinnerView, "1");
		form.getBinding().imageView.performClick();
		View search = latestDialog();
		((SmartInputField) search.findViewById(R.id.etAccountNo)).setText("30099887766");
		search.findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> form.getBinding().inputOne.getText().equals("Suresh Kumar")));
		form.getBinding().inputTwo.setText("30099887766");
		assertEquals("SBIN0000001", form.getBinding().inputFour.getText());
		form.getBinding().submitButton.performClick();
		assertTrue(waitFor(() -> form.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG") != null));
		assertNotNull(server.lastOtp());
	}

	/** The add-beneficiary form filled with Kavita Rao's HDFC account and submitted, once the stand-in has sent its OTP. */
	private static NPPAddActivity nppAddForm(Intent add) {
		NPPAddActivity form = (NPPAddActivity) start(add);
		select(form.getBinding().spinnerView, "2");
		form.getBinding().inputOne.setText("Kavita Rao");
		form.getBinding().inputTwo.setText("50100999888777");
		form.getBinding().inputFour.setText("HDFC0000001");
		form.getBinding().submitButton.performClick();
		assertTrue(waitFor(() -> server.lastOtp() != null));
		return form;
	}

	/** Add beneficiary: form, submit, the OTP from the stand-in in the OTP sheet; the list reloads with the new one. */
	@Test
	public void nppAddBeneficiaryWithOtp() {
		NPPBeneListActivity list = (NPPBeneListActivity) start(nppLogin(SENDER));
		list.getBinding().imageView.performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
		NPPAddActivity form = nppAddForm(forResult.intent);
		enterOtp(form, server.lastOtp());
		assertTrue(waitFor(form::isFinishing));
		shadowOf(list).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		assertTrue(waitFor(() -> listText(list, R.id.rvList).contains("Kavita Rao") && listText(list, R.id.rvList).contains("HDFC Bank")));
	}

	/** Refund from the menu's refund list: the row's Refund, the stand-in's OTP to the sender, the refund; amount and charge come back and the row leaves the list. */
	@Test
	public void nppRefundCreditsBack() {
		Activity report = start(openReport(loginToHome(), "Money Transfer Refund", NavigationType.MTRANS_REFUND));
		assertTrue(waitFor(() -> listText(report, R.id.rvReport).contains("800.00")));
		assertTrue(listText(report, R.id.rvReport).contains("1200.00") && !listText(report, R.id.rvReport).contains("1500.00"));
		row(report, R.id.rvReport, "800.00").findViewById(R.id.btnRefund).performClick();
		assertTrue(waitFor(() -> server.lastOtp() != null));
		enterOtp(report, server.lastOtp());
		assertTrue(waitFor(() -> dialogText().contains("Refund of 810.00 credited")));
		assertEquals(5810.0, server.balance(), 0.001);
		assertTrue(waitFor(() -> !listText(report, R.id.rvReport).contains("800.00") && listText(report, R.id.rvReport).contains("1200.00")));
	}

	// ------------------------------------------------------------------ common DMR

	/** Common DMR sender: lookup, customer sheet, address sheet; the stand-in sends the customer OTP. */
	@Test
	public void cmnSendAsksCustomerOtp() {
		loginToHome();
		DMRCMNSendActivity send = cmnSend();
		send.binding.inputField.setText(SENDER);
		send.binding.buttonThree.performClick();
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && latestDialog().findViewById(R.id.spMode) != null));
		View sheet = latestDialog();
		select(sheet.findViewById(R.id.spMode), "1");
		((SmartInputField) sheet.findViewById(R.id.etName)).setText("Ravi");
		sheet.findViewById(R.id.btnSubmit).performClick();
		View address = latestDialog();
		address.findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> dialogText().contains("OTP sent to " + SENDER)));
		assertNotNull(server.lastOtp());
	}

	/** Transfer to a beneficiary: charge, OTP, the stand-in's balance goes down by amount and charge. */
	@Test
	public void cmnTransferMovesBalance() {
		DMRCMNBeneListActivity list = cmnBeneList();
		transfer(list, "1000");
		assertTrue(waitFor(() -> server.balance() == 3990.0));
		assertTrue(waitFor(() -> dialogText().contains("SUCCESS")));
	}

	/** Delete a beneficiary: the stand-in's delete OTP, then the list reloads without it. */
	@Test
	public void cmnDeleteBeneficiaryWithOtp() {
		DMRCMNBeneListActivity list = cmnBeneList();
		row(list, R.id.rvList, "Suresh Kumar").findViewById(R.id.llDelete).performClick();
		assertTrue(waitFor(() -> server.lastOtp() != null));
		enterOtp(list, server.lastOtp());
		assertTrue(waitFor(() -> dialogText().contains("Beneficiary Deleted Successfully")));
		assertTrue(waitFor(() -> !screen(list).contains("Suresh Kumar")));
		assertEquals(View.GONE, list.getBinding().recyclerView.getVisibility());   // the sender's only beneficiary is gone
	}

	/** Add a beneficiary: form, OTP from the stand-in, the list reloads with the new one. */
	@Test
	public void cmnAddBeneficiary() {
		DMRCMNBeneListActivity list = cmnBeneList();
		list.getBinding().imageView.performClick();
		org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(DMRCMNAddActivity.class.getName(), forResult.intent.getComponent().getClassName());
		DMRCMNAddActivity form = (DMRCMNAddActivity) start(forResult.intent);
		select(form.getBinding().bankField, "2");
		form.getBinding().nameText.setText("Kavita Rao");
		form.getBinding().accountField.setText("50100999888777");
		form.getBinding().ifscField.setText("HDFC0000001");
		form.getBinding().submitButton.performClick();
		assertTrue(waitFor(() -> server.lastOtp() != null));
		enterOtp(form, server.lastOtp());
		assertTrue(waitFor(form::isFinishing));
		shadowOf(list).receiveResult(forResult.intent, Activity.RESULT_OK, null);
		assertTrue(waitFor(() -> listText(list, R.id.rvList).contains("Kavita Rao")));
	}

	/** The common DMR report lists the stand-in's transfer. */
	@Test
	public void cmnReportListsTransfer() {
		loginToHome();
		HashMap<String, Object> params = new HashMap<>();
		params.put("SPTP", "1");
		params.put("KEY_IS_REFUND", false);
		for (String k : new String[]{"KEY_FROM_DT", "KEY_TO_DT", "KEY_STATUS", "KEY_SENDER", "KEY_TRN_NO", "KEY_RECIPIENT"}) params.put(k, "");
		Activity report = start(new Intent(RuntimeEnvironment.getApplication(), DMRCMNReportActivity.class)
				.putExtra("NAV_DATA", new NavData("Money Transfer Report", params, 0)));
		assertTrue(waitFor(() -> screen(report).contains("1500.00")));
	}

	// ------------------------------------------------------------------ UPI-ATM

	/** Home's UPI ATM menu entry: its KYC status request opens the sheet at the stand-in's step for the member. */
	private static AppCompatActivity upiAtm() {
		AppCompatActivity home = HomeTest.settledHome();   // tapped once Home's own start-up requests have answered
		ParentActivity.openNavigation((ParentActivity) home, home, "UPI ATM", NavigationType.UPI_ATM, null, null, 24);
		return home;
	}

	/** The UPI ATM sheet once it shows the step with this title. */
	private static View upiSheet(AppCompatActivity home, String title) {
		assertTrue(title + " / " + dialogText(), waitFor(() -> {
			Fragment f = home.getSupportFragmentManager().findFragmentByTag("biometric_sheet");
			return f != null && f.getView() != null && text(f.getView()).contains(title);
		}));
		return home.getSupportFragmentManager().findFragmentByTag("biometric_sheet").getView();
	}

	private static void upiSubmit(View sheet, String input) {
		((SmartInputField) sheet.findViewById(R.id.etInput)).setText(input);
		sheet.findViewById(R.id.btnSubmit).performClick();
	}

	/** UPI ATM, not yet onboarded: the mobile number onboards the member and the next status opens the KYC step. */
	@Test
	public void upiAtmOnboardingTakesMobile() {
		AppCompatActivity home = upiAtm();
		upiSubmit(upiSheet(home, "UPI ATM Onboarding"), "9123456780");
		assertTrue(text(upiSheet(home, "UPI ATM KYC")).contains("Mobile Number 9123456780 Registered"));
		assertEquals("9123456780", server.member("upiAtmMobile"));
		assertEquals("KYC", server.member("upiAtm"));
	}

	/** A mobile number another merchant holds: the next status asks for another one (CHANGE_MOB), which goes on to KYC. */
	@Test
	public void upiAtmTakenMobileIsChanged() {
		AppCompatActivity home = upiAtm();
		upiSubmit(upiSheet(home, "UPI ATM Onboarding"), "9876500001");   // the downline member Amit Shah's number
		View sheet = upiSheet(home, "Change Mobile Number");
		assertTrue(text(sheet).contains("registered with another merchant"));
		upiSubmit(sheet, "9123456781");
		upiSheet(home, "UPI ATM KYC");
		assertEquals("9123456781", server.member("upiAtmMobile"));
	}

	/** KYC: the RD service captures the fingerprint with the app's PID options; it goes with the status's REFKEY, then the amount step. */
	@Test
	public void upiAtmKycSendsFingerprint() {
		server.member("upiAtm", "KYC");   // an onboarded member
		AppCompatActivity home = upiAtm();
		View sheet = upiSheet(home, "UPI ATM KYC");
		assertEquals(server.member("upiAtmRef"), ((sheets.ReceiptViewModel) home.getSupportFragmentManager().findFragmentByTag("biometric_sheet")).refKey);
		while (shadowOf(home).getNextStartedActivity() != null) ;   // screens started earlier
		sheet.findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
		assertTrue(shadowOf(home).peekNextStartedActivity().getStringExtra("PID_OPTIONS").contains("wadh=\""));
		rdCapture(home);
		upiSheet(home, "UPI ATM Withdrawal");
		assertEquals("INPUT", server.member("upiAtm"));
	}

	/** Withdrawal: the amount brings the stand-in's QR code; once paid, the status tells the result, the wallet is credited and the UPI ATM Report lists it. */
	@Test
	public void upiAtmWithdrawalShowsQrAndReports() {
		server.member("upiAtm", "INPUT");   // onboarded, KYC done
		server.member("upiAtmMobile", "9123456780");
		AppCompatActivity home = upiAtm();
		upiSubmit(upiSheet(home, "UPI ATM Withdrawal"), "750");
		View sheet = upiSheet(home, "Scan QR to Withdraw");
		assertTrue(waitFor(() -> text(sheet).contains("upi://pay?pa=9123456780@npp")));
		assertTrue(text(sheet).contains("am=750.00"));
		sheet.findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Withdrawal of Rs 750.00 Successful")));
		clickInDialog("OK");
		assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("biometric_sheet") == null));
		assertEquals(5750.0, server.balance(), 0.001);
		Activity report = start(openReport(home, "UPI ATM Report", NavigationType.UPI_ATM_REPORT));
		assertTrue(waitFor(() -> screen(report).contains("750.00")));
	}

	/** An amount over the UPI ATM limit: the stand-in refuses it, the sheet stays on the amount and nothing is withdrawn. */
	@Test
	public void upiAtmAmountOverLimitIsRefused() {
		server.member("upiAtm", "INPUT");
		AppCompatActivity home = upiAtm();
		View sheet = upiSheet(home, "UPI ATM Withdrawal");
		upiSubmit(sheet, "20000");
		assertTrue(waitFor(() -> dialogText().contains("Invalid Amount")));
		assertTrue(text(sheet).contains("UPI ATM Withdrawal"));
		assertEquals("INPUT", server.member("upiAtm"));
		assertEquals(5000.0, server.balance(), 0.001);
	}

	// ------------------------------------------------------------------ mistakes

	/** NPP: a transfer over the balance, an add and a refund with a wrong OTP: refused, nothing moves. */
	@Test
	public void nppMistakesAreRefused() {
		Activity home = loginToHome();
		NPPBeneListActivity list = (NPPBeneListActivity) start(nppLogin(home, SENDER));
		nppTransfer(list, "6000");
		assertTrue(dialogText().contains("Per transfer: \u20b95000.00"));
		clickInDialog("OK");
		assertTrue(waitFor(() -> dialogText().contains("Insufficient Balance")));
		assertEquals(5000.0, server.balance(), 0.001);

		list.getBinding().imageView.performClick();
		Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
		NPPAddActivity empty = (NPPAddActivity) start(add);
		empty.getBinding().submitButton.performClick();
		assertEquals("Please enter Account number", String.valueOf(empty.getBinding().inputTwo.getEditText().getError()));
		empty.getBinding().inputTwo.setText("50100999888777");
		empty.getBinding().saveButton.performClick();
		assertEquals("Please enter IFSC", String.valueOf(empty.getBinding().inputFour.getEditText().getError()));
		assertNull(empty.getSupportFragmentManager().findFragmentByTag("OTP_DIALOG"));
		empty.finish();
		NPPAddActivity form = nppAddForm(add);
		enterOtp(form, "000000".equals(server.lastOtp()) ? "111111" : "000000");
		assertTrue(waitFor(() -> dialogText().contains("Invalid OTP")));
		assertTrue(!form.isFinishing() && !serverCall("NPP_CustomerLogin", "<REQTYPE>NCL</REQTYPE><CM>" + SENDER + "</CM>").contains("Kavita Rao"));

		for (Dialog shown : ShadowDialog.getShownDialogs()) shown.dismiss();
		Activity report = start(openReport(home, "Money Transfer Refund", NavigationType.MTRANS_REFUND));
		String otp = server.lastOtp();
		row(report, R.id.rvReport, "1200.00").findViewById(R.id.btnRefund).performClick();
		assertTrue(waitFor(() -> !otp.equals(server.lastOtp())));
		enterOtp(report, "000000".equals(server.lastOtp()) ? "111111" : "000000");
		assertTrue(waitFor(() -> dialogText().contains("Invalid OTP")));
		assertEquals(5000.0, server.balance(), 0.001);
		assertTrue(listText(report, R.id.rvReport).contains("1200.00"));
		enterOtp(report, server.lastOtp());   // the wrong try left the OTP in force: the right one next in the same sheet refunds
		assertTrue(waitFor(() -> dialogText().contains("Refund of 1212.00 credited")));
	}

	/** Empty amount, amount over the balance, unknown account in the search, short mobile on the customer sheet: refused, nothing moves. */
	@Test
	public void mistakesAreRefused() {
		DMRCMNBeneListActivity list = cmnBeneList();
		row(list, R.id.rvList, "Suresh Kumar").findViewById(R.id.btnSend).performClick();
		Dialog amountSheet = ShadowDialog.getLatestDialog();
		amountSheet.getWindow().getDecorView().findViewById(R.id.btnSend).performClick();
		assertTrue(amountSheet.isShowing());
		amountSheet.dismiss();
		transfer(list, "6000");
		assertTrue(waitFor(() -> dialogText().contains("Insufficient Balance")));
		assertEquals(5000.0, server.balance(), 0.001);

		list.getBinding().imageView.performClick();
		DMRCMNAddActivity form = (DMRCMNAddActivity) start(shadowOf(list).getNextStartedActivityForResult().intent);
		form.getBinding().imageView.performClick();
		View search = dialogWith(R.id.etAccountNo);
		((SmartInputField) search.findViewById(R.id.etAccountNo)).setText("11112222333");
		search.findViewById(R.id.btnSubmit).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Beneficiary Not Found")));

		DMRCMNSendActivity send = cmnSend();
		send.binding.inputField.setText(SENDER);
		send.binding.buttonThree.performClick();
		assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.spMode) != null));
		View sheet = dialogWith(R.id.spMode);
		select(sheet.findViewById(R.id.spMode), "1");
		((SmartInputField) sheet.findViewById(R.id.etMobileNo)).setText("900000000");
		sheet.findViewById(R.id.btnSubmit).performClick();
		assertEquals(send.getString(R.string.enter_a_10_digit_account_number),
				String.valueOf(((SmartInputField) sheet.findViewById(R.id.etMobileNo)).getEditText().getError()));
	}
}
