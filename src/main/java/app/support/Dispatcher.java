/*
 * Bundles many unrelated helpers and callbacks into one class, and the int kind chosen at
 * construction decides which of them an instance serves. Each constructor sets kind and fills the
 * shared target and state fields, and each method casts those fields to the types its kind
 * expects, so a method gives correct results only on an instance built by the matching
 * constructor. Some paths keep working state in the mutable state field, such as a lazily built
 * backend map or an open lock channel. Others keep a refcount or flag bits inside the objects held
 * in target.
 */
package app.support;

import android.animation.Animator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch3.e;

import com.elnolio.activity.Prepaid;
import com.elnolio.activity.UtilityBillActivity;
import com.elnolio.commonDMR.activities.DMRCMNAddActivity;
import com.elnolio.customViews.SmartInputField;
import com.elnolio.nppDMR.activities.NPPBeneListActivity;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.Preconditions;
import dd.BottomSheetBehavior;
import com.nornenix.MainActivity;

import d4.h;

import dd.i;

import app.handlers.FeatureType;
import app.handlers.FieldType;

import g.o_2;

import jf.g0_2;

import app.session.BeneficiaryFieldKeys;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import m4.y_2;

import m8.m_2;

import merchant.mr.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import recents.RecentsStore;

import app.model.ReportTransaction;

import androidx.core.view.ViewCompat;
import q0.p_2;
import androidx.core.view.ViewPropertyAnimatorCompat;
import q0.s1_2;

import app.binding.TransactionDialogBinding;

import adapters.OtherReportAdapter;

import r.j_2;

import app.auth.DialogUtils;
import app.auth.OtpListener;
import ui.ReceiptListener;

import u1.p1_2;

import models.OperatorInfo;

import u8.BaseBottomSheetFragment;

import service.ServiceType;

import handler.ResourceHandle;

import zf.f_2;
import zf.k0_2;
import zf.r0_2;
import zf.t_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The class implements several unrelated callback interfaces so that one instance can be
 * registered as any of them; which callback does useful work depends on the kind it was built
 * with.
 */
public final class Dispatcher implements p_2, ReceiptListener, OtpListener, com.google.android.gms.tasks.OnCompleteListener<Object>, ResourceHandle {
    /**
     * Holds the lazily created shared instance returned by getInstance; volatile so the
     * double-checked locking there sees a fully built object.
     */
    public static volatile Dispatcher instance = null;
    // Selects which of the bundled behaviours this instance serves.
    public final int kind;


    /**
     * Leaves state null, which getBackend reads as "map not loaded yet" and fills on first use.
     */
    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.state = null;
    }
    /**
     * The main object a kind works on; it is final, so only state can change after construction.
     */
    public final Object target;
    /**
     * The secondary per-kind object; getBackend and lockFile also use it as a cache that starts
     * null and is filled on demand.
     */
    public Object state;


    /**
     * Builds the default target/state pair for a few kinds; every other value, including the 0
     * used by getInstance, falls to the default branch.
     */
    public Dispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 2:
                // Choreographer.getInstance needs a thread with a Looper, so kind 2 must be built
                // on such a thread; the same Looper is kept in state.
                this.target = Choreographer.getInstance();
                this.state = Looper.myLooper();
                return;
            case 7:
                // releaseLock looks up lock entries by string key in this map and, when recycling,
                // reads field k of state as an ArrayDeque.
                this.target = new HashMap();
                this.state = new p3.c_2(11);
                return;
            case 15:
                // resolveId caches results in the SparseIntArray and asks this
                // GoogleApiAvailability on a cache miss.
                GoogleApiAvailability slotAllocator = GoogleApiAvailability.getInstance();
                this.target = new SparseIntArray();
                this.state = slotAllocator;
                return;
            case 22:
                // The j_2 map keyed by view holder is read and written by setPostCallback,
                // takeCallback, clearPending and removeEntry; removeEntry also scans the r.g_2
                // object.
                this.target = new j_2(0);
                this.state = new r.g_2();
                return;
            default:
                // A thread-safe set backed by a ConcurrentHashMap, paired with an atomic counter.
                this.target = Collections.newSetFromMap(new ConcurrentHashMap());
                this.state = new AtomicInteger();
                return;
        }
    }





    /**
     * The l4.b_2 object is passed as the header listener for the decode. Only an
     * AnimatedImageDrawable result is wrapped in y_2 with tag 2; any other drawable, such as a
     * still image, ends in an IOException instead of a wrongly typed result.
     */
    public static y_2 decodeAnimatedImage(ImageDecoder.Source source, int i, int i2, h decodeOptions) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new l4.b_2(i, i2, decodeOptions));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new y_2(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static Dispatcher getInstance() {
        if (instance == null) {
            synchronized (Dispatcher.class) {
                if (instance == null) {
                    instance = new Dispatcher(0);
                }
            }
        }
        return instance;
    }

    /**
     * Fetches or creates the p1_2 entry for the holder, stores the callback in field c and sets
     * bit 8; takeCallback with flag 8 later returns c and clears that bit.
     */
    public final void setPostCallback(RecyclerView.ViewHolder taskKey, i taskCallback) {
        j_2 arrayMap = (j_2) this.target;
        p1_2 orDefault = (p1_2) arrayMap.get(taskKey);
        if (orDefault == null) {
            orDefault = p1_2.a();
            arrayMap.put(taskKey, orDefault);
        }
        orDefault.c = taskCallback;
        orDefault.a |= 8;
    }

    /**
     * Passes the failure and the state object to the target's j method. A throwable from that call
     * goes to r0_2.r and is then printed rather than rethrown by this method.
     */
    public final void reportFailure(Throwable th) {
        try {
            ((f_2) this.target).j((t_2) this.state, th);
        } catch (Throwable th2) {
            r0_2.r(th2);
            th2.printStackTrace();
        }
    }

    /**
     * The key and container swap places between cases: for kind 13, built by the (e, m8.h)
     * constructor, the key is in target and it is removed from the map in e.l. For the other kinds
     * the key is in state and it is removed from the registry's e while holding its f monitor.
     */
    @Override
    public final void onComplete(com.google.android.gms.tasks.Task listenerRegistration) {
        switch (kind) {
            case 13:
                ((Map) ((e) state).l).remove((m8.h) this.target);
                return;
            default:
                z9.h keyedRegistry = (z9.h) this.target;
                m8.h registrationKey = (m8.h) this.state;
                synchronized (keyedRegistry.f) {
                    keyedRegistry.e.remove(registrationKey);
                }
                return;
        }
    }

    /**
     * Reads meta-data of the service whose class is in state's k field. Every failure only logs
     * and yields an empty list, so this method returns a list rather than throwing a lookup error.
     */
    public final ArrayList discoverServices() {
        List emptyList;
        ArrayList arrayList = new ArrayList();
        od.r0_2 actionListener = (od.r0_2) this.state;
        Context context = (Context) this.target;
        Class cls = (Class) actionListener.k;
        BaseBundle bundle2 = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                // 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData would
                // not be filled in.
                ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, cls), 128);
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    bundle2 = serviceInfo.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        if (bundle2 == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            emptyList = Collections.emptyList();
        } else {
            ArrayList arrayList2 = new ArrayList();
            emptyList = arrayList2;
            for (String str : bundle2.keySet()) {
                // An entry counts only when its value is the registrar marker and its key has the
                // 31-character prefix; for example the key
                // "com.google.firebase.components:a.b.Reg" yields "a.b.Reg".
                if ("com.google.firebase.components.ComponentRegistrar".equals(bundle2.get(str)) && str.startsWith("com.google.firebase.components:")) {
                    arrayList2.add(str.substring(31));
                }
            }
        }
        for (String str2 : (List<String>) emptyList) {
            // Each discovered class name is wrapped in an hb.b_2 with tag 1, keeping meta-data
            // order.
            arrayList.add(new hb.b_2(1, str2));
        }
        return arrayList;
    }

    /**
     * On the first call this builds a name-to-class map from the discovery service's meta-data and
     * caches it in state. The map is cached even when it is empty, so the meta-data is read at
     * most once per instance. Later calls only look up and instantiate.
     */
    public final CctBackendFactory getBackend(String str) {
        String str2;
        BaseBundle bundle;
        if (((Map) this.state) == null) {
            Context context = (Context) this.target;
            BaseBundle bundle2 = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                } else {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData;
                        bundle2 = bundle;
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                bundle = null;
                bundle2 = bundle;
            }
            Map hashMap2;
            if (bundle2 == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                hashMap2 = Collections.emptyMap();
            } else {
                hashMap2 = new HashMap();
                for (String str3 : bundle2.keySet()) {
                    Object obj = bundle2.get(str3);
                    if ((obj instanceof String) && str3.startsWith("backend:")) {
                        // Splitting with limit -1 keeps empty pieces, which the isEmpty check then
                        // skips. For example, key "backend:x.F" with value "cct, a," maps both
                        // "cct" and "a" to "x.F", since 8 characters of "backend:" are cut off.
                        for (String str4 : ((String) obj).split(",", -1)) {
                            String trim = str4.trim();
                            if (!trim.isEmpty()) {
                                hashMap2.put(trim, str3.substring(8));
                            }
                        }
                    }
                }
            }
            state = hashMap2;
        }
        // A name with no mapping returns null without any reflection.
        String str5 = (String) ((Map) this.state).get(str);
        if (str5 == null) {
            return null;
        }
        try {
            // The class is created through its no-argument constructor; each reflective failure
            // listed below is logged and turned into a null result.
            return (CctBackendFactory) Class.forName(str5).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e2) {
            str2 = "Class " + str5 + " is not found.";
            Log.w("BackendRegistry", str2, e2);
            return null;
        } catch (IllegalAccessException e3) {
            str2 = "Could not instantiate " + str5 + ".";
            Log.w("BackendRegistry", str2, e3);
            return null;
        } catch (InstantiationException e4) {
            str2 = "Could not instantiate " + str5 + ".";
            Log.w("BackendRegistry", str2, e4);
            return null;
        } catch (NoSuchMethodException e5) {
            str2 = "Could not instantiate ".concat(str5);
            Log.w("BackendRegistry", str2, e5);
            return null;
        } catch (InvocationTargetException e6) {
            str2 = "Could not instantiate ".concat(str5);
            Log.w("BackendRegistry", str2, e6);
            return null;
        }
    }

    /**
     * Dismisses the sheet before asking the activity to generate the OTP.
     */
    @Override
    public final void onSuccess(BaseBottomSheetFragment baseBottomSheetFragment) {
        baseBottomSheetFragment.dismissDialog();
        ((DMRCMNAddActivity) this.target).generateOtp();
    }

    /**
     * A missing key reads as "", which yields an empty list. Otherwise the value is split on
     * commas and empty pieces are dropped, so "a,,b" gives [a, b]; stored items therefore can't
     * contain commas.
     */
    public final ArrayList loadStringList(String str) {
        String string = ((SharedPreferences) this.target).getString(str, "");
        if (string.isEmpty()) {
            return new ArrayList();
        }
        ArrayList arrayList = new ArrayList();
        for (String str2 : string.split(",")) {
            if (!str2.isEmpty()) {
                arrayList.add(str2);
            }
        }
        return arrayList;
    }

    // Opens and locks the ".lck" file once; later calls keep the held lock.
    public final void lockFile() throws IOException {
        // The state field holds the open channel; while it is non-null the method does nothing.
        String str2 = (String) this.target;
        if (((FileChannel) this.state) == null) {
            try {
                File file = new File(str2);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    // Missing parent directories are created first, so that opening the stream
                    // does not fail on a new path.
                    parentFile.mkdirs();
                }
                // FileOutputStream creates the file or truncates an existing one before the
                // channel is taken.
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.state = channel;
                if (channel != null) {
                    // FileChannel.lock blocks until an exclusive lock on the whole file is
                    // granted; the lock lasts while the channel stored in state stays open.
                    channel.lock();
                }
            } catch (Throwable th) {
                // On any failure the partly opened channel is closed and state reset to null, so a
                // later call starts over. The cause is wrapped in an IllegalStateException.
                FileChannel fileChannel = (FileChannel) this.state;
                if (fileChannel != null) {
                    fileChannel.close();
                }
                this.state = null;
                throw new IllegalStateException("Unable to lock file: '" + str2 + "'.", th);
            }
        }
    }


    @Override
    public final void handleLogoResponse(JSONObject jSONObject) throws IOException {
        // The transaction id must be non-null; checkNotNull throws before the response is parsed.
        OtherReportAdapter otherReportAdapter = (OtherReportAdapter) this.target;
        String str = ((ReportTransaction) this.state).id;
        Intrinsics.checkNotNull(str);
        MainActivity mainActivity = otherReportAdapter.activity;
        try {
            // Only STCODE 0 stores the logo: the LOGO string under STMSG is saved as "<id>.jpg",
            // so id "42" gives "42.jpg". JSON errors are printed, not thrown.
            if (jSONObject.getInt("STCODE") == 0) {
                String string = jSONObject.getJSONObject("STMSG").getString("LOGO");
                String str2 = str + ".jpg";
                // The getClass call fails with a NullPointerException when the adapter has no
                // activity, before the static save runs.
                mainActivity.getClass();
                MainActivity.saveLogo(string, str2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Tells the wrapped platform callback the mode is destroyed, then tears down the bar. It
     * removes runnable G from the decor view when F is set, fades view E to alpha 0 when present,
     * clears D, requests new insets and calls H.
     */
    public final void finishActionMode(androidx.appcompat.view.ActionMode actionModeWrapper) {
        b3.i callbackWrapper = (b3.i) this.target;
        ((ActionMode.Callback) callbackWrapper.j).onDestroyActionMode(callbackWrapper.f(actionModeWrapper));
        g.y_2 actionBarDelegate = (g.y_2) this.state;
        if (actionBarDelegate.F != null) {
            actionBarDelegate.u.getDecorView().removeCallbacks(actionBarDelegate.G);
        }
        if (actionBarDelegate.E != null) {
            // Any running animation in H is cancelled first so two fades don't run at once; the
            // new one is stored in H so a later call can cancel it too.
            ViewPropertyAnimatorCompat animatorCompat = actionBarDelegate.H;
            if (animatorCompat != null) {
                animatorCompat.cancel();
            }
            ViewPropertyAnimatorCompat animate = ViewCompat.animate(actionBarDelegate.E);
            animate.alpha(0.0f);
            actionBarDelegate.H = animate;
            animate.setListener(new o_2(2, this));
        }
        actionBarDelegate.D = null;
        View view = actionBarDelegate.K;
        view.requestApplyInsets();
        actionBarDelegate.H();
    }

    @Override
    public final void onError(String str) {
        // Reads bank, mobile, account and IFSC from the activity's form and calls
        // verifyBeneficiary with them, the received string and the string in state. Each non-null
        // check throws if its value is missing.
        DMRCMNAddActivity dMRCMNAddActivity = (DMRCMNAddActivity) this.target;
        String selectedValue = dMRCMNAddActivity.getBinding().bankField.getSelectedValue();
        String obj = dMRCMNAddActivity.getBinding().mobileField.getText();
        Intrinsics.checkNotNullExpressionValue(obj, "getText(...)");
        String obj2 = dMRCMNAddActivity.getBinding().accountField.getText();
        Intrinsics.checkNotNullExpressionValue(obj2, "getText(...)");
        String obj3 = dMRCMNAddActivity.getBinding().ifscField.getText();
        Intrinsics.checkNotNullExpressionValue(obj3, "getText(...)");
        String str2 = (String) this.state;
        Intrinsics.checkNotNull(str2);
        dMRCMNAddActivity.verifyBeneficiary(selectedValue, obj, obj2, obj3, str, str2);
    }

    /**
     * Requests fresh insets, then forwards to the platform callback with a wrapped mode and menu.
     * The menu must be a MenuBuilder.
     */
    public final boolean prepareActionMenu(androidx.appcompat.view.ActionMode actionModeWrapper, Menu menu) {
        View view = ((g.y_2) this.state).K;
        view.requestApplyInsets();
        b3.i callbackWrapper = (b3.i) this.target;
        ActionMode.Callback callback = (ActionMode.Callback) callbackWrapper.j;
        SupportActionModeWrapper createActionMode = callbackWrapper.f(actionModeWrapper);
        // Menu wrappers are cached per menu in the callback wrapper's m map, so repeated prepares
        // of one menu reuse a single wrapper.
        Menu menu2 = (Menu) ((j_2) callbackWrapper.m).get(menu);
        if (menu2 == null) {
            menu2 = new MenuWrapperICS((Context) callbackWrapper.k, (MenuBuilder) menu);
            ((j_2) callbackWrapper.m).put(menu, menu2);
        }
        return callback.onPrepareActionMode(createActionMode, menu2);
    }

    /**
     * Computes a result with the processor in state, then hands processor and result to the
     * target's e method. A failure while computing goes through r0_2.r and reportFailure and stops
     * here. A failure while handing off goes through r0_2.r and is printed.
     */
    public final void runTask(g0_2 workInput) {
        t_2 processor = (t_2) this.state;
        k0_2 profileClickListener;
        try {
            profileClickListener = processor.c(workInput);
        } catch (Throwable th) {
            r0_2.r(th);
            reportFailure(th);
            return;
        }
        try {
            ((f_2) this.target).e(processor, profileClickListener);
        } catch (Throwable th2) {
            r0_2.r(th2);
            th2.printStackTrace();
        }
    }



    /**
     * Takes the callback for flag 4 (field b) or flag 8 (field c) only if that bit is set, and
     * clears the bit. With no entry or an unset bit it returns null. A set bit other than 4 or 8
     * throws.
     */
    public final i takeCallback(RecyclerView.ViewHolder taskKey, int i) {
        p1_2 taskInfo;
        j_2 arrayMap = (j_2) this.target;
        int indexOfKey = arrayMap.d(taskKey);
        i taskCallback = null;
        if (indexOfKey >= 0 && (taskInfo = (p1_2) arrayMap.j(indexOfKey)) != null) {
            int i2 = taskInfo.a;
            if ((i2 & i) != 0) {
                int i3 = i2 & (~i);
                taskInfo.a = i3;
                if (i == 4) {
                    taskCallback = taskInfo.b;
                } else if (i == 8) {
                    taskCallback = taskInfo.c;
                } else {
                    throw new IllegalArgumentException("Must provide flag PRE or POST");
                }
                // The entry is dropped and recycled into p1_2.d once bits 4 and 8 are both clear,
                // whatever other bits remain. For example a=12 taking 8 leaves a=4 and keeps the
                // entry, while a=9 taking 8 leaves a=1 and removes it.
                if ((i3 & 12) == 0) {
                    arrayMap.h(indexOfKey);
                    taskInfo.a = 0;
                    taskInfo.b = null;
                    taskInfo.c = null;
                    p1_2.d.a(taskInfo);
                }
                return taskCallback;
            }
        }
        return null;
    }

    /**
     * Each key's entry counts holders in field b, guarded by this instance's monitor. The caller
     * must hold the key's lock, or a count below 1 throws. For example a count of 2 drops to 1 and
     * the entry stays.
     */
    public final void releaseLock(String str) {
        h4.b_2 lockEntry;
        synchronized (this) {
            h4.b_2 lockEntry2 = (h4.b_2) ((HashMap) this.target).get(str);
            com.bumptech.glide.util.Preconditions.checkNotNull(lockEntry2, "Argument must not be null");
            lockEntry = lockEntry2;
            int i = lockEntry2.b;
            if (i < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + lockEntry2.b);
            }
            int i2 = i - 1;
            lockEntry2.b = i2;
            // At zero the entry leaves the map and, if the deque holds fewer than 10 spare
            // entries, is kept for reuse; otherwise it is left to the garbage collector.
            if (i2 == 0) {
                h4.b_2 lockEntry3 = (h4.b_2) ((HashMap) this.target).remove(str);
                if (!lockEntry3.equals(lockEntry2)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry2 + ", but actually removed: " + lockEntry3 + ", safeKey: " + str);
                }
                p3.c_2 callbackHandler = (p3.c_2) this.state;
                synchronized (((ArrayDeque) callbackHandler.k)) {
                    if (((ArrayDeque) callbackHandler.k).size() < 10) {
                        ((ArrayDeque) callbackHandler.k).offer(lockEntry3);
                    }
                }
            }
        }
        // The entry's lock is unlocked only after the bookkeeping is done and the monitor has been
        // released.
        lockEntry.a.unlock();
    }

    @Override
    public final void dispatchAction(String str) {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                // Kind 4 sends a mobile recharge request built from the form's number and amount,
                // the selected operator's service id and the scheme string held in the ObjectRef
                // in state.
                Prepaid prepaid = (Prepaid) this.target;
                String obj2 = prepaid.getPrepaidBinding().numberField.getText();
                Intrinsics.checkNotNullExpressionValue(obj2, "getText(...)");
                String obj3 = prepaid.getPrepaidBinding().amountField.getText();
                Intrinsics.checkNotNullExpressionValue(obj3, "getText(...)");
                String str2 = (String) ((Ref.ObjectRef) this.state).element;
                OperatorInfo operatorInfo = prepaid.selectedOperator;
                Intrinsics.checkNotNull(operatorInfo);
                String str3 = operatorInfo.serviceID;
                Intrinsics.checkNotNull(str3);
                // A null scheme string throws here, before the recharge mode is set.
                Intrinsics.checkNotNullParameter(str2, "topSchemeType");
                prepaid.rechargeMode = FeatureType.RECHARGE;
                // Values are concatenated as-is; for example service "OP1", number "9", amount
                // "10" and scheme "S" give
                // "<REQTYPE>MRCH</REQTYPE><OPCODE>OP1</OPCODE><CMOBNO>9</CMOBNO><AMT>10</AMT><STV>S</STV>".
                String str4 = "<REQTYPE>MRCH</REQTYPE><OPCODE>" + str3 + "</OPCODE><CMOBNO>" + obj2 + "</CMOBNO><AMT>" + obj3 + "</AMT><STV>" + str2 + "</STV>";
                ApiClient.execute(prepaid.getViewModel(), prepaid, str4, "MobileRecharge", ServiceType.SERVICE, false, 32);
                return;
            case 5:
                // Kind 5 moves the activity to the PAY stage and sends a bill payment with the
                // operator's service id, the data string from state and the three
                // BeneficiaryFieldKeys values.
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) obj;
                utilityBillActivity.getClass();
                utilityBillActivity.currentStage = FieldType.PAY;
                OperatorInfo operatorInfo2 = utilityBillActivity.selectedOperator;
                Intrinsics.checkNotNull(operatorInfo2);
                String str5 = operatorInfo2.serviceID;
                Intrinsics.checkNotNull(str5);
                String str6 = (String) this.state;
                String str7 = BeneficiaryFieldKeys.lo;
                String str8 = BeneficiaryFieldKeys.la;
                String string3 = BeneficiaryFieldKeys.ga;
                String str10 = "<REQTYPE>UBBP</REQTYPE><SID>" + str5 + "</SID><DATA>" + str6 + "</DATA><LO>" + str7 + "</LO><LA>" + str8 + "</LA><GA>" + string3 + "</GA>";
                ApiClient.execute(utilityBillActivity.getViewModel(), (UtilityBillActivity) this.target, str10, "UB_BillPayment", ServiceType.SERVICE, true, 32);
                return;
            default:
                NPPBeneListActivity nPPBeneListActivity = (NPPBeneListActivity) obj;
                try {
                    if (nPPBeneListActivity.autoRefresh) {
                        // The amount is capped at the limit of the checked transfer type: with
                        // IMPS checked, pendingMobile "7000" and impsMaxAmount 5000 it passes
                        // 5000; a smaller value passes unchanged. Text that doesn't parse throws
                        // and is shown by the catch below.
                        NPPBeneListActivity.showPaymentDialog(nPPBeneListActivity, Double.parseDouble(nPPBeneListActivity.pendingMobile), ((RadioButton) ((TransactionDialogBinding) this.state).impsRadio).isChecked() ? (Double.parseDouble(nPPBeneListActivity.pendingMobile) >= nPPBeneListActivity.impsMaxAmount ? nPPBeneListActivity.impsMaxAmount :Double.parseDouble(nPPBeneListActivity.pendingMobile) ) : (Double.parseDouble(nPPBeneListActivity.pendingMobile) >= nPPBeneListActivity.neftMaxAmount ? nPPBeneListActivity.neftMaxAmount :Double.parseDouble(nPPBeneListActivity.pendingMobile) ), nPPBeneListActivity.pendingName);
                        return;
                    }
                    // Without autoRefresh the transaction charge is fetched first instead of
                    // opening the payment dialog.
                    nPPBeneListActivity.fetchTransactionCharge(nPPBeneListActivity.pendingMobile, nPPBeneListActivity.pendingName);
                    return;
                } catch (Exception e) {
                    DialogUtils.showStatusDialog(2, nPPBeneListActivity, "Exception!", String.valueOf(e.getMessage()));
                    return;
                }
        }
    }

    /**
     * Clears only bit 1 (-2 is ~1) of the holder's entry; a holder without an entry is ignored,
     * and the entry is never removed here.
     */
    public final void clearPending(RecyclerView.ViewHolder taskKey) {
        p1_2 taskInfo = (p1_2) ((j_2) this.target).get(taskKey);
        if (taskInfo == null) {
            return;
        }
        taskInfo.a &= -2;
    }

    public final void removeEntry(RecyclerView.ViewHolder taskKey) {
        r.g_2 sparseArrayCompat = (r.g_2) this.state;
        // Scans from the last index and stops at the first slot whose value is the holder. The
        // slot is overwritten with the marker r.h.a and flag j is set, so the array is not
        // compacted here.
        for (int size = sparseArrayCompat.f() - 1; size >= 0; size--) {
            if (taskKey == sparseArrayCompat.h(size)) {
                Object[] objArr = sparseArrayCompat.l;
                Object obj = objArr[size];
                Object obj2 = r.h.a;
                if (obj != obj2) {
                    objArr[size] = obj2;
                    sparseArrayCompat.j = true;
                }
                break;
            }
        }
        // The holder's flag entry is then removed, cleared and returned to the p1_2.d pool.
        p1_2 taskInfo = (p1_2) ((j_2) this.target).remove(taskKey);
        if (taskInfo != null) {
            taskInfo.a = 0;
            taskInfo.b = null;
            taskInfo.c = null;
            p1_2.d.a(taskInfo);
        }
    }

    /**
     * Wraps the processor, the id, false and the given int in a c3.q_2 and passes it to the
     * executor's e method; a null id throws first.
     */
    public final void enqueueWork(t2.l_2 workSpecId, int i) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        ((b3.i) this.state).e(new c3.q_2((t2.f_2) this.target, workSpecId, false, i));
    }

    /**
     * Results are cached per id, with -1 meaning "not cached". On a miss, a cached key above the
     * id with value 0 makes the result 0 without asking GoogleApiAvailability. For example, with
     * {20→0} cached, id 15 returns 0 and stores 15→0; otherwise the availability check runs and
     * its result is cached.
     */
    public final int resolveId(Context context, m7.c_2 resourceIdProvider) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(resourceIdProvider);
        int id = resourceIdProvider.a();
        SparseIntArray sparseIntArray = (SparseIntArray) this.target;
        int i;
        synchronized (sparseIntArray) {
            i = sparseIntArray.get(id, -1);
        }
        if (i != -1) {
            return i;
        }
        SparseIntArray sparseIntArray2 = (SparseIntArray) this.target;
        synchronized (sparseIntArray2) {
            int size = sparseIntArray2.size();
            int i2 = 0;
            int i3 = 0;
            while (true) {
                if (i3 >= size) {
                    i2 = -1;
                    break;
                }
                int keyAt = sparseIntArray2.keyAt(i3);
                if (keyAt > id && sparseIntArray2.get(keyAt) == 0) {
                    break;
                }
                i3++;
            }
            if (i2 == -1) {
                i2 = ((GoogleApiAvailability) this.state).isGooglePlayServicesAvailable(context, id);
            }
            sparseIntArray2.put(id, i2);
            return i2;
        }
    }

    /**
     * Applies window insets to a bottom sheet view. The top inset is stored in w, padding and
     * margins follow the behavior's flags, and P is called when o or the holder's a flag is set.
     * The view's original insets object is returned unchanged.
     */
    @Override
    public final s1_2 w(View view, s1_2 windowInsetsCompat) {
        dd.h insetsPadding = (dd.h) this.target;
        v3.c_2 paddingHolder = (v3.c_2) this.state;
        // a and b are the view's starting paddings for the start and end sides, and c is added to
        // the bottom inset.
        int i = paddingHolder.a;
        int i2 = paddingHolder.b;
        int i3 = paddingHolder.c;
        q0.p1_2 insetsImpl = windowInsetsCompat.a;
        g0.c_2 insets = insetsImpl.h(519);
        g0.c_2 insets2 = insetsImpl.h(32);
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) insetsPadding.b;
        int i4 = insets.b;
        int i5 = insets.c;
        int i6 = insets.a;
        bottomSheetBehavior.w = i4;
        boolean z = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        boolean z2 = bottomSheetBehavior.o;
        boolean z3 = insetsPadding.a;
        if (z2) {
            int bottomInset = windowInsetsCompat.a();
            bottomSheetBehavior.v = bottomInset;
            paddingBottom = bottomInset + i3;
        }
        if (bottomSheetBehavior.p) {
            // The start padding goes on the left in left-to-right layouts and on the right in
            // right-to-left ones; for example LTR with a=16 and a left inset of 24 gives a left
            // padding of 40.
            paddingLeft = (z ? i2 : i) + i6;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (z ? i : i2) + i5;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean marginsChanged = false;
        // Margins are only written when a value actually changes, and setLayoutParams runs once at
        // most, so unchanged insets don't trigger a new layout pass.
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != i6) {
            marginLayoutParams.leftMargin = i6;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != i5) {
            marginLayoutParams.rightMargin = i5;
            marginsChanged = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != insets.b) {
            marginLayoutParams.topMargin = insets.b;
            marginsChanged = true;
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (z3) {
            // When the holder's a flag is set, the bottom of the mask-32 insets is stored in m.
            bottomSheetBehavior.m = insets2.d;
        }
        if (!bottomSheetBehavior.o && !z3) {
            return windowInsetsCompat;
        }
        bottomSheetBehavior.P();
        return windowInsetsCompat;
    }

    /**
     * Sets all three fields directly, with target and state in argument order.
     */
    public Dispatcher(int kind, Object target, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    /**
     * The first object goes to state and the second to target, the reverse of the three-argument
     * constructor; the boolean is not read.
     */
    public Dispatcher(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.state = obj;
        this.target = obj2;
    }


    /**
     * Kind 9 keeps exactly one non-null field: a Messenger in target for the platform descriptor,
     * or a k7.e in state for the compat one. Any other descriptor is logged and ends in a
     * RemoteException.
     */
    public Dispatcher(IBinder iBinder) throws RemoteException {
        kind = 9;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.target = new Messenger(iBinder);
            state= null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            state = new k7.e(iBinder);
            target = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Kind 13, used by onComplete; the getClass call throws a NullPointerException at once if the
     * e object is null.
     */
    public Dispatcher(e dialogAction, m8.h registrationKey) {
        this.kind = 13;
        this.target = registrationKey;
        dialogAction.getClass();
        this.state = dialogAction;
    }

    /**
     * Kind 19 starts with an empty HashMap in target and keeps the given registry in state.
     */
    public Dispatcher(bc.a_2 mapRegistry) {
        this.kind = 19;
        this.target = new HashMap();
        this.state = mapRegistry;
    }

    /**
     * Kind 24: the lock path is the given path plus ".lck", so "cache/db" locks "cache/db.lck";
     * state stays null until lockFile opens the channel.
     */
    public Dispatcher(String str) {
        this.kind = 24;
        this.target = str.concat(".lck");
    }



    /**
     * Kind 8 keeps the animator in state and leaves target null.
     */
    public Dispatcher(Animator animator) {
        this.kind = 8;
        this.target = null;
        this.state = animator;
    }

    /**
     * Kind 16: loadStringList reads lists from the preferences in target, and the RecentsStore is
     * kept in state.
     */
    public Dispatcher(Context context, RecentsStore recentsStore) {
        this.kind = 16;
        // Recents persist in this private preferences file as comma-joined
        // strings.
        this.target = context.getSharedPreferences("smart_input_recents", Context.MODE_PRIVATE);
        this.state = recentsStore;
    }

    /**
     * Kind 17 keeps the input field as target and the RecyclerView as state.
     */
    public Dispatcher(LinearLayout linearLayout, SmartInputField smartInputField, RecyclerView recyclerView) {
        this.kind = 17;
        this.target = smartInputField;
        this.state = recyclerView;
    }

    /**
     * Kind 20, used by enqueueWork; null arguments throw before any field is set.
     */
    public Dispatcher(t2.f_2 workProcessor, b3.i workTaskExecutor) {
        this.kind = 20;
        Intrinsics.checkNotNullParameter(workProcessor, "processor");
        Intrinsics.checkNotNullParameter(workTaskExecutor, "workTaskExecutor");
        this.target = workProcessor;
        this.state = workTaskExecutor;
    }
}
