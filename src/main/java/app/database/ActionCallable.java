package app.database;

import app.callback.ActionDispatcher;

import app.adapter.ReportListAdapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.savedstate.SavedStateRegistryOwner;

import merchant.mr.ApiClient;

import dialogs.BiometricAuthDialog;
import app.auth.ReceiptCallbacks;
import app.auth.ReceiptDialogFragment;



import com.elnolio.MyApp;
import com.elnolio.R;
import com.elnolio.activity.ComplaintActivity;
import com.elnolio.activity.ParentActivity;
import com.elnolio.activity.TopReqListActivity;
import com.elnolio.activity.TopTransMemDebActivity;
import com.elnolio.activity.TopupReqActivity;
import com.elnolio.activity.UtilityBillActivity;
import com.elnolio.activity.VoucherSumActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.NPPReportActivity;
import com.elnolio.preference.AppDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dispatch2.ComponentHost;
import app.dispatch2.ProcessController;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavData;

import app.navigation.NavigationDispatcher;

import service.ServiceType;

import app.session.ApiCallType;
import app.session.NavigationType;

import sqlite.DatabaseOpenHelper;
import sqlite.OpenHelperFactory;

import androidx.savedstate.Recreator;


import status.StatusHolder;

import app.dispatch3.DismissCallback;

import task.PendingCall;

import value.ValueProvider;

// Runs one of several deferred actions, chosen by kind.
public final class ActionCallable implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that the kind's branch casts to, otherwise invoke() throws
     * ClassCastException.
     */
    public ActionCallable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Branches that only have side effects return Unit.
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                AppDatabase_Impl appDatabase = (AppDatabase_Impl) target;
                return new DbDao(appDatabase);
            case 1:
                ViewModelStoreOwner source = (ViewModelStoreOwner) target;
                return SavedStateHandleSupport.getSavedStateHandlesVM(source);
            case 2:
                ComponentHost componentHost = (ComponentHost) target;
                return new ProcessController(componentHost);
            case 3:
                SavedStateRegistryOwner owner = (SavedStateRegistryOwner) target;
                owner.getLifecycle().addObserver(new Recreator(owner));
                return unit;
            case 4:
                MyApp myApp = (MyApp) target;
                // Does nothing when no activity is current.
                if (myApp.currentActivity != null) {
                    NavigationDispatcher.navigateWithDefaults((androidx.appcompat.app.AppCompatActivity) myApp.currentActivity,
                            "Logout", NavigationType.LOGOUT, null, 24);
                }
                return unit;
            case 5:
                ComplaintActivity complaintActivity = (ComplaintActivity) target;
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) complaintActivity.getBinding().categorySpinner;
                commonSpinnerView.reset();
                CommonSpinnerView commonSpinnerView1 = (CommonSpinnerView) complaintActivity.getBinding().typeSpinner;
                commonSpinnerView1.reset();
                SmartInputField smartInputField = (SmartInputField) complaintActivity.getBinding().descriptionInput;
                smartInputField.clear();
                SmartInputField smartInputField1 = (SmartInputField) complaintActivity.getBinding().descriptionInput;
                smartInputField1.clearFocus();
                return unit;
            case 6:
                Function0 function0 = (Function0) target;
                function0.invoke();
                return unit;
            case 7:
                TopReqListActivity topReqListActivity = (TopReqListActivity) target;
                // The old items and the call type are reset before the GTRL request goes out.
                topReqListActivity.reportItems.clear();
                topReqListActivity.callType = ApiCallType.OTHER;
                ApiClient apiClient = (ApiClient) topReqListActivity.apiClient.getValue();
                ApiClient.requestWithDefaults(apiClient, topReqListActivity, "<REQTYPE>GTRL</REQTYPE>",
                        "GetTopupRequestList", ServiceType.SERVICE, false, 48);
                return unit;
            case 8:
                TopTransMemDebActivity topTransMemDebActivity = (TopTransMemDebActivity) target;
                CommonSpinnerView commonSpinnerView2 = (CommonSpinnerView) topTransMemDebActivity.getBinding().memberSpinner;
                commonSpinnerView2.reset();
                SmartInputField smartInputField2 = (SmartInputField) topTransMemDebActivity.getBinding().amountInput;
                smartInputField2.clear();
                SmartInputField smartInputField3 = (SmartInputField) topTransMemDebActivity.getBinding().remarksInput;
                smartInputField3.clear();
                ((Switch) topTransMemDebActivity.getBinding().confirmSwitch).setChecked(false);
                ((TextView) topTransMemDebActivity.getBinding().nameText).setText("");
                LinearLayout linearLayout = (LinearLayout) topTransMemDebActivity.getBinding().detailsLayout;
                // Gone, not invisible, so the details layout also takes no space.
                linearLayout.setVisibility(View.GONE);
                return unit;
            case 9:
                TopupReqActivity topupReqActivity = (TopupReqActivity) target;
                topupReqActivity.getBinding().defaultRadio.setChecked(true);
                CommonSpinnerView commonSpinnerView3 = (CommonSpinnerView) topupReqActivity.getBinding().paymentModeSpinner;
                // Puts the payment mode back on its first entry.
                commonSpinnerView3.setDefaultSelection(0);
                topupReqActivity.getBinding().amountInput.clear();
                topupReqActivity.getBinding().bankSpinner.reset();
                topupReqActivity.getBinding().referenceInput.clear();
                topupReqActivity.getBinding().remarksInput.clear();
                SmartInputField smartInputField7 = (SmartInputField) topupReqActivity.getBinding().depositorInput;
                smartInputField7.clear();
                TextView textView = topupReqActivity.getBinding().dateText;
                // The date field goes back to today's date, in the activity's own format.
                Calendar calendar = Calendar.getInstance();
                String dateStr = topupReqActivity.dateFormat.format(calendar.getTime());
                textView.setText(dateStr);
                // The chosen image is dropped and the preview goes back to the placeholder.
                topupReqActivity.selectedImage = null;
                topupReqActivity.getBinding().receiptImage.setImageDrawable(topupReqActivity.getDrawable(R.drawable.ic_placeholder_chevron_right));
                return unit;
            case 10:
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) target;
                Button button = (Button) utilityBillActivity.getUtilityBillBinding().fetchButton;
                // Both buttons use View.GONE, so they take no layout space.
                button.setVisibility(View.GONE);
                Button button1 = (Button) utilityBillActivity.getUtilityBillBinding().payButton;
                button1.setVisibility(View.GONE);
                LinearLayout linearLayout1 = (LinearLayout) utilityBillActivity.getUtilityBillBinding().llFieldDetails;
                ViewGroup viewGroup = linearLayout1;
                // Field rows are removed only when some exist.
                if (viewGroup.getChildCount() != 0) {
                    LinearLayout linearLayout2 = (LinearLayout) utilityBillActivity.getUtilityBillBinding().llFieldDetails;
                    linearLayout2.removeAllViews();
                }
                return unit;
            case 11:
                VoucherSumActivity voucherSumActivity = (VoucherSumActivity) target;
                NavData navData = voucherSumActivity.navData;
                // Throws NullPointerException if navData was never set.
                Intrinsics.checkNotNull(navData);
                voucherSumActivity.loadReport(navData.key);
                return unit;
            case 12:
                OpenHelperFactory helperFactory = (OpenHelperFactory) target;
                String name = helperFactory.name;
                SQLiteOpenHelper helper;
                // With a null name SQLiteOpenHelper gives an in-memory database. The no-backup
                // directory is used only when there is a name and the flag is on. Otherwise the
                // bare name resolves into the app's default database directory.
                if (name == null || !helperFactory.useNoBackupDirectory) {
                    Context context = helperFactory.context;
                    String helperName = helperFactory.name;
                    ActionDispatcher emptyCallback = new ActionDispatcher(11);
                    SupportSQLiteOpenHelper.Callback callback = helperFactory.callback;
                    boolean allowDataLoss = helperFactory.allowDataLossOnRecovery;
                    helper = new DatabaseOpenHelper(context, helperName, emptyCallback, callback, allowDataLoss);
                } else {
                    Context context2 = helperFactory.context;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    // Files in this directory are left out of Android Auto Backup.
                    File noBackupFilesDir = context2.getNoBackupFilesDir();
                    Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "getNoBackupFilesDir(...)");
                    // Passing an absolute path makes SQLiteOpenHelper put the file here rather
                    // than in the default database directory.
                    File dbFile = new File(noBackupFilesDir, name);
                    Context context3 = helperFactory.context;
                    String absolutePath = dbFile.getAbsolutePath();
                    ActionDispatcher emptyCallback2 = new ActionDispatcher(11);
                    SupportSQLiteOpenHelper.Callback callback2 = helperFactory.callback;
                    boolean allowDataLoss2 = helperFactory.allowDataLossOnRecovery;
                    helper = new DatabaseOpenHelper(context3, absolutePath, emptyCallback2, callback2, allowDataLoss2);
                }
                // Write-ahead logging is applied after construction, the same way on both paths.
                helper.setWriteAheadLoggingEnabled(helperFactory.writeAheadLoggingEnabled);
                return helper;
            case 13:
                // The adapter's context must be a ParentActivity.
                ParentActivity parentActivity1 = (ParentActivity) ((ReportListAdapter) target).context;
                String string = parentActivity1.getString(R.string.kyc_upload);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                NavigationDispatcher.navigateWithDefaults(parentActivity1, string, NavigationType.KYC, null, 24);
                return unit;
            case 14:
                BiometricAuthDialog receiptActivity = (BiometricAuthDialog) target;
                TextView textView1 = receiptActivity.statusText;
                // Each property is read again before use. If statusText or fingerprintIcon is null
                // at any step, the branch throws UninitializedPropertyAccessException naming it,
                // and the remaining steps are skipped.
                if (textView1 != null) {
                    textView1.setText("Authentication Successful! ✓");
                    TextView textView2 = receiptActivity.statusText;
                    if (textView2 != null) {
                        int i = R.color.green;
                        textView2.setTextColor(receiptActivity.requireContext().getColor(i));
                        ImageView imageView = receiptActivity.fingerprintIcon;
                        if (imageView != null) {
                            int i2 = R.color.green;
                            imageView.setColorFilter(receiptActivity.requireContext().getColor(i2));
                            ImageView imageView2 = receiptActivity.fingerprintIcon;
                            if (imageView2 != null) {
                                imageView2.clearAnimation();
                                ImageView imageView3 = receiptActivity.fingerprintIcon;
                                if (imageView3 != null) {
                                    // Both axes scale from 1.0 to 1.3 over 500 ms, so the icon
                                    // grows by 30% evenly.
                                    long duration = 500;
                                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView3, "scaleX", 1.0f, 1.3f);
                                    ImageView imageView4 = receiptActivity.fingerprintIcon;
                                    if (imageView4 != null) {
                                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imageView4, "scaleY", 1.0f, 1.3f);
                                        objectAnimator.setDuration(duration);
                                        objectAnimator1.setDuration(duration);
                                        objectAnimator.start();
                                        objectAnimator1.start();
                                        // onDone fires as soon as the animations start, not once
                                        // they finish.
                                        ReceiptCallbacks callbacks = receiptActivity.callback;
                                        if (callbacks != null) {
                                            callbacks.onDone();
                                        }
                                        ImageView icon = receiptActivity.fingerprintIcon;
                                        if (icon != null) {
                                            final int position = 25;
                                            f0_2 pause = new f0_2(position, receiptActivity);
                                            // Posted 1000 ms later, after the 500 ms scale-up has
                                            // already ended.
                                            icon.postDelayed(pause, 1000L);
                                            return unit;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("statusText");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("statusText");
                throw null;
            case 15:
                ReceiptDialogFragment receiptDialogFragment = (ReceiptDialogFragment) target;
                // The flag is already set when animateToReady starts.
                receiptDialogFragment.viewReady = true;
                receiptDialogFragment.animateToReady();
                return unit;
            case 16:
                StatusHolder statusHolder = (StatusHolder) target;
                boolean result = true;
                // Returns false only while started and not yet stopped. It returns true if the
                // state never started or has stopped.
                if (statusHolder.state.isStarted() && !statusHolder.state.isStopped()) {
                    result = false;
                    return result;
                }
                return result;
            case 17:
                Callable callable = (Callable) target;
                try {
                    // Function0.invoke cannot declare checked exceptions, so any exception from
                    // call() is rethrown as-is, without wrapping.
                    return callable.call();
                } catch (Exception e) {
                    throw rethrow(e);
                }
            case 18:
                ValueProvider valueProvider = (ValueProvider) target;
                return valueProvider.get();
            case 19:
                NPPReportActivity nPPReportActivity = (NPPReportActivity) target;
                NavData navData1 = nPPReportActivity.getNavData();
                Intrinsics.checkNotNull(navData1);
                nPPReportActivity.fetchReport(navData1.key);
                return unit;
            case 20:
                DismissCallback dismissCallback = (DismissCallback) target;
                // ":memory:" is SQLite's name for a database held only in memory.
                return dismissCallback.open(":memory:");
            default:
                // Kind 21 and any unrecognized kind end up here.
                PendingCall pendingCall = (PendingCall) target;
                return pendingCall.operation.apply(pendingCall.input);
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure this cast is unchecked, so the original exception is thrown
        // unchanged. The method never returns; the RuntimeException return type only lets callers
        // write "throw rethrow(e)".
        throw (T) thrown;
    }
}
