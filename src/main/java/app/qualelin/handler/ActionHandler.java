/*
 * Routes callbacks from many unrelated interfaces through one class: location requests over a
 * binder, SQLite driver opening, JSON and raw-string reply handling for several payment and report
 * screens, attachment results, byte reading from a stream, image loader and fetcher creation,
 * cipher lookup and a package-name supplier. Each instance holds an int kind and an Object target,
 * both set by a constructor, and each method casts target to the type its use expects. Methods
 * with more than one use switch on kind, and any kind not listed falls into the default branch.
 * The other methods ignore kind, so a caller must pair an instance with a target of the type the
 * called method casts to, or that cast throws ClassCastException. Beyond these two fields, the
 * only shared state is the static AppConfig fields that some reply branches read or write.
 */
package app.qualelin.handler;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.alert.AlertBuilder;
import alerts.ReceiptClickListener;

import merchant.mr.ApiClient;

import apierror.NetworkError;

import apilisteners.ApiCallListener;

import appdialog.BaseDialog;

import attachments.AttachmentListener;
import documents.Attachment;
import documents.AttachmentType;

import binder.BinderProxy;

import builders.RequestInstance;

import cache.LoaderCache;

import callbacks.CompletionForwarder;

import com.bumptech.glide.load.data.AssetPathFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.DataRewinder;
import com.elnolio.R;
import com.elnolio.activity.KYCActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.SelfBankActivity;
import com.elnolio.commonDMR.activities.DMRCMNSendActivity;
import com.elnolio.customViews.SmartInputField;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPReportList;
import com.nornenix.NPSerreport;
import com.nornenix.NPSettlementReport;
import com.nornenix.NPSettlementrptlist;
import com.nornenix.NPUtilitytransactionReport;
import com.nornenix.customEditTextView.NPCustomEditText;

import common.CancelToken;
import common.CancelTokenStub;
import common.Checks;

import f8.AppConfig;

import crypto.CipherEngine;
import crypto.CipherSource;

import app.auth.DialogUtils;
import dialogs.VoiceSearchListener;

import app.dispatch3.AppStorage;
import dispatch.DispatchTask;

import events.EventData;

import factory.InstanceFactory;

import features.ApiFeature;

import holders.Holder;

import imaging.ByteReader;
import imaging.EndOfStreamException;

import inject.InstanceSupplier;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;

import kotlin.jvm.internal.Intrinsics;

import listeners.AdharDialogListener;
import listeners.AepsDialogListener;
import app.listeners.ApiHolder;

import loaders.HttpLoader;

import location.CurrentLocationListener;
import location.LocationClientImpl;
import location.LocationReceiverInfo;
import location.LocationServiceProxy;
import location.ParcelHelper;
import location.TaskResultCallback;

import locationrequest.CurrentRequest;
import locationrequest.RequestBuilder;

import model.AssetFetcherSource;
import model.AssetLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;

import app.model.ReportTransaction;
import models.SettlementItem;

import network.JsonResponseListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import otp.OtpRequestBuilder;

import remote.ClientCall;
import remote.HolderKey;

import requests.RequestParts;

import service.ServiceType;

import app.session.ApiCallType;

import sqlite.DatabaseConnection;
import sqlite.DatabaseDriver;

import sqlitedriver.HelperConnection;

import sqlitehelper.OpenHelper;

import supply.ValueSource;

import tasks.TaskSource;

import text.StringExtensions;
import text.StringUtils;

import ui.EnabledCheck;

import util.JsonUtils;

public class ActionHandler implements ClientCall, JsonResponseListener, InstanceFactory, AttachmentListener, DatabaseDriver, LoaderFactory, AssetFetcherSource, EnabledCheck, ByteReader, VoiceSearchListener, DataRewinder, ValueSource, ApiCallListener, CipherSource {

    /**
     * Selects the branch in onError(NetworkError), onErrorMessage, onResult, onJsonResponse,
     * createDecoder and handleResponse. It is final, so one instance keeps the same behavior for
     * its whole life.
     */
    public final int kind;
    /**
     * The object the callbacks act on. Its runtime type has to match the cast in whichever method
     * is called. It is public and not final, so it can be replaced after construction. The
     * int-only constructor leaves it null.
     */
    public Object target;

    /**
     * Sets kind 14 with a fresh LoaderCache as target. That matches the cast in createDecoder's
     * default branch, which turns this instance into an HttpLoader factory.
     */
    public ActionHandler() {
        this.kind = 14;
        this.target = new LoaderCache(15);
    }

    /**
     * The general form, where the caller picks both kind and target. Nothing here checks that the
     * target's type suits the branch that kind selects, so a mismatch only shows up as a
     * ClassCastException when a callback runs.
     */
    public ActionHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kind 11 pairs with openConnection, which casts target back to OpenHelper. The null check
     * rejects a missing helper here, instead of failing later at the first open.
     */
    public ActionHandler(OpenHelper openHelper) {
        this.kind = 11;
        Intrinsics.checkNotNullParameter(openHelper, "openHelper");
        this.target = openHelper;
    }

    /**
     * Builds a map from a set of ProviderBinding values. The unchecked cast means a set holding
     * any other element type fails with ClassCastException inside the loop. An empty set leaves
     * the map empty, and every entry goes under the single key BindingTarget.class.
     */
    public ActionHandler(Set set) {
        this.kind = 0;
        this.target = new HashMap<>();
        for (ProviderBinding binding : (Set<ProviderBinding>) set) {
            HashMap map = (HashMap) this.target;
            // Every binding is stored under the same key, so the last one wins
            map.put(BindingTarget.class, binding.value);
        }
    }

    /**
     * Leaves target null. Only methods that never read target work on such an instance, for
     * example isEnabled and the empty listener methods. Any method that casts and uses target
     * would throw NullPointerException.
     */
    public ActionHandler(int i) {
        this.kind = i;
    }

    /**
     * Only the SmartInputField is kept, as target, under kind 29. The layout, the three buttons
     * and the text view are accepted but not stored anywhere.
     */
    public ActionHandler(LinearLayout linearLayout, Button button, Button button2, Button button3, SmartInputField smartInputField, TextView textView) {
        this.kind = 29;
        this.target = smartInputField;
    }

    @Override
    public void onStateChanged(int i) {
    }

    /**
     * Serves a current-location request described by the CurrentRequest in target, trying three
     * routes in order. First comes a binder call with a receiver that wraps the task, used when
     * the service lists the callback feature at version 1 or higher. Next is a binder call that
     * passes the callback binder directly, used when the current-location feature is at version 2
     * or higher. Otherwise it makes a single-update location request whose outcome is forwarded to
     * the caller's TaskSource.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        TaskSource taskSource = (TaskSource) obj2;
        LocationClientImpl locationClient = (LocationClientImpl) obj;
        CurrentRequest request = (CurrentRequest) this.target;
        // getAvailableFeatures may return null. In that case the whole feature search is skipped
        // and control moves on to the second lookup.
        ApiFeature[] features = locationClient.getAvailableFeatures();
        ApiFeature currentLocationFeature = null;
        int validThrottle = 0;
        // Prefer the callback based update call when the service supports it
        if (features != null) {
            // Linear search for the first feature named location_updates_with_callback. It stops
            // at the first match and leaves callbackFeature null when no entry has that name,
            // including for an empty array.
            int i = 0;
            ApiFeature callbackFeature;
            while (true) {
                if (i >= features.length) {
                    callbackFeature = null;
                    break;
                }
                callbackFeature = features[i];
                if ("location_updates_with_callback".equals(callbackFeature.name)) {
                    break;
                }
                i++;
            }
            // A listed feature with a version below 1 is treated the same as a missing one, so
            // control moves on to the current-location check.
            if (callbackFeature != null && callbackFeature.getVersion() >= 1L) {
                BinderProxy service = (LocationServiceProxy) locationClient.getService();
                TaskResultCallback callback = new TaskResultCallback(taskSource);
                // The receiver carries the TaskResultCallback built from the caller's taskSource.
                // This is the only place the first route passes that task to the service.
                LocationReceiverInfo receiver = new LocationReceiverInfo(4, null, callback, null, null);
                // The request parcel starts with the service descriptor as interface token,
                // followed by the request and then the receiver, in that order.
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(service.descriptor);
                ParcelHelper.writeParcelable(obtain, request);
                ParcelHelper.writeParcelable(obtain, receiver);
                // Sends the parcel under transaction code 92 and gets back a reply parcel.
                // Everything after this line only reads and releases the reply.
                Parcel reply = service.transact(obtain, 92);
                IBinder readStrongBinder = reply.readStrongBinder();
                int typeCode = CancelTokenStub.typeCode;
                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (queryLocalInterface instanceof CancelToken) {
                        CancelToken cancelToken = (CancelToken) queryLocalInterface;
                    }
                }
                // The first route ends here without touching the fallback path. taskSource is
                // completed only through the callback given to the service.
                reply.recycle();
                return;
            }
        }
        // The feature list is fetched again rather than reused. A null result skips the second
        // route and goes straight to the fallback.
        ApiFeature[] features2 = locationClient.getAvailableFeatures();
        if (features2 != null) {
            for (int i3 = 0; i3 < features2.length; i3++) {
                ApiFeature feature = features2[i3];
                if ("get_current_location".equals(feature.name)) {
                    currentLocationFeature = feature;
                    break;
                }
            }
            // The current-location route needs version 2 or higher. A version of 1 or a missing
            // feature leads to the single-update fallback below.
            if (currentLocationFeature != null && currentLocationFeature.getVersion() >= 2L) {
                BinderProxy service2 = (LocationServiceProxy) locationClient.getService();
                TaskResultCallback callback2 = new TaskResultCallback(taskSource);
                Parcel obtain2 = Parcel.obtain();
                obtain2.writeInterfaceToken(service2.descriptor);
                ParcelHelper.writeParcelable(obtain2, request);
                // Unlike the first route, the callback binder is written straight into the parcel,
                // with no receiver wrapper around it.
                obtain2.writeStrongBinder(callback2);
                // Uses transaction code 87, separate from the first route's code. The reply is
                // read and recycled in the same way.
                Parcel reply2 = service2.transact(obtain2, 87);
                IBinder readStrongBinder2 = reply2.readStrongBinder();
                int typeCode2 = CancelTokenStub.typeCode;
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.common.internal.ICancelToken");
                    if (queryLocalInterface2 instanceof CancelToken) {
                        CancelToken cancelToken2 = (CancelToken) queryLocalInterface2;
                    }
                }
                reply2.recycle();
                return;
            }
        }
        // Fall back to a single location update request
        CurrentLocationListener listener = new CurrentLocationListener(locationClient, taskSource);
        // requireNonNull stops here if the holder's value is null. The cast to HolderKey also
        // requires the value to be of that type before anything is requested.
        Holder holder = new Holder(listener);
        Objects.requireNonNull((HolderKey) holder.value);
        // This local only feeds the error message below. It starts at 2 and is overwritten by the
        // request's behavior unless that behavior is exactly 2.
        int throttle = 2;
        DispatchTask dispatchTask = new DispatchTask(2, holder, taskSource);
        // A separate TaskSource receives the outcome of requestUpdates. Its completion is
        // forwarded to the caller's taskSource afterwards.
        TaskSource updateSource = new TaskSource();
        // The request is built with an interval of 0 and a minimum interval of 0. With
        // singleUpdate set later, only one fix is asked for.
        RequestBuilder builder = new RequestBuilder(request.priority, 0L);
        builder.minInterval = 0L;
        long duration = request.durationMillis;
        // The request's duration must be positive. The check is given that condition and its
        // message before the value is copied into the builder.
        Checks.checkArgument("durationMillis must be greater than 0", duration > 0L);
        builder.duration = duration;
        builder.setMaxAge(request.maxAge);
        builder.setGranularity(request.granularity);
        builder.bypass = request.bypass;
        int behavior = request.throttle;
        // Only the throttle behaviors 0, 1 and 2 are accepted
        if (behavior != 0 && behavior != 1) {
            if (behavior != 2) {
                throttle = behavior;
            } else {
                // Behavior 2 is valid but leaves throttle at its starting value of 2, which is the
                // same number, so any later message would still read 2.
                validThrottle = 1;
            }
        } else {
            throttle = behavior;
            validThrottle = 1;
        }
        // Worked case: behavior 5 is neither 0, 1 nor 2, so validThrottle stays 0 and throttle
        // becomes 5. The exception then reads "throttle behavior 5 must be a
        // ThrottleBehavior.THROTTLE_* constant". Behaviors 0, 1 and 2 pass.
        Object[] objArr = {throttle};
        if (validThrottle == 0) {
            throw new IllegalArgumentException(String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", objArr));
        }
        // The builder gets the request's own behavior value, not the local used for the message.
        builder.throttle = behavior;
        builder.singleUpdate = true;
        builder.workSource = request.workSource;
        // dispatchTask carries the listener holder and the caller's task. The completion of
        // updateSource is then relayed to taskSource through the forwarder.
        locationClient.requestUpdates(dispatchTask, builder.build(), updateSource);
        updateSource.task.addOnCompleteListener(new CompletionForwarder(3, taskSource));
    }

    @Override
    public void cleanup() {
    }

    /**
     * Checks the requested file name against the helper's configured database. A null configured
     * name means in-memory, so only ":memory:" is accepted. Otherwise the name passes if it
     * matches in full or shares the part after the last '/', with a name that has no '/' compared
     * whole. Example: configured "/data/db/users.db" and requested "users.db" both reduce to
     * "users.db", so the open succeeds, while "orders.db" throws IllegalArgumentException.
     */
    @Override
    public DatabaseConnection openConnection(String str) {
        Intrinsics.checkNotNullParameter(str, "fileName");
        OpenHelper openHelper = (OpenHelper) this.target;
        String databaseName = openHelper.getDatabaseName();
        if (databaseName == null) {
            if (!str.equals(":memory:")) {
                String message = JsonUtils.concat("This driver is configured to open an in-memory database but a file-based named '", str, "' was requested.");
                throw new IllegalArgumentException(message.toString());
            }
        } else if (!databaseName.equals(str) && !StringExtensions.substringAfterLast('/', databaseName, databaseName).equals(StringExtensions.substringAfterLast('/', str, str))) {
            String message2 = "This driver is configured to open a database named '" + openHelper.getDatabaseName() + "' but '" + str + "' was requested.";
            throw new IllegalArgumentException(message2.toString());
        }
        // Each accepted call wraps the same helper's writable database in a new HelperConnection.
        // Two different names that both pass the check therefore reach the same database.
        return new HelperConnection(openHelper.getWritableDb());
    }

    /**
     * Each branch hides the waiting indicator before showing the error, so the screen is not left
     * blocked. Kind 21 and the default branch show "Anerror" joined directly to errorDetail with
     * no space between them. Kind 22 shows the error's toString instead.
     */
    @Override
    public void onError(NetworkError error) {
        switch (this.kind) {
            case 21: {
                Intrinsics.checkNotNullParameter(error, "error");
                NPAdharpay adharpay = (NPAdharpay) this.target;
                adharpay.hidePleaseWait();
                MainActivity.showStatus(R.drawable.nperror, adharpay, "Anerror" + error.errorDetail);
                return;
            }
            case 22: {
                Intrinsics.checkNotNullParameter(error, "error");
                NPAeps aeps = (NPAeps) this.target;
                aeps.hidePleaseWait();
                MainActivity.showStatus(R.drawable.nperror, aeps, error.toString());
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(error, "error");
                MainActivity settlement = (NPAepsFundsettlemnt) this.target;
                settlement.hidePleaseWait();
                MainActivity.showStatus(R.drawable.nperror, settlement, "Anerror" + error.errorDetail);
                return;
            }
        }
    }

    /**
     * Kind 6 reports to a KYCActivity and every other kind to a SelfBankActivity. After the error
     * dialog, the document view for that attachment type is updated with null, which pairs with
     * onResult passing a real attachment.
     */
    @Override
    public void onErrorMessage(String str, AttachmentType type) {
        switch (this.kind) {
            case 6: {
                Intrinsics.checkNotNullParameter(str, "message");
                Intrinsics.checkNotNullParameter(type, "type");
                KYCActivity kycActivity = (KYCActivity) this.target;
                DialogUtils.showStatusDialog(2, kycActivity, "Error!", str);
                kycActivity.updateDocumentView(type, null);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "message");
                Intrinsics.checkNotNullParameter(type, "type");
                SelfBankActivity activity = (SelfBankActivity) this.target;
                DialogUtils.showStatusDialog(2, activity, "Error!", str);
                activity.showAttachment(type, null);
                return;
            }
        }
    }

    /**
     * InputStream.read returns 0 to 255, or -1 at the end of the stream. The -1 case becomes
     * EndOfStreamException, so callers never get a negative value. Example: a byte 0xFF comes back
     * as the short 255.
     */
    @Override
    public short readUnsignedByte() throws IOException {
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new EndOfStreamException();
    }

    @Override
    public void onSuccess(EventData eventData) {
    }

    /**
     * target supplies a Context, and the result is its package name. A null name is turned into a
     * NullPointerException carrying a message, instead of being returned.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((InstanceSupplier) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Uses the same kind split as onErrorMessage: 6 goes to KYCActivity and anything else to
     * SelfBankActivity. The attachment's type must be non-null, or the null check throws before
     * the view is updated.
     */
    @Override
    public void onResult(Attachment result) {
        switch (this.kind) {
            case 6: {
                KYCActivity kycActivity = (KYCActivity) this.target;
                AttachmentType type = result.type;
                Intrinsics.checkNotNull(type);
                kycActivity.updateDocumentView(type, result);
                return;
            }
            default: {
                SelfBankActivity activity = (SelfBankActivity) this.target;
                AttachmentType type2 = result.type;
                Intrinsics.checkNotNull(type2);
                activity.showAttachment(type2, result);
                return;
            }
        }
    }

    /**
     * Each call builds a new RequestInstance from the holder and storage in the RequestParts
     * target. The casts require those two fields to hold a Holder and an AppStorage.
     */
    @Override
    public Object buildRequest() {
        RequestParts parts = (RequestParts) this.target;
        return new RequestInstance((Holder) parts.holder, (AppStorage) parts.storage);
    }

    /**
     * Returns a new stream fetcher for each asset path. createDecoder's kind 12 branch passes this
     * object to AssetLoader as its fetcher source, which is how this method gets reached.
     */
    @Override
    public DataFetcher createFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, str);
    }

    /**
     * Handles JSON replies per kind. Kinds 20, 26 and the default read STCODE, where 0 means
     * success, and STMSG, which holds either an array, an object or an error text. Kinds 24 and 25
     * ignore the reply body and only close their screen with a result.
     */
    @Override
    public void onJsonResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 20: {
                ApiHolder apiHolder = (ApiHolder) this.target;
                NPSerreport nPSerreport = apiHolder.report;
                MainActivity mainActivity = apiHolder.mainActivity;
                try {
                    if (jSONObject.getInt("STCODE") == 0) {
                        Object obj = jSONObject.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(obj, "`object`[\"STMSG\"]");
                        String message;
                        String complaintId;
                        String assignedTo;
                        // With an array, each element overwrites the three strings, so only the
                        // last element's values are shown. Example: two entries show the second
                        // entry's MSG, CMPID and CASS. An empty array leaves all three as "".
                        if (obj instanceof JSONArray) {
                            JSONArray details = jSONObject.getJSONArray("STMSG");
                            int length = details.length();
                            message = "";
                            complaintId = "";
                            assignedTo = "";
                            for (int i = 0; i < length; i++) {
                                JSONObject detail = details.getJSONObject(i);
                                message = detail.getString("MSG");
                                Intrinsics.checkNotNullExpressionValue(message, "detail.getString(\"MSG\")");
                                complaintId = detail.getString("CMPID");
                                Intrinsics.checkNotNullExpressionValue(complaintId, "detail.getString(\"CMPID\")");
                                assignedTo = detail.getString("CASS");
                                Intrinsics.checkNotNullExpressionValue(assignedTo, "detail.getString(\"CASS\")");
                            }
                        } else if (obj instanceof JSONObject) {
                            JSONObject detail = jSONObject.getJSONObject("STMSG");
                            message = detail.getString("MSG");
                            Intrinsics.checkNotNullExpressionValue(message, "detail.getString(\"MSG\")");
                            complaintId = detail.getString("CMPID");
                            Intrinsics.checkNotNullExpressionValue(complaintId, "detail.getString(\"CMPID\")");
                            assignedTo = detail.getString("CASS");
                            Intrinsics.checkNotNullExpressionValue(assignedTo, "detail.getString(\"CASS\")");
                        } else {
                            assignedTo = "";
                            message = "";
                            complaintId = "";
                        }
                        Intrinsics.checkNotNull(nPSerreport);
                        // Example: MSG "Saved", CMPID "42" and CASS "Desk" give "Saved\nComplaint
                        // Id : 42\nComplaint Assigned : Desk".
                        String text = message + "\nComplaint Id : " + complaintId + "\nComplaint Assigned : " + assignedTo;
                        // This call throws NullPointerException if apiHolder.mainActivity is null,
                        // before any status is shown.
                        mainActivity.getClass();
                        MainActivity.showStatus(R.drawable.npsuccess, nPSerreport, text);
                        // The remark input is cleared and the dialog dismissed only after a
                        // successful reply. On a failure code both stay as they are, so the user
                        // can try again.
                        TextView textView = apiHolder.remarkInput;
                        Intrinsics.checkNotNull(textView);
                        textView.setText("");
                        Dialog dialog = apiHolder.dialog;
                        Intrinsics.checkNotNull(dialog);
                        dialog.dismiss();
                    } else {
                        Intrinsics.checkNotNull(nPSerreport);
                        String string4 = jSONObject.getString("STMSG");
                        mainActivity.getClass();
                        MainActivity.showStatus(R.drawable.nperror, nPSerreport, string4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 24: {
                NPOtherUtilityService nPOtherUtilityService = (NPOtherUtilityService) this.target;
                Intent intent = new Intent();
                // Returns the activity's own resultMessage, not anything from the reply, along
                // with the global service type.
                intent.putExtra("msg", nPOtherUtilityService.resultMessage);
                intent.putExtra("Sertype", AppConfig.serviceType);
                // -1 is Activity.RESULT_OK, so the caller's result handler sees success whatever
                // the reply contained.
                nPOtherUtilityService.setResult(-1, intent);
                nPOtherUtilityService.finish();
                return;
            }
            case 25: {
                Activity activity = (NPReportList) this.target;
                Intent intent2 = new Intent();
                intent2.putExtra("Sertype", AppConfig.serviceType);
                activity.setResult(-1, intent2);
                activity.finish();
                return;
            }
            case 26: {
                NPSettlementReport nPSettlementReport = (NPSettlementReport) this.target;
                // New items are appended to the activity's existing list. It is not cleared first
                // in this branch, unlike the default branch.
                ArrayList items = nPSettlementReport.items;
                try {
                    if (jSONObject.getInt("STCODE") == 0) {
                        Object obj2 = jSONObject.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(obj2, "`object`[\"STMSG\"]");
                        if (obj2 instanceof JSONArray) {
                            JSONArray entries = jSONObject.getJSONArray("STMSG");
                            int length2 = entries.length();
                            for (int i3 = 0; i3 < length2; i3++) {
                                JSONObject entry = entries.getJSONObject(i3);
                                SettlementItem item = new SettlementItem();
                                item.settlementId = entry.getString("STLID");
                                item.date = entry.getString("TRNDATE");
                                item.accountNo = entry.getString("ACNO");
                                item.amount = entry.getString("AMT");
                                item.bankName = entry.getString("BKNM");
                                item.status = entry.getString("STATUS");
                                item.statusMessage = entry.getString("STATUSMSG");
                                item.mode = entry.getString("TRNMODE");
                                item.charge = entry.getString("CHG");
                                item.ifsc = entry.getString("IFSC");
                                // BRNO is read but not stored. A missing BRNO key still makes
                                // getString throw JSONException, which stops the parse.
                                entry.getString("BRNO");
                                items.add(item);
                            }
                        } else {
                            // A non-array STMSG is read as an object. When it is a plain string,
                            // getJSONObject throws, and the catch below only prints the error.
                            JSONObject entry = jSONObject.getJSONObject("STMSG");
                            SettlementItem item = new SettlementItem();
                            item.settlementId = entry.getString("STLID");
                            item.date = entry.getString("TRNDATE");
                            item.accountNo = entry.getString("ACNO");
                            item.amount = entry.getString("AMT");
                            item.bankName = entry.getString("BKNM");
                            item.status = entry.getString("STATUS");
                            item.statusMessage = entry.getString("STATUSMSG");
                            item.mode = entry.getString("TRNMODE");
                            item.charge = entry.getString("CHG");
                            item.ifsc = entry.getString("IFSC");
                            entry.getString("BRNO");
                            items.add(item);
                        }
                        // The report screen opens only when at least one item was parsed.
                        // AppConfig.walletReport is given the same list object, not a copy, and
                        // this activity then finishes.
                        if (items.size() > 0) {
                            AppConfig.walletReport = items;
                            nPSettlementReport.startActivity(new Intent((Context) nPSettlementReport, NPSettlementrptlist.class));
                            nPSettlementReport.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            nPSettlementReport.finish();
                        }
                    } else {
                        MainActivity.showStatus(R.drawable.nperror, nPSettlementReport, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                return;
            }
            default: {
                NPUtilitytransactionReport report = (NPUtilitytransactionReport) this.target;
                ArrayList transactions = report.transactions;
                try {
                    if (jSONObject.getInt("STCODE") == 0) {
                        // The list is cleared before parsing, so a repeated reply replaces the
                        // earlier entries instead of adding to them.
                        if (transactions.size() > 0) {
                            transactions.clear();
                        }
                        Object obj3 = jSONObject.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(obj3, "`object`[\"STMSG\"]");
                        if (obj3 instanceof JSONArray) {
                            JSONArray entries = jSONObject.getJSONArray("STMSG");
                            int length3 = entries.length();
                            for (int i4 = 0; i4 < length3; i4++) {
                                JSONObject entry = entries.getJSONObject(i4);
                                ReportTransaction transaction = new ReportTransaction();
                                transaction.transactionNo = entry.getString("TRNNO");
                                transaction.transactionDate = entry.getString("TRNDATE");
                                transaction.serviceId = entry.getString("SERID");
                                transaction.providerId = entry.getString("PROID");
                                transaction.setServiceName(entry.getString("SERNAME"));
                                transaction.serviceType = entry.getString("SERTYPE");
                                transaction.customerNo = entry.getString("CUSTNO");
                                transaction.amount = entry.getString("AMT");
                                // Service name and operator id go through setters, while the other
                                // fields are assigned directly.
                                transaction.setOperatorId(entry.getString("OPRID"));
                                transaction.statusDescription = entry.getString("STTDSC");
                                transaction.statusMessage = entry.getString("STTMSG");
                                transactions.add(transaction);
                            }
                        } else {
                            JSONObject entry = jSONObject.getJSONObject("STMSG");
                            ReportTransaction transaction = new ReportTransaction();
                            transaction.transactionNo = entry.getString("TRNNO");
                            transaction.transactionDate = entry.getString("TRNDATE");
                            transaction.serviceId = entry.getString("SERID");
                            transaction.providerId = entry.getString("PROID");
                            transaction.setServiceName(entry.getString("SERNAME"));
                            transaction.serviceType = entry.getString("SERTYPE");
                            transaction.customerNo = entry.getString("CUSTNO");
                            transaction.amount = entry.getString("AMT");
                            transaction.setOperatorId(entry.getString("OPRID"));
                            transaction.statusDescription = entry.getString("STTDSC");
                            transaction.statusMessage = entry.getString("STTMSG");
                            transactions.add(transaction);
                        }
                        if (transactions.size() > 0) {
                            // As with the settlement branch, the shared global receives the same
                            // list object. The next screen is told which page type to show through
                            // the intent extra.
                            AppConfig.utilityTransactionReport = transactions;
                            Intent intent3 = new Intent(report, NPSerreport.class);
                            intent3.putExtra("page_type", report.pageType);
                            report.startActivity(intent3);
                            report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            report.finish();
                        }
                    } else {
                        MainActivity.showStatus(R.drawable.nperror, report, jSONObject.getString("STMSG"));
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Submits an OTP request for the DMRCMNSendActivity target, using its sptp value, the selected
     * bank and the typed OTP together with the given message. pendingAction is set to OTP before
     * the request is sent. The whole request body comes from OtpRequestBuilder.build with these
     * four values in that order.
     */
    public void onError(String message) {
        DMRCMNSendActivity activity = (DMRCMNSendActivity) this.target;
        activity.pendingAction = ApiCallType.OTP;
        String sptp = activity.sptp;
        String selectedValue = activity.getBinding().bankSelector.getSelectedValue();
        String text = activity.getBinding().otpInput.getText();
        // getText must not return null, or this check throws before any request is built.
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String request = OtpRequestBuilder.build(sptp, selectedValue, text, message);
        ApiClient.request(activity.getViewModel(), activity, request, "DMRCMN_SubmitCOTP", ServiceType.APP, false, 48);
    }

    /**
     * Resetting the position to 0 lets the same buffer be read again from its start. The same
     * buffer object is returned each time, not a copy.
     */
    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        byteBuffer.position(0);
        return byteBuffer;
    }

    /**
     * Tries the two named security providers in list order, skipping any that are not installed.
     * The first provider whose getInstance call succeeds wins, and each failure is caught so the
     * next one can be tried. If neither provider is present or both fail, the engine is called
     * with a null provider. Example: with only the second provider installed, the list has one
     * entry, and if that entry fails the null-provider call decides the result.
     */
    @Override
    public Object getCipher(String str) throws NoSuchAlgorithmException, NoSuchPaddingException {
        CipherEngine engine = (CipherEngine) this.target;
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        int size = arrayList.size();
        Exception exc = null;
        for (int i2 = 0; i2 < size; i2++) {
            Provider provider2 = (Provider) arrayList.get(i2);
            try {
                return engine.getInstance(str, provider2);
            } catch (Exception e) {
                if (exc == null) {
                    exc = e;
                }
            }
        }
        return engine.getInstance(str, null);
    }

    /**
     * Reads until expectedSize bytes are in b or the stream ends. Example: expectedSize 10 with 6
     * bytes left returns 6. An empty stream throws EndOfStreamException. An expectedSize of 0
     * never enters the loop and returns 0 without throwing.
     */
    @Override
    public int readFully(int expectedSize, byte[] b) throws IOException {
        int actualSize = 0;
        int read = 0;

        // The offset and the remaining length shrink together, so every read fills the next part
        // of b and never writes past expectedSize.
        while (actualSize < expectedSize && (read = ((InputStream) this.target).read(b, actualSize, expectedSize - actualSize)) != -1) {
            actualSize += read;
        }

        if (actualSize == 0 && read == -1) {
            throw new EndOfStreamException();
        }

        return actualSize;
    }

    /**
     * Kind 12 builds an AssetLoader over the AssetManager target, with this object supplying
     * fetchers through createFetcher. Every other kind casts target to LoaderCache for an
     * HttpLoader, which is what the no-argument constructor provides. The headers argument is not
     * used.
     */
    @Override
    public Loader createDecoder(LoaderRegistry headers) {
        switch (this.kind) {
            case 12:
                return new AssetLoader(0, (AssetManager) this.target, this);
            default:
                return new HttpLoader((LoaderCache) this.target);
        }
    }

    @Override
    public void onStatus(int i) {
    }

    @Override
    public boolean isEnabled() {
        // Always returns true, whatever the kind or target.
        return true;
    }

    /**
     * Skips up to n bytes and returns how many were really skipped. A negative n returns 0.
     * Example: n = 100 with 40 bytes left skips 40, then skip returns 0 and the single read hits
     * the end, so the loop breaks and 40 is returned.
     */
    @Override
    public long skip(long n) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (n < 0) return 0;

        long remaining = n;
        while (remaining > 0) {
            long skipped = inputStream.skip(remaining);
            if (skipped <= 0) {
                // A stalled skip is retried by reading a single byte
                if (inputStream.read() != -1) {
                    skipped = 1;
                } else {
                    break;
                }
            }
            remaining -= skipped;
        }

        // remaining only drops by the amounts actually skipped or read, so the difference is the
        // number of bytes passed over.
        return n - remaining;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Java evaluates the left operand first, so the first byte read is the high byte. Example:
        // bytes 0x12 then 0x34 give 0x1234, which is 4660. The end of the stream on either byte
        // throws EndOfStreamException.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    @Override
    public void onScale(int i, float f) {
    }

    /**
     * Logs the message under the tag and label as written, then shows it in an error dialog on the
     * ParentActivity target.
     */
    public void onVoiceError(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        Log.e("TAG", "onVoiceParsed: ".concat(msg));
        DialogUtils.showStatusDialog(2, (ParentActivity) this.target, "Voice Search Error!", msg);
    }

    /**
     * kind 21, 22 and the default each handle a reply body. A body starting with "{" is parsed as
     * JSON. Any other body is shown raw, in an info dialog for kinds 21 and 22 and as an error
     * status for the default kind.
     */
    @Override
    public void handleResponse(String str) {
        // Everything is wrapped so that any throwable, including JSONException from parsing, is
        // rethrown unchanged through sneakyThrow. That is why the method needs no throws clause.
        try {
            switch (this.kind) {
                case 21: {
                    NPAdharpay adharpay = (NPAdharpay) this.target;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    // Only a body starting with "{" is parsed. Both paths hide the waiting
                    // indicator, so it is cleared whatever the reply looks like.
                    if (StringUtils.startsWith(str, "{", false)) {
                        adharpay.hidePleaseWait();
                        // A JSON reply clears the OTP text and the pidData, skey, hmac and
                        // captureXml values, then resets the capture button's background, so
                        // nothing from this attempt is carried into the next one.
                        adharpay.getOtpInput().getText().clear();
                        adharpay.pidData = "";
                        adharpay.skey = "";
                        adharpay.hmac = "";
                        adharpay.captureXml = "";
                        ((TextView) adharpay.findCachedView(R.id.buttoncustcap)).setBackground(adharpay.getDrawable(R.drawable.np_edittext_background));
                        // The OTP controls are reset only when otpRequired is set: the generate
                        // button is shown again and the OTP input, resend link and timer are
                        // hidden.
                        if (adharpay.otpRequired) {
                            View view = adharpay.btnGenerateOTP;
                            // Both views are late-initialized fields. If either has not been set
                            // yet, an exception names it instead of failing with a plain
                            // NullPointerException.
                            if (view == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("btnGenerateOTP");
                                throw null;
                            }
                            view.setVisibility(View.VISIBLE);
                            adharpay.getOtpInput().setVisibility(View.GONE);
                            View view2 = adharpay.tvResend;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tvResend");
                                throw null;
                            }
                            view2.setVisibility(View.GONE);
                            adharpay.getOtpTimerView().setVisibility(View.GONE);
                        }
                        JSONObject jSONObject = new JSONObject(str);
                        // getString returns a JSON null as the text "null", hence the string
                        // comparisons. Success with real text leads to a receipt prompt. Success
                        // "null" with a real Error leads to an error dialog, and a real Error with
                        // no Success key does the same. A reply with neither key is shown as info.
                        // Success "null" with no usable Error shows nothing.
                        if (jSONObject.has("Success")) {
                            if (!Intrinsics.areEqual(jSONObject.getString("Success"), "null")) {
                                AlertBuilder builder = new AlertBuilder(adharpay);
                                builder.setTitle(AppConfig.appName);
                                // The success text is followed by the receipt question. The
                                // positive button's listener receives the whole reply object so it
                                // can build the receipt.
                                builder.setMessage(jSONObject.getString("Success") + "\n DO you want receipt ?");
                                builder.setBackgroundColor(R.color.dialogSuccessBackgroundColor);
                                builder.setIcon(R.drawable.succes);
                                ((BaseDialog) builder.dialog).setCancelable(true);
                                builder.setPositiveText(adharpay.getString(R.string.dialog_yes_button));
                                String noText = adharpay.getString(R.string.dialog_no_button);
                                // If the builder has no negative button, only the label step is
                                // skipped, and showNegativeButton is still called.
                                TextView negativeButton = (Button) builder.negativeButton;
                                if (negativeButton != null) {
                                    negativeButton.setText(noText);
                                }
                                builder.showNegativeButton();
                                builder.setButtonColor(R.color.dialogInfoBackgroundColor);
                                builder.applyButtonStyle();
                                builder.setNegativeStyle();
                                builder.setPositiveListener(new ReceiptClickListener(9, jSONObject, adharpay));
                                builder.setNegativeListener(new AdharDialogListener(adharpay, 2));
                                builder.show();
                            } else if (jSONObject.has("Error") && !Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                                AlertBuilder builder = new AlertBuilder(adharpay);
                                builder.setTitle(AppConfig.appName);
                                builder.setMessage(jSONObject.getString("Error"));
                                builder.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                builder.setIcon(R.drawable.ic_dialog_error);
                                ((BaseDialog) builder.dialog).setCancelable(true);
                                builder.setPositiveText(adharpay.getString(R.string.dialog_ok_button));
                                builder.setButtonColor(R.color.dialogErrorBackgroundColor);
                                builder.applyButtonStyle();
                                builder.setPositiveListener(new AdharDialogListener(adharpay, 3));
                                builder.show();
                            }
                        } else if (jSONObject.has("Error")) {
                            if (!Intrinsics.areEqual(jSONObject.getString("Error"), "null")) {
                                AlertBuilder builder = new AlertBuilder(adharpay);
                                builder.setTitle(AppConfig.appName);
                                builder.setMessage(jSONObject.getString("Error"));
                                builder.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                builder.setIcon(R.drawable.ic_dialog_error);
                                ((BaseDialog) builder.dialog).setCancelable(true);
                                builder.setPositiveText(adharpay.getString(R.string.dialog_ok_button));
                                builder.setButtonColor(R.color.dialogErrorBackgroundColor);
                                builder.applyButtonStyle();
                                builder.setPositiveListener(new AdharDialogListener(adharpay, 4));
                                builder.show();
                            }
                        } else {
                            // With neither key present, the braces are stripped and the rest is
                            // shown raw. Example: {"Msg":"Done"} is shown as "Msg":"Done".
                            String replace = StringUtils.replace(StringUtils.replace(str, "{", ""), "}", "");
                            AlertBuilder builder = new AlertBuilder(adharpay);
                            builder.setTitle(AppConfig.appName);
                            builder.setMessage(replace);
                            builder.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            builder.setIcon(R.drawable.ic_dialog_info);
                            ((BaseDialog) builder.dialog).setCancelable(true);
                            builder.setPositiveText(adharpay.getString(R.string.dialog_ok_button));
                            builder.setButtonColor(R.color.dialogInfoBackgroundColor);
                            builder.applyButtonStyle();
                            builder.setPositiveListener(new AdharDialogListener(adharpay, 5));
                            builder.show();
                        }
                    } else {
                        adharpay.hidePleaseWait();
                        AlertBuilder builder = new AlertBuilder(adharpay);
                        builder.setTitle(AppConfig.appName);
                        builder.setMessage(str);
                        builder.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        builder.setIcon(R.drawable.ic_dialog_info);
                        ((BaseDialog) builder.dialog).setCancelable(true);
                        builder.setPositiveText(adharpay.getString(R.string.dialog_ok_button));
                        builder.setButtonColor(R.color.dialogInfoBackgroundColor);
                        builder.applyButtonStyle();
                        builder.setPositiveListener(new AdharDialogListener(adharpay, 6));
                        builder.show();
                    }
                    return;
                }
                case 22: {
                    // Follows the same key rules as kind 21, but every dialog here is not
                    // cancelable, so the user has to press its button. No capture or OTP state is
                    // reset in this branch.
                    NPAeps aeps = (NPAeps) this.target;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    if (StringUtils.startsWith(str, "{", false)) {
                        aeps.hidePleaseWait();
                        JSONObject jSONObject2 = new JSONObject(str);
                        if (jSONObject2.has("Success")) {
                            if (!Intrinsics.areEqual(jSONObject2.getString("Success"), "null")) {
                                // TrnID and CTRNO are read only to require that they exist. A
                                // missing key throws JSONException, which is rethrown before any
                                // dialog appears.
                                Intrinsics.checkNotNullExpressionValue(jSONObject2.getString("TrnID"), "response.getString(\"TrnID\")");
                                String string = jSONObject2.getString("TxnID");
                                Intrinsics.checkNotNullExpressionValue(string, "response.getString(\"TxnID\")");
                                // The three stored ids come from TxnID, UTRNO and UIDAITxnID, in
                                // that order, and are set before the success dialog is built.
                                aeps.txnIdOne = string;
                                String string2 = jSONObject2.getString("UTRNO");
                                Intrinsics.checkNotNullExpressionValue(string2, "response.getString(\"UTRNO\")");
                                aeps.txnIdTwo = string2;
                                Intrinsics.checkNotNullExpressionValue(jSONObject2.getString("CTRNO"), "response.getString(\"CTRNO\")");
                                String string3 = jSONObject2.getString("UIDAITxnID");
                                Intrinsics.checkNotNullExpressionValue(string3, "response.getString(\"UIDAITxnID\")");
                                aeps.txnIdThree = string3;
                                AlertBuilder builder = new AlertBuilder(aeps);
                                builder.setTitle(AppConfig.appName);
                                builder.setMessage(jSONObject2.getString("Success"));
                                builder.setBackgroundColor(R.color.dialogSuccessBackgroundColor);
                                builder.setIcon(R.drawable.succes);
                                ((BaseDialog) builder.dialog).setCancelable(false);
                                builder.setPositiveText(aeps.getString(R.string.dialog_yes_button));
                                builder.setButtonColor(R.color.dialogInfoBackgroundColor);
                                builder.applyButtonStyle();
                                builder.setPositiveListener(new AepsDialogListener(aeps, 1));
                                builder.show();
                            } else if (jSONObject2.has("Error") && !Intrinsics.areEqual(jSONObject2.getString("Error"), "null")) {
                                AlertBuilder builder = new AlertBuilder(aeps);
                                builder.setTitle(AppConfig.appName);
                                builder.setMessage(jSONObject2.getString("Error"));
                                builder.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                builder.setIcon(R.drawable.ic_dialog_error);
                                ((BaseDialog) builder.dialog).setCancelable(false);
                                builder.setPositiveText(aeps.getString(R.string.dialog_ok_button));
                                builder.setButtonColor(R.color.dialogErrorBackgroundColor);
                                builder.applyButtonStyle();
                                builder.setPositiveListener(new AepsDialogListener(aeps, 2));
                                builder.show();
                            }
                        } else if (jSONObject2.has("Error")) {
                            if (!Intrinsics.areEqual(jSONObject2.getString("Error"), "null")) {
                                AlertBuilder builder = new AlertBuilder(aeps);
                                builder.setTitle(AppConfig.appName);
                                builder.setMessage(jSONObject2.getString("Error"));
                                builder.setBackgroundColor(R.color.dialogErrorBackgroundColor);
                                builder.setIcon(R.drawable.ic_dialog_error);
                                ((BaseDialog) builder.dialog).setCancelable(false);
                                builder.setPositiveText(aeps.getString(R.string.dialog_ok_button));
                                builder.setButtonColor(R.color.dialogErrorBackgroundColor);
                                builder.applyButtonStyle();
                                builder.setPositiveListener(new AepsDialogListener(aeps, 3));
                                builder.show();
                            }
                        } else {
                            // With neither key present, the body is shown with its braces removed,
                            // as in kind 21.
                            String replace2 = StringUtils.replace(StringUtils.replace(str, "{", ""), "}", "");
                            AlertBuilder builder = new AlertBuilder(aeps);
                            builder.setTitle(AppConfig.appName);
                            builder.setMessage(replace2);
                            builder.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                            builder.setIcon(R.drawable.ic_dialog_info);
                            ((BaseDialog) builder.dialog).setCancelable(false);
                            builder.setPositiveText(aeps.getString(R.string.dialog_ok_button));
                            builder.setButtonColor(R.color.dialogInfoBackgroundColor);
                            builder.applyButtonStyle();
                            builder.setPositiveListener(new AepsDialogListener(aeps, 4));
                            builder.show();
                        }
                    } else {
                        aeps.hidePleaseWait();
                        AlertBuilder builder = new AlertBuilder(aeps);
                        builder.setTitle(AppConfig.appName);
                        builder.setMessage(str);
                        builder.setBackgroundColor(R.color.dialogInfoBackgroundColor);
                        builder.setIcon(R.drawable.ic_dialog_info);
                        ((BaseDialog) builder.dialog).setCancelable(false);
                        builder.setPositiveText(aeps.getString(R.string.dialog_ok_button));
                        builder.setButtonColor(R.color.dialogInfoBackgroundColor);
                        builder.applyButtonStyle();
                        builder.setPositiveListener(new AepsDialogListener(aeps, 5));
                        builder.show();
                    }
                    return;
                }
                default: {
                    // The settlement screen shows results through status messages rather than
                    // dialogs. Both paths hide the waiting indicator first.
                    NPAepsFundsettlemnt settlement = (NPAepsFundsettlemnt) this.target;
                    Intrinsics.checkNotNullParameter(str, "sRresponse");
                    if (StringUtils.startsWith(str, "{", false)) {
                        settlement.hidePleaseWait();
                        JSONObject jSONObject3 = new JSONObject(str);
                        if (jSONObject3.has("Success")) {
                            // Success clears the amount and account fields, resets the payment
                            // type and mode spinner, and shows the message. An Error is shown only
                            // when Success is "null" and Error is not "null". A reply without
                            // Success shows nothing.
                            if (!Intrinsics.areEqual(jSONObject3.getString("Success"), "null")) {
                                // The default payment type is reset to "9" together with the field
                                // resets below.
                                settlement.defaultPaymentType = "9";
                                ((NPCustomEditText) settlement.findCachedView(R.id.edt_npsettamt)).setText("");
                                ((NPCustomEditText) settlement.findCachedView(R.id.edt_npaccountno)).setText("");
                                ((Spinner) settlement.findCachedView(R.id.sp_nppaymentmode)).setSelection(0);
                                MainActivity.showStatus(R.drawable.npsuccess, settlement, jSONObject3.getString("Success"));
                            } else if (jSONObject3.has("Error") && !Intrinsics.areEqual(jSONObject3.getString("Error"), "null")) {
                                MainActivity.showStatus(R.drawable.nperror, settlement, jSONObject3.getString("Error"));
                            }
                        }
                    } else {
                        settlement.hidePleaseWait();
                        // A body that does not start with "{" is shown as an error status with its
                        // text as received.
                        MainActivity.showStatus(R.drawable.nperror, settlement, str);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged, including checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is checked at run time and the throwable
        // propagates unchanged. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...), which keeps the compiler's flow checks satisfied.
        throw (T) thrown;
    }
}
