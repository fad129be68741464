package com.elnolio;

import static com.elnolio.MemberTest.choose;
import static com.elnolio.MemberTest.last;
import static com.elnolio.MemberTest.ok;
import static com.elnolio.MemberTest.open;
import static com.elnolio.MemberTest.shown;
import static com.elnolio.MemberTest.state;
import static com.elnolio.MemberTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.elnolio.activity.ComplaintActivity;
import com.elnolio.activity.HomeActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.SmartInputField;

import org.junit.Test;

import java.util.HashMap;

import app.auth.FilterReportFragment;
import app.auth.sheet.ExpandedFormBinding;
import app.session.NavigationType;
import navigation.NoOpNavigationListener;

/** Reports through the filter sheet, mini statement, complaints. */
public class ReportTest extends AppTestBase {

	/** Recharges a number through the stand-in's web method, as another session of the member would (creates report data). */
	static String recharge(String number, int amount) {
		String reply = call("Recharge", "<REQTYPE>MRCH</REQTYPE><OPCODE>AT</OPCODE><CMOBNO>" + number + "</CMOBNO><AMT>" + amount + "</AMT>");
		if (!reply.contains("Recharge Successful")) throw new AssertionError(reply);
		return state("transactions").get(0).get("TRNNO").toString();
	}

	/** Sends one request of the member straight to the stand-in's web method; returns the reply. */
	static String call(String method, String body) {
		return serverCall(method, "<MRREQ><MOBILENO>9876543210</MOBILENO><SMSPWD>1234</SMSPWD>" + body + "</MRREQ>");
	}

	/** Opens a report from Home: the filter sheet, set by {@code fill}, then Apply. */
	static Activity report(String title, NavigationType type, java.util.function.Consumer<ExpandedFormBinding> fill) {
		AppCompatActivity home = (AppCompatActivity) loginToHome();
		((ParentActivity) home).openNavigation(home, title, type, new HashMap<>(), new NoOpNavigationListener(6));
		assertTrue(waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG") != null));
		FilterReportFragment sheet = (FilterReportFragment) home.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
		waitFor(() -> sheet.getCurrentBinding() != null);
		fill.accept(sheet.getCurrentBinding());
		sheet.getCurrentBinding().firstButton.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		if (next == null) throw new AssertionError(type + " opened no report");
		return start(next);
	}

	/** Sets the sheet's dates as its date pickers do: from and to, in days before today. */
	static void range(ExpandedFormBinding f, int fromDaysAgo, int toDaysAgo) {
		FilterReportFragment sheet = androidx.fragment.app.FragmentManager.findFragment(f.getRoot());
		java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd/MM/yyyy");
		sheet.applyDatePick(new java.util.Date(System.currentTimeMillis() - fromDaysAgo * 86400000L), false, format);
		sheet.applyDatePick(new java.util.Date(System.currentTimeMillis() - toDaysAgo * 86400000L), true, format);
	}

	@Test
	public void reportsListOnlyTheChosenDates() {
		recharge("9123456789", 199);
		Activity before = report("Transaction Report", NavigationType.TRN_REPORT, f -> range(f, 7, 1));
		assertTrue(shown(before), waitFor(() -> shown(before).contains("No Response Found!!")));
		Activity ledger = report("My Ledger", NavigationType.LEDGER, f -> range(f, 7, 1));
		assertTrue(shown(ledger), waitFor(() -> shown(ledger).contains("Data Not Found")));
		Activity week = report("Transaction Report", NavigationType.TRN_REPORT, f -> range(f, 7, 0));
		assertTrue(shown(week), waitFor(() -> shown(week).contains("₹199.00")));
	}

	@Test
	public void ledgerListsRecharge() {
		recharge("9123456789", 199);
		Activity act = report("My Ledger", NavigationType.LEDGER, f -> { });
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Airtel Recharge 9123456789") && shown(act).contains("4801.00")));
	}

	@Test
	public void discountLedgerListsOnlyDiscountEntries() {
		recharge("9123456789", 199);
		call("RedeemDiscount", "<REQTYPE>RED</REQTYPE><AMT>10</AMT>");
		HomeActivity home = HomeTest.home();
		home.getBinding().llReports.performClick();
		AppCompatActivity reports = (AppCompatActivity) start(shadowOf(home).getNextStartedActivity());
		HomeTest.item(reports.findViewById(R.id.rvReportMenus), "Discount Ledger").performClick();
		assertTrue(waitFor(() -> reports.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG") != null));
		FilterReportFragment sheet = (FilterReportFragment) reports.getSupportFragmentManager().findFragmentByTag("FILTER_DIALOG");
		assertTrue(waitFor(() -> sheet.getCurrentBinding() != null));
		sheet.getCurrentBinding().firstButton.performClick();
		Activity act = start(shadowOf(reports).getNextStartedActivity());
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Discount Redeem")));
		assertTrue(shown(act), !shown(act).contains("Airtel Recharge"));
	}

	@Test
	public void emptyLedgerShowsNoDataText() {
		Activity act = report("My Ledger", NavigationType.LEDGER, f -> { });
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Data Not Found")));
	}

	@Test
	public void memberLedgerListsTheChosenMembersEntries() {
		MemberTest.distributor();
		call("MemberTopup", "<REQTYPE>MTOP</REQTYPE><MEMBERCODE>RT2001</MEMBERCODE><AMT>300</AMT>");
		call("MemberDebit", "<REQTYPE>MDEB</REQTYPE><MEMBERCODE>RT2002</MEMBERCODE><AMT>100</AMT>");
		Activity first = report("Member Ledger", NavigationType.MEM_LEDGER, f -> choose(f.spMember, "Shree Telecom (RT2001)"));
		assertTrue(shown(first), waitFor(() -> shown(first).contains("Topup from RT1001") && shown(first).contains("1500.00")));
		assertTrue(shown(first), !shown(first).contains("Debit by"));
		Activity second = report("Member Ledger", NavigationType.MEM_LEDGER, f -> choose(f.spMember, "Om Mobiles (RT2002)"));
		assertTrue(shown(second), waitFor(() -> shown(second).contains("Debit by RT1001") && shown(second).contains("700.00")));
		assertTrue(shown(second), !shown(second).contains("Topup from"));
	}

	@Test
	public void transactionReportFiltersByStatus() {
		recharge("9123456789", 199);
		Activity success = report("Transaction Report", NavigationType.TRN_REPORT, f -> f.spStatus.selectItem("Success"));
		assertTrue(shown(success), waitFor(() -> shown(success).contains("₹199.00")));
		Activity failure = report("Transaction Report", NavigationType.TRN_REPORT, f -> f.spStatus.selectItem("Failure"));
		assertTrue(shown(failure), waitFor(() -> shown(failure).contains("No Response Found!!")));
	}

	@Test
	public void emptyReportsShowTheirNoDataText() {
		Activity report = report("Transaction Report", NavigationType.TRN_REPORT, f -> { });
		assertTrue(shown(report), waitFor(() -> shown(report).contains("No Response Found!!")));
		Activity status = report("Transaction Status", NavigationType.TRN_STATUS, f -> f.etTrnNo.setText("1"));
		assertTrue(shown(status), waitFor(() -> shown(status).contains("No Response Found!!")));
		Activity complaints = report("Complaint Status", NavigationType.COMPLAINT_STATUS, f -> { });
		assertTrue(shown(complaints), waitFor(() -> shown(complaints).contains("Data Not Found")));
		Activity statement = open("Mini Statement", NavigationType.MINI_STATEMENT);
		assertTrue(shown(statement), waitFor(() -> shown(statement).contains("No Response Found!!")));
	}

	@Test
	public void transactionReportListsRechargeWithChart() {
		recharge("9123456789", 199);
		recharge("9123456700", 299);
		Activity act = report("Transaction Report", NavigationType.TRN_REPORT, f -> { });
		assertTrue(shown(act), waitFor(() -> shown(act).contains("₹199.00") && shown(act).contains("₹299.00")));
		assertEquals(android.view.View.VISIBLE, act.findViewById(R.id.transactionChart).getVisibility());
		String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
		assertEquals(today + " - " + today, ((com.elnolio.chartView.view.AnimatedTransactionChartView) act.findViewById(R.id.transactionChart)).chartData.footerText);
	}

	@Test
	public void transactionStatusFindsTransaction() {
		String trnNo = recharge("9123456789", 199);
		recharge("9123456700", 299);
		Activity act = report("Transaction Status", NavigationType.TRN_STATUS, f -> f.etTrnNo.setText(trnNo));
		assertTrue(shown(act), waitFor(() -> shown(act).contains("₹199.00")));
		assertTrue(!shown(act).contains("₹299.00"));
	}

	@Test
	public void miniStatementListsLastRecharges() {
		recharge("9123456789", 199);
		Activity act = open("Mini Statement", NavigationType.MINI_STATEMENT);
		assertTrue(shown(act), waitFor(() -> shown(act).contains("₹199.00") && shown(act).contains("Airtel Recharge")));
		assertTrue(shown(act), shown(act).contains("2.50% / ₹4.98"));   // Airtel's 2.50 % in the member's discount pattern
	}

	@Test
	public void receiptShowsTheRowsNumberDateTransactionAndOperatorReference() {
		String trnNo = recharge("9123456789", 199);
		HomeActivity home = HomeTest.home();
		HomeTest.drawer(home, "Mini Statement");
		AppCompatActivity statement = (AppCompatActivity) start(shadowOf(home).getNextStartedActivity());
		assertTrue(shown(statement), waitFor(() -> find(statement.getWindow().getDecorView(), "Receipt") != null));
		find(statement.getWindow().getDecorView(), "Receipt").performClick();
		assertTrue(waitFor(() -> statement.getSupportFragmentManager().findFragmentByTag("receipt") != null));
		app.auth.ReceiptDialogFragment receipt = (app.auth.ReceiptDialogFragment) statement.getSupportFragmentManager().findFragmentByTag("receipt");
		assertTrue(waitFor(() -> receipt.receiptBitmap != null));
		java.util.Map<String, String> fields = new java.util.HashMap<>();
		for (app.receipt.ReceiptField f : receipt.config.fields) fields.put(f.label, f.value);
		assertEquals(fields.toString(), "9123456789", fields.get("Number"));
		assertEquals(fields.toString(), trnNo, fields.get("Trn No"));
		assertEquals(fields.toString(), state("transactions").get(0).get("OPRID"), fields.get("Opr. Ref"));
		assertEquals(fields.toString(), state("transactions").get(0).get("TRNDATE"), fields.get("Date"));
	}

	@Test
	public void complaintForTransactionIsRegisteredAndListed() {
		String trnNo = recharge("9123456789", 199);
		Activity statement = open("Mini Statement", NavigationType.MINI_STATEMENT);
		assertTrue(shown(statement), waitFor(() -> find(statement.getWindow().getDecorView(), "Complaint") != null));
		find(statement.getWindow().getDecorView(), "Complaint").performClick();
		ComplaintActivity act = (ComplaintActivity) start(shadowOf(statement).getNextStartedActivity());
		choose((android.view.View) act.getBinding().n, "Recharge");
		choose((android.view.View) act.getBinding().m, "Customer Not Get Balance");
		((android.view.View) act.getBinding().k).performClick();
		assertTrue(last(), last().contains(trnNo));
		ok();
		assertTrue(last(), waitFor(() -> last().contains("Complaint Registered Successfully")));
		assertTrue(state("complaints").get(0).get("CDTL").toString().endsWith("Trn No.: " + trnNo));
		String id = state("complaints").get(0).get("CID").toString();
		Activity status = report("Complaint Status", NavigationType.COMPLAINT_STATUS, f -> { });
		assertTrue(shown(status), waitFor(() -> shown(status).contains(id) && shown(status).contains("Trn No.: " + trnNo)));
	}

	@Test
	public void complaintWithoutDetailsIsRefused() {
		ComplaintActivity act = (ComplaintActivity) open("Complaint", NavigationType.COMPLAINT);
		choose((android.view.View) act.getBinding().n, "Recharge");
		choose((android.view.View) act.getBinding().m, "Customer Not Get Balance");
		((android.view.View) act.getBinding().k).performClick();
		assertTrue(String.valueOf(((SmartInputField) act.getBinding().l).getEditText().getError()).startsWith("Please enter"));
		assertEquals(0, state("complaints").size());
	}

	@Test
	public void profileShowsAndEditsMember() {
		Activity act = open("Profile", NavigationType.PROFILE);
		assertTrue(shown(act), waitFor(() -> shown(act).contains("Ravi Mobile Point") && shown(act).contains("ravi@example.com")));
		act.findViewById(R.id.cvEdit).performClick();
		android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(waitFor(() -> ((com.elnolio.customViews.CommonSpinnerView) sheet.findViewById(R.id.spState)).items.contains("Delhi")));
		long until = System.currentTimeMillis() + 1500;   // the stored states arrive row by row, each refilling the spinner
		waitFor(() -> System.currentTimeMillis() > until);
		choose(sheet.findViewById(R.id.spState), "Gujarat");
		type(sheet.findViewById(R.id.etCity), "Surat");
		type(sheet.findViewById(R.id.etAddress), "5 Ring Road");
		sheet.findViewById(R.id.btnSave).performClick();
		waitFor(() -> true);
		if (last().contains("Are you sure")) ok();
		assertTrue(last(), waitFor(() -> last().contains("Profile Updated Successfully")));
		assertEquals("Surat", member("city"));
		assertEquals("5 Ring Road", member("address"));
	}

	@Test
	public void kycDocumentsAreChosenAndSent() {
		setMember("kycStatus", "0");
		com.elnolio.activity.KYCActivity act = (com.elnolio.activity.KYCActivity) open("KYC", NavigationType.KYC);
		for (android.view.View v : new android.view.View[]{act.getBinding().etPan, act.getBinding().etAadhaar, act.getBinding().etGST, act.getBinding().llUploadFor})
			assertEquals(android.view.View.GONE, v.getVisibility());   // a number shows with its picture; a retailer uploads for itself
		for (Object row : new Object[]{act.getBinding().rowPanCard, act.getBinding().rowAadhaarFront, act.getBinding().rowAadhaarBack, act.getBinding().rowShop}) {
			((rows.ComplaintBinding) row).container.performClick();
			MemberTest.pickImage(act);
		}
		assertEquals("", act.getBinding().etPan.getText());   // a picked image holds no number: the user types it
		assertEquals("", act.getBinding().etAadhaar.getText());
		assertTrue(act.getBinding().etAadhaar.getVisibility() == android.view.View.VISIBLE && act.getBinding().etGST.getVisibility() == android.view.View.GONE);
		type(act.getBinding().etPan, "ABCDE1234F");
		type(act.getBinding().etAadhaar, "123412341234");
		act.getBinding().btnSubmit.performClick();
		assertTrue(last(), waitFor(() -> last().contains("KYC Documents Uploaded Successfully")));
		assertEquals(1, state("kycUploads").size());
		assertEquals(true, state("kycUploads").get(0).get("SHOPIMG"));
		assertEquals(true, state("kycUploads").get(0).get("PANIMG"));
		assertEquals("ABCDE1234F", state("kycUploads").get(0).get("PANNO"));
	}

	@SuppressWarnings("unchecked")
	static void setMember(String key, String value) {
		try {
			java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("member");
			f.setAccessible(true);
			((java.util.Map<String, String>) f.get(server)).put(key, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@SuppressWarnings("unchecked")
	static String member(String key) {
		try {
			java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("member");
			f.setAccessible(true);
			return ((java.util.Map<String, String>) f.get(server)).get(key);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
