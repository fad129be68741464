package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.elnolio.activity.DiscMatrixActivity;
import com.elnolio.activity.EnquiryActivity;
import com.elnolio.activity.MemberListActivity;
import com.elnolio.activity.SelfBankActivity;
import com.elnolio.activity.TopReqListActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.activity.VoucherEntryActivity;
import com.elnolio.activity.LoginActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.RegistrationActivity;
import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.NavigationType;
import navigation.NoOpNavigationListener;
import stubserver.StubServer;

/** Members and funds: enquiry, registration, member list, discount matrix, top-up transfer/debit, vouchers, top-up requests, own bank accounts. */
public class MemberTest extends AppTestBase {
	/** A list of the stand-in's state (read by reflection; the stand-in keeps its state package-private). */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> state(String name) {
		try {
			java.lang.reflect.Field f = StubServer.class.getDeclaredField(name);
			f.setAccessible(true);
			return (List<Map<String, Object>>) f.get(server);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Makes the stand-in's member a distributor (member screens are for members with a down-line). */
	@SuppressWarnings("unchecked")
	static void distributor() {
		try {
			java.lang.reflect.Field f = StubServer.class.getDeclaredField("member");
			f.setAccessible(true);
			((Map<String, String>) f.get(server)).put("userRole", "DISTRIBUTOR");
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** Opens a menu screen from Home the way the menus do. */
	static Activity open(String title, NavigationType type) {
		return openFrom(loginToHome(), title, type);
	}

	static Activity openFrom(Activity home, String title, NavigationType type) {
		((ParentActivity) home).openNavigation((AppCompatActivity) home, title, type, new HashMap<>(), new NoOpNavigationListener(6));
		Intent next = shadowOf(home).getNextStartedActivity();
		if (next == null) throw new AssertionError(type + " opened no screen");
		return start(next);
	}

	static void type(View field, String text) {
		((SmartInputField) field).setText(text);
	}

	/** Chooses the item; a list that is still arriving refills the spinner and drops the choice, so it is chosen again until it has held for a second. */
	static void choose(View spinner, String item) {
		CommonSpinnerView view = (CommonSpinnerView) spinner;
		for (int i = 0, held = 0; i < 150 && held < 10; i++) {
			if (item.equals(view.getSelectedItem()) || item.equals(view.getSelectedValue())) held++;
			else { view.selectItem(item); held = 0; }
			waitFor(() -> true);
			try { Thread.sleep(100); } catch (InterruptedException e) { return; }
			waitFor(() -> true);
		}
	}

	/** Clicks OK of the last dialog showing. */
	static void ok() {
		Dialog d = ShadowDialog.getLatestDialog();
		if (d == null || !d.isShowing()) throw new AssertionError("no dialog");
		((Button) d.findViewById(R.id.btnOk)).performClick();
		waitFor(() -> true);
	}

	/** Text of the last dialog shown, "" when it is closed. */
	static String last() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null || !d.isShowing() ? "" : text(d.getWindow().getDecorView());
	}

	/** The screen's visible texts after a layout pass (lists only bind their rows when laid out). */
	static String shown(Activity act) {
		View root = act.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		return text(root);
	}

	/** Answers the screen's image picker with a small PNG file, as the gallery would. */
	static void pickImage(Activity act) {
		try {
			java.io.File f = java.io.File.createTempFile("receipt", ".png");
			java.nio.file.Files.write(f.toPath(), java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
			org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
			if (pick == null) throw new AssertionError("no picker opened");
			shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(f)));
			waitFor(() -> true);
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	static String error(View field) {
		CharSequence e = ((SmartInputField) field).getEditText().getError();
		return e == null ? "" : e.toString();
	}

	@Test
	public void membershipEnquiryIsSubmitted() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.elnolio");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
		login.getBinding().tvEnquiry.performClick();
		EnquiryActivity enquiry = (EnquiryActivity) start(shadowOf(login).getNextStartedActivity());
		choose(enquiry.getBinding().ninthView, "Retailer");
		type(enquiry.getBinding().fourthView, "Sai Mobiles");
		type(enquiry.getBinding().fifthView, "Kiran");
		type(enquiry.getBinding().sixthView, "Shah");
		type(enquiry.getBinding().secondView, "Surat");
		type(enquiry.getBinding().seventhView, "9123456780");
		type(enquiry.getBinding().thirdView, "kiran@example.com");
		enquiry.getBinding().firstView.performClick();
		assertTrue(waitFor(() -> last().contains("Enquiry Submitted Successfully")));
		assertEquals(1, state("enquiries").size());
		assertEquals("9123456780", state("enquiries").get(0).get("MOBILE"));
	}

	@Test
	public void registersMember() {
		distributor();
		RegistrationActivity reg = (RegistrationActivity) open("Registration", NavigationType.REGISTRATION);
		assertTrue(waitFor(() -> reg.getBinding().spState.items.size() == 5 && reg.getBinding().spPattern.items.size() == 3 && reg.getBinding().spScheme.items.size() == 3));
		type(reg.getBinding().etFirmName, "Sai Mobiles");
		type(reg.getBinding().etFirstName, "Kiran");
		type(reg.getBinding().etLastName, "Shah");
		type(reg.getBinding().etDate, "01/01/1990");
		type(reg.getBinding().etMobileNo, "9123456780");
		type(reg.getBinding().etEmail, "kiran@example.com");
		type(reg.getBinding().etAadhaar, "123412341234");
		type(reg.getBinding().etPan, "ABCDE1234F");
		type(reg.getBinding().etAddress, "1 Ring Road");
		choose(reg.getBinding().spState, "Gujarat");
		choose(reg.getBinding().spPattern, "Retailer Gold");
		choose(reg.getBinding().spGroup, "Retailer");
		choose(reg.getBinding().spScheme, "Basic");
		reg.getBinding().btnRegister.performClick();
		assertTrue(last(), last().contains("Sai Mobiles"));
		ok();
		assertTrue(waitFor(() -> last().contains("Member Registered Successfully")));
		assertEquals(3, state("members").size());
	}

	@Test
	public void registrationListsEachStateOnceOnItsSecondOpen() {
		distributor();
		Activity home = loginToHome();
		for (int i = 0; i < 2; i++) {
			RegistrationActivity reg = (RegistrationActivity) openFrom(home, "Registration", NavigationType.REGISTRATION);
			assertTrue(waitFor(() -> reg.getBinding().spState.items.contains("Gujarat")));
			long until = System.currentTimeMillis() + 1500;   // the stored states arrive row by row, each refilling the spinner
			waitFor(() -> System.currentTimeMillis() > until);
			assertEquals(reg.getBinding().spState.items.toString(), 5, reg.getBinding().spState.items.size());
		}
		assertEquals(4, HomeTest.rows("StateModel"));
	}

	@Test
	public void transfersTopupToMember() {
		distributor();
		TopTransMemDebActivity act = (TopTransMemDebActivity) open("Topup Transfer", NavigationType.TOPUP_TRANS);
		CommonSpinnerView members = (CommonSpinnerView) act.getBinding().ninthView;
		assertTrue(waitFor(() -> members.items.size() == 3));
		choose(members, "RT2001");
		type(act.getBinding().secondView, "300");
		type(act.getBinding().fourthView, "weekly");
		act.getBinding().firstView.performClick();
		assertTrue(last(), last().contains("Amount"));
		ok();
		enterPin();
		assertTrue(last(), waitFor(() -> last().contains("Transaction Successful")));
		assertEquals(4700, server.balance(), 0.001);
		assertEquals("1500.00", state("members").get(0).get("BALANCE"));
	}

	@Test
	public void secondTransferOnTheSameScreenAfterASuccess() {
		distributor();
		TopTransMemDebActivity act = (TopTransMemDebActivity) open("Topup Transfer", NavigationType.TOPUP_TRANS);
		CommonSpinnerView members = (CommonSpinnerView) act.getBinding().ninthView;
		assertTrue(waitFor(() -> members.items.size() == 3));
		String[][] transfers = {{"RT2001", "300"}, {"RT2002", "100"}};
		for (String[] t : transfers) {
			choose(members, t[0]);
			type(act.getBinding().secondView, t[1]);
			type(act.getBinding().fourthView, "weekly");
			act.getBinding().firstView.performClick();
			assertTrue(last(), last().contains("Amount : ₹" + t[1]));
			ok();
			enterPin();
			assertTrue(last(), waitFor(() -> last().contains("Transaction Successful")));
			ok();
			assertEquals(3, members.items.size());
			assertEquals("", members.getSelectedItem());
		}
		assertEquals(4600, server.balance(), 0.001);
		assertEquals("1500.00", state("members").get(0).get("BALANCE"));
		assertEquals("900.00", state("members").get(1).get("BALANCE"));
	}

	@Test
	public void debitsMember() {
		distributor();
		TopTransMemDebActivity act = (TopTransMemDebActivity) open("Member Debit", NavigationType.MEM_DEBIT);
		CommonSpinnerView members = (CommonSpinnerView) act.getBinding().ninthView;
		assertTrue(waitFor(() -> members.items.size() == 3));
		choose(members, "RT2002");
		type(act.getBinding().secondView, "200");
		type(act.getBinding().thirdView, "excess topup");
		act.getBinding().firstView.performClick();
		assertTrue(last(), last().contains("Reason : excess topup"));
		ok();
		enterPin();
		assertTrue(last(), waitFor(() -> last().contains("Transaction Successful")));
		assertEquals(5200, server.balance(), 0.001);
		assertEquals("600.00", state("members").get(1).get("BALANCE"));
	}

	@Test
	public void savesVoucher() {
		distributor();
		VoucherEntryActivity act = (VoucherEntryActivity) open("Voucher Entry", NavigationType.VO_ENTRY);
		CommonSpinnerView members = act.getVoucherBinding().spMember;
		assertTrue(waitFor(() -> members.items.size() == 3));
		choose(members, "RT2001");
		type(act.getVoucherBinding().etVoucherDate, "10/12/2026");
		type(act.getVoucherBinding().etAmount, "750");
		type(act.getVoucherBinding().etRefNo, "UTR123");
		act.getVoucherBinding().btnSubmit.performClick();
		assertTrue(last(), last().contains("Ref No. : UTR123"));
		ok();
		assertTrue(waitFor(() -> last().contains("Voucher Saved Successfully")));
		assertEquals("750.00", state("vouchers").get(0).get("AMOUNT"));
		assertEquals("RT2001", state("vouchers").get(0).get("MCODE"));
	}

	@Test
	public void listsAndSearchesMembers() {
		distributor();
		MemberListActivity act = (MemberListActivity) open("Member List", NavigationType.MEM_LIST);
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Shree Telecom") && shown(act).contains("Om Mobiles")));
		for (Object adapter = null; adapter != act.memberAdapter; ) {   // the stored rows arrive one by one, each listing them anew
			adapter = act.memberAdapter;
			long until = System.currentTimeMillis() + 1000;
			waitFor(() -> System.currentTimeMillis() > until);
		}
		act.binding.etSearch.setText("Neha");
		act.binding.etSearch.getEditText().onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
		assertTrue(shown(act), waitFor(() -> !shown(act).contains("Shree Telecom") && shown(act).contains("Om Mobiles")));
	}

	@Test
	public void showsDiscountMatrixOfPattern() {
		distributor();
		DiscMatrixActivity act = (DiscMatrixActivity) open("Discount Matrix", NavigationType.DISCOUNT);
		CommonSpinnerView pattern = (CommonSpinnerView) act.getBinding().m;
		assertTrue(waitFor(() -> pattern.items.contains("Retailer Gold")));
		choose(pattern, "Retailer Standard");
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Tata Play\n3.50%")));
		assertTrue(shown(act), !shown(act).contains("Airtel Postpaid"));
		choose(pattern, "Retailer Gold");
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Tata Play\n4.00%") && shown(act).contains("Gujarat Electricity\n₹7.00")));
		((SmartInputField) act.getBinding().k).setText("Airtel");
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Airtel Postpaid") && !shown(act).contains("Tata Play")));
	}

	@Test
	public void retailerSeesDiscountMatrixOfOwnPattern() {
		DiscMatrixActivity act = (DiscMatrixActivity) open("Discount Matrix", NavigationType.DISCOUNT);
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Airtel\n2.50%") && shown(act).contains("Gujarat Electricity\n₹5.00")));
		assertTrue(shown(act), !shown(act).contains("Airtel Postpaid"));
	}

	@Test
	public void sendsTopupRequest() {
		TopupReqActivity act = (TopupReqActivity) open("Topup Request", NavigationType.TOPUP_REQ);
		assertTrue(waitFor(() -> act.getBinding().spinnerPaymentMode.items.size() == 5 && act.getBinding().spinnerBank.items.size() == 4));
		choose(act.getBinding().spinnerPaymentMode, "NEFT");
		type(act.getBinding().etAmount, "1500");
		choose(act.getBinding().spinnerBank, "HDFC Bank");
		type(act.getBinding().etRefNo, "UTR555");
		type(act.getBinding().etBranch, "Ring Road");
		type(act.getBinding().etRemarks, "cash deposit");
		act.getBinding().layoutDocument.performClick();
		pickImage(act);
		act.getBinding().btnSubmit.performClick();
		for (String label : new String[] {"Main Wallet", "Proceed"}) {
			assertTrue(last(), waitFor(() -> dialogText().contains(label)));
			clickInDialog(label);
		}
		assertTrue(last(), last().contains("Amount : "));
		ok();
		enterPin();
		assertTrue(last(), waitFor(() -> last().contains("Topup Request Submitted Successfully")));
		assertEquals("1500.00", state("topups").get(0).get("ORDERAMT"));
		assertEquals("2", state("topups").get(0).get("BANKNAME"));
	}

	@Test
	public void topupReceiveListShowsOwnRequests() {
		Activity home = loginToHome();
		serverCall("TopupRequest", "<MRREQ><MOBILENO>9876543210</MOBILENO><SMSPWD>1234</SMSPWD><REQTYPE>TOPREQ</REQTYPE><AMT>700</AMT><PMODE>NEFT</PMODE><REMARKS>by cheque</REMARKS></MRREQ>");
		Activity act = openFrom(home, "Topup Receive List", NavigationType.TOPUP_RECEIVE_LIST);
		assertTrue(shown(act), waitFor(() -> shown(act).contains("700.00") && shown(act).contains("by cheque")));
	}

	@Test
	public void approvesTopupRequest() {
		distributor();
		TopReqListActivity act = (TopReqListActivity) open("Topup Request List", NavigationType.TOPUP_REQ_LIST);
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Shree Telecom")));
		RecyclerView rv = (RecyclerView) act.getBinding().l;
		rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnTopup).performClick();
		waitFor(() -> true);
		ShadowDialog.getLatestDialog().findViewById(R.id.btnApprove).performClick();
		assertTrue(last(), last().contains("Action : APPROVE"));
		ok();
		assertTrue(last(), waitFor(() -> last().contains("Topup Request Approved")));
		assertEquals(4500, server.balance(), 0.001);
		assertEquals("1700.00", state("members").get(0).get("BALANCE"));
	}

	@Test
	public void addsOwnBankAccount() {
		SelfBankActivity act = (SelfBankActivity) open("Self Bank", NavigationType.SELF_BANK);
		assertTrue(waitFor(() -> act.errorText.getText().toString().contains("No Bank Added")));
		type(act.etBankName, "State Bank of India");
		type(act.etAccountName, "Ravi Patel");
		type(act.etAccountNo, "30099887766");
		type(act.etIfsc, "SBIN0000001");
		act.findViewById(R.id.btnAddBank).performClick();
		assertTrue(waitFor(() -> last().contains("Bank Added Successfully")));
		ok();
		assertTrue(waitFor(() -> text(act.bankList).contains("A/c No. : 30099887766")));
		assertEquals(1, state("selfBanks").size());
	}

	@Test
	public void formsRefuseMissingValues() {
		distributor();
		TopTransMemDebActivity act = (TopTransMemDebActivity) open("Topup Transfer", NavigationType.TOPUP_TRANS);
		waitFor(() -> ((CommonSpinnerView) act.getBinding().ninthView).items.size() == 3);
		type(act.getBinding().secondView, "100");
		act.getBinding().firstView.performClick();
		assertTrue(String.valueOf(((CommonSpinnerView) act.getBinding().ninthView).labelText.getError()).startsWith("Please select"));
		assertEquals("", last());
		assertEquals(5000, server.balance(), 0.001);
		RegistrationActivity reg = (RegistrationActivity) openFrom(act, "Registration", NavigationType.REGISTRATION);
		type(reg.getBinding().etFirmName, "Sai Mobiles");
		reg.getBinding().btnRegister.performClick();
		assertEquals("Please enter First Name", error(reg.getBinding().etFirstName));
		assertEquals(2, state("members").size());
	}

	@Test
	public void voucherSummaryListsVouchers() {
		String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());   // the summary lists the chosen dates' vouchers (today)
		ReportTest.call("AddVoucherEntry", "<REQTYPE>AVE</REQTYPE><MCODE>RT2001</MCODE><VDATE>" + today + "</VDATE><AMT>750</AMT><REFNO>UTR777</REFNO><REMARKS></REMARKS><VTYPE>1</VTYPE>");
		Activity act = ReportTest.report("Voucher Summary", NavigationType.VO_SUMMARY, f -> { });
		assertTrue(shown(act), waitFor(() -> shown(act).contains("UTR777") && shown(act).contains("₹750.00")));
	}
}
