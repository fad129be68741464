/*
 * ViewModel that builds XML request payloads and launches them in its viewModelScope. sendRequest
 * wraps the caller's payload in an MRREQ envelope holding stored login credentials, then hands it
 * with url and service type to RequestTask. sendXmlRequest only adds the envelope when it is
 * missing, adds no credentials, and hands the payload with a tag to XmlRequestTask. The many
 * static and instance methods are alternative entry points to these two. activeRequests is a
 * counter that decrementActiveRequests lowers under the instance lock.
 */
package merchant.mr;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.text.StringsKt;

import app.api.ApiService;
import app.dispatch3.AppStorage;
import app.prefs.PrefsStore;
import app.request.JsonUtils;
import app.request.XmlRequestTask;
import service.ServiceType;
import app.model.ApiResponse;
import app.text.MessageFormatter;
import app.util.AppHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import v4.XmlRequestBuilder;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ApiClient extends ViewModel {
   /**
    * Only decrementActiveRequests changes this counter here, and it never goes below zero.
    */
   public int activeRequests;
   public final ApiService api = new ApiService(8);
   public final MutableLiveData mutableUiState = new MutableLiveData(new ApiResponse(false, null, null, 7));
   /**
    * uiState, response, result, resultLiveData and resultData all refer to this single object, so
    * a value set through any one name is seen through all of them.
    */
   public final MutableLiveData uiState = this.mutableUiState;
   // Callers read the same LiveData under these names.
   public final MutableLiveData response = mutableUiState, result = mutableUiState, resultLiveData = mutableUiState;
   public final MutableLiveData resultData = mutableUiState;

   // Other names of sendRequest used by callers (same arguments and mask).
   public static void call(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void callApi(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void callService(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void execute(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void fetchData(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void request(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void requestWithDefaults(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void send(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void sendServiceRequest(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void sendWithDefaults(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }
   public static void sendRequest$default(ApiClient vm, Context c, String p, String u, ServiceType t, boolean l, int m) { sendRequest(vm, c, p, u, t, l, m); }

   // Instance forms: with credentials (showLoading defaults to true), or without (sendXmlRequest).
   public final void request(Context c, String p, String u, ServiceType t) { sendRequest(this, c, p, u, t, true, 48); }
   /**
    * Mask 32 keeps the caller's showLoading but still selects the mobile-number credentials.
    */
   public final void request(Context c, String p, String u, ServiceType t, boolean l) { sendRequest(this, c, p, u, t, l, 32); }
   public final void send(Context c, String p, String u, ServiceType t) { sendRequest(this, c, p, u, t, true, 48); }
   public final void send(Context c, String p, String u, ServiceType t, boolean l) { sendRequest(this, c, p, u, t, l, 32); }
   public final void request(Context c, String p, String tag, boolean l) { sendXmlRequest(c, p, tag, l); }
   public final void sendRequest(Context c, String p, String tag, boolean l) { sendXmlRequest(c, p, tag, l); }
   public final void post(Context c, String p, String tag, boolean l) { sendXmlRequest(c, p, tag, l); }
   public final void callApi(Context c, String p, String tag, boolean l) { sendXmlRequest(c, p, tag, l); }
   /** Raw reply text of each request, for the DMR screens (the same LiveData under three names). */
   public final MutableLiveData<String> responses = new MutableLiveData<>();
   public final MutableLiveData<String> data = this.responses;
   public final MutableLiveData<String> responseData = this.responses;

   public static void sendRequest(ApiClient viewModel, Context context, String param, String url, ServiceType serviceType, boolean showLoading, int mask) {
      // The mask parameter is reused: after the next block it holds 0 for mobile credentials and 1
      // for user id and password. A static alias called with mask 0 therefore keeps its
      // showLoading as given and takes the user-id branch.
      if ((mask & 16) != 0) {
         showLoading = true;
      }

      // Default calls log in with mobile number and SMS password, the others with user id and password
      if ((mask & 32) != 0) {
         mask = 0;
      } else {
         mask = 1;
      }

      // Dereferences viewModel so that a null one fails here, before any storage read.
      viewModel.getClass();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(param, "param");
      String login;
      String loginCloseTag;
      String passwordCloseTag;
      String password;
      String requestOpenTag;
      if (mask == 0) {
         // AppHolder.storage must be set before any request, or each branch throws
         // IllegalStateException. Keys that are absent yield empty strings.
         AppStorage storage = AppHolder.storage;
         if (storage != null) {
            login = ((PrefsStore)storage.prefs).getString("key_mob", "");
         } else {
            throw new IllegalStateException("Call init() first");
         }

         storage = AppHolder.storage;
         if (storage != null) {
            password = ((PrefsStore)storage.prefs).getString("key_sms_pass", "");
            loginCloseTag = "</MOBILENO><SMSPWD>";
            passwordCloseTag = "</SMSPWD>";
            requestOpenTag = "<MRREQ><MOBILENO>";
         } else {
            throw new IllegalStateException("Call init() first");
         }
      } else {
         AppStorage storage = AppHolder.storage;
         // The user id and password as last entered at login (key_username, key_password),
         // escaped for XML as the login request escapes them.
         if (storage != null) {
            // htmlEncode escapes XML-special characters, so a stored password such as x&y goes
            // into the request as x&amp;y.
            login = TextUtils.htmlEncode(((PrefsStore)storage.prefs).getString("key_username", ""));
         } else {
            throw new IllegalStateException("Call init() first");
         }

         storage = AppHolder.storage;
         if (storage == null) {
            throw new IllegalStateException("Call init() first");
         }

         password = TextUtils.htmlEncode(((PrefsStore)storage.prefs).getString("key_password", ""));
         loginCloseTag = "</UID><PWD>";
         passwordCloseTag = "</PWD>";
         requestOpenTag = "<MRREQ><UID>";
      }

      // The opening tag, login, middle tags, password and closing tag are passed in that order.
      // The caller's param and the closing "</MRREQ>" are then appended after the credentials.
      StringBuilder request = MessageFormatter.builderOf(requestOpenTag, login, loginCloseTag, password, passwordCloseTag);
      param = XmlRequestBuilder.appendAndBuild(request, param, "</MRREQ>");
      // launch returns at once and the request runs asynchronously in viewModelScope, which is
      // cancelled when the ViewModel is cleared.
      BuildersKt.launch(
         ViewModelKt.getViewModelScope(viewModel),
         EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
         new RequestTask(showLoading, viewModel, context, param, url, serviceType, null)
      );
   }

   public final void sendXmlRequest(Context context, String param, String tag, boolean showLoading) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(param, "param");
      // XmlRequestTask receives this mutable box rather than the string itself.
      Ref.ObjectRef request = new Ref.ObjectRef();
      request.element = "";
      // Payloads without the request envelope get wrapped in one
      if (!StringsKt.startsWith(param, "<MRREQ", false)) {
         param = JsonUtils.concat("<MRREQ>", param, "</MRREQ>");
      }

      request.element = param;
      BuildersKt.launch(
         ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new XmlRequestTask(showLoading, this, context, request, tag, null)
      );
   }

   /**
    * Synchronized on the ViewModel instance. At zero nothing changes, so repeated calls leave the
    * count at 0.
    */
   public static final void decrementActiveRequests(ApiClient viewModel) {
      synchronized (viewModel) {
         int count = viewModel.activeRequests;
         if (count > 0) {
            count--;
            viewModel.activeRequests = count;
         }
      }
   }
}
