/*
 * Adapts many callback interfaces, including activity results, Play Services task listeners, chip
 * selection, window insets and Kotlin Function1, onto one class whose behaviour comes from the
 * kind and target passed to the constructor. Methods with a switch branch on kind and cast target
 * to the type that branch expects. A mismatched pair therefore fails with ClassCastException on
 * the first callback. Methods without a switch ignore kind and cast target directly. Results go
 * back to the target: form checks end in a confirm dialog carrying a ConfirmCallback, database
 * branches run in single transactions, and task branches forward or convert task results.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.lifecycle.x0_2;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.elnolio.R;
import com.elnolio.activity.HomeActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.commonDMR.activities.DMRCMNBeneListActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.google.android.material.chip.ChipGroup;
import com.nornenix.NPIPCreditCardActivity;

import j1.v0_2;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mb.g0_2;
import mb.i0;
import mb.w_2;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;

import documents.Attachment;
import attachments.AttachmentListener;
import documents.AttachmentType;
import app.auth.ApiHelper;
import app.auth.DialogUtils;
import app.auth.FilterReportFragment;
import app.auth.OtpResultListener;
import f8.AppConfig;
import app.confirm.ConfirmCallback;
import app.qualelin.handler.ActionHandler;
import app.database.ConfirmAction;
import app.database.DaoQuery;
import app.dispatch4.CallbackDispatcher;
import app.payment.ConfirmListener;
import app.session.NavigationType;
import app.session.SessionCallback;
import app.session.SessionPrefs;
import app.review.ReviewHelper;
import app.util.AppHolder;

// One shared callback object; "kind" selects which target and behaviour each instance serves.
public final class ActionDispatcher implements ActivityResultCallback<Object>, f7.b_2, com.google.android.gms.tasks.OnCompleteListener<Object>, com.google.android.gms.tasks.OnSuccessListener<Object>, OtpResultListener, androidx.core.os.CancellationSignal.OnCancelListener, com.google.android.gms.tasks.OnFailureListener, com.google.android.gms.tasks.Continuation<Object, Object>, ConfirmListener, q0.p_2, ChipGroup.OnCheckedStateChangeListener, sb.o_2, kotlin.jvm.functions.Function1, sd.ActionListener {
    /**
     * Chooses the branch in every switch-based callback; an unlisted value always lands in that
     * method's default branch.
     */
    public final int kind;
    /**
     * The object each callback acts on; it is cast anew on every call according to kind.
     */
    public final Object target;

    /**
     * Both values are fixed for the instance's lifetime, so one instance serves exactly one
     * kind/target pairing across all the interfaces it implements.
     */
    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Kind 25 (PlansBottomSheetFragment): a chosen plan goes to the sheet's PrepaidHandler, then the sheet closes. */
    @Override
    public Object invoke(Object plan) {
        // The target is cast whatever kind is; the plan reaches selectionCallback before dismiss
        // is called, and Unit is returned to satisfy Function1.
        app.auth.PlansBottomSheetFragment sheet = (app.auth.PlansBottomSheetFragment) this.target;
        sheet.selectionCallback.invoke(plan);
        sheet.dismiss();
        return kotlin.Unit.INSTANCE;
    }

    /** The wallet chooser's result under the name TopTransCallback uses. */
    public void onResult(String wallet, boolean cancelled) {
        // Delegating lets both listener names reach the same kind switch in onSubmit.
        onSubmit(wallet, cancelled);
    }

    @Override
    public void onSubmit(String wallet, boolean cancelled) {
        // Kind 8 treats target as TopTransMemDebActivity; every other kind treats it as
        // TopupReqActivity.
        switch (this.kind) {
            case 8:
                TopTransMemDebActivity topTransActivity = (TopTransMemDebActivity) this.target;
                // A cancelled chooser shows no dialog and leaves the screen as it was.
                if (cancelled) {
                    return;
                }
                String message;
                // The TOPUP_TRANS summary lists the voucher switch and remarks; any other
                // navigation type lists the reason field instead. Both prefix the amount with the
                // app_rupees string, so amount "500" shows as that string followed by 500.
                if (topTransActivity.getNavigationType3() == NavigationType.TOPUP_TRANS) {
                    String checkedEmoji = topTransActivity.getString(R.string.checked_emoji);
                    String firmName = ((CommonSpinnerView) topTransActivity.getBinding().spinnerFirm).getSelectedItem();
                    String rupeeSymbol = topTransActivity.getString(R.string.app_rupees);
                    String amount = ((SmartInputField) topTransActivity.getBinding().etAmount).getText();
                    String walletName = ApiHelper.getWalletName(topTransActivity, wallet);
                    String voucherEntry = ((Switch) topTransActivity.getBinding().switchVoucher).isChecked() ? "YES \u2705" : "NO \u274c";
                    String remarks = ((SmartInputField) topTransActivity.getBinding().etRemarks).getText();
                    message = "Verified Member Details" + checkedEmoji + ":\n\nFirm Name : " + firmName + "\nAmount : " + rupeeSymbol + amount + "\nWallet : " + walletName + "\nGenerate Voucher Entry : " + voucherEntry + "\nRemarks : " + remarks + "\n";
                } else {
                    String checkedEmoji = topTransActivity.getString(R.string.checked_emoji);
                    String firmName = ((CommonSpinnerView) topTransActivity.getBinding().spinnerFirm).getSelectedItem();
                    String rupeeSymbol = topTransActivity.getString(R.string.app_rupees);
                    String amount = ((SmartInputField) topTransActivity.getBinding().etAmount).getText();
                    String walletName = ApiHelper.getWalletName(topTransActivity, wallet);
                    String reason = ((SmartInputField) topTransActivity.getBinding().etReason).getText();
                    message = "Verified Member Details" + checkedEmoji + ":\n\nFirm Name : " + firmName + "\nAmount : " + rupeeSymbol + amount + "\nWallet : " + walletName + "\nReason : " + reason;
                }
                // The chosen wallet travels inside ConfirmCallback kind 7, so the confirm step
                // gets the same wallet shown in the summary; this method sends nothing itself.
                DialogUtils.showConfirmDialog(topTransActivity, message, true, new ConfirmCallback(7, topTransActivity, wallet));
                return;
            default:
                TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
                if (cancelled) {
                    return;
                }
                // Lines are appended in screen order, each only after its own check passes.
                StringBuilder details = new StringBuilder();
                details.append("Request To :");
                details.append(topupReqActivity.getBinding().rbAdmin.isChecked() ? "Admin\n" : "Parent\n");
                boolean valid = false;
                // Any failed check breaks out with valid still false, so no confirm dialog appears
                // and later fields are neither checked nor appended. For example, if the amount
                // fails, only the Request To and Payment Mode lines were built, and they are
                // discarded.
                validation:
                {
                    // A null validated value aborts without a message from this method.
                    if (((CommonSpinnerView) topupReqActivity.getBinding().spinnerPaymentMode).getValidatedValue() == null) {
                        break validation;
                    }
                    details.append("Payment Mode : " + ((CommonSpinnerView) topupReqActivity.getBinding().spinnerPaymentMode).getSelectedItem() + "\n");
                    if (!topupReqActivity.getBinding().etAmount.validate(true)) {
                        break validation;
                    }
                    details.append("Amount : " + topupReqActivity.getString(R.string.app_rupees) + topupReqActivity.getBinding().etAmount.getText() + "\n");
                    details.append("Wallet : " + ApiHelper.getWalletName(topupReqActivity, wallet) + "\n");
                    // Optional fields are checked only while visible (0 is View.VISIBLE); hidden
                    // ones are skipped entirely, neither validated nor listed.
                    if (topupReqActivity.getBinding().spinnerBank.getVisibility() == 0) {
                        if (topupReqActivity.getBinding().spinnerBank.getValidatedValue() == null) {
                            break validation;
                        }
                        details.append("Bank : " + topupReqActivity.getBinding().spinnerBank.getSelectedItem() + "\n");
                    }
                    if (topupReqActivity.getBinding().layoutDate.getVisibility() == 0) {
                        CharSequence dateText = topupReqActivity.getBinding().tvDate.getText();
                        // The date text is trimmed first, so a blank or whitespace-only date
                        // counts as missing and shows the Missing Fields dialog.
                        if (StringsKt.trim(dateText).length() == 0) {
                            DialogUtils.showMessageDialog(2, topupReqActivity, "Missing Fields!", "Please select date to proceed further");
                            break validation;
                        }
                        CharSequence selectedDate = topupReqActivity.getBinding().tvDate.getText();
                        details.append("Date : " + StringsKt.trim(selectedDate) + "\n");
                    }
                    if (topupReqActivity.getBinding().etRefNo.getVisibility() == 0) {
                        if (!topupReqActivity.getBinding().etRefNo.validate(true)) {
                            break validation;
                        }
                        details.append("Ref. No. : " + topupReqActivity.getBinding().etRefNo.getText() + "\n");
                    }
                    if (topupReqActivity.getBinding().etBranch.getVisibility() == 0) {
                        if (!topupReqActivity.getBinding().etBranch.validate(true)) {
                            break validation;
                        }
                        details.append("Branch Name : " + topupReqActivity.getBinding().etBranch.getText() + "\n");
                    }
                    if (((SmartInputField) topupReqActivity.getBinding().etRemarks).getVisibility() == 0) {
                        if (!((SmartInputField) topupReqActivity.getBinding().etRemarks).validate(true)) {
                            break validation;
                        }
                        details.append("Remarks : " + ((SmartInputField) topupReqActivity.getBinding().etRemarks).getText() + "\n");
                    }
                    // With the document row visible, a null selection gives Missing Documents, and
                    // empty content or an empty mimeType gives Corrupt Documents.
                    if (((LinearLayout) topupReqActivity.getBinding().layoutDocument).getVisibility() == 0) {
                        Attachment document = topupReqActivity.selectedDocument;
                        if (document == null) {
                            DialogUtils.showMessageDialog(2, topupReqActivity, "Missing Documents!", "Please upload required document for the topup request");
                            break validation;
                        }
                        if (document.content.length() == 0 || topupReqActivity.selectedDocument.mimeType.length() == 0) {
                            DialogUtils.showMessageDialog(2, topupReqActivity, "Corrupt Documents!", "Please upload document due to corrupted");
                            break validation;
                        }
                        // This last line has no trailing newline, unlike the lines above it.
                        details.append("Document : Uploaded " + topupReqActivity.selectedDocument.fileName + " \u2714");
                    }
                    // Reached only when every visible check has passed.
                    valid = true;
                }
                if (valid) {
                    String summary = details.toString();
                    // ConfirmCallback kind 8 carries the wallet into the confirm step, matching
                    // kind 7 in the other branch.
                    DialogUtils.showConfirmDialog(topupReqActivity, summary, true, new ConfirmCallback(8, topupReqActivity, wallet));
                }
                return;
        }
    }

    @Override
    public Object c() {
        // Kinds 2, 3 and 4 obtain a SQLiteDatabase through e7.h.a(); kind 4 breaks out to the
        // final return null, and every other kind treats target as w_2.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                e7.h eventStore = (e7.h) ((e7.c_2) target);
                eventStore.getClass();
                // A fresh b3.i with an empty list k and empty string m is handed, along with
                // hashMap, to the row callback below.
                b3.i metricsBuilder = new b3.i();
                metricsBuilder.j = null;
                metricsBuilder.k = new ArrayList();
                metricsBuilder.l = null;
                metricsBuilder.m = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) eventStore.a();
                // setTransactionSuccessful runs only after b0 returns, so an exception ends the
                // transaction unmarked, and the finally block ends it on every path.
                sQLiteDatabase.beginTransaction();
                a7.a_2 metrics;
                try {
                    // The cursor over log_source, reason and events_dropped_count is passed to
                    // e7.h.b0 with a c7.b_2 holding hashMap and metricsBuilder; whatever b0
                    // returns, cast to a7.a_2, is the result.
                    metrics = (a7.a_2) e7.h.b0(sQLiteDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new c7.b_2(eventStore, hashMap, metricsBuilder, 3));
                    sQLiteDatabase.setTransactionSuccessful();
                } finally {
                    sQLiteDatabase.endTransaction();
                }
                return metrics;
            case 3:
                e7.h eventStore2 = (e7.h) ((e7.d_2) target);
                // Rows are compared against k.a() minus m.d; for example, if k.a() returns 10000
                // and m.d is 3000, rows with timestamp_ms below 7000 are counted and then deleted.
                long cutoff = eventStore2.k.a() - eventStore2.m.d;
                SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) eventStore2.a();
                sQLiteDatabase2.beginTransaction();
                try {
                    // One argument array feeds both the count query and the delete, so both use
                    // the identical cutoff.
                    String[] strArr = {String.valueOf(cutoff)};
                    Cursor rawQuery2 = sQLiteDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr);
                    try {
                        // Each group's count and transport_name go to u with MESSAGE_TOO_OLD
                        // before the delete, so the recorded counts describe the rows about to be
                        // removed.
                        while (rawQuery2.moveToNext()) {
                            eventStore2.u(rawQuery2.getInt(0), a7.c_2.MESSAGE_TOO_OLD, rawQuery2.getString(1));
                        }
                        // The cursor is closed before the delete on the success path; the inner
                        // catch closes it if reading throws.
                        rawQuery2.close();
                        int delete = sQLiteDatabase2.delete("events", "timestamp_ms < ?", strArr);
                        sQLiteDatabase2.setTransactionSuccessful();
                        sQLiteDatabase2.endTransaction();
                        // Returns the number of deleted rows. Any exception reaches the outer
                        // catch, which ends the transaction unmarked, so the transaction's writes
                        // are rolled back.
                        return Integer.valueOf(delete);
                    } catch (Throwable th2) {
                        rawQuery2.close();
                        throw th2;
                    }
                } catch (Throwable th3) {
                    sQLiteDatabase2.endTransaction();
                    throw th3;
                }
            case 4:
                e7.h eventStore3 = (e7.h) ((e7.c_2) ((d7.k_2) target).i);
                SQLiteDatabase sQLiteDatabase3 = (SQLiteDatabase) eventStore3.a();
                sQLiteDatabase3.beginTransaction();
                try {
                    // Clearing log_event_dropped and stamping last_metrics_upload_ms share one
                    // transaction, so either both take effect or neither does.
                    sQLiteDatabase3.compileStatement("DELETE FROM log_event_dropped").execute();
                    sQLiteDatabase3.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore3.k.a()).execute();
                    sQLiteDatabase3.setTransactionSuccessful();
                } finally {
                    sQLiteDatabase3.endTransaction();
                }
                break;
            default:
                w_2 uploader = (w_2) target;
                // The Iterable returned by r for a da.l_2(5) is walked, and each element, cast to
                // x6.i, is passed to J on uploader.l with 1 and false.
                Iterator it = ((Iterable) ((e7.h) ((e7.d_2) uploader.k)).r(new da.l_2(5))).iterator();
                while (it.hasNext()) {
                    ((b3.m_2) uploader.l).J((x6.i) it.next(), 1, false);
                }
                return null;
        }
        return null;
    }

    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // Kind 6 stores a token for HomeActivity, 18 passes an Intent to g0_2.b, 19 calls d(null)
        // on the i0's b, and any other kind cancels a ScheduledFuture.
        switch (this.kind) {
            case 6:
                ParentActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(task, "task");
                // Only a successful task with a non-null result is stored; a failed task is
                // ignored without logging.
                if (task.isSuccessful() && task.getResult() != null) {
                    app.dispatch3.AppStorage storage = AppHolder.instance;
                    // AppHolder.instance is re-read and checked before each use; an uninitialised
                    // holder throws IllegalStateException instead of a NullPointerException.
                    if (storage == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    storage.put("key_token", (String) task.getResult());
                    app.dispatch3.AppStorage storage2 = AppHolder.instance;
                    if (storage2 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    storage2.put("key_mcode", SessionPrefs.instance.getMemberCode2());
                    app.dispatch3.AppStorage storage3 = AppHolder.instance;
                    if (storage3 == null) {
                        throw new IllegalStateException("Call init() first");
                    }
                    // The token is read back from prefs rather than taken from the task, and a
                    // null stored value becomes "" before updateToken is called with false.
                    String string = storage3.prefs.getString("key_token", "");
                    homeActivity.updateToken(string != null ? string : "", false);
                }
                return;
            case 18:
                g0_2.b((Intent) this.target);
                return;
            case 19:
                ((i0) this.target).b.d(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void onCheckedChanged(ChipGroup chipGroup, List checkedIds) {
        try {
            FilterReportFragment filterReportFragment = (FilterReportFragment) this.target;
            // With no chip checked, maxDaysBack resets to 0 and any entered to-date is not
            // reapplied.
            if (checkedIds.isEmpty()) {
                filterReportFragment.maxDaysBack = 0;
                return;
            }
            // Only the first checked id matters; the group is read as single-selection.
            Integer num = (Integer) checkedIds.get(0);
            // Ids map to day counts: chip7Days gives 7, chip6Months gives 180, and an id outside
            // the six listed gives 0.
            filterReportFragment.maxDaysBack = (num != null && num.intValue() == R.id.chip1Day) ? 1 : (num != null && num.intValue() == R.id.chip7Days) ? 7 : (num != null && num.intValue() == R.id.chip1Month) ? 30 : (num != null && num.intValue() == R.id.chip6Months) ? 180 : (num != null && num.intValue() == R.id.chip9Months) ? 270 : (num != null && num.intValue() == R.id.chip1Year) ? 365 : 0;
            // An existing to-date is parsed as dd/MM/yyyy in the default locale and passed back to
            // applyDatePick with false after maxDaysBack changes; text that parses to null is
            // skipped.
            if (filterReportFragment.toDateText.length() > 0) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                Date parse = simpleDateFormat.parse(filterReportFragment.toDateText);
                if (parse != null) {
                    filterReportFragment.applyDatePick(parse, false, simpleDateFormat);
                }
            }
        } catch (Throwable th) {
            // A ParseException, which is checked, leaves unchanged through sneakyThrow because
            // this listener method cannot declare it.
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object f() {
        Constructor constructor = (Constructor) this.target;
        try {
            // Passing null as the argument array is accepted by reflection for a zero-parameter
            // constructor.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + vb.c_2.b(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // The InvocationTargetException is unwrapped, so the cause is the exception the
            // constructor itself threw.
            throw new RuntimeException("Failed to invoke constructor '" + vb.c_2.b(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Each branch just forwards the task result: kind 7 and unlisted kinds to a ConfirmAction,
        // 11 and 12 to a SessionCallback, 13 to a DaoQuery.
        switch (this.kind) {
            case 7:
                ConfirmAction confirmAction = (ConfirmAction) this.target;
                confirmAction.invoke(obj);
                return;
            case 11:
                ((SessionCallback) this.target).invoke(obj);
                return;
            case 12:
                ((SessionCallback) this.target).invoke(obj);
                return;
            case 13:
                ((DaoQuery) this.target).invoke(obj);
                return;
            default:
                ((ConfirmAction) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public Object then(com.google.android.gms.tasks.Task task) throws IOException {
        try {
            // Kind 16 treats target as x0_2 and returns a Task; any other kind unwraps a completed
            // task's Bundle into a String.
            switch (this.kind) {
                case 16:
                    x0_2 messaging = (x0_2) this.target;
                    messaging.getClass();
                    // Only a failed task whose exception message contains FID_ALREADY_USED: is
                    // retried; any other task is returned as it came in.
                    if (!task.isSuccessful() && task.getException() != null && (!TextUtils.isEmpty(task.getException().getMessage())) && task.getException().getMessage().contains("FID_ALREADY_USED:")) {
                        Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                        ((hb.d_2) (hb.e) messaging.l).c.o().delete();
                        task = messaging.p();
                    }
                    return task;
                default:
                    ((ja.n_2) this.target).getClass();
                    Object result;
                    // The result is read under the task's lock. The task must be complete. A
                    // cancelled task throws CancellationException, an IOException failure is
                    // rethrown as-is, and any other failure is wrapped in RuntimeExecutionException.
                    synchronized (task) {
                        com.google.android.gms.common.internal.Preconditions.checkState(task.isComplete(), "Task is not yet complete");
                        if (task.isCanceled()) {
                            throw new CancellationException("Task is already canceled.");
                        }
                        if (IOException.class.isInstance(task.getException())) {
                            throw (Throwable) IOException.class.cast(task.getException());
                        }
                        Exception exception = task.getException();
                        if (exception != null) {
                            throw new com.google.android.gms.tasks.RuntimeExecutionException(exception);
                        }
                        result = task.getResult();
                    }
                    // A missing Bundle is reported as IOException SERVICE_NOT_AVAILABLE.
                    BaseBundle bundle = (Bundle) result;
                    if (bundle == null) {
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                    // The keys are tried in order: registration_id, then unregistered, then error.
                    // Error RST becomes INSTANCE_ID_RESET, any other error text such as ABC
                    // becomes IOException("ABC"), and a Bundle with none of the three is logged
                    // and reported as SERVICE_NOT_AVAILABLE.
                    String string = bundle.getString("registration_id");
                    if (string == null) {
                        string = bundle.getString("unregistered");
                        if (string == null) {
                            String error = bundle.getString("error");
                            if ("RST".equals(error)) {
                                throw new IOException("INSTANCE_ID_RESET");
                            }
                            if (error != null) {
                                throw new IOException(error);
                            }
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                    return string;
            }
        } catch (Throwable th) {
            // The IOException declared here and unchecked exceptions alike pass through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onCancel() {
        // Kind is ignored; cancelling the signal calls a() on the v0_2 target.
        v0_2 owner = (v0_2) this.target;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.a();
    }

    @Override
    public void onFailure(Exception exc) {
        // Kind 14 sends the user to the Play Store page before logging the failure; any other kind
        // reports "OCR failed: " plus the message to the AttachmentListener in k, tagged with the
        // AttachmentType in n.
        switch (this.kind) {
            case 14:
                ReviewHelper.openPlayStore((Activity) this.target);
                Log.e("TAG", "onFailure: " + exc.getMessage());
                return;
            default:
                d7.l_2 ocrRequest = (d7.l_2) this.target;
                ((AttachmentListener) ocrRequest.k).onErrorMessage("OCR failed: " + exc.getMessage(), (AttachmentType) ocrRequest.n);
                return;
        }
    }

    /** Kind 21 as the AwesomeDialog "yes" closure (TypedDelegate default): pay the card bill. */
    @Override
    public void s() {
        onConfirm();
    }

    @Override
    public void onConfirm() {
        // Kind is ignored. The request puts the card number, holder name, mobile and amount
        // between literal tags in that order, then adds AppConfig's latitude and longitude. A null
        // field view makes Intrinsics.checkNotNull throw NullPointerException before any request
        // is sent.
        NPIPCreditCardActivity nPIPCreditCardActivity = (NPIPCreditCardActivity) this.target;
        StringBuilder sb2 = new StringBuilder("<REQTYPE>NPWAIPCCBP</REQTYPE><CCN>");
        sb2.append(nPIPCreditCardActivity.getCardNumber());
        sb2.append("</CCN><CCNM>");
        EditText editText = nPIPCreditCardActivity.cardHolderField;
        Intrinsics.checkNotNull(editText);
        sb2.append((Object) editText.getText());
        sb2.append("</CCNM><CMOBNO>");
        EditText editText2 = nPIPCreditCardActivity.mobileField;
        Intrinsics.checkNotNull(editText2);
        sb2.append((Object) editText2.getText());
        sb2.append("</CMOBNO><AMT>");
        EditText editText3 = nPIPCreditCardActivity.amountField;
        Intrinsics.checkNotNull(editText3);
        sb2.append((Object) editText3.getText());
        sb2.append("</AMT><LAT>");
        sb2.append(AppConfig.latitude);
        sb2.append("</LAT><LNG>");
        sb2.append(AppConfig.longitude);
        sb2.append("</LNG>");
        // The service response is handled by CallbackDispatcher kind 26 for the same activity.
        nPIPCreditCardActivity.callWebService(sb2.toString(), "NPWA_IPCCBillPayment", nPIPCreditCardActivity, new CallbackDispatcher(26, nPIPCreditCardActivity));
    }

    @Override
    public WindowInsetsCompat w(View view, WindowInsetsCompat insets) {
        AppCompatActivity activity = (AppCompatActivity) this.target;
        // g0.c_2's a, b, c and d are read below as left, top, right and bottom.
        g0.c_2 systemInsets = new g0.c_2(insets.getInsets(519));
        TypedValue typedValue = new TypedValue();
        // When the theme resolves actionBarSize, the action bar height in pixels is added to the
        // top inset. Otherwise nothing is added.
        int round = activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true) ? TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics()) : 0;
        // For example, a top system inset of 63 px plus a 147 px action bar gives 210 px of top
        // padding; the side and bottom insets pass through unchanged.
        int top = systemInsets.b + round;
        int left = systemInsets.a;
        int right = systemInsets.c;
        int bottom = systemInsets.d;
        // Padding is applied to the physical edges, matching the physical system insets.
        view.setPadding(left, top, right, bottom);
        // Returning CONSUMED stops these insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onActivityResult(Object obj) {
        // Kind 1 handles a crop-image pick result; any other kind refreshes a beneficiary list.
        switch (this.kind) {
            case 1:
                x0_2 launcher = (x0_2) this.target;
                d.a_2 result = (d.a_2) obj;
                // The CropImageActivity is reached through the launcher's j, which holds an
                // ActionHandler whose target is that activity.
                CropImageActivity cropImageActivity = (CropImageActivity) ((ActionHandler) launcher.j).target;
                // Only -1 (Activity.RESULT_OK) is accepted; any other code finishes the crop
                // screen with result 0 (RESULT_CANCELED).
                if (result.j == -1) {
                    Uri uri = null;
                    Intent intent = result.k;
                    if (intent != null) {
                        uri = intent.getData();
                    }
                    // The returned intent's data wins, and launcher.m is the fallback; when both
                    // are null the screen finishes as cancelled.
                    if (uri == null) {
                        uri = (Uri) launcher.m;
                    }
                    if (uri != null) {
                        cropImageActivity.K = uri;
                        CropImageView cropImageView = cropImageActivity.M;
                        // Without a CropImageView yet, the uri is only stored in K.
                        if (cropImageView != null) {
                            cropImageView.setImageUriAsync(uri);
                            return;
                        }
                        return;
                    }
                    cropImageActivity.setResult(0);
                    cropImageActivity.finish();
                    return;
                }
                cropImageActivity.setResult(0);
                cropImageActivity.finish();
                return;
            default:
                DMRCMNBeneListActivity beneListActivity = (DMRCMNBeneListActivity) this.target;
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // Only RESULT_OK (-1) reloads beneficiaries; a cancelled child screen leaves the
                // list as it was.
                if (activityResult.getResultCode() == -1) {
                    beneListActivity.loadBeneficiaries();
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is never checked at runtime, so any Throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(th) so the
        // compiler sees that the path ends.
        throw (T) thrown;
    }
}
