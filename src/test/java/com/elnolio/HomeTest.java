package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.activity.HomeActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.preference.AppDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.List;

/** Home, the toolbar, the drawer and the menu screens, from a logged-in start. */
public class HomeTest extends AppTestBase {
	/** The app's loader dialog is a static: one left from an earlier test's (dead) screen must not be dismissed here. */
	@org.junit.Before
	public void noLoaderFromEarlierTest() {
		views.DialogHelper.dialog = null;
	}

	static HomeActivity home() {
		return (HomeActivity) loginToHome();
	}

	static String screen(Activity a) {
		return text(a.getWindow().getDecorView());
	}

	/** Clicks the drawer row with this title. */
	static void drawer(Activity a, String title) {
		LinearLayout menu = ((ParentActivity) a).navDrawer.menuContainer;
		for (int i = 0; i < menu.getChildCount(); i++) {
			View row = menu.getChildAt(i);
			if (row instanceof LinearLayout && text(row).trim().equals(title)) { row.performClick(); shadowOf(android.os.Looper.getMainLooper()).idle(); return; }
		}
		throw new AssertionError("no drawer item " + title);
	}

	/** Item views of a grid, laid out. */
	static List<View> items(RecyclerView rv) {
		rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
		rv.layout(0, 0, 1080, 6000);
		List<View> out = new ArrayList<>();
		for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
		return out;
	}

	static View item(RecyclerView rv, String title) {
		for (View v : items(rv)) if (text(v).contains(title)) return v;
		throw new AssertionError("no item " + title + " in " + texts(rv));
	}

	static String texts(RecyclerView rv) {
		StringBuilder b = new StringBuilder();
		for (View v : items(rv)) b.append(text(v).replace('\n', ' ')).append('|');
		return b.toString();
	}

	static String started(Activity a) {
		Intent i = shadowOf(a).getNextStartedActivity();
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName();
	}

	/** Clicks the Confirm / OK button of the latest dialog. */
	static void confirm() {
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btnOk).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static int rows(String table) {
		try (Cursor c = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
			c.moveToFirst();
			return c.getInt(0);
		}
	}

	@Test
	public void homeShowsBalanceFromServer() {
		Activity home = loginToHome();
		assertTrue(waitFor(() -> text(home.getWindow().getDecorView()).contains("5000")));
	}

	@Test
	public void masksHideAndShowBalanceAndCommission() {
		HomeActivity home = home();
		TextView balance = home.getBinding().tvBalance, commission = home.getBinding().tvCommission;
		assertTrue(waitFor(() -> balance.getText().toString().contains("5000")));
		assertEquals("₹25.50", commission.getText().toString());
		assertEquals("₹0.00", home.getBinding().tvOutstanding.getText().toString());
		String shown = balance.getText().toString();
		home.getBinding().ivBalanceMask.performClick();
		assertEquals("•••••", balance.getText().toString());
		home.getBinding().ivBalanceMask.performClick();
		assertEquals(shown, balance.getText().toString());
		home.getBinding().ivCommMask.performClick();
		assertEquals("•••••", commission.getText().toString());
	}

	@Test
	public void menuGridsOpenTheirScreens() {
		HomeActivity home = home();
		RecyclerView menus = home.getBinding().rvMenus;
		String[][] opens = {{"Prepaid", ".activity.Prepaid"}, {"DTH", ".activity.DTHActivity"}, {"Electricity", ".activity.UtilityBillActivity"},
				{"Money Transfer", ".nppDMR.activities.NPPSendActivity"}, {"All Services", ".activity.AllMenuActivity"}};
		for (String[] o : opens) {
			item(menus, o[0]).performClick();
			assertEquals(o[0], o[1], started(home));
		}
		item(home.getBinding().rvFundMenus, "Topup Request").performClick();
		assertEquals(".activity.TopupReqActivity", started(home));
	}

	@Test
	public void allServicesScreenListsEverySection() {
		HomeActivity home = home();
		item(home.getBinding().rvMenus, "All Services").performClick();
		Activity all = start(shadowOf(home).getNextStartedActivity());
		String shown = screen(all);
		for (String t : new String[] {"Prepaid", "Postpaid", "FasTAG", "Gas Bill", "Credit Card", "Money Transfer", "Complaint"}) assertTrue(t + " in " + shown, shown.contains(t));
		item(all.findViewById(R.id.rvUtilityMenus), "Gas Bill").performClick();
		assertEquals(".activity.UtilityBillActivity", started(all));
	}

	/** Home after its push token is mapped (the app's MDI reply handled), so no request of Home's start is still on its way. */
	static HomeActivity settledHome() {
		HomeActivity home = home();
		settle();
		return home;
	}

	@Test
	public void newsTickerShowsServerNews() {
		settledHome();
		HomeActivity home = home();
		assertTrue(waitFor(() -> home.getBinding().tvNews.getVisibility() == View.VISIBLE));
		assertEquals("Welcome to the recharge and payment service...New DTH offers available this week...", home.getBinding().tvNews.getText().toString());
	}

	@Test
	public void startupListsAreStoredInRoom() {
		home();
		assertTrue(waitFor(() -> rows("operators") == 9 && rows("PaymentMode") == 4));
	}

	@Test
	public void distributorHomeStoresMembersInRoom() {
		server.member("userRole", "DISTRIBUTOR");
		home();
		assertTrue(waitFor(() -> rows("MemberModel") == 2));
	}

	@Test
	public void earningReportOpensItsDateFilter() {
		HomeActivity home = home();
		home.getBinding().btnEarning.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		androidx.fragment.app.Fragment filter = home.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
		assertNotNull(filter);
	}

	@Test
	public void callAndWhatsAppSupport() {
		HomeActivity home = home();
		home.getBinding().llCall.performClick();
		Intent dial = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:1800000000", dial.getDataString());
		home.getBinding().llWhatsapp.performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(view.getDataString(), view.getDataString().startsWith("https://wa.me/911800000000?text="));
		assertTrue(view.getData().getQueryParameter("text").contains("Member Code: RT1001"));
	}

	@Test
	public void allReportsListFiltersBySearch() {
		HomeActivity home = home();
		home.getBinding().llReports.performClick();
		Activity reports = start(shadowOf(home).getNextStartedActivity());
		assertEquals("AllReportActivity", reports.getClass().getSimpleName());
		RecyclerView list = reports.findViewById(R.id.rvReportMenus);
		assertTrue(texts(list).contains("Transaction Report"));
		((SmartInputField) reports.findViewById(R.id.frameActivity).findViewById(R.id.etSearch)).setText("Ledger");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(2, items(list).size());
		assertTrue(texts(list).contains("Discount Ledger") && texts(list).contains("My Ledger"));
	}

	@Test
	public void refreshShowsBalanceChangedOnServer() throws Exception {
		HomeActivity home = settledHome();
		serverCall("RechargeMobile", "<MRREQ><REQTYPE>MRCH</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>1234</SMSPWD><OPCODE>AT</OPCODE><CMOBNO>9999900000</CMOBNO><AMT>10</AMT></MRREQ>");
		serverCall("RedeemDiscount", "<MRREQ><REQTYPE>RED</REQTYPE><MOBILENO>9876543210</MOBILENO><SMSPWD>1234</SMSPWD><AMT>5</AMT></MRREQ>");
		assertEquals(4995.0, server.balance(), 0.001);
		home.findViewById(R.id.ivRefresh).performClick();
		boolean ok = waitFor(() -> dialogText().contains("Balance Successfully Refreshed"));
		assertTrue(dialogText(), ok);
		assertTrue(dialogText().contains("4995.00"));
		confirm();
		assertTrue(waitFor(() -> home.getBinding().tvBalance.getText().toString().contains("4995.00")));
		assertEquals("₹20.75", home.getBinding().tvCommission.getText().toString());   // 25.50 + Airtel's 2.50 % of 10 - 5 redeemed; it comes with the balance
		assertEquals("₹0.00", home.getBinding().tvOutstanding.getText().toString());
	}

	@Test
	public void serviceSearchShowsRecentsAndOpensFoundService() {
		RuntimeEnvironment.getApplication().getSharedPreferences("elnolio_prefs", 0).edit().putString("KEY_RECENTS", "RECHARGE-Postpaid").commit();
		HomeActivity home = home();
		home.findViewById(R.id.ivSearch).performClick();
		EditText search = home.findViewById(R.id.etSearch);
		assertEquals(View.VISIBLE, search.getVisibility());
		RecyclerView results = home.findViewById(R.id.rvSearchMenu);
		assertEquals(View.VISIBLE, results.getVisibility());
		assertEquals("Postpaid |", texts(results));
		search.setText("DTH");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("DTH |", texts(results));
		item(results, "DTH").performClick();
		assertEquals(".activity.DTHActivity", started(home));
		assertEquals(View.GONE, search.getVisibility());
	}

	@Test
	public void openedSearchResultsBecomeRecentsLatestFirst() {
		HomeActivity home = home();
		EditText search = home.findViewById(R.id.etSearch);
		RecyclerView results = home.findViewById(R.id.rvSearchMenu);
		String[][] opens = {{"DTH", ".activity.DTHActivity"}, {"Postpaid", ".activity.PostpaidActivity"}};
		for (String[] o : opens) {
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the icon ignores a second tap within 500 ms
			home.findViewById(R.id.ivSearch).performClick();
			search.setText(o[0]);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			item(results, o[0]).performClick();
			assertEquals(o[1], started(home));
		}
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		home.findViewById(R.id.ivSearch).performClick();
		assertEquals(View.VISIBLE, results.getVisibility());
		assertEquals("Postpaid |DTH |", texts(results));
	}

	@Test
	public void earningReportTotalsTheChosenDates() {
		ReportTest.recharge("9123456789", 199);
		ReportTest.recharge("9123456700", 299);
		HomeActivity home = settledHome();
		home.getBinding().btnEarning.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		app.auth.FilterReportFragment filter = (app.auth.FilterReportFragment) home.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
		assertTrue(waitFor(() -> filter.getCurrentBinding() != null));
		filter.getCurrentBinding().firstButton.performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Your earning is as below")));
		assertTrue(dialogText(), dialogText().contains("Total Success TRN. : ₹498.00"));
		assertTrue(dialogText(), dialogText().contains("Total Earning (Discount) : ₹12.46"));   // 2.50 % of each: 4.98 + 7.48
	}

	@Test
	public void voiceSearchStartsSpeechRecognition() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
		HomeActivity home = home();
		home.findViewById(R.id.ivVoiceSearch).performClick();
		Intent speech = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
		assertEquals("android.speech.action.RECOGNIZE_SPEECH", speech.getAction());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void redeemCommission() {
		HomeActivity home = settledHome();
		item(home.getBinding().rvFundMenus, "Redeem Comm.").performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(text(sheet.getWindow().getDecorView()).contains("25.50"));
		SmartInputField amount = sheet.findViewById(R.id.etAmount);
		amount.setText("30");
		sheet.findViewById(R.id.btnRedeem).performClick();
		assertEquals("You haven't sufficient commission amount to withdraw", String.valueOf(amount.getEditText().getError()));
		amount.setText("10");
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the button ignores a second tap within 500 ms
		sheet.findViewById(R.id.btnRedeem).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(dialogText(), dialogText().contains("Redeem Commission : ₹10"));
		confirm();
		assertTrue(waitFor(() -> dialogText().contains("Discount Successfully Redeemed")));
		assertEquals(5010.0, server.balance(), 0.001);
		assertTrue(dialogText().contains("Current Balance : ₹5010.00"));
		confirm();   // OK stores the new commission
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		item(home.getBinding().rvFundMenus, "Redeem Comm.").performClick();   // Redeem All: the rest of the commission, no amount typed
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.btnAllWithdraw).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(dialogText(), dialogText().contains("Redeem Commission : ₹15.50"));
		confirm();
		assertTrue(waitFor(() -> dialogText().contains("Current Balance : ₹5025.50")));
		assertEquals(5025.5, server.balance(), 0.001);
	}

	@Test
	public void drawerItemsOpenTheirScreens() {
		HomeActivity home = home();
		String[][] opens = {{"My Profile", ".activity.ProfileActivity"}, {"Mini Statement", ".activity.MiniStatementActivity"},
				{"Complaint Entry", ".activity.ComplaintActivity"}, {"About Us", ".activity.AboutUsActivity"}};
		for (String[] o : opens) {
			drawer(home, o[0]);
			assertEquals(o[0], o[1], started(home));
		}
		String[][] filtered = {{"My Ledger", ".activity.MyLedgerActivity"}, {"Transaction Status", ".activity.TrnStatusActivity"},
				{"Complaint Status", ".activity.ComplaintStatusActivity"}};
		for (String[] o : filtered) {
			String t = o[0];
			drawer(home, t);
			androidx.fragment.app.Fragment filter = home.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
			assertNotNull(t, filter);
			filter.getView().findViewById(R.id.btnApply).performClick();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertEquals(t, o[1], started(home));
		}
	}

	@Test
	public void notificationsShowServerList() {
		HomeActivity home = settledHome();
		drawer(home, "Notification");
		assertTrue(waitFor(() -> dialogText().contains("Your KYC is verified.")));
		assertTrue(dialogText().contains("Server maintenance on Sunday 2 AM."));
	}

	static List<SmartInputField> fields(View root) {
		List<SmartInputField> out = new ArrayList<>();
		if (root instanceof SmartInputField) out.add((SmartInputField) root);
		else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(fields(((ViewGroup) root).getChildAt(i)));
		return out;
	}

	static void settingDialog(FragmentActivity a, String old, String nw) {
		androidx.fragment.app.DialogFragment d = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("SETTING_DIALOG");
		assertNotNull(d);
		View root = d.getView();
		List<SmartInputField> f = fields(root);
		f.get(0).setText(old); f.get(1).setText(nw); f.get(2).setText(nw);
		View submit = ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 1);
		submit.performClick();
	}

	@Test
	public void changeSmsPin() {
		HomeActivity home = settledHome();
		drawer(home, "Change SMS PIN");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		settingDialog(home, "1234", "4321");
		assertTrue(waitFor(() -> dialogText().contains("SMS PIN Changed Successfully")));
		assertEquals("4321", server.member("smspin"));
	}

	@Test
	public void reLoginAfterSmsPinChangeOpensLoginAndTheNewPinWorks() {
		HomeActivity home = settledHome();
		drawer(home, "Change SMS PIN");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		settingDialog(home, "1234", "4321");
		assertTrue(waitFor(() -> dialogText().contains("SMS PIN Changed Successfully")));
		confirm();
		assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
		assertEquals("com.elnolio.activity.LoginActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		HomeActivity again = home();   // its token is mapped already: the news is its one start-up request on the primary caller
		assertTrue(waitFor(() -> again.getBinding().tvNews.getVisibility() == View.VISIBLE));
		again.findViewById(R.id.ivRefresh).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Balance Successfully Refreshed")));
	}

	@Test
	public void changePassword() {
		HomeActivity home = settledHome();
		drawer(home, "Change Password");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		settingDialog(home, "Pass@123", "Pass@456");
		assertTrue(waitFor(() -> dialogText().contains("Password Changed Successfully")));
		assertEquals("Pass@456", server.member("password"));
	}

	@Test
	public void forgotSmsPin() {
		HomeActivity home = settledHome();
		drawer(home, "Forgot SMS PIN");
		assertTrue(dialogText().contains("Are you sure, you want to forgot SMS PIN?"));
		confirm();
		assertTrue(waitFor(() -> dialogText().contains("SMS PIN sent to your registered mobile number")));
	}

	@Test
	public void aboutUsShowsSupportContactsAndRequestsCallBack() {
		HomeActivity home = settledHome();
		drawer(home, "About Us");
		Activity about = start(shadowOf(home).getNextStartedActivity());
		assertEquals("AboutUsActivity", about.getClass().getSimpleName());
		assertTrue(screen(about).contains("support@example.com"));
		assertTrue(screen(about).contains("1800-000-000"));
		about.findViewById(R.id.rowAdminCall).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(waitFor(() -> dialogText().contains("Call request registered, we will call you shortly")));
	}

	@Test
	public void shareApp() {
		HomeActivity home = home();
		drawer(home, "Share App");
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details/Goddess_Order?id=com.elnolio"));
	}

	@Test
	public void rateAndReview() {
		HomeActivity home = home();
		drawer(home, "Rate & Review");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(home).getNextStartedActivity()); // the in-app review ran; no fallback to the store page
	}

	@Test
	public void logoutReturnsToLogin() {
		HomeActivity home = home();
		drawer(home, "Logout");
		assertTrue(dialogText().contains("Wait! Before you go..."));
		confirm();
		assertTrue(waitFor(() -> shadowOf(home).peekNextStartedActivity() != null));
		assertEquals("com.elnolio.activity.LoginActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pushTokenIsSentToServer() {
		home();
		assertTrue(waitFor(() -> server.member("deviceId") != null));
		assertEquals(com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().getResult(), server.member("deviceId"));
	}

	static Dialog dialogWith(int id) {
		for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
		throw new AssertionError("no dialog with " + id + ": " + dialogText());
	}

	@Test
	public void homeAsksForLocationWhenNotGranted() {
		Intent homeIntent = login();
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		start(homeIntent);
		assertTrue(dialogText(), dialogText().contains("0/1\nTap a card below to grant access"));
	}

	@Test
	public void permissionOnboardingAsksForAppPermissions() {
		HomeActivity home = home();
		Dialog onboarding = dialogWith(R.id.btnGrantAll);
		String shown = text(onboarding.getWindow().getDecorView());
		assertTrue(shown, shown.contains("1/3") && shown.contains("2 permissions remaining"));
		onboarding.findViewById(R.id.btnGrantAll).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", request.getAction());
		assertEquals("[android.permission.CAMERA, android.permission.POST_NOTIFICATIONS]",
				java.util.Arrays.toString(request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")));
	}
}
