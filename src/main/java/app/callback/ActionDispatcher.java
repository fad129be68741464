/*
 * Routes many unrelated callbacks through one object: the int kind fixed at construction picks
 * which branch a switching method runs, and target is cast on each call to whatever that branch
 * needs. One group of methods treats target as a flat ArrayList of alternating header names and
 * values, which they append to, search, prune and finally turn into okhttp Headers. Other methods
 * wrap a ContentResolver or Resources for Glide loaders, a CameraController, a TaskSource or
 * CountDownLatch for task completion, a FragmentController for permission results, and several
 * activities that send XML request strings through ApiClient or read JSON replies keyed on STCODE
 * and STMSG. Since nothing checks that kind and target agree, a mismatched pair fails with
 * ClassCastException on the first callback that casts.
 */
package app.callback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elnolio.R;
import com.elnolio.activity.ComplaintActivity;
import com.elnolio.activity.LoginActivity;
import com.elnolio.activity.ProfileActivity;
import com.elnolio.activity.VoucherEntryActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.nornenix.MainActivity;
import com.nornenix.NPAadharpayrptlist;
import com.nornenix.NPAdharPayReport;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPOtherUtilitytransactionReport;

import adapter.ServiceAdapter;

import animation.AnimationLoader;
import animation.AnimationResult;

import merchant.mr.ApiClient;

import app.model.BeneficiaryItem;

import camera.CameraController;

import u8.BaseBottomSheetFragment;

import compat.WindowDelegate;

import coroutines.Continuation;

import fetch.FetchConfig;

import flow.DataFlow;

import fragment.FragmentController;
import fragment.LaunchedFragment;
import androidx.fragment.app.Fragment;

import functions.Transform;

import app.qualelin.handler.ActionHandler;

import okhttp3.Headers;

import internal.FormatUtil;

import app.handlers.ApiResultCallback;
import app.handlers.ProfileAction;

import com.bumptech.glide.load.model.ModelLoader;
import loader.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import loader.UriFetcherFactory;
import com.bumptech.glide.load.model.UriLoader;

import logging.AnimationLogger;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.PermissionButtonClickListener;

import model.ServiceItem;

import app.util.AppHolder;
import app.dispatch3.TypedDelegate;

import request.XmlRequestBuilder;

import response.JsonResponseListener;

import result.ResultCallback;

import security.SecurePreferences;

import service.ServiceType;

import app.session.ApiCallType;
import app.session.BeneficiaryFieldKeys;
import app.session.SessionPrefs;

import app.dispatch3.AppStorage;
import shared.HeaderValidator;
import shared.LoadingDialog;
import shared.ProgressionUtil;

import f8.AppConfig;
import config.NewsState;
import config.NewsState;

import storage.DataStore;

import strings.StringExtensions;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import com.google.android.gms.tasks.Task;
import tasks.TaskSource;

import text.MessageFormatter;

import app.auth.DialogUtils;
import ui.InputSubmitListener;
import app.auth.OtpListener;
import app.auth.ReceiptCallbacks;

import update.UpdateAction;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; some instances also hold a
 * flat name/value header list or parse animation streams.
 */
public final class ActionDispatcher implements DataStore,CompleteListener,InputSubmitListener,OtpListener,ReceiptCallbacks,ApiResultCallback,PermissionButtonClickListener,ResultCallback,ModelLoaderFactory,UriFetcherFactory,FailureListener,SuccessListener,JsonResponseListener {
   /**
    * Read by createLoader, onError(String), onResponse, onSuccess(BaseBottomSheetFragment) and
    * onTaskComplete to choose a branch; the remaining methods ignore it and only cast target.
    * Being final, an instance keeps one behaviour for life.
    */
   public final int kind;
   /**
    * The object every callback acts on; its runtime type must match the cast in whichever method
    * is called, and being public it can be replaced after construction.
    */
   public Object target;

   private final void ignore(BaseBottomSheetFragment chartData) {
   }

   /**
    * Stores the pair as given, so the caller is responsible for pairing each kind with a target of
    * the type its branches cast to.
    */
   public ActionDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Fixes kind 19 and keeps the handler as target, which onSuccess(Object) casts to ActionHandler
    * to reach the TaskSource it holds.
    */
   public ActionDispatcher(TypedDelegate delegate, ActionHandler handler) {
      this.kind = 19;
      this.target = handler;
   }

   /**
    * Fixes kind 0 with the cache as target; parseStream casts target to CallbackHandler to write
    * and locate cached animation files.
    */
   public ActionDispatcher(CallbackHandler cache, FetchConfig config) {
      this.kind = 0;
      this.target = cache;
   }

   /**
    * Builds target from the kind: 15 gets an empty ArrayList sized for ten name/value pairs before
    * it must grow, 22 gets an insertion-ordered LinkedHashSet, 20 leaves the field at its default
    * null, and every other kind sets null explicitly.
    */
   public ActionDispatcher(int kind) {
      this.kind = kind;
      switch(kind) {
         case 15:
            this.target = new ArrayList<>(20);
            break;
         case 20:
            break;
         case 22:
            this.target = new LinkedHashSet<>();
            break;
         default:
            this.target = null;
            break;
      }

   }

   /**
    * Both HeaderValidator checks run before addPair, so an invalid name or value throws and leaves
    * the list unchanged; the value check also receives the name, for its message.
    */
   public void addHeader(String name, String value) {
      HeaderValidator.checkName(name);
      HeaderValidator.checkValue(value, name);
      this.addPair(name, value);
   }

   /**
    * Validates only the name: an empty name throws, and each character must lie between '!' (0x21)
    * and '~' (0x7e), so a space, tab, control character or any non-ASCII character aborts the add.
    * The value goes through unchecked, apart from the trim in addPair.
    */
   public final void addCheckedHeader(String name, String value) {
      if (name.length() <= 0) {
         throw new IllegalArgumentException("name is empty");
      }
      int length = name.length();
      for (int i = 0; i < length; i++) {
         char c = name.charAt(i);
         // header names accept printable ASCII only
         if ('!' > c || c >= '\u007f') {
            // The message reports the bad character as a hex code together with its index and the
            // whole name, so the failing position can be found in long names.
            String message = FormatUtil.format("Unexpected char %#04x at %d in header name: %s", (int) c, i, name);
            throw new IllegalArgumentException(message.toString());
         }
      }
      this.addPair(name, value);
   }

   /**
    * Splits a raw header line at the colon located by StringExtensions.indexOf; the name keeps its
    * text as found and only the value part is trimmed in addPair. For "Accept: text/html" the name
    * is "Accept" and the value " text/html" is trimmed before storing.
    */
   public final void addHeaderLine(String line) {
      int index = StringExtensions.indexOf(line, ':', 1, 4);
      if(index != -1) {
         String name = line.substring(0, index);
         String value = line.substring(index + 1);
         this.addPair(name, value);
      } else {
         // When no colon is found, the whole line becomes the value under an empty name; an empty
         // line reaching this branch throws StringIndexOutOfBoundsException from charAt(0).
         String value = line;
         // a leading colon marks a header with an empty name
         if(line.charAt(0) == ':') {
            value = line.substring(1);
         }

         this.addPair("", value);
      }

   }

   /**
    * Appends the name and then the trimmed value as two adjacent entries, so the list always grows
    * by two and keeps names at even indexes with their value at the next odd index. Duplicate
    * names are kept as separate pairs, and target must already be the ArrayList made for kind 15.
    */
   public final void addPair(String name, String value) {
      ArrayList pairs = (ArrayList)this.target;
      pairs.add(name);
      pairs.add(StringExtensions.trim(value).toString());
   }

   /**
    * Used through the UriLoader that createLoader builds with this object as its factory, so in
    * that case target must be a ContentResolver that opens the local uri's stream.
    */
   @Override
   public com.bumptech.glide.load.data.DataFetcher buildData(Uri uri) {
      return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver)this.target, uri);
   }

   /**
    * Headers.of takes alternating names and values, so the list's order becomes the header order;
    * because addPair always adds two entries, the array length is always even.
    */
   public final Headers buildArray() {
      return Headers.of((String[])((ArrayList)this.target).toArray(new String[0]));
   }

   /**
    * Kind 13 treats target as Resources and builds a ResourceLoader that delegates to the
    * factory's Uri-to-AssetFileDescriptor loader; every other kind returns a UriLoader that calls
    * back into buildData on this object.
    */
   @Override
   public final ModelLoader createLoader(MultiModelLoaderFactory factory) {
      ModelLoader loader;
      switch(this.kind) {
         case 13:
            loader = new ResourceLoader((Resources)this.target, factory.build(Uri.class, AssetFileDescriptor.class));
            break;
         default:
            loader = new UriLoader(this);
      }

      return loader;
   }

   /**
    * Returns the value of the last pair whose name matches, ignoring case, or null when none does.
    * With [A, 1, B, 2, A, 3] the scan starts at i = 4, finds "A" there and returns "3", so a later
    * duplicate hides an earlier one.
    */
   public final String findHeaderValue(String name) {
      ArrayList pairs = (ArrayList)this.target;
      // names sit at even indexes; search from the last pair backwards
      int i = pairs.size() - 2;
      // The do-while runs only when last is not above i, then steps i down by two until it equals
      // last, checking each even index it passes.
      int last = ProgressionUtil.getProgressionLastElement(i, 0, -2);
      if(last <= i) {
         do {
            if(name.equalsIgnoreCase((String)pairs.get(i))) {
               return (String)pairs.get(i + 1);
            }

            if(i == last) {
               break;
            }

            i += -2;
         } while(true);
      }

      return null;
   }

   /**
    * Forwards to the DataStore held in target without changing the result.
    */
   @Override
   public final DataFlow getData() {
      return ((DataStore)this.target).getData();
   }

   /**
    * Reads previewActive while holding camera.lock, so the check and the message post cannot
    * interleave with other code that synchronizes on the same lock; when the preview is not active
    * nothing is sent.
    */
   public final void notifyPreviewFailed() {
      CameraController camera = (CameraController)this.target;
      synchronized(camera.lock) {
         if(camera.previewActive) {
            camera.handler.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
         }

      }
   }

   /**
    * Only ApiCallType.MEM_OS changes the view: the existing text is kept and a line "Outstanding :
    * " with the rupee string and data is appended. A second call appends another line instead of
    * replacing the first, and every other type is ignored.
    */
   @Override
   public final void onApiCallResult(ApiCallType type, String data) {
      VoucherEntryActivity activity = (VoucherEntryActivity)this.target;
      if(type == ApiCallType.MEM_OS) {
         String outstanding = ((TextView)activity.getVoucherBinding().outstandingView).getText() + "\nOutstanding : " + activity.getString(R.string.app_rupees) + data;
         ((TextView)activity.getVoucherBinding().outstandingView).setText(outstanding);
      }

   }

   /**
    * Shows the error under the fixed "Biometric Error!" title, handing DialogUtils a ProfileAction
    * bound to the same activity as the dialog's action.
    */
   @Override
   public void showMessage(String errorMessage) {
      ProfileActivity activity = (ProfileActivity)this.target;
      DialogUtils.show(activity, 2, "Biometric Error!", errorMessage, false, new ProfileAction(activity, 2));
   }

   /**
    * Forwards the close to the WindowDelegate in target; allMenusAreClosing plays no part.
    */
   @Override
   public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
      ((WindowDelegate)this.target).closeActionMenu(menu);
   }

   /**
    * Builds the complaint request from the binding rather than from text, which does not appear in
    * the request. CTYPE carries the selected position of spinner n, not its label, so the first
    * entry sends <CTYPE>0</CTYPE>. CDTL joins spinner m's selected item, ".\n" and the text of
    * input l.
    */
   @Override
   public void onConfirm(String text) {
      ComplaintActivity activity = (ComplaintActivity)this.target;
      String details = MessageFormatter.concat(((CommonSpinnerView)activity.getBinding().m).getSelectedItem(), ".\n",
            ((SmartInputField)activity.getBinding().l).getText());
      String compType = String.valueOf(((CommonSpinnerView)activity.getBinding().n).getSelectedPosition());
      String request = "<REQTYPE>CMP</REQTYPE><CTYPE>" + compType + "</CTYPE><CDTL>" + details + "</CDTL>";
      ApiClient.send((ApiClient)activity.complaintViewModel.getValue(), activity, request, "ComplaintRegister", ServiceType.SERVICE, false, 48);
   }

   /**
    * Flips the stored key_bio_lock flag by reading it with a default of false and writing the
    * negation, so the first call on a store that lacks the key writes true. If AppHolder.storage
    * was never set, it throws IllegalStateException.
    */
   @Override
   public final void onDone() {
      AppStorage store = AppHolder.storage;
      if (store == null) {
         throw new IllegalStateException("Call init() first");
      }
      if (store == null) {
         throw new IllegalStateException("Call init() first");
      }
      store.putBoolean("key_bio_lock", !((SecurePreferences)store.preferences).getBoolean("key_bio_lock", false));
   }

   /**
    * Dismisses the loading dialog on the target activity and logs the message; an exception with
    * no message logs "onFailure: null".
    */
   @Override
   public final void onError(Exception exception) {
      LoadingDialog.dismiss((Activity)this.target);
      Log.e("TAG", "onFailure: " + exception.getMessage());
   }

   /**
    * Kind 7 validates a login OTP: it sets loginType to SUBMIT, builds a VOTP request from the
    * mobile number and SMS password in SessionPrefs.instance plus the OTP, and posts it as
    * "ValidateOTP". Every other kind confirms deleting a beneficiary, sending the OTP together
    * with the sender, bank, recipient and location fields.
    */
   @Override
   public void onError(String otp) {
      switch(this.kind) {
         case 7:
            LoginActivity loginActivity = (LoginActivity)this.target;
            loginActivity.loginType = ApiCallType.SUBMIT;
            SessionPrefs session = SessionPrefs.instance;
            String request = XmlRequestBuilder.appendAndBuild(MessageFormatter.builderOf("<REQTYPE>VOTP</REQTYPE><MOBILENO>", session.getMobileNo(), "</MOBILENO><SMSPWD>", session.getSmsPassword(), "</SMSPWD><OTP>"), otp, "</OTP>");
            ((ApiClient)loginActivity.viewModel.getValue()).post(loginActivity, request, "ValidateOTP", true);
            break;
         default:
            DMRCMNBeneListActivity beneActivity = (DMRCMNBeneListActivity)this.target;
            BeneficiaryItem sender = beneActivity.senderInfo;
            String recipientNo = sender.recipientNo;
            // The action is recorded on the activity as DELETE before the request goes out.
            beneActivity.action = ApiCallType.DELETE;
            String mobNo = beneActivity.getBinding().mobileInput.getText().toString();
            String sptp = beneActivity.sptp;
            String bankId = beneActivity.bankId;
            String latitude = BeneficiaryFieldKeys.latitude;
            String longitude = BeneficiaryFieldKeys.longitude;
            String accuracy = BeneficiaryFieldKeys.accuracy;
            // Tag order is SPTP, BNKPP, CM, RNO, OTP, LT, LG, GAC, each closing tag being followed
            // by the next opening tag in the strings passed to the builder. The mobile number
            // comes from the input field at send time, not from senderInfo.
            StringBuilder builder = MessageFormatter.builderOf("<REQTYPE>DMRSDBO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankId, "</BNKPP><CM>");
            XmlRequestBuilder.appendParts(builder, mobNo, "</CM><RNO>", recipientNo, "</RNO><OTP>");
            XmlRequestBuilder.appendParts(builder, otp, "</OTP><LT>", latitude, "</LT><LG>");
            String deleteRequest = MessageFormatter.appendAndBuild(builder, longitude, "</LG><GAC>", accuracy, "</GAC>");
            ApiClient.send(beneActivity.getViewModel(), beneActivity, deleteRequest, "DMRCMN_SubmitDBOTP", ServiceType.APP, false, 48);
      }

   }

   /**
    * Reports the menu opening to the window's callback, if there is one, and returns true in both
    * cases.
    */
   @Override
   public boolean onMenuOpen(MenuBuilder menu) {
      Window.Callback callback = ((WindowDelegate)this.target).window.getCallback();
      if(callback != null) {
         callback.onMenuOpened(108, menu);
      }

      return true;
   }

   /**
    * Each Boolean grant becomes 0 if granted and -1 if denied, in the map's own value order. The
    * oldest pending request is taken first and its fragment gets the names and codes. With none queued,
    * only a warning is logged. An unknown fragment also gets only a warning.
    */
   @Override
   public final void onPermissionResult(Object result) {
      Map map = (Map)result;
      FragmentController controller = (FragmentController)this.target;
      // Permission names come from the key set and the grants from the values; each grant is
      // unboxed, so a null value throws NullPointerException and a value that is not a Boolean
      // throws ClassCastException.
      String[] permissions = (String[])map.keySet().toArray(new String[0]);
      ArrayList grants = new ArrayList<>(map.values());
      int[] grantResults = new int[grants.size()];
      for (int i = 0; i < grants.size(); i++) {
         grantResults[i] = ((Boolean)grants.get(i)).booleanValue() ? 0 : -1;
      }

      // pollFirst removes the oldest request before the fragment lookup, so even a result for an
      // unknown fragment uses up that queued entry.
      LaunchedFragment launched = (LaunchedFragment)controller.launchedFragments.pollFirst();
      if(launched == null) {
         Log.w("FragmentManager", "No permissions were requested for " + this);
         return;
      }

      String who = launched.fragmentWho;
      Fragment fragment = controller.fragmentStore.findActiveFragment(who);
      if(fragment == null) {
         Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
      } else {
         fragment.onRequestPermissionsResult(launched.requestCode, permissions, grantResults);
      }

   }

   /**
    * Each kind parses a reply in which STCODE 0 means success and STMSG holds one object, an array
    * of objects, or, on failure, a message string shown in an alert. A missing key or a wrong type
    * raises JSONException, which each try block catches.
    */
   @Override
   public void onResponse(JSONObject object) {
      switch(this.kind) {
         case 23:
            {
               NPAdharPayReport activity = (NPAdharPayReport)this.target;
               ArrayList reportList = activity.reportList;
               try {
                  // Items are appended to the activity's own reportList without clearing it, so
                  // entries from earlier replies, and any added before a failing key, stay in it.
                  if (object.getInt("STCODE") == 0) {
                     Object message = object.get("STMSG");
                     if (message instanceof JSONArray) {
                        JSONArray jsonArray = object.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                           JSONObject jsonObject = jsonArray.getJSONObject(i);
                           app.model.AepsTransaction item = new app.model.AepsTransaction();
                           item.transactionId = jsonObject.getString("TRNID");
                           item.transactionDate = jsonObject.getString("TRNDATE");
                           item.transactionType = jsonObject.getString("TRNTYP");
                           item.aadhaarNo = jsonObject.getString("UIDVID");
                           item.customerNo = jsonObject.getString("CMOBNO");
                           item.bankName = jsonObject.getString("BKNM");
                           item.amount = jsonObject.getString("AMT");
                           item.bankRrn = jsonObject.getString("BRNO");
                           item.status = jsonObject.getString("STATUS");
                           item.member = jsonObject.getString("FRNM");
                           item.serviceCharge = jsonObject.getString("CCF");
                           item.balance = jsonObject.getString("ABL");
                           reportList.add(item);
                        }
                     } else {
                        JSONObject jsonObject = object.getJSONObject("STMSG");
                        app.model.AepsTransaction item = new app.model.AepsTransaction();
                        item.transactionId = jsonObject.getString("TRNID");
                        item.transactionDate = jsonObject.getString("TRNDATE");
                        item.transactionType = jsonObject.getString("TRNTYP");
                        item.aadhaarNo = jsonObject.getString("UIDVID");
                        item.customerNo = jsonObject.getString("CMOBNO");
                        item.bankName = jsonObject.getString("BKNM");
                        item.amount = jsonObject.getString("AMT");
                        item.bankRrn = jsonObject.getString("BRNO");
                        item.status = jsonObject.getString("STATUS");
                        item.member = jsonObject.getString("FRNM");
                        item.serviceCharge = jsonObject.getString("CCF");
                        item.balance = jsonObject.getString("ABL");
                        reportList.add(item);
                     }
                     // The next screen opens only when the list holds at least one item; it
                     // receives the list through the static AppConfig.reportList rather than
                     // through the intent, and this activity then finishes.
                     if (reportList.size() > 0) {
                        AppConfig.reportList = reportList;
                        Intent intent = new Intent(activity, NPAadharpayrptlist.class);
                        intent.putExtra("page_type", "aeps");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        activity.finish();
                     }
                  } else {
                     MainActivity.showAlert(R.drawable.nperror, activity, object.getString("STMSG"));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  MainActivity.showAlert(R.drawable.nperror, activity, "Something goes wrong");
               }
               return;
            }
         case 24:
            {
               NPAeps activity = (NPAeps)this.target;
               try {
                  if (object.getInt("STCODE") == 0) {
                     // A success whose STMSG is not a JSON object is shown as an alert, the same
                     // way as a failure.
                     if (object.get("STMSG") instanceof JSONObject) {
                        JSONObject stmsg = object.getJSONObject("STMSG");
                        String amountText = stmsg.getString("AMT");
                        double amountValue = Double.parseDouble(amountText);
                        String chargeText = stmsg.getString("CCF");
                        // The total is AMT plus CCF as doubles: "100" and "10.5" give 110.5, and
                        // String.valueOf turns "100" and "0" into "100.0". Text that is not
                        // numeric throws NumberFormatException, which leads to the generic alert.
                        double total = amountValue + Double.parseDouble(chargeText);
                        String firmName = StringExtensions.trim(stmsg.getString("FRNM")).toString();
                        String transactionId = StringExtensions.trim(stmsg.getString("TRNID")).toString();
                        // The reference shown on the receipt joins TRNID and ARNO with " | ", both
                        // trimmed.
                        String reference = transactionId + " | " + StringExtensions.trim(stmsg.getString("ARNO")).toString();
                        String transactionType = StringExtensions.trim(stmsg.getString("TRNTYP")).toString();
                        String transactionDate = StringExtensions.trim(stmsg.getString("TRNDATE")).toString();
                        String bankName = StringExtensions.trim(stmsg.getString("BKNM")).toString();
                        String customerMobile = StringExtensions.trim(stmsg.getString("CMOBNO")).toString();
                        String aadhaarNo = StringExtensions.trim(stmsg.getString("UIDVID")).toString();
                        String bankRrn = StringExtensions.trim(stmsg.getString("BRNO")).toString();
                        String status = StringExtensions.trim(stmsg.getString("STATUS")).toString();
                        String amount = StringExtensions.trim(stmsg.getString("AMT")).toString();
                        String charge = StringExtensions.trim(stmsg.getString("CCF")).toString();
                        String totalText = String.valueOf(total);
                        String balance = StringExtensions.trim(stmsg.getString("ABL")).toString();
                        activity.showReceipt(firmName, reference, transactionType, transactionDate, bankName, customerMobile, aadhaarNo, bankRrn, status, amount, charge, totalText, balance);
                     } else {
                        MainActivity.showAlert(R.drawable.nperror, activity, object.getString("STMSG"));
                     }
                  } else {
                     MainActivity.showAlert(R.drawable.nperror, activity, object.getString("STMSG"));
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  MainActivity.showAlert(R.drawable.nperror, activity, "Something goes wrong");
               }
               return;
            }
         case 25:
            {
               NPAepsFAAuthentication activity = (NPAepsFAAuthentication)this.target;
               // The reply body is not read here; a service type of "6" simply closes the screen.
               // Any other type returns RESULT_OK (-1) with the stored message and the service
               // type as extras. A null AppConfig.serviceType throws here, outside any try block.
               if (AppConfig.serviceType.equals("6")) {
                  activity.finish();
               } else {
                  Intent intent = new Intent();
                  intent.putExtra("msg", activity.message);
                  intent.putExtra("Sertype", AppConfig.serviceType);
                  activity.setResult(-1, intent);
                  activity.finish();
               }
               return;
            }
         case 26:
            NPEditeProfile.onProfileSaved((NPEditeProfile)this.target);
            return;
         case 27:
            NPHomePage.handleResponse((NPHomePage)this.target, object);
            return;
         case 28:
            {
               NPHomePage_test activity = (NPHomePage_test)this.target;
               try {
                  if (object.getInt("STCODE") == 0) {
                     activity.hideProgress();
                     Object message = object.get("STMSG");
                     if (message instanceof JSONArray) {
                        JSONArray jsonArray = object.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                           JSONObject jsonObject = jsonArray.getJSONObject(i);
                           // NEWSID is read and discarded, yet an entry missing it still throws
                           // JSONException before its NEWS text is used.
                           jsonObject.getString("NEWSID");
                           activity.newsText = jsonObject.getString("NEWS");
                           // Each item is appended to newsBuilder followed by "..", and to the
                           // shared NewsState.newsList; neither is cleared here, so repeated
                           // replies add to the earlier text.
                           activity.newsBuilder.append(activity.newsText);
                           activity.newsBuilder.append("..");
                           ArrayList newsList = NewsState.newsList;
                           newsList.add(activity.newsText);
                        }
                     } else if (message instanceof JSONObject) {
                        JSONObject jsonObject = object.getJSONObject("STMSG");
                        jsonObject.getString("NEWSID");
                        activity.newsText = jsonObject.getString("NEWS");
                        activity.newsBuilder.append(activity.newsText);
                        activity.newsBuilder.append("..");
                        ArrayList newsItems = NewsState.newsList;
                        newsItems.add(activity.newsText);
                     }
                     // A STMSG that is neither an array nor an object adds nothing, yet the view
                     // is still shown with the builder's current text. setSelected(true) with
                     // single-line mode is what lets a TextView marquee scroll.
                     NewsState.newsText = String.valueOf(activity.newsBuilder);
                     View newsView = activity.newsView;
                     newsView.setVisibility(View.VISIBLE);
                     activity.newsView.setSelected(true);
                     activity.newsView.setSingleLine(true);
                     activity.newsView.setText(NewsState.newsText);
                  } else {
                     // A non-zero STCODE hides the news view and clears the shared text, while
                     // newsList keeps its entries.
                     activity.hideProgress();
                     View newsView = activity.newsView;
                     newsView.setVisibility(View.GONE);
                     NewsState.newsText = "";
                  }
               } catch (Exception e) {
                  e.printStackTrace();
                  MainActivity.showAlert(R.drawable.nperror, activity, "Something goes wrong");
               }
               return;
            }
         default:
            {
               NPOtherUtilitytransactionReport activity = (NPOtherUtilitytransactionReport)this.target;
               ServiceAdapter adapter = activity.serviceAdapter;
               ArrayList list = new ArrayList<>();
               try {
                  if (object.getInt("STCODE") == 0) {
                     Object message = object.get("STMSG");
                     if (message instanceof JSONArray) {
                        JSONArray jsonArray = object.getJSONArray("STMSG");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                           JSONObject jsonObject = jsonArray.getJSONObject(i);
                           ServiceItem item = new ServiceItem();
                           item.serviceId = jsonObject.getString("SERID");
                           item.operatorId = jsonObject.getString("OPRID");
                           item.serviceMode = jsonObject.getString("SERMODE");
                           item.serviceName = jsonObject.getString("SERNAME");
                           item.serviceType = jsonObject.getString("SERTYPE");
                           item.serviceCode = jsonObject.getString("SERCODE");
                           item.remark = jsonObject.getString("REM");
                           // UB is read with getInt, so a value that cannot be read as an integer
                           // fails the whole reply.
                           item.ub = jsonObject.getInt("UB");
                           list.add(item);
                        }
                     } else {
                        JSONObject jsonObject = object.getJSONObject("STMSG");
                        ServiceItem item = new ServiceItem();
                        item.serviceId = jsonObject.getString("SERID");
                        item.operatorId = jsonObject.getString("OPRID");
                        item.serviceMode = jsonObject.getString("SERMODE");
                        item.serviceName = jsonObject.getString("SERNAME");
                        item.serviceType = jsonObject.getString("SERTYPE");
                        item.serviceCode = jsonObject.getString("SERCODE");
                        item.remark = jsonObject.getString("REM");
                        item.ub = jsonObject.getInt("UB");
                        list.add(item);
                     }
                     // The adapter's items are replaced only when the reply produced at least one
                     // item, so an empty array keeps the previous list on screen, while
                     // refreshList runs on every success.
                     if (list.size() > 0) {
                        adapter.clear(adapter.items);
                        adapter.addAll(adapter.items, list);
                     }
                     activity.refreshList();
                  } else {
                     MainActivity.showAlert(R.drawable.nperror, activity, object.getString("STMSG"));
                  }
               } catch (Exception e) {
                  // Errors in this branch are only printed, with no alert, unlike the other kinds.
                  e.printStackTrace();
               }
               // Runs after every path, success, failure or exception, so the "Empty Data" alert
               // can follow an error alert whenever reportData is still null.
               if (activity.reportData == null) {
                  MainActivity.showAlert(R.drawable.nperror, activity, "Empty Data");
               }
               return;
            }
      }
   }

   @Override
   public final void onSuccess(Object result) {
      // The cast accepts only null or a Void, then completes the TaskSource held by the
      // ActionHandler that the kind 19 constructor stored.
      Void nothing = (Void)result;
      ((TaskSource)((ActionHandler)this.target).target).task.complete();
   }

   @Override
   public final void onSuccess(BaseBottomSheetFragment chartData) {
      // Kind 7 ignores the event; every other kind asks for a new deletion OTP, recording
      // ApiCallType.OTHER on the activity and sending the same sender, bank, recipient and
      // location tags as the delete request but without an OTP, as "DMRCMN_ResendDBOTP".
      switch(this.kind) {
         case 7:
            break;
         default:
            DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity)this.target;
            BeneficiaryItem sender = activity.senderInfo;
            String recipientNo = sender.recipientNo;
            activity.action = ApiCallType.OTHER;
            String mobNo = activity.getBinding().mobileInput.getText().toString();
            String sptp = activity.sptp;
            String bankId = activity.bankId;
            String latitude = BeneficiaryFieldKeys.latitude;
            String longitude = BeneficiaryFieldKeys.longitude;
            String accuracy = BeneficiaryFieldKeys.accuracy;
            StringBuilder builder = MessageFormatter.builderOf("<REQTYPE>DMRDBO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankId, "</BNKPP><CM>");
            XmlRequestBuilder.appendParts(builder, mobNo, "</CM><RNO>", recipientNo, "</RNO><LT>");
            XmlRequestBuilder.appendParts(builder, latitude, "</LT><LG>", longitude, "</LG><GAC>");
            String request = XmlRequestBuilder.appendAndBuild(builder, accuracy, "</GAC>");
            ApiClient.send(activity.getViewModel(), activity, request, "DMRCMN_ResendDBOTP", ServiceType.APP, false, 48);
      }

   }

   @Override
   public void onTaskComplete(Task task) {
      // Kind 3 passes only a failure on to the TaskSource; a successful task is left for other
      // listeners. A failed task reporting a null exception makes requireNonNull throw
      // NullPointerException.
      switch(this.kind) {
         case 3:
            if(!task.isSuccessful()) {
               TaskSource source = (TaskSource)this.target;
               Exception exception = task.getException();
               Objects.requireNonNull(exception);
               source.setException(exception);
            }
            break;
         default:
            ((CountDownLatch)this.target).countDown();
      }

   }

   /**
    * Chooses ZIP, then GZIP, then JSON from the content type or from the URL path with its query
    * removed; a null content type falls back to JSON, so the extension still decides. For
    * "anim.tgs?v=2" the path "anim.tgs" ends with .tgs, which selects GZIP. With a cacheKey the
    * stream is first written through the cache and parsed from that file; without one it is parsed
    * straight from the stream and no URL is passed as the cache name.
    */
   public AnimationResult parseStream(Context context, String url, InputStream stream, String contentType, String cacheKey) throws IOException {
      CallbackHandler cache = (CallbackHandler)this.target;
      if (contentType == null) {
         contentType = "application/json";
      }
      b_2 fileType;
      AnimationResult result;
      if (!contentType.contains("application/zip") && !contentType.contains("application/x-zip")
            && !contentType.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
         if (!contentType.contains("application/gzip") && !contentType.contains("application/x-gzip")
               && !url.split("\\?")[0].endsWith(".tgs")) {
            AnimationLogger.debug();
            fileType = b_2.JSON;
            if (cacheKey != null) {
               File file = cache.writeToCache(url, stream, fileType);
               result = AnimationLoader.fromJson(new FileInputStream(file.getAbsolutePath()), url);
            } else {
               result = AnimationLoader.fromJson(stream, null);
            }
         } else {
            AnimationLogger.debug();
            fileType = b_2.GZIP;
            if (cacheKey != null) {
               File file = cache.writeToCache(url, stream, fileType);
               result = AnimationLoader.fromJson(new GZIPInputStream(new FileInputStream(file)), url);
            } else {
               result = AnimationLoader.fromJson(new GZIPInputStream(stream), null);
            }
         }
      } else {
         AnimationLogger.debug();
         fileType = b_2.ZIP;
         if (cacheKey != null) {
            File file = cache.writeToCache(url, stream, fileType);
            result = AnimationLoader.fromZip(context, new ZipInputStream(new FileInputStream(file)), url);
         } else {
            result = AnimationLoader.fromZip(context, new ZipInputStream(stream), null);
         }
      }
      // a successfully parsed temp file is promoted to the final cache file
      if (cacheKey != null && result.value != null) {
         // The temp name is recomputed from url and fileType, so it has to match the file
         // writeToCache produced, or renameTo finds nothing and returns false.
         String tempName = CallbackHandler.cacheFileName(url, fileType, true);
         File tempFile = new File(cache.getNetworkCacheDir(), tempName);
         String finalPath = tempFile.getAbsolutePath().replace(".temp", "");
         File finalFile = new File(finalPath);
         boolean renamed = tempFile.renameTo(finalFile);
         finalFile.toString();
         AnimationLogger.debug();
         // A failed rename only logs a warning; the parsed result is returned either way.
         if (!renamed) {
            AnimationLogger.warning("Unable to rename cache file " + tempFile.getAbsolutePath() + " to " + finalFile.getAbsolutePath()
                  + ".");
         }
      }
      return result;
   }

   /**
    * Removes every pair whose name matches, ignoring case. Removing index i twice drops the name
    * and then the value that shifted into its place, and i -= 2 re-checks the same index on the
    * next pass. With [A, 1, A, 2, B, 3] and "a", both A pairs are removed and [B, 3] remains.
    */
   public void removeHeader(String name) {
      ArrayList pairs = (ArrayList)this.target;
      for (int i = 0; i < pairs.size(); i += 2) {
         if (name.equalsIgnoreCase((String)pairs.get(i))) {
            pairs.remove(i);
            pairs.remove(i);
            i -= 2;
         }
      }
   }

   /**
    * Wraps the transform in an UpdateAction and hands it, with the same continuation, to the
    * DataStore in target, returning whatever that call returns.
    */
   @Override
   public final Object wrapRequest(Transform transform, Continuation continuation) {
      return ((DataStore)this.target).wrapRequest(new UpdateAction(transform, null, 0), continuation);
   }
}
