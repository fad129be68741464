package com.elnolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.session.NavigationType;
import com.elnolio.activity.ParentActivity;
import com.nornenix.NPAeps;
import com.nornenix.NPHomePage;
import java.time.Duration;

/** The NP module (com.nornenix): opened from Home's Live Services tile after the access-key request, and its jobs. */
public class NpTest extends AppTestBase {
	/** Opens the NP module as Home's menu does (Live Services → location → NWLA_GetAccessKey → NPHomePage). */
	private static Activity openNp(NavigationType type) {
		return openNp((ParentActivity) loginToHome(), type);
	}

	private static Activity openNp(ParentActivity home, NavigationType type) {
		settle();
		while (shadowOf(home).getNextStartedActivity() != null) ;   // screens started earlier
		ParentActivity.openNavigation(home, home, "Live Services", type, null, null, 24);
		if (!waitFor(() -> shadowOf(home).peekNextStartedActivity() != null)) throw new AssertionError("no NP screen: " + dialogText());
		return start(shadowOf(home).getNextStartedActivity());
	}

	/** Clicks the view showing exactly this text (or its nearest clickable parent). */
	private static void click(Activity a, String label) {
		View v = find(a.getWindow().getDecorView(), label);
		if (v == null) throw new AssertionError("no '" + label + "' in\n" + text(a.getWindow().getDecorView()));
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
	}

	@Test
	public void homeGridShowsPermittedServices() {
		Activity np = openNp(NavigationType.LIVE_SERVICE);
		assertTrue(np instanceof NPHomePage);
		assertTrue(waitFor(() -> text(np.getWindow().getDecorView()).contains("AEPS")));
		String grid = text(np.findViewById(R.id.other_recycler_view));
		for (String tile : new String[]{"Utility", "Other Utility", "Credit Card", "Aadhaar Pay", "Paytm UPI", "Report"}) assertTrue(grid, grid.contains(tile));
		assertTrue(text(np.getWindow().getDecorView()).contains("New DTH offers"));   // the news ticker
	}

	/** Answers the RD-service intent the screen started last as the fingerprint device app would (discovery, then capture). */
	private static void rdService(Activity a) {
		Intent discover = shadowOf(a).getNextStartedActivity();
		shadowOf(a).receiveResult(discover, Activity.RESULT_OK, new Intent().putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Morpho\"/>"));
		rdCapture(a);
		ShadowDialog.reset();
	}

	/** Live AePS from Home: the agent's daily fingerprint login (2FA, which closes the module), then Live AePS again opens AEPS. */
	private static NPAeps openAeps() {
		return openAeps((ParentActivity) loginToHome());
	}

	private static NPAeps openAeps(ParentActivity home) {
		Activity np = openNp(home, NavigationType.LIVE_AEPS);
		waitFor(() -> shadowOf(np).peekNextStartedActivity() != null);
		Activity auth = start(shadowOf(np).getNextStartedActivity());
		((Spinner) auth.findViewById(R.id.npserviceOption)).setSelection(1);
		waitFor(() -> true);
		auth.findViewById(R.id.buttoncustcap).performClick();
		rdService(auth);
		auth.findViewById(R.id.buttonConfirm).performClick();
		waitFor(() -> dialogText().contains("Transaction Successful"));
		click(ShadowDialog.getLatestDialog(), "OK");
		waitFor(() -> auth.isFinishing());
		Activity np2 = openNp(home, NavigationType.LIVE_AEPS);
		waitFor(() -> shadowOf(np2).peekNextStartedActivity() != null);
		NPAeps aeps = (NPAeps) start(shadowOf(np2).getNextStartedActivity());
		waitFor(() -> ((AutoCompleteTextView) aeps.findViewById(R.id.bankList)).getAdapter() != null);
		return aeps;
	}

	private static void click(android.app.Dialog d, String label) {
		View v = find(d.getWindow().getDecorView(), label);
		if (v == null) throw new AssertionError("no '" + label + "' in dialog\n" + dialogText());
		while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
		v.performClick();
	}

	/** Fills the AEPS form: transaction type (spinner position), Aadhaar, mobile, amount, bank (list position), consents, fingerprint. */
	private static void fillAeps(NPAeps aeps, int type, String amount) {
		((Spinner) aeps.findViewById(R.id.sp_trntype)).setSelection(type);
		((Spinner) aeps.findViewById(R.id.npserviceOption)).setSelection(1);
		waitFor(() -> true);
		((EditText) aeps.findViewById(R.id.npet_uid)).setText("999988887777");
		((EditText) aeps.findViewById(R.id.npet_mobile)).setText("9123456780");
		aeps.getAmountField().setText(amount);
		AutoCompleteTextView bank = aeps.findViewById(R.id.bankList);
		bank.requestFocus();
		bank.setText("HDFC");
		waitFor(() -> bank.getAdapter().getCount() == 1);
		bank.getOnItemClickListener().onItemClick(null, null, 0, 0);   // the one suggestion left
		for (int id : new int[]{R.id.chkAgentConsent, R.id.chkCustomerConsent}) if (!((android.widget.CheckBox) aeps.findViewById(id)).isChecked()) aeps.findViewById(id).performClick();
		ShadowDialog.reset();
		aeps.findViewById(R.id.buttoncustcap).performClick();
		rdService(aeps);
	}

	@Test
	public void aepsCashWithdrawalCreditsWalletAndKeepsRecentBank() {
		NPAeps aeps = openAeps();
		fillAeps(aeps, 0, "1000");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Transaction Successful")));
		assertTrue(dialogText().contains("More Cash Withdrawal"));
		assertEquals(6000.0, server.balance(), 0.001);
		assertTrue(aeps.getSharedPreferences("np_recent_banks", 0).getString("recent_banks", "").contains("HDFC Bank"));
	}

	@Test
	public void aepsWithdrawalBeyondCustomersBalanceIsRefused() {
		NPAeps aeps = openAeps();
		fillAeps(aeps, 0, "6000");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Transaction Successful")));
		click(ShadowDialog.getLatestDialog(), "More Cash Withdrawal");
		fillAeps(aeps, 0, "4500");   // 4000.00 left on this Aadhaar number
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Insufficient Balance in Customer Account")));
		assertEquals(11000.0, server.balance(), 0.001);
	}

	@Test
	public void aepsBalanceEnquiryShowsAccountBalance() {
		NPAeps aeps = openAeps();
		fillAeps(aeps, 1, "");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Available Balance : 10000.00")));
		assertTrue(dialogText().contains("Balance Enquiry"));
		assertEquals(5000.0, server.balance(), 0.001);
	}

	@Test
	public void aepsMiniStatementFromResultListsWithdrawal() {
		NPAeps aeps = openAeps();
		fillAeps(aeps, 0, "700");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Transaction Successful")));
		click(ShadowDialog.getLatestDialog(), "Mini Statement");
		fillAeps(aeps, 2, "");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(aeps.transactionType + " " + dialogText(), waitFor(() -> ShadowDialog.getLatestDialog() instanceof ud.StatementDialog));
		WebView statement = (WebView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(statement).getLastLoadDataWithBaseURL().data.contains("700.00"));
	}

	@Test
	public void aepsFormMistakesAreRefusedBeforeSending() {
		NPAeps aeps = openAeps();
		String all = aeps.getString(R.string.allfild);
		fillAeps(aeps, 0, "1000");
		((EditText) aeps.findViewById(R.id.npet_uid)).setText("99998888777");   // 11 digits
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText().contains(all));
		ShadowDialog.reset();
		fillAeps(aeps, 0, "");   // cash withdrawal without amount
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText().contains(all));
		ShadowDialog.reset();
		aeps.findViewById(R.id.buttonReset).performClick();   // clears the chosen bank
		((EditText) aeps.findViewById(R.id.npet_uid)).setText("999988887777");
		((EditText) aeps.findViewById(R.id.npet_mobile)).setText("9123456780");
		aeps.getAmountField().setText("1000");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText().contains(all));
		assertEquals(5000.0, server.balance(), 0.001);
	}

	/** The NP home grid, loaded. */
	private static NPHomePage npHome() {
		return npHome((ParentActivity) loginToHome());
	}

	private static NPHomePage npHome(ParentActivity home) {
		NPHomePage np = (NPHomePage) openNp(home, NavigationType.LIVE_SERVICE);
		waitFor(() -> find(np.getWindow().getDecorView(), "Utility") != null);
		return np;
	}

	/** Searches a report form and starts the list screen it opens. */
	private static Activity search(Activity form) {
		form.findViewById(R.id.btn_walletreport).performClick();
		waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
		return start(shadowOf(form).getNextStartedActivity());
	}

	/** Clicks a label on the screen, then starts the screen that click opened. */
	private static Activity open(Activity a, String label) {
		waitFor(() -> find(a.getWindow().getDecorView(), label) != null);
		click(a, label);
		if (!waitFor(() -> shadowOf(a).peekNextStartedActivity() != null)) throw new AssertionError("'" + label + "' opened nothing: " + dialogText() + "\n" + text(a.getWindow().getDecorView()));
		return start(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void bbpsFetchAndPayElectricityBill() {
		Activity details = open(open(open(npHome(), "Utility"), "Electricity"), "Gujarat Electricity");
		View form = details.getWindow().getDecorView();
		waitFor(() -> form.findViewWithTag("FIELD1") != null);
		((EditText) form.findViewWithTag("FIELD1")).setText("123456789012");
		details.findViewById(R.id.npverify_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("CUSTNM : Hetal Patel\nBAMT : 1245.60\nDUEDATE : 20/12/2026\nBILLNO : GEB2612001")));
		assertEquals(View.VISIBLE, details.findViewById(R.id.nprecharge_btn).getVisibility());
		ShadowDialog.reset();
		assertEquals("1245.60", ((EditText) details.findViewById(R.id.npet_amount)).getText().toString());
		details.findViewById(R.id.nprecharge_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Transaction Successful")));
		assertEquals(3754.4, server.balance(), 0.001);
	}

	@Test
	public void bbpsBillIsTheConsumersOwnAndPaysTheAmountSent() {
		Activity details = open(open(open(npHome(), "Utility"), "Electricity"), "Gujarat Electricity");
		View form = details.getWindow().getDecorView();
		waitFor(() -> form.findViewWithTag("FIELD1") != null);
		((EditText) form.findViewWithTag("FIELD1")).setText("999999999999");
		details.findViewById(R.id.npverify_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("No Bill Found")));
		ShadowDialog.reset();
		((EditText) form.findViewWithTag("FIELD1")).setText("210987654321");
		details.findViewById(R.id.npverify_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("CUSTNM : Mahesh Joshi\nBAMT : 780.00")));
		ShadowDialog.reset();
		((EditText) details.findViewById(R.id.npet_amount)).setText("500");   // a part payment
		details.findViewById(R.id.nprecharge_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Transaction Successful")));
		assertEquals(4500.0, server.balance(), 0.001);
		assertEquals("500.00", MemberTest.state("npTransactions").get(0).get("AMT"));
		ShadowDialog.reset();
		((EditText) form.findViewWithTag("FIELD1")).setText("210987654321");   // part paid: the rest is still due
		details.findViewById(R.id.npverify_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("CUSTNM : Mahesh Joshi\nBAMT : 280.00")));
	}
	/** Fills the credit card form with a card number and asks for the card's details. */
	private static void verifyCard(Activity card, String number) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the button ignores a second tap within 500 ms
		ShadowDialog.reset();
		((EditText) card.findViewById(R.id.np_etcreditcardno)).setText(number);
		((EditText) card.findViewById(R.id.np_etcredithname)).setText("Ravi Patel");
		((EditText) card.findViewById(R.id.np_etmobno)).setText("9876543210");
		((EditText) card.findViewById(R.id.np_etamount)).setText("1000");
		card.findViewById(R.id.npcreditsubmit_btn).performClick();
	}

	@Test
	public void creditCardBillPayment() {
		Activity card = open(npHome(), "Credit Card");
		verifyCard(card, "4222222222222222");   // no such card
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Invalid Card Number")));
		verifyCard(card, "5500005555555559");
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("\"CCNM\":\"Meera Iyer\"") && dialogText().contains("\"BANK\":\"HDFC Bank\"")));
		verifyCard(card, "4111111111111111");
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("\"BANK\":\"ICICI Bank\"") && dialogText().contains("Amount : 1000")));
		click(ShadowDialog.getLatestDialog(), "Yes");
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Transaction Successful")));
		assertEquals(4000.0, server.balance(), 0.001);
	}

	@Test
	public void creditCardReportNamesTheCardsBank() {
		ParentActivity home = (ParentActivity) loginToHome();
		Activity card = open(npHome(home), "Credit Card");
		verifyCard(card, "4000123412341234");
		waitFor(() -> dialogText().contains("Amount : 1000"));
		click(ShadowDialog.getLatestDialog(), "Yes");
		waitFor(() -> dialogText().contains("Transaction Successful"));
		ShadowDialog.reset();
		Activity form = open(tile(home, "Report"), "Credit Card Report");
		((Spinner) form.findViewById(R.id.wallet_status)).setSelection(1);
		waitFor(() -> true);
		form.findViewById(R.id.btn_walletreport).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("SERNAME : Axis Bank Credit Card") && dialogText().contains("CUSTNO : 4000123412341234")));
	}

	@Test
	public void utilityReportListsPaidBill() {
		ParentActivity home = (ParentActivity) loginToHome();
		Activity details = open(open(open(npHome(home), "Utility"), "Electricity"), "Gujarat Electricity");
		waitFor(() -> details.getWindow().getDecorView().findViewWithTag("FIELD1") != null);
		((EditText) details.getWindow().getDecorView().findViewWithTag("FIELD1")).setText("123456789012");
		details.findViewById(R.id.npverify_btn).performClick();
		waitFor(() -> dialogText().contains("BAMT"));
		details.findViewById(R.id.nprecharge_btn).performClick();
		waitFor(() -> dialogText().contains("Transaction Successful"));
		ShadowDialog.reset();
		Activity form = open(open(npHome(home), "Report"), "Utility Report");
		Activity list = search(form);
		assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("Gujarat Electricity") && text(list.getWindow().getDecorView()).contains("123456789012")));
		assertTrue(!text(list.getWindow().getDecorView()).contains("NPWA_") && !text(list.getWindow().getDecorView()).contains("1="));
		assertTrue(text(list.getWindow().getDecorView()).contains("SUCCESS"));
	}

	@Test
	public void aepsReportListsWithdrawal() {
		ParentActivity home = (ParentActivity) loginToHome();
		NPAeps aeps = openAeps(home);
		fillAeps(aeps, 0, "1000");
		aeps.findViewById(R.id.buttonConfirm).performClick();
		waitFor(() -> dialogText().contains("Transaction Successful"));
		ShadowDialog.reset();
		Activity form = open(open(npHome(home), "Report"), "AEPS Report");
		((Spinner) form.findViewById(R.id.wallet_status)).setSelection(1);
		waitFor(() -> true);
		Activity list = search(form);
		assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("999988887777")));
		assertTrue(text(list.getWindow().getDecorView()).contains("1000.00"));
	}

	/** Opens a tile of the NP home grid, scrolling the grid to it first. */
	private static Activity tile(ParentActivity home, String label) {
		NPHomePage np = npHome(home);
		RecyclerView grid = np.findViewById(R.id.other_recycler_view);
		for (int i = 0; i < grid.getAdapter().getItemCount() && find(np.getWindow().getDecorView(), label) == null; i++) {
			grid.scrollToPosition(i);
			waitFor(() -> true);
		}
		return open(np, label);
	}

	@Test
	public void settingsRefreshClearsCachedServiceLists() {
		ParentActivity home = (ParentActivity) loginToHome();
		open(npHome(home), "Utility");   // caches the service types
		Activity settings = tile(home, "Settings");
		click(settings, "Refresh");
		assertEquals("RefreshSuccessfully", ShadowToast.getTextOfLatestToast());
		android.database.Cursor c = new app.listeners.DatabaseHelper(f8.AppConfig.dbVersion, settings, "NP" + f8.AppConfig.merchantCode)
				.getReadableDatabase().rawQuery("select * from ServiceType", null);
		assertEquals(0, c.getCount());
	}

	@Test
	public void profileShowsAgentDetailsFromServer() {
		Activity profile = tile((ParentActivity) loginToHome(), "KYC");
		assertTrue(waitFor(() -> text(profile.getWindow().getDecorView()).contains("ABCDE1234F")));
		assertTrue(text(profile.getWindow().getDecorView()).contains("Ravi Mobile Point"));
		assertTrue(dialogText().contains("KYC Approved"));
	}

	@Test
	public void selfBankAddsSettlementAccount() {
		Activity bank = tile((ParentActivity) loginToHome(), "My Bank");
		RecyclerView accounts = bank.findViewById(R.id.rv_bankList);
		assertTrue(waitFor(() -> accounts.getAdapter() != null && ((AutoCompleteTextView) bank.findViewById(R.id.np_edtbankList)).getAdapter() != null));
		int before = accounts.getAdapter().getItemCount();
		AutoCompleteTextView name = bank.findViewById(R.id.np_edtbankList);
		name.requestFocus();
		name.setText("ICICI");
		waitFor(() -> name.getAdapter().getCount() == 1);
		name.getOnItemClickListener().onItemClick(null, null, 0, 0);
		((EditText) bank.findViewById(R.id.edt_npifsc)).setText("ICIC0000004");
		((EditText) bank.findViewById(R.id.edt_npaccountno)).setText("000401234567");
		ShadowDialog.reset();
		bank.findViewById(R.id.btn_npsumbit).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Bank Account Added Successfully")));
		assertTrue(waitFor(() -> accounts.getAdapter().getItemCount() == before + 1));
	}

	@Test
	public void otherUtilityFetchAndPayGasBill() {
		Activity service = open(open(npHome(), "Other Utility"), "Gas");
		Activity details = open(service, "Adani Gas");
		View form = details.getWindow().getDecorView();
		waitFor(() -> form.findViewWithTag("FIELD1") != null);
		((EditText) form.findViewWithTag("FIELD1")).setText("5551234567");
		details.findViewById(R.id.npverify_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("CUSTNM : Nisha Verma\nBAMT : 615.75")));
		ShadowDialog.reset();
		details.findViewById(R.id.nprecharge_btn).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Transaction Successful")));
		assertEquals(4384.25, server.balance(), 0.001);
	}
	@Test
	public void settlementToBankShowsInSettlementReport() {
		ParentActivity home = (ParentActivity) loginToHome();
		Activity settle = settlementOf500(home);
		settle.findViewById(R.id.btn_npsettsubmit).performClick();
		waitFor(() -> dialogText().contains("Yes"));
		assertTrue(dialogText().contains("Amount : 500\n"));
		assertTrue(dialogText().contains("Charge : 10.00"));
		click(ShadowDialog.getLatestDialog(), "Yes");
		assertTrue(waitFor(() -> server.balance() == 4500.0));
		assertTrue(waitFor(() -> dialogText().contains("Settlement Request Accepted")));
		ShadowDialog.reset();
		Activity form = open(tile(home, "Report"), "Settlement Report");
		((Spinner) form.findViewById(R.id.wallet_status)).setSelection(1);
		waitFor(() -> true);
		Activity list = search(form);
		assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("₹500.00")));
		assertTrue(text(list.getWindow().getDecorView()).contains("SUCCESS"));
	}

	/** A charge reply that is not JSON is shown, and the wait dialog goes. */
	@Test
	public void settlementShowsAChargeReplyThatIsNotJson() {
		Activity settle = settlementOf500((ParentActivity) loginToHome());
		server.failNext(200, "Service temporarily unavailable");
		settle.findViewById(R.id.btn_npsettsubmit).performClick();
		assertTrue(waitFor(() -> dialogText().contains("Service temporarily unavailable")));
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof android.app.ProgressDialog && d.isShowing()));
	}

	/** The Settlement screen with 500 to the agent's first account, by the first mode. */
	private static Activity settlementOf500(ParentActivity home) {
		Activity settle = tile(home, "Settlement");
		((Spinner) settle.findViewById(R.id.sp_nppaymentmode)).setSelection(1);
		((EditText) settle.findViewById(R.id.edt_npsettamt)).setText("500");
		assertTrue(waitFor(() -> {   // the agent's accounts come from the stand-in; until then the field says there are none
			settle.findViewById(R.id.edt_npaccountno).performClick();
			android.app.Dialog d = ShadowDialog.getLatestDialog();
			if (d instanceof android.app.AlertDialog && ((android.app.AlertDialog) d).getListView() != null) return true;
			if (d != null) d.dismiss();
			return false;
		}));
		shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
		ShadowDialog.reset();
		return settle;
	}

	@Test
	public void aadhaarPayReportListsPayment() {
		ParentActivity home = (ParentActivity) loginToHome();
		openAeps(home);   // the agent's daily fingerprint login
		Activity pay = tile(home, "Aadhaar Pay");
		waitFor(() -> ((AutoCompleteTextView) pay.findViewById(R.id.bankList)).getAdapter() != null);
		((Spinner) pay.findViewById(R.id.npserviceOption)).setSelection(1);
		waitFor(() -> true);
		((EditText) pay.findViewById(R.id.npet_uid)).setText("999988887777");
		((EditText) pay.findViewById(R.id.npet_mobile)).setText("9123456780");
		((EditText) pay.findViewById(R.id.npet_walletamount)).setText("300");
		AutoCompleteTextView bank = pay.findViewById(R.id.bankList);
		bank.requestFocus();
		bank.setText("HDFC");
		waitFor(() -> bank.getAdapter().getCount() == 1);
		bank.getOnItemClickListener().onItemClick(null, null, 0, 0);
		pay.findViewById(R.id.buttoncustcap).performClick();
		rdService(pay);
		pay.findViewById(R.id.buttonConfirm).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Transaction Successful")));
		ShadowDialog.reset();
		Activity form = open(tile(home, "Report"), "Aadhaar Pay Report");
		((Spinner) form.findViewById(R.id.wallet_status)).setSelection(1);
		waitFor(() -> true);
		Activity list = search(form);
		assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("999988887777")));
		assertTrue(text(list.getWindow().getDecorView()).contains("300.00"));
	}

	@Test
	public void otherUtilityReportListsPaidBill() {
		ParentActivity home = (ParentActivity) loginToHome();
		Activity details = open(open(open(npHome(home), "Other Utility"), "Gas"), "Adani Gas");
		waitFor(() -> details.getWindow().getDecorView().findViewWithTag("FIELD1") != null);
		((EditText) details.getWindow().getDecorView().findViewWithTag("FIELD1")).setText("5551234567");
		details.findViewById(R.id.npverify_btn).performClick();
		waitFor(() -> dialogText().contains("BAMT"));
		details.findViewById(R.id.nprecharge_btn).performClick();
		waitFor(() -> dialogText().contains("Transaction Successful"));
		ShadowDialog.reset();
		Activity form = open(tile(home, "Report"), "Other Utility Report");
		Activity list = search(form);
		assertTrue(waitFor(() -> text(list.getWindow().getDecorView()).contains("Adani Gas") && text(list.getWindow().getDecorView()).contains("5551234567")));
		assertTrue(text(list.getWindow().getDecorView()).contains("SUCCESS"));
	}

	@Test
	public void paytmUpiReportWithNoTransactionsSaysNoRecord() {
		Activity form = open(tile((ParentActivity) loginToHome(), "Report"), "Paytm UPI Report");
		form.findViewById(R.id.btn_walletreport).performClick();
		assertTrue(waitFor(() -> dialogText().contains("No Record Found")));
		assertEquals(null, shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void ekycWithFingerprintApprovesAgentKyc() {
		server.member("npKycStatus", "6");   // the agent's NP KYC waits for eKYC
		Activity profile = tile((ParentActivity) loginToHome(), "KYC");
		assertTrue(waitFor(() -> profile.findViewById(R.id.npbtn_ekyc).getVisibility() == View.VISIBLE));
		profile.findViewById(R.id.npbtn_ekyc).performClick();
		rdService(profile);
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("EKYC Completed Successfully")));
		assertEquals("1", server.member("npKycStatus"));
	}

	@Test
	public void profileUpdateSavesFirmNameWhileKycPending() {
		server.member("npKycStatus", "0");   // the agent's NP KYC not yet approved
		Activity profile = tile((ParentActivity) loginToHome(), "KYC");
		assertTrue(waitFor(() -> text(profile.getWindow().getDecorView()).contains("ABCDE1234F")));
		ShadowDialog.reset();
		((EditText) profile.findViewById(R.id.npeditpro_fname)).setText("Ravi Telecom");
		profile.findViewById(R.id.btn_npeditpro).performClick();
		assertTrue(dialogText(), waitFor(() -> dialogText().contains("Agent Info Updated Successfully")));
		assertEquals("Ravi Telecom", server.member("firmName"));
	}
}
