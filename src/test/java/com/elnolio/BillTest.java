package com.elnolio;

import static com.elnolio.RechargeTest.clickRowWith;
import static com.elnolio.RechargeTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import com.elnolio.activity.UtilityBillActivity;
import com.elnolio.customViews.SmartInputField;

import app.session.NavigationType;

/** Utility bills: biller, its fields, bill fetch and payment, the other-utility voucher, against the server stand-in. */
public class BillTest extends AppTestBase {
	@Test
	public void electricityBillFetchedAndPaid() {
		UtilityBillActivity bill = (UtilityBillActivity) open(NavigationType.ELECTRICITY, "Electricity");
		assertTrue(waitFor(() -> dialogText().contains("Gujarat Electricity")));
		clickRowWith("Gujarat Electricity");
		assertTrue(waitFor(() -> field(bill, 0) != null));
		assertEquals(View.GONE, field(bill, 1).getVisibility());
		field(bill, 0).setText("123456789012");
		bill.getUtilityBillBinding().btnVerify.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Proceed")));
		assertTrue(dialogText().contains("Hetal Patel\nGujarat Electricity\n01/12/2026\nMONTHLY\nGEB2612001\n20/12/2026"));
		sheetField("Convenience Charge").setText("10");
		assertEquals("1255.6", field(bill, 1).getText());
		clickInDialog("Proceed");
		assertTrue(dialogText().contains("Service : Gujarat Electricity\nConsumer Number : 123456789012\nAmount : 1255.6"));
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Bill Paid Successfully")));
		assertEquals(3744.4, server.balance(), 0.001);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
		field(bill, 0).setText("123456789012");   // paid in full: the bill is no longer offered
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		bill.getUtilityBillBinding().btnVerify.performClick();
		assertTrue(waitFor(() -> dialogText().contains("No Bill Found")));
	}

	@Test
	public void electricityBillIsTheConsumersOwnAndUnknownConsumerHasNone() {
		UtilityBillActivity bill = (UtilityBillActivity) open(NavigationType.ELECTRICITY, "Electricity");
		assertTrue(waitFor(() -> dialogText().contains("Gujarat Electricity")));
		clickRowWith("Gujarat Electricity");
		assertTrue(waitFor(() -> field(bill, 0) != null));
		field(bill, 0).setText("210987654321");
		bill.getUtilityBillBinding().btnVerify.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Proceed")));
		assertTrue(dialogText().contains("Mahesh Joshi\nGujarat Electricity\n02/12/2026\nBIMONTHLY\nGEB2612002\n22/12/2026"));
		sheetField("Bill Amount").setText("");   // a charge typed over an emptied bill amount is the whole total
		sheetField("Convenience Charge").setText("15");
		assertEquals("15.0", field(bill, 1).getText());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) dialog.dismiss();
		field(bill, 0).setText("999999999999");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the button ignores a second tap within 500 ms
		bill.getUtilityBillBinding().btnVerify.performClick();
		assertTrue(waitFor(() -> dialogText().contains("No Bill Found")));
	}

	@Test
	public void gasBillFetchedAndPaid() {
		UtilityBillActivity bill = (UtilityBillActivity) open(NavigationType.GAS, "Gas Bill");
		assertTrue(waitFor(() -> dialogText().contains("Adani Gas")));
		clickRowWith("Adani Gas");
		assertTrue(waitFor(() -> field(bill, 1) != null));
		field(bill, 0).setText("5559876543");
		bill.getUtilityBillBinding().btnVerify.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Proceed")));
		assertTrue(dialogText().contains("Rohit Iyer\nAdani Gas"));
		sheetField("Convenience Charge").setText("0");
		assertEquals("398.2", field(bill, 1).getText());
		clickInDialog("Proceed");
		assertTrue(dialogText().contains("Service : Adani Gas\nCustomer ID : 5559876543\nAmount : 398.2"));
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Bill Paid Successfully")));
		assertEquals(4601.8, server.balance(), 0.001);
		app.navigation.NavigationDispatcher.navigate(bill, "Mini Statement", NavigationType.MINI_STATEMENT, new java.util.HashMap(), null);
		android.app.Activity statement = start(shadowOf(bill).getNextStartedActivity());   // the row names the biller and the customer's number
		assertTrue(HomeTest.screen(statement), waitFor(() -> HomeTest.screen(statement).contains("Adani Gas Bill Payment")));
		assertTrue(HomeTest.screen(statement).contains("5559876543") && !HomeTest.screen(statement).contains("$2|"));
	}

	@Test
	public void otherUtilityVoucherPurchased() {
		UtilityBillActivity bill = (UtilityBillActivity) open(NavigationType.OTHER_UTILITY, "Other Utility");
		assertTrue(waitFor(() -> field(bill, 1) != null));
		assertTrue(text(bill.getWindow().getDecorView()).contains("Google Play Voucher"));
		assertEquals("Purchase Voucher", bill.getUtilityBillBinding().btnPay.getText().toString());
		field(bill, 0).setText("9123456789");
		field(bill, 1).setText("500");
		bill.getUtilityBillBinding().btnPay.performClick();
		assertTrue(dialogText().contains("Service : Google Play Voucher\nMobile Number : 9123456789\nAmount : 500"));
		clickInDialog("Confirm");
		enterPin();
		assertTrue(waitFor(() -> dialogText().contains("Bill Paid Successfully")));
		assertEquals(4500.0, server.balance(), 0.001);
	}

	@Test
	public void billMistakesStopThePayment() {
		UtilityBillActivity bill = (UtilityBillActivity) open(NavigationType.ELECTRICITY, "Electricity");
		assertTrue(waitFor(() -> dialogText().contains("Gujarat Electricity")));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) if (text(dialog.getWindow().getDecorView()).contains("Gujarat Electricity")) dialog.dismiss();
		bill.getUtilityBillBinding().btnPay.performClick();
		assertTrue(dialogText().contains("Please select operator first"));
		clickInDialog("OK");
		bill.getUtilityBillBinding().llOperator.performClick();
		assertTrue(waitFor(() -> dialogText().contains("Gujarat Electricity")));
		clickRowWith("Gujarat Electricity");
		assertTrue(waitFor(() -> field(bill, 0) != null));
		bill.getUtilityBillBinding().btnVerify.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialogText().contains("Proceed"));
		assertEquals("Please enter Consumer Number", String.valueOf(field(bill, 0).getEditText().getError()));
		assertEquals(5000.0, server.balance(), 0.001);
	}

	/** The input field of a showing dialog or sheet that carries the label. */
	private static SmartInputField sheetField(String label) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) {
			SmartInputField found = inputWithLabel(dialog.getWindow().getDecorView(), label);
			if (found != null) return found;
		}
		throw new AssertionError("no field " + label + " in " + dialogText());
	}

	private static SmartInputField inputWithLabel(View view, String label) {
		if (view instanceof SmartInputField && ((SmartInputField) view).labelView.getText().toString().contains(label)) return (SmartInputField) view;
		if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			SmartInputField found = inputWithLabel(((ViewGroup) view).getChildAt(i), label);
			if (found != null) return found;
		}
		return null;
	}

	/** The n-th text field of the biller's form (null while it has none). */
	private static SmartInputField field(UtilityBillActivity bill, int n) {
		LinearLayout fields = bill.getUtilityBillBinding().llFieldDetails;
		for (int i = 0; i < fields.getChildCount(); i++) {
			View child = fields.getChildAt(i);
			if (child instanceof SmartInputField && n-- == 0) return (SmartInputField) child;
		}
		return null;
	}
}
