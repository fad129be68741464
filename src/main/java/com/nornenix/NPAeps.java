/*
 * Runs a biometric payment screen built on Aadhaar numbers. onCreate binds the form's views, fills
 * the service, transaction-type and KYC spinners from string arrays, wires the listeners, builds
 * the recent-bank strip and posts a bank-list request. Biometric data comes back through
 * onActivityResult: a discovery reply is turned into a capture intent by launchFingerprintCapture,
 * and a capture reply is stored HTML-encoded in customerCaptureData or agentCaptureData.
 * showOtpState, setOtpVisible and toggleOtpMode switch between the OTP and capture panels and
 * clear capture state as they do so. submitAepsTransaction and sendRequest post a CData form field
 * while the wait dialog shows, and showReceipt renders a result as HTML in a WebView.
 */
package com.nornenix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import com.nornenix.customEditTextView.NPCustomEditText;

import f8.AppConfig;
import common.XmlResponseParser;

import androidx.appcompat.app.ActionBar;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import storage.RecentBankStore;

import app.listeners.BankItemClickListener;
import listeners.IndexedWebViewClient;
import listeners.ItemSelectionListener;
import app.listeners.OtpModeObserver;
import listeners.PermissionResultCallback;
import app.listeners.ServiceSelectionListener;
import app.listeners.SpinnerHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import adapters.BankList;
import adapters.StatusSpinnerAdapter;

import app.dispatch4.CallbackDispatcher;

import app.dispatch3.TypedDelegate;

import app.qualelin.handler.ActionHandler;

import app.handlers.PrepaidListener;

import app.adapter.SettingsListAdapter;

import app.delegate.PropertyDelegate;

import functions.IndexedFunction;

import model.RecentBank;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class NPAeps extends MainActivity {
  /**
   * Maps each resource id, boxed as an Integer, to its view. findViewCached fills it lazily and
   * nothing in this class clears it.
   */
  public final LinkedHashMap viewCache = new LinkedHashMap();
  /**
   * launchFingerprintCapture uses this as the package the capture intent is addressed to. No
   * method in this class assigns it, so it keeps its empty start value unless it is set from
   * outside.
   */
  public String rdServicePackage = "";
  /**
   * When true, both launchFingerprintCapture and buildPidOptions put the trimmed OTP field text
   * into the PidOptions otp attribute. When false, that attribute is empty.
   */
  public boolean useOtp;
  /**
   * Replaced by a new dialog on every showPleaseWait call. getPleaseWaitDialog throws until the
   * first one has been created.
   */
  public ProgressDialog pleaseWaitDialog;
  /**
   * Request codes matched in onActivityResult. A 7001 discovery reply launches customer capture
   * under 7000, and a 7002 reply launches agent capture under 7003.
   */
  public final int fingerprintDiscoverCode = 7001;
  public final int fingerprintCaptureCode = 7000;
  public BankList xmlParser;
  public final int agentDiscoverCode = 7002;
  public final int agentCaptureCode = 7003;
  public EditText amountEdit;
  public LinearLayout captureLayout;
  /**
   * Sent as the AMT field of submitAepsTransaction's JSON.
   */
  public int amount;
  public String pendingData = "";
  /**
   * Sent as BIN by submitAepsTransaction, next to bankName as BNM.
   */
  public long binNumber = 608112;
  public String bankName = "";
  /**
   * Holds the HTML-encoded PID_DATA or face response after a successful customer capture.
   * toggleOtpMode and setOtpVisible reset it to empty, and so does a failed face capture.
   */
  public String customerCaptureData = "";
  /**
   * Agent counterpart of customerCaptureData, filled from request code 7003 and emptied by the
   * same resets.
   */
  public String agentCaptureData = "";
  public final int requestTypeOne = 1;
  public final int requestTypeTwo = 2;
  public Spinner kycTypeSpinner;
  /**
   * onCreate replaces this with a mutable copy of NPRDserviceType, and that copy backs the service
   * spinner.
   */
  public ArrayList serviceTypes = new ArrayList();
  /**
   * A mutable copy of npkyctypeid, aligned by position with the npkyctypeoption labels shown in
   * the KYC spinner.
   */
  public ArrayList kycTypeIds = new ArrayList();
  /**
   * An OtpModeObserver registered in onCreate observes this. toggleOtpMode(false) posts false to
   * it.
   */
  public final MutableLiveData<Boolean> consentLiveData = new MutableLiveData<>();
  public Button generateOtpButton;
  public LinearLayout otpLayout;
  public EditText otpEdit;
  public TextView resendText;
  /**
   * setOtpVisible clears all three ids together.
   */
  public String txnIdOne = "";
  public String txnIdTwo = "";
  public String txnIdThree = "";
  /**
   * Built at the end of onCreate's recent-bank setup. saveRecentBank throws
   * UninitializedPropertyAccessException if it is still null.
   */
  public x0_2 recentBankHelper;
  /**
   * Given 0 in the static initializer below.
   */
  public static final int NO_FLAG;
  public final ArrayList pendingItems = new ArrayList();
  /**
   * Read from the launching intent's isBack extra, and false when that extra is absent.
   */
  public boolean isBack;
  /** Chosen transaction: "2" cash withdrawal, "3" balance enquiry, "4" mini statement. */
  public String transactionType = "2";
  /** Chosen KYC type id (npkyctypeid). */
  public String kycTypeId = "2";
  /** The customer's Aadhaar, mobile and amount of the transaction last sent (read by its reply handler). */
  public String aadhaarNo = "";
  public String customerMobile = "";
  public String enteredAmount = "";

  /** The names the reply handlers use for findViewCached and the confirm button. */
  public final View getCachedView(int id) {
    return findViewCached(id);
  }

  /**
   * Returns the cached buttonConfirm view cast to Button, or null if the layout has no such id.
   */
  public final Button getVerifyButton() {
    return (Button) findViewCached(com.elnolio.R.id.buttonConfirm);
  }
  /**
   * Request code for face capture. onActivityResult parses its reply as XML rather than storing
   * PID_DATA directly.
   */
  public final int faceCaptureCode = 100;


  /**
   * With b true, this only attaches a PrepaidListener to the amount field. With b false, it posts
   * false to consentLiveData and shows the capture panel in place of the OTP panel. In both cases
   * it resets the capture button's background and empties both capture strings.
   */
  public final void toggleOtpMode(boolean b) {
    if (b) {
      getAmountField().addTextChangedListener(new PrepaidListener(NPAeps.this, 7));
    } else {
      NPAeps.this.consentLiveData.postValue(Boolean.FALSE);
      setOtpVisible(false);
      View otplayout = otpLayout;
      if (otplayout == null) {
        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
        throw null;
      }
      otplayout.setVisibility(View.GONE);
      getOtpField().getText().clear();
      getCaptureLayout().setVisibility(View.VISIBLE);

    }
    ((TextView) findViewCached(com.elnolio.R.id.buttoncustcap)).setBackground(getDrawable(com.elnolio.R.drawable.np_edittext_background));
    // Emptying both strings discards any capture taken before the mode change, so the user has to
    // capture again.
    customerCaptureData = "";
    agentCaptureData = "";
  }

  /**
   * Shows the wait dialog, then posts the string as the CData form field. The reply is delivered
   * to a CallbackDispatcher that holds this activity.
   */
  public final void sendRequest(String url, String string) {
    this.showPleaseWait(this);
    // The argument is appended unencoded right after the endpoint's '?', so the caller passes a
    // complete query; for example, "Method=19" produces "...ashx?Method=19".
    ANRequest.PostRequestBuilder npHttpsHandler = AndroidNetworking.post("https://api.novitypay.com/NPWAPIWH/AEPS1Service.ashx?" + url);
    npHttpsHandler.a = 2;
    npHttpsHandler.f.put("CData", string);
    // This is the only request in this class that sets the application/text content type.
    npHttpsHandler.k = "application/text";
    npHttpsHandler.b().d(new CallbackDispatcher(22, this));

  }

  /**
   * Checks viewCache first, and on a miss falls back to findViewById. Only non-null views are
   * cached, so a missing id is searched again on every call and null is returned each time.
   */
  public final View findViewCached(int i) {
    Integer v = i;
    LinkedHashMap map = this.viewCache;
    View view = (View) map.get(v);
    if (view == null) {
      view = findViewById(i);
      if (view != null) {
        map.put(v, view);
        return view;
      } else {
        return null;
      }
    } else {
      return view;
    }

  }

  public int serviceId;
  public String serviceCode = "";

  // Asks the app's open screens for a fresh wallet balance after a transaction (ParentActivity's receiver)
  public static final void refreshBalance(NPAeps aeps, String serviceId, String serviceCode) {
    // setPackage limits delivery to receivers inside this app. The action string is the package
    // name followed by .ACTION_BALANCE_REFRESH, and the two service arguments do not enter the
    // intent.
    aeps.sendBroadcast(new android.content.Intent(aeps.getPackageName() + ".ACTION_BALANCE_REFRESH").setPackage(aeps.getPackageName()));
  }

  // Moves the bank to the front of the saved recent banks (at most 10 kept) and refreshes the list
  public static final void saveRecentBank(NPAeps aeps, String bankCode, String bankName) {
    // sneakyThrow rethrows any throwable unchanged, including a JSONException from put, so checked
    // exceptions pass to callers without a throws clause.
    try {
      x0_2 helper = aeps.recentBankHelper;
      if (helper == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recentBankHelper");
        throw null;
      }
      RecentBank recentBank = new RecentBank(bankCode, bankName);
      // The store is cast from the helper and locked, so the load, modify and save steps cannot
      // interleave with other code that synchronizes on the same store.
      RecentBankStore store = (RecentBankStore) helper.m;
      synchronized (store) {
        // If the code or the name is blank, nothing is written, but the two calls after the
        // synchronized block still run.
        if (!StringsKt.isBlank(bankCode) && !StringsKt.isBlank(bankName)) {
          ArrayList banks = CollectionsKt.toCollection(store.loadRecentBanks(), new ArrayList());
          // Removes every saved entry that IndexedFunction matches against the new bank, so the
          // bank is not listed twice after it is put at the front.
          CollectionsKt.removeAll(banks, (Function1) new IndexedFunction(4, recentBank));
          // The bank is inserted at index 0 and take(10) caps the list. Saving a bank that is 4th
          // of 10 moves it to the front and keeps 10 entries. Saving a new bank when 10 are stored
          // pushes the former 10th entry out.
          banks.add(0, recentBank);
          Iterable latestBanks = CollectionsKt.take(banks, 10);
          JSONArray array = new JSONArray();
          for (RecentBank bank : (Iterable<RecentBank>) latestBanks) {
            JSONObject object = new JSONObject();
            object.put("bankCode", bank.bankCode);
            object.put("bankName", bank.bankName);
            array.put(object);
          }
          // Persisted as a JSON array of {bankCode, bankName} objects under recent_banks. apply()
          // writes to disk asynchronously.
          store.preferences.edit().putString("recent_banks", array.toString()).apply();
        }
      }
      helper.o();
      x0_2 currentHelper = aeps.recentBankHelper;
      if (currentHelper == null) {
        Intrinsics.throwUninitializedPropertyAccessException("recentBankHelper");
        throw null;
      }
      currentHelper.o();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Returns PidOptions XML with fixed attributes except otp. otp holds the trimmed OTP field text
   * when useOtp is true and is empty otherwise. The XML is identical to what
   * launchFingerprintCapture puts in its capture intent.
   */
  public final String buildPidOptions(String txnId) {
    Intrinsics.checkNotNullParameter(txnId, "txnId");
    try {
      MessageDigest messageDigest = MessageDigest.getInstance("SHA256");
      byte[] getByte = "1000PYNNN".getBytes(Charsets.UTF_8);
      Intrinsics.checkNotNullExpressionValue(getByte, "this as java.lang.String).getBytes(charset)");
      byte[] dataNumb = messageDigest.digest(getByte);
      byte[] input = dataNumb;
      String finaldataNumb = Base64.encodeToString(input, Base64.NO_WRAP);
      Intrinsics.checkNotNullExpressionValue(finaldataNumb, "encodeToString(hash, Base64.NO_WRAP)");

    } catch (NoSuchAlgorithmException e) {
      // If the named digest algorithm is unavailable, the checked NoSuchAlgorithmException is
      // rethrown as an unchecked RuntimeException.
      throw new RuntimeException(e);
    }
    if (useOtp) {
      String pidOptions = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim((getOtpField()).getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
      return pidOptions;
    }else{
      String pidOptions = "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + "" + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>";
      return pidOptions;
    }

  }

  /**
   * Builds the receipt as an HTML table with one label and value row per argument, each value
   * appended exactly as passed. The page is loaded into a WebView created in this method, which
   * does not add it to any layout. Page events go to an IndexedWebViewClient that holds this
   * activity.
   */
  public final void showReceipt(String member, String transactionId, String transactionType, String transactionDate, String bank, String customerno, String aadhaarNo, String bankRefNo, String status, String amount, String convenienceFee, String totalAmount, String availableBalance) {

    WebView webView = new WebView(this);
    webView.setWebViewClient(new IndexedWebViewClient(3, this));

    StringBuilder sb = new StringBuilder();
    sb.append("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title>");
    sb.append("<style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}");
    sb.append(".auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}");
    sb.append("\u200b");
    sb.append(".newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}");
    sb.append(".newStyle2 {border-collapse: collapse;}</style></head>");
    sb.append("<body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\">");
    sb.append("<tr>");
    sb.append("<td style=\"border-bottom: none\"><table >");
    sb.append("<tr>");
    sb.append("<td class=\"auto-style2\">&nbsp;</td>");
    sb.append("<td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\"");
    sb.append(" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr>");
    sb.append("<td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px;");
    sb.append(" align:center;\">");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">").append(member).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">").append(transactionId).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtTrnType\">").append(transactionType).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">").append(transactionDate).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">").append(bank).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td>");
    sb.append("<td class=\"auto-style2\">:</td ><td id=\"txtMobileNo\" colspan=\"1\">").append(customerno).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td>");
    sb.append("<td class=\"auto-style2\">:</td>");
    sb.append("<td id=\"txtAadhaarNo\" colspan=\"1\">").append(aadhaarNo).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">").append(bankRefNo).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">").append(availableBalance).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtStatus\">").append(status).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td>");
    sb.append("<td class=\"auto-style2\">:</td>");
    sb.append("<td id=\"txtAmount\">").append(amount).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtSCharge\">").append(convenienceFee).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("<tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td>");
    sb.append("<td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">").append(totalAmount).append("</td></tr>");
    sb.append("<tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>");
    sb.append("</table></td></tr>");
    sb.append("<tr>");
    sb.append("<td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td>");
    sb.append("</tr></table></body></html>");
    // The page is loaded from the built string with no base URL and no history URL, declared as
    // HTML in UTF-8.
    webView.loadDataWithBaseURL(null, sb.toString(), "text/HTML", "UTF-8", null);

  }

  @Override
  public final void onBackPressed() {
    // A back press is treated as leaving with an open session only when the AppConfig status flag
    // is set and the session id is not empty.
    boolean sessionActive = AppConfig.atStatus;
    String sessionKey = AppConfig.sessionId;
    if (sessionActive && !sessionKey.equals("")) {
      Log.e("TAG", "onBackPressed: Service Call");
      // Sends the session-close request and returns without navigating. Any further step is left
      // to the PropertyDelegate callback.
      callService("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new PropertyDelegate(24, this));

    } else {
      Log.e("TAG", "onBackPressed: Service Failed");
      // Without a session to close, goes straight to NPHomePage.
      Intent intent = new Intent(this, NPHomePage.class);
      startActivity(intent);
      // overridePendingTransition has to follow startActivity to apply to this transition.
      // finish() then removes this screen from the back stack.
      overridePendingTransition(com.elnolio.R.anim.pull_in_left, com.elnolio.R.anim.push_out_right);
      finish();
      return;
    }

  }

  @Override
  public final void showPleaseWait(Context c) {
    // Creates a fresh ProgressDialog each time and stores it in pleaseWaitDialog, which
    // hidePleaseWait then reads.
    Intrinsics.checkNotNullParameter(c, "c");
    try {
      pleaseWaitDialog = new ProgressDialog(c);
      getPleaseWaitDialog().show();
      if (getPleaseWaitDialog().getWindow() != null) {
        Window window = getPleaseWaitDialog().getWindow();
        Intrinsics.checkNotNull(window);
        // ColorDrawable(0) is fully transparent, so the default window frame does not show behind
        // the custom layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }
      // setContentView runs after show(), so the npprogress_dialog layout replaces the content
      // ProgressDialog installs when it is first created.
      getPleaseWaitDialog().setContentView(com.elnolio.R.layout.npprogress_dialog);
      getPleaseWaitDialog().setIndeterminate(true);
      // Neither the back key nor a touch outside closes it, so it stays until code such as
      // hidePleaseWait dismisses it.
      getPleaseWaitDialog().setCancelable(false);
      getPleaseWaitDialog().setCanceledOnTouchOutside(false);
    } catch (ClassCastException e) {
      // A ClassCastException during setup is logged and reported with the generic nperror_occured
      // message instead of crashing the screen.
      e.printStackTrace();
      Resources resources = c.getResources();
      String resources_string = resources.getString(com.elnolio.R.string.nperror_occured);
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, c, resources_string);
    }

  }

  @Override
  public final void hidePleaseWait() {
    // Throws UninitializedPropertyAccessException if showPleaseWait has never run. Otherwise it
    // dismisses the dialog only while it is showing.
    if (getPleaseWaitDialog().isShowing()) {
      getPleaseWaitDialog().dismiss();
    }
  }

  public final void showConstDialog(String string) {
    Dialog dialog = new Dialog(this, com.elnolio.R.style.NPDialogAnimation);
    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or the
    // window rejects it.
    dialog.requestWindowFeature(1);
    dialog.setContentView(com.elnolio.R.layout.np_aeconstdialog);
    ((TextView) dialog.findViewById(com.elnolio.R.id.txt_edtagentconst)).setText(string);
    dialog.show();
  }

  /**
   * Builds a JSON request with session id, access key, method 19, trimmed UID and CNO from
   * npet_uid and npet_mobile, BIN, BNM, AMT, TMD and location. It Base64-encodes the UTF-8 bytes
   * and posts them as CData to Method=19, with the reply going to an ActionHandler that holds this
   * activity.
   */
  public final void submitAepsTransaction() {
    // showOtpState(false) clears the OTP text and hides the capture layout before the request is
    // built.
    showOtpState(false);
    JSONObject jSONObject = new JSONObject();
    try {
      jSONObject.put("SSNID", AppConfig.sessionId);
      jSONObject.put("ASKEY", AppConfig.accessKey);
      jSONObject.put("Method", "19");
      jSONObject.put("UID", StringsKt.trim(String.valueOf(((NPCustomEditText) findViewCached(com.elnolio.R.id.npet_uid)).getText())).toString());
      jSONObject.put("CNO", StringsKt.trim(String.valueOf(((NPCustomEditText) findViewCached(com.elnolio.R.id.npet_mobile)).getText())).toString());
      jSONObject.put("BIN", binNumber);
      jSONObject.put("BNM", bankName);
      jSONObject.put("AMT", ((amount)));
      jSONObject.put("TMD", "31");
      jSONObject.put("LAT", AppConfig.latitude);
      jSONObject.put("LNG", AppConfig.longitude);
      String jSONObject2 = jSONObject.toString();
      Intrinsics.checkNotNullExpressionValue(jSONObject2, "jsonRequestDataObj.toString()");
      Charset charset = Charsets.UTF_8;
      byte[] bytes = jSONObject2.getBytes(charset);
      Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
      byte[] bytes2 = bytes;
      // Base64.DEFAULT inserts a line break every 76 output characters, unlike the NO_WRAP used in
      // buildPidOptions.
      String encodeToString = Base64.encodeToString(bytes2, Base64.DEFAULT);
      if (encodeToString == null) {
        MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Failed To Encode Data");
        return;
      } else {
        // The wait dialog is shown only after encoding has finished, so the early return above
        // leaves no dialog open.
        showPleaseWait(this);
        ANRequest.PostRequestBuilder npHttpsHandler = AndroidNetworking.post("https://api.novitypay.com/NPWAPIWH/AEPS1Service.ashx?&Method=19");
        npHttpsHandler.a = 2;
        npHttpsHandler.f.put("CData", encodeToString);
        npHttpsHandler.b().d(new ActionHandler(22, this));

      }
    } catch (Exception e) {
      // A JSONException from put, or any other failure while setting up the request, is shown in
      // an error dialog along with its message.
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Failed to parse JSON data :" + e.getMessage());
      e.printStackTrace();
    }

  }

  static {
    NO_FLAG = 0;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Routes by request code. With RESULT_OK, 7000 and 7003 store the capture, 7001 and 7002
    // continue into capture, and 100 parses a face reply. Any other result code produces an error
    // dialog naming the failed step, or a generic one for unknown request codes.
    super.onActivityResult(requestCode, resultCode, data);
    int faceCapture = faceCaptureCode;
    // The local names do not match their fields: agentDiscover holds 7001 and scanLogin holds
    // 7002. The branches below compare against these locals.
    int scanLogin = agentDiscoverCode;
    int agentCapture = agentCaptureCode;
    int agentDiscover = fingerprintDiscoverCode;
    int fingerprintCapture = fingerprintCaptureCode;

    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == fingerprintCapture) {
        if (data != null) {
          Bundle b = data.getExtras();
          if (b != null) {
            customerCaptureData = b.getString("PID_DATA", "");
            Intrinsics.checkNotNullExpressionValue(customerCaptureData, "b.getString(\"PID_DATA\", \"\")");
            // An empty PID_DATA, including one that is missing and falls back to the "" default,
            // is reported as an empty capture and leaves the field empty.
            if (!customerCaptureData.equals("") && customerCaptureData.length() != 0) {
              // Stored HTML-encoded, so "<PidData>" is kept as "&lt;PidData&gt;".
              String str = TextUtils.htmlEncode(customerCaptureData);
              Intrinsics.checkNotNullExpressionValue(str, "htmlEncode(NPCURDCI)");
              customerCaptureData = str;
              ((TextView) findViewCached(com.elnolio.R.id.buttoncustcap)).setBackground(getDrawable(com.elnolio.R.drawable.np_edittext_greenbackground));
              MainActivity.showMessageDialog(com.elnolio.R.drawable.npsuccess, NPAeps.this, "Customer Finger Print Data Access Successfully.");
            } else {
              MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Empty data capture , please try again");
            }
          }
        }
      } else if (requestCode == agentDiscover) {
        if (data != null) {
          // A customer discovery reply (7001) goes straight into capture under 7000.
          launchFingerprintCapture(data, fingerprintCapture);
        }
      } else if (requestCode == agentCapture) {
        if (data != null) {
          Bundle b = data.getExtras();
          if (b != null) {
            agentCaptureData = b.getString("PID_DATA", "");
            Intrinsics.checkNotNullExpressionValue(agentCaptureData, "b.getString(\"PID_DATA\", \"\")");
            if (!agentCaptureData.equals("") && agentCaptureData.length() != 0) {
              // Unlike the customer branch, an agent capture is encoded and stored without
              // changing any button background.
              String str = TextUtils.htmlEncode(agentCaptureData);
              Intrinsics.checkNotNullExpressionValue(str, "htmlEncode(NPAGTRDCI)");
              agentCaptureData = str;
              MainActivity.showMessageDialog(com.elnolio.R.drawable.npsuccess, NPAeps.this, "Customer Finger Print Data Access Successfully.");
            } else {
              MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Empty data capture , please try again");
            }
          }
        }
      } else if (requestCode == scanLogin) {
        if (data != null) {
          // An agent discovery reply (7002) goes into capture under 7003.
          launchFingerprintCapture(data, agentCapture);
        }
      } else if (requestCode == faceCapture) {
        if (data != null) {
          Bundle b = data.getExtras();
          if (b != null) {
            customerCaptureData = "";
            // Face data arrives in the response extra rather than PID_DATA. An empty value returns
            // early, before any XML parsing.
            customerCaptureData = b.getString("response", "");
            Intrinsics.checkNotNullExpressionValue(customerCaptureData, "b.getString(\"response\", \"\")");
            if (customerCaptureData.length() == 0) {
              MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Empty data capture , please try again");
              return;
            }
            // The pair is read as (error code, message). A null pair is handled as XML that could
            // not be parsed.
            androidx.core.util.Pair<String, String> getXmlFaceCaptureResponse = XmlResponseParser.parse(customerCaptureData);
            if (getXmlFaceCaptureResponse != null) {
              String getfaceHttpErrorCode = getXmlFaceCaptureResponse.first;
              String getErrorMsg = getXmlFaceCaptureResponse.second;
              // Only the code "0" counts as success. Calling "0".equals also treats a null code as
              // a failure without throwing.
              boolean getfaceHttpErrorCodeBoolean = "0".equals(getfaceHttpErrorCode);
              if (getfaceHttpErrorCodeBoolean) {

                String str = TextUtils.htmlEncode(customerCaptureData);
                Intrinsics.checkNotNullExpressionValue(str, "htmlEncode(NPCURDCI)");
                customerCaptureData = str;
                ((TextView) findViewCached(com.elnolio.R.id.buttoncustcap)).setBackground(getDrawable(com.elnolio.R.drawable.np_edittext_greenbackground));
                MainActivity.showMessageDialog(com.elnolio.R.drawable.npsuccess, NPAeps.this, "Customer Face Data Access Successfully.");
              } else {
                // On failure the raw response is cleared, so a rejected face capture is never kept
                // as customer data.
                customerCaptureData = "";
                MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, getErrorMsg);
              }
            } else {
              customerCaptureData = "";
              MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Failed to parse XML Data");
            }
          }
        }
      }
    } else if (requestCode == fingerprintCapture) {
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
    } else if (requestCode == agentDiscover) {
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Service Discovery Failed! , please try again");
    } else if (requestCode == agentCapture) {
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Fingerprint capture failed! , please try again");
    } else if (requestCode == scanLogin) {
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Service Discovery Failed! , please try again");
    } else if (requestCode == faceCapture) {
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Face capture failed! , please try again");
    } else {
      MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, this, "Something went wrong! , please try again");
    }

  }

  @Override
  public final void onCreate(Bundle bundle) {

    super.onCreate(bundle);
    setContentView(com.elnolio.R.layout.np_aeps);
    // Color.parseColor throws IllegalArgumentException if AppConfig.themeColor is not a colour
    // string it accepts, such as #RRGGBB.
    int fontColor = Color.parseColor(AppConfig.themeColor);
    ColorDrawable colorDrawable = new ColorDrawable(fontColor);
    ActionBar actionBar = p();
    // checkNotNull throws if no action bar was returned, before its background is given the theme
    // colour.
    Intrinsics.checkNotNull(actionBar);
    actionBar.setBackgroundDrawable(colorDrawable);

    EditText editText = (EditText) findViewById(com.elnolio.R.id.npet_walletmobile);

    EditText amountField = findViewById(com.elnolio.R.id.npet_walletamount);
    Intrinsics.checkNotNullExpressionValue(amountField, "findViewById<EditText>(R.id.npet_walletamount)");
    // The fields behind getAmountField, getOtpField, getCaptureLayout and the OTP buttons are
    // assigned here. Those accessors throw if they are called before onCreate reaches this point.
    amountEdit = amountField;
    EditText otpField = findViewById(com.elnolio.R.id.etOtp);
    Intrinsics.checkNotNullExpressionValue(otpField, "findViewById<EditText>(R.id.etOtp)");
    otpEdit = otpField;
    TextView resendView = findViewById(com.elnolio.R.id.tvResend);
    Intrinsics.checkNotNullExpressionValue(resendView, "findViewById<TextView>(R.id.tvResend)");
    resendText = resendView;
    LinearLayout otpLayoutView = findViewById(com.elnolio.R.id.llOTPView);
    Intrinsics.checkNotNullExpressionValue(otpLayoutView, "findViewById<LinearLayout>(R.id.llOTPView)");
    otpLayout = otpLayoutView;
    LinearLayout captureLayoutView = findViewById(com.elnolio.R.id.llCaptureView);
    Intrinsics.checkNotNullExpressionValue(captureLayoutView, "findViewById<LinearLayout>(R.id.llCaptureView)");
    captureLayout = captureLayoutView;
    Button generateOtpBtn = findViewById(com.elnolio.R.id.btnGenerateOtp);
    Intrinsics.checkNotNullExpressionValue(generateOtpBtn, "findViewById<Button>(R.id.btnGenerateOtp)");
    generateOtpButton = generateOtpBtn;
    kycTypeSpinner = findViewById(com.elnolio.R.id.sp_np_kyc_type);

    View recentBanksView = findViewById(com.elnolio.R.id.llRecentBanks);
    Intrinsics.checkNotNullExpressionValue(recentBanksView, "findViewById<LinearLayout>(R.id.llRecentBanks)");


    AutoCompleteTextView bankList = (AutoCompleteTextView) findViewCached(com.elnolio.R.id.bankList);
    Intrinsics.checkNotNullExpressionValue(bankList, "bankList");
    IndexedFunction bankSelected = new IndexedFunction(1, this);

    // The helper receives the recent-banks container, the bank field, a selection callback, a
    // RecentBankStore and then the adapter. saveRecentBank later uses the same instance.
    x0_2 bankHelper = new x0_2(0);
    bankHelper.j = recentBanksView;
    bankHelper.k = bankList;
    bankHelper.l = bankSelected;
    bankHelper.m = new RecentBankStore(this);


    View recentBanksList = recentBanksView.findViewById(com.elnolio.R.id.rvRecentBanks);
    Intrinsics.checkNotNullExpressionValue(recentBanksList, "recentBanksView.findViewById(R.id.rvRecentBanks)");
    RecyclerView rv = (RecyclerView) recentBanksList;
    SettingsListAdapter recentBankAdapter = new SettingsListAdapter(new IndexedFunction(3, bankHelper));
    bankHelper.n = recentBankAdapter;
    Context context = recentBanksView.getContext();
    // The recent banks scroll horizontally, in their saved order.
    rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    rv.setAdapter(recentBankAdapter);
    bankHelper.o();
    // The helper is published to the field only after its adapter is attached to the list.
    recentBankHelper = bankHelper;

    String[] kycOptions = this.getResources().getStringArray(com.elnolio.R.array.npkyctypeoption);
    Intrinsics.checkNotNullExpressionValue(kycOptions, "resources.getStringArray(R.array.npkyctypeoption)");
    // copyOf, then listOf, then an ArrayList yields a mutable list separate from the resource
    // array.
    List kycOptionList = CollectionsKt.listOf(Arrays.copyOf(kycOptions, kycOptions.length));
    final ArrayList kycOptionItems = new ArrayList(kycOptionList);
    String[] kycIds = this.getResources().getStringArray(com.elnolio.R.array.npkyctypeid);
    Intrinsics.checkNotNullExpressionValue(kycIds, "resources.getStringArray(R.array.npkyctypeid)");
    List kycIdList = CollectionsKt.listOf(Arrays.copyOf(kycIds, kycIds.length));
    kycTypeIds = new ArrayList(kycIdList);

    // Defaults to false when the launching intent has no isBack extra.
    isBack = getIntent().getBooleanExtra("isBack", false);
    HashMap map = new HashMap();
    final String[] serviceTypeArray = getResources().getStringArray(com.elnolio.R.array.NPRDserviceType);
    Intrinsics.checkNotNullExpressionValue(serviceTypeArray, "resources.getStringArray(R.array.NPRDserviceType)");
    final String[] servicePackageArray = getResources().getStringArray(com.elnolio.R.array.NPRDservicePackage);
    Intrinsics.checkNotNullExpressionValue(servicePackageArray, "resources.getStringArray\u2026array.NPRDservicePackage)");
    List serviceTypeList = CollectionsKt.listOf(Arrays.copyOf(serviceTypeArray, serviceTypeArray.length));
    serviceTypes = new ArrayList(serviceTypeList);
    String[] statusOptions = getResources().getStringArray(com.elnolio.R.array.np_statusttOption);
    Intrinsics.checkNotNullExpressionValue(statusOptions, "resources.getStringArray\u2026.array.np_statusttOption)");
    List statusList = CollectionsKt.listOf(Arrays.copyOf(statusOptions, statusOptions.length));
    final ArrayList statusItems = new ArrayList(statusList);
    // remove(Object) drops the first "All Type" entry if there is one and does nothing otherwise,
    // so the transaction-type spinner offers only the remaining options.
    statusItems.remove("All Type");
    // Service type -> RD service package
    for (int i = 0; i < serviceTypeArray.length; i++) {
      // Pairs the arrays by index. servicePackageArray must be at least as long as
      // serviceTypeArray or this throws ArrayIndexOutOfBoundsException. For a duplicated type, the
      // later package wins.
      map.put(serviceTypeArray[i], servicePackageArray[i]);
    }
    ArrayList serviceItems = serviceTypes;
    StatusSpinnerAdapter adapter2 = new StatusSpinnerAdapter(this, serviceItems);



    // checkNotNull throws if the layout has no npserviceOption spinner, before the adapter and
    // initial selection are set.
    Intrinsics.checkNotNull((Spinner) findViewCached(com.elnolio.R.id.npserviceOption));
    ((Spinner) findViewCached(com.elnolio.R.id.npserviceOption)).setAdapter(adapter2);

    Intrinsics.checkNotNull((Spinner) findViewCached(com.elnolio.R.id.npserviceOption));
    ((Spinner) findViewCached(com.elnolio.R.id.npserviceOption)).setSelection(SpinnerHelper.getServicePosition(this));

    StatusSpinnerAdapter adapter3 = new StatusSpinnerAdapter(this, statusItems);


    Intrinsics.checkNotNull((Spinner) findViewCached(com.elnolio.R.id.sp_trntype));
    ((Spinner) findViewCached(com.elnolio.R.id.sp_trntype)).setAdapter(adapter3);

    StatusSpinnerAdapter adapter4 = new StatusSpinnerAdapter(this, kycOptionItems);

    Intrinsics.checkNotNull(kycTypeSpinner);
    kycTypeSpinner.setAdapter(adapter4);
    Intrinsics.checkNotNull(kycTypeSpinner);
    // The listener classes take this activity plus an int that selects their behaviour. For
    // example, PermissionResultCallback gets 1 on the confirm button, 2 on reset, and 3 to 8 on
    // the quick-amount texts.
    kycTypeSpinner.setOnItemSelectedListener(new ItemSelectionListener(this, 0));
    ((AppCompatCheckBox) findViewCached(com.elnolio.R.id.chkAgentConsent)).setOnClickListener(new PermissionResultCallback(this, 0));
    ((AppCompatCheckBox) findViewCached(com.elnolio.R.id.chkCustomerConsent)).setOnClickListener(new PermissionResultCallback(this, 12));
    ((AutoCompleteTextView) findViewCached(com.elnolio.R.id.bankList)).setOnItemClickListener(new BankItemClickListener(this, 1));

    ((Spinner) findViewCached(com.elnolio.R.id.npserviceOption)).setOnItemSelectedListener(new ServiceSelectionListener(this, map, 1));
    ((Spinner) findViewCached(com.elnolio.R.id.sp_trntype)).setOnItemSelectedListener(new ItemSelectionListener(this, 1));
    ((TextView) findViewCached(com.elnolio.R.id.buttoncustcap)).setOnClickListener(new PermissionResultCallback(this, 13));
    ((Button) findViewCached(com.elnolio.R.id.buttonConfirm)).setOnClickListener(new PermissionResultCallback(this, 1));
    ((Button) findViewCached(com.elnolio.R.id.buttonReset)).setOnClickListener(new PermissionResultCallback(this, 2));
    ((TextView) findViewCached(com.elnolio.R.id.fivehundred)).setOnClickListener(new PermissionResultCallback(this, 3));
    ((TextView) findViewCached(com.elnolio.R.id.thousand)).setOnClickListener(new PermissionResultCallback(this, 4));
    ((TextView) findViewCached(com.elnolio.R.id.hundred)).setOnClickListener(new PermissionResultCallback(this, 5));
    ((TextView) findViewCached(com.elnolio.R.id.txt_twothousand)).setOnClickListener(new PermissionResultCallback(this, 6));
    ((TextView) findViewCached(com.elnolio.R.id.txt_threethousand)).setOnClickListener(new PermissionResultCallback(this, 7));
    ((TextView) findViewCached(com.elnolio.R.id.txt_fivethousand)).setOnClickListener(new PermissionResultCallback(this, 8));
    // Shows the wait dialog, then requests the bank list with Method=1 and an empty CData. The
    // reply goes to a TypedDelegate that holds this activity.
    this.showPleaseWait(this);

    Log.e("TAG_BANK-->", "fetchBankList: ");
    ANRequest.PostRequestBuilder fetchBankListRequest = AndroidNetworking.post("https://api.novitypay.com/NPWAPIWH/AEPS1Service.ashx?Method=1");
    fetchBankListRequest.a = 2;
    fetchBankListRequest.f.put("CData", "");
    fetchBankListRequest.b().d(new TypedDelegate(25, this));

    ((Button) findViewCached(com.elnolio.R.id.npaepsaddmoney_btn)).setOnClickListener(new PermissionResultCallback(this, 9));
    // The observer is tied to this activity's lifecycle, so a value posted by toggleOtpMode is
    // delivered once the activity is at least started.
    OtpModeObserver otp_condralListener = new OtpModeObserver(this, 1);
    consentLiveData.observe(this, otp_condralListener);
    Button generateOtpButton = this.generateOtpButton;
    // The OTP click listeners are attached only when both OTP views were bound; a missing one
    // throws UninitializedPropertyAccessException naming it.
    if (generateOtpButton != null) {
      generateOtpButton.setOnClickListener(new PermissionResultCallback(this, 10));
      TextView requiretextView = this.resendText;
      if (requiretextView != null) {
        requiretextView.setOnClickListener(new PermissionResultCallback(this, 11));
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("tvResend");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
      throw null;
    }
  }

  /**
   * This and the next three accessors return views or the dialog stored earlier. Each throws
   * UninitializedPropertyAccessException, naming its view, if the field has not been set yet.
   */
  public final EditText getOtpField() {
    EditText otpField = otpEdit;
    if (otpField == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etOtp");
      throw null;
    }
    return otpField;
  }

  public final EditText getAmountField() {
    EditText amountField = amountEdit;
    if (amountField == null) {
      Intrinsics.throwUninitializedPropertyAccessException("etamt");
      throw null;
    }
    return amountField;
  }

  public final LinearLayout getCaptureLayout() {
    LinearLayout layout = captureLayout;
    if (layout == null) {
      Intrinsics.throwUninitializedPropertyAccessException("llCaptureView");
      throw null;
    }
    return layout;
  }

  /**
   * Stays unusable until showPleaseWait has created the first dialog.
   */
  public final ProgressDialog getPleaseWaitDialog() {
    ProgressDialog dialog = pleaseWaitDialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("NPpleaseWaitDialog");
      throw null;
    }
    return dialog;
  }

  /**
   * With b true, this hides Generate OTP and shows the OTP field, the resend text and the capture
   * layout; with b false, each of those four is reversed. The OTP text is cleared in both cases.
   */
  public final void showOtpState(final boolean b) {
    EditText otpField = getOtpField();
    otpField.getText().clear();
    if (b) {
      Button generate = generateOtpButton;
      if (generate != null) {
        generate.setVisibility(View.GONE);
        getOtpField().setVisibility(View.VISIBLE);
        TextView resend = resendText;
        if (resend != null) {
          resend.setVisibility(View.VISIBLE);
          getCaptureLayout().setVisibility(View.VISIBLE);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("tvResend");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
        throw null;
      }
    } else {
      Button generate = generateOtpButton;
      if (generate != null) {
        generate.setVisibility(View.VISIBLE);
        getOtpField().setVisibility(View.GONE);
        TextView resend = resendText;
        if (resend != null) {
          resend.setVisibility(View.GONE);
          getCaptureLayout().setVisibility(View.GONE);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("tvResend");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
        throw null;
      }
    }
  }

  /**
   * Shows either the OTP panel or the capture layout, never both. It then resets the three
   * transaction ids, both capture strings and the capture button's background, so every switch
   * requires a fresh capture.
   */
  public final void setOtpVisible(final boolean b) {
    LinearLayout captureView;
    if (b) {
      LinearLayout otpView = this.otpLayout;
      if (otpView != null) {
        otpView.setVisibility(View.VISIBLE);
        captureView = getCaptureLayout();
        captureView.setVisibility(View.GONE);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
        throw null;
      }
    } else {
      LinearLayout otpView = this.otpLayout;
      if (otpView != null) {
        otpView.setVisibility(View.GONE);
        captureView = getCaptureLayout();
        captureView.setVisibility(View.VISIBLE);
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
        throw null;
      }
    }

    EditText otpField = getOtpField();
    otpField.getText().clear();
    this.txnIdOne = "";
    this.txnIdTwo = "";
    this.txnIdThree = "";
    this.customerCaptureData = "";
    this.agentCaptureData = "";
    ((TextView) findViewCached(com.elnolio.R.id.buttoncustcap)).setBackground(this.getDrawable(com.elnolio.R.drawable.np_edittext_background));
  }

  /**
   * Turns a discovery reply into a capture request. It stops when RD_SERVICE_INFO contains
   * NOTREADY or is empty. Otherwise it sends the registered-device capture intent with PidOptions
   * and waits for the result under requestCode.
   */
  public final void launchFingerprintCapture(Intent discoveredIntent, int requestCode) {

    Bundle b = discoveredIntent.getExtras();
    if (b != null) {
      String getRdServiceInfo = b.getString("RD_SERVICE_INFO", "");
      if (getRdServiceInfo != null) {

        // The third argument makes the match case-sensitive, so only the upper-case text NOTREADY
        // blocks capture here.
        boolean notReady = StringsKt.contains(getRdServiceInfo, "NOTREADY", false);


        if (notReady) {
          MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, NPAeps.this, getString(com.elnolio.R.string.nprdservicestatus));
          return;
        }
        String getRdServiceInfo2 = b.getString("RD_SERVICE_INFO", "");
        // A missing RD_SERVICE_INFO falls back to "" and gets this message rather than the
        // not-ready one.
        if (getRdServiceInfo2 == null || (getRdServiceInfo2.equals("")) || getRdServiceInfo2.length() == 0) {
          MainActivity.showMessageDialog(com.elnolio.R.drawable.nperror, NPAeps.this, getString(com.elnolio.R.string.nprdservicestatusother));
        } else {
          try {
            Intent intent2 = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            // The capture intent is restricted to the package held in rdServicePackage.
            intent2.setPackage(rdServicePackage);
            try {
              String deviceInfo = b.getString("DEVICE_INFO", "");
              Intrinsics.checkNotNullExpressionValue(deviceInfo, "b.getString(\"DEVICE_INFO\", \"\")");
              if (StringsKt.contains(deviceInfo, "<additional_info>", false)) {
                // 17 is the length of "<additional_info>". For DEVICE_INFO
                // "<d><additional_info>ABC</additional_info></d>", the cut yields "ABC". Without a
                // closing tag, indexOf returns -1, substring throws, and the catch only logs it.
                int deviceinfoIndex = StringsKt.indexOf(deviceInfo, "<additional_info>", 0, false);
                String index = deviceInfo.substring(deviceinfoIndex + 17);
                Intrinsics.checkNotNullExpressionValue(index, "this as java.lang.String).substring(startIndex)");
                String deviceIndex1 = index;
                String additionalInfo = deviceIndex1.substring(0, StringsKt.indexOf(deviceIndex1, "</additional_info>", 0, false));
                Intrinsics.checkNotNullExpressionValue(additionalInfo, "this as java.lang.String…ing(startIndex, endIndex)");
              }
            } catch (Exception e) {
              e.printStackTrace();
            }


            String otpOption = ("<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
            // When useOtp is true, the branch below builds the same XML with the trimmed OTP text
            // inserted as otp.
            if (!useOtp) {
              intent2.putExtra("PID_OPTIONS", otpOption);
            } else {
              String otpOption2 = ("<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"" + StringsKt.trim((getOtpField()).getText().toString()).toString() + "\" wadh=\"\" posh=\"UNKNOWN\" /><CustOpts><Param name=\"txnId\" value=\"76435891\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>");
              intent2.putExtra("PID_OPTIONS", otpOption2);


            }
            // The chooser lets the user pick among apps that handle the capture action. The result
            // returns to onActivityResult under requestCode, which the discovery branches pass as
            // 7000 or 7003.
            startActivityForResult(Intent.createChooser(intent2, "Select app for fingerprint capture"), requestCode);

          } catch (Exception e2) {
            // A failure to start capture is only logged, so the user sees no dialog.
            e2.printStackTrace();
          }
        }
      }
    } else {
      // Reached when the discovery reply carries no extras at all.
      Toast.makeText(this, "b null ", Toast.LENGTH_LONG).show();
    }

  }

  // Rethrows any throwable unchanged, checked ones included
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
    // declared RuntimeException return type only lets callers write "throw sneakyThrow(...)".
    throw (T) thrown;
  }
}
