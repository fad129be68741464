package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.elnolio.activity.DTHActivity;
import com.elnolio.activity.PostpaidActivity;
import com.elnolio.activity.Prepaid;

import app.auth.ReceiptDialogFragment;
import app.navigation.NavigationDispatcher;
import app.session.NavigationType;

/** Prepaid, postpaid and DTH recharges and the receipt after a transaction, against the server stand-in. */
public class RechargeTest extends AppTestBase {
	@Test
	public void prepaidRechargeFindsOperatorAndPays() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		assertTrue(waitFor(() -> prepaid.circleList.size() == 5));
		prepaid.getPrepaidBinding().etMobileNo.setText("9123456789");
		assertTrue(waitFor(() -> prepaid.selectedOperator != null));
		assertTrue(text(prepaid.getWindow().getDecorView()).contains("Airtel\nGujarat"));
		prepaid.getPrepaidBinding().etAmount.setText("199");
		prepaid.getPrepaidBinding().btnRecharge.performClick();
		assertTrue(dialogText().contains("Recharge Summary!!\n\nMobile No. : 9123456789\nRecharge Amount : 199\nOperator : Airtel"));
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Recharge Successful")));
		assertEquals(4801.0, server.balance(), 0.001);
	}

	@Test
	public void operatorCheckFollowsTheNumberSeries() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		assertTrue(waitFor(() -> prepaid.circleList.size() == 5));
		prepaid.getPrepaidBinding().etMobileNo.setText("9898012345");
		assertTrue(waitFor(() -> prepaid.selectedOperator != null));
		assertEquals("Jio", prepaid.selectedOperator.serviceName);
		assertTrue(text(prepaid.getWindow().getDecorView()).contains("Jio\nMumbai"));
		prepaid.getPrepaidBinding().etMobileNo.setText("7000012345");
		assertTrue(waitFor(() -> dialogText().contains("Operator Not Found for this Number")));
	}

	@Test
	public void prepaidPlansFromCircleFillAmount() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		assertTrue(waitFor(() -> prepaid.circleList.size() == 5));
		prepaid.getPrepaidBinding().etMobileNo.setText("9123456789");
		assertTrue(waitFor(() -> prepaid.selectedOperator != null));
		prepaid.getPrepaidBinding().btnPlan.performClick();
		assertTrue(waitFor(() -> dialogText().contains("1.5GB/day")));
		assertTrue(dialogText(), dialogText().contains("Updated on 01-12-2026"));   // the plan's update date, sent as milliseconds
		clickRowWith("1.5GB/day");
		assertEquals("199", prepaid.getPrepaidBinding().etAmount.getText());
	}

	@Test
	public void plansSheetClosesWhenTheScreenIsRemade() {
		Activity home = loginToHome();
		assertTrue(waitFor(() -> HomeTest.rows("operators") == 9));
		NavigationDispatcher.navigate((AppCompatActivity) home, "Prepaid", NavigationType.PREPAID, new HashMap(), null);
		org.robolectric.android.controller.ActivityController<Prepaid> screen = org.robolectric.Robolectric.buildActivity(Prepaid.class, shadowOf(home).getNextStartedActivity()).setup();
		assertTrue(waitFor(() -> screen.get().circleList.size() == 5));
		screen.get().getPrepaidBinding().etMobileNo.setText("9123456789");
		assertTrue(waitFor(() -> screen.get().selectedOperator != null));
		screen.get().getPrepaidBinding().btnPlan.performClick();
		assertTrue(waitFor(() -> dialogText().contains("1.5GB/day")));
		screen.recreate();   // a rotation
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, screen.get().getSupportFragmentManager().findFragmentByTag("PlansBottomSheet"));
	}

	@Test
	public void prepaidROfferFillsAmount() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		assertTrue(waitFor(() -> prepaid.circleList.size() == 5));
		prepaid.getPrepaidBinding().etMobileNo.setText("9123456789");
		assertTrue(waitFor(() -> prepaid.selectedOperator != null));
		prepaid.getPrepaidBinding().btnROffer.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Special offer")));
		clickRowWith("Special offer");
		assertEquals("179", prepaid.getPrepaidBinding().etAmount.getText());
	}

	@Test
	public void prepaidOperatorChosenFromList() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		prepaid.getPrepaidBinding().llOperator.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Jio")));
		clickRowWith("Jio");
		assertEquals("Jio", prepaid.selectedOperator.serviceName);
		assertTrue(text(prepaid.getWindow().getDecorView()).contains("Jio"));
	}

	@Test
	public void prepaidMistakesAreShown() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		prepaid.getPrepaidBinding().btnRecharge.performClick();
		assertTrue(dialogText().contains("Please Select Operator Buddy!"));
		clickInDialog("OK");
		prepaid.getPrepaidBinding().llOperator.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Jio")));
		clickRowWith("Jio");
		prepaid.getPrepaidBinding().btnRecharge.performClick();
		assertEquals("Please enter Mobile No.", prepaid.getPrepaidBinding().etMobileNo.getEditText().getError().toString());
		prepaid.getPrepaidBinding().etMobileNo.setText("9123456789");
		prepaid.getPrepaidBinding().btnRecharge.performClick();
		assertEquals("Please enter Amount", prepaid.getPrepaidBinding().etAmount.getEditText().getError().toString());
		prepaid.getPrepaidBinding().etAmount.setText("9000");
		prepaid.getPrepaidBinding().btnRecharge.performClick();
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Insufficient Balance")));
		assertEquals(5000.0, server.balance(), 0.001);
	}

	@Test
	public void postpaidBillFetchedAndPaid() {
		PostpaidActivity postpaid = (PostpaidActivity) open(NavigationType.POSTPAID, "Postpaid");
		postpaid.getBinding().llOperator.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Airtel Postpaid")));
		clickRowWith("Airtel Postpaid");
		postpaid.getBinding().etMobNo.setText("9123456789");
		postpaid.getBinding().btnCustInfo.performClick();
		assertTrue(waitFor(() -> postpaid.getBinding().tvCustDetails.getText().toString().contains("Customer Name : Kiran Mehta")));
		assertEquals("612.40", postpaid.getBinding().etAmount.getText());
		postpaid.getBinding().btnProceed.performClick();
		assertTrue(dialogText().contains("Bill Pay Summary!!\n\nMobile No. : 9123456789\nBill Amount : 612.40\nOperator : Airtel Postpaid"));
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Postpaid Bill Pay!")));
		assertEquals(4387.6, server.balance(), 0.001);
	}

	@Test
	public void postpaidBillIsTheNumbersOwnAndUnknownNumberHasNone() {
		PostpaidActivity postpaid = (PostpaidActivity) open(NavigationType.POSTPAID, "Postpaid");
		postpaid.getBinding().llOperator.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Airtel Postpaid")));
		clickRowWith("Airtel Postpaid");
		postpaid.getBinding().etMobNo.setText("9898012345");
		postpaid.getBinding().btnCustInfo.performClick();
		assertTrue(waitFor(() -> postpaid.getBinding().tvCustDetails.getText().toString().contains("Customer Name : Sunil Rao")));
		assertTrue(postpaid.getBinding().tvCustDetails.getText().toString().contains("Bill Number : PB2612002"));
		assertEquals("845.00", postpaid.getBinding().etAmount.getText());
		postpaid.getBinding().etMobNo.setText("9000012345");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the button ignores a second tap within 500 ms
		postpaid.getBinding().btnCustInfo.performClick();
		assertTrue(waitFor(() -> dialogText().contains("No Bill Found")));
	}

	@Test
	public void dthVerifyCustomerInfoAndRecharge() {
		DTHActivity dth = (DTHActivity) open(NavigationType.DTH, "DTH");
		dth.getBinding().operatorLayout.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Tata Play")));
		clickRowWith("Tata Play");
		dth.getBinding().customerIdInput.setText("1234567890");
		dth.getBinding().verifyView.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Customer Verified!")));
		dth.getBinding().custInfoButton.performClick();
		assertTrue(waitFor(() -> dth.getBinding().custDetailsText.getText().toString().contains("Monthly Recharge : 350.00")));
		dth.getBinding().mobileInput.setText("1234567890");
		dth.getBinding().amountInput.setText("350");
		dth.getBinding().proceedButton.performClick();
		assertTrue(dialogText().contains("Customer ID : 1234567890\nRecharge Amount : 350\nOperator : Tata Play"));
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("DTH Recharge!")));
		assertEquals(4650.0, server.balance(), 0.001);
	}

	@Test
	public void dthCustomerInfoIsTheCustomersOwnAndUnknownIdHasNone() {
		DTHActivity dth = (DTHActivity) open(NavigationType.DTH, "DTH");
		dth.getBinding().operatorLayout.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Tata Play")));
		clickRowWith("Tata Play");
		dth.getBinding().customerIdInput.setText("3004005006");
		dth.getBinding().custInfoButton.performClick();
		assertTrue(waitFor(() -> dth.getBinding().custDetailsText.getText().toString().contains("Customer Name : Arjun Desai")));
		assertTrue(dth.getBinding().custDetailsText.getText().toString().contains("Monthly Recharge : 420.00\nNext Recharge Date : 09/01/2027"));
		dth.getBinding().customerIdInput.setText("3004005999");
		dth.getBinding().verifyView.performClick();
		assertTrue(waitFor(() -> dialogText().contains("No Bill Found")));
	}

	@Test
	public void receiptAfterRechargePrintsSharesAndSaves() {
		Prepaid prepaid = (Prepaid) open(NavigationType.PREPAID, "Prepaid");
		assertTrue(waitFor(() -> prepaid.circleList.size() == 5));
		prepaid.getPrepaidBinding().etMobileNo.setText("9123456789");
		assertTrue(waitFor(() -> prepaid.selectedOperator != null));
		prepaid.getPrepaidBinding().etAmount.setText("199");
		prepaid.getPrepaidBinding().btnRecharge.performClick();
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Recharge Successful")));
		NavigationDispatcher.navigate(prepaid, "Mini Statement", NavigationType.MINI_STATEMENT, new HashMap(), null);
		AppCompatActivity report = (AppCompatActivity) start(shadowOf(prepaid).getNextStartedActivity());
		assertTrue(waitFor(() -> find(report.getWindow().getDecorView(), "Receipt") != null));
		find(report.getWindow().getDecorView(), "Receipt").performClick();
		assertTrue(waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("receipt") != null));
		ReceiptDialogFragment receipt = (ReceiptDialogFragment) report.getSupportFragmentManager().findFragmentByTag("receipt");
		assertTrue(waitFor(() -> receipt.receiptBitmap != null));
		assertTrue(dialogText().contains("9123456789"));
		clickInDialog("Print");
		assertEquals(null, ShadowToast.getTextOfLatestToast());
		clickInDialog("Share");
		assertTrue(waitFor(() -> shadowOf(report).peekNextStartedActivity() != null));
		Intent chooser = shadowOf(report).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/png", send.getType());
		assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.elnolio.provider/"));
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		shadowOf(report.getContentResolver()).setNextDatabaseIdForInserts(0);
		shadowOf(report.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
		clickInDialog("Download");
		assertTrue(waitFor(() -> "Receipt saved to Pictures/Receipts".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals("Pictures/Receipts", shadowOf(report.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));
		assertTrue(saved.size() > 0);
	}

	/** Opens the screen Home's menu opens for the type (the intent the app's NavigationDispatcher builds). */
	static Activity open(NavigationType type, String title) {
		Activity home = loginToHome();
		assertTrue(waitFor(() -> HomeTest.rows("operators") == 9));   // opened once Home has stored the operators
		NavigationDispatcher.navigate((AppCompatActivity) home, title, type, new HashMap(), null);
		return start(shadowOf(home).getNextStartedActivity());
	}

	/** Clicks the clickable row of a showing dialog or sheet that holds a text containing the given part. */
	static void clickRowWith(String part) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) {
			View row = findPart(dialog.getWindow().getDecorView(), part);
			if (row == null) continue;
			while (!row.isClickable()) row = (View) row.getParent();
			row.performClick();
			return;
		}
		throw new AssertionError("no row with " + part + " in " + dialogText());
	}

	private static View findPart(View view, String part) {
		if (view.getVisibility() != View.VISIBLE) return null;
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findPart(((ViewGroup) view).getChildAt(i), part);
			if (found != null) return found;
		}
		return null;
	}
}
