/*
 * Builds the home dashboard after login and starts its data loads. onCreate looks up fourteen
 * required views, throwing if any is missing, and stores them in a HomeBinding. It then fills the
 * toolbar, builds two menu grids chosen by the session's user role, binds click handlers, and
 * registers LiveData observers on two ApiClient instances. Only after the observers exist does it
 * send the service-list, payment-mode and news requests. It may also ask Firebase Messaging for a
 * new token, and for non-retailers it loads the member list. The binding, the adapters and the
 * session values from SessionPrefs are shared between onCreate and updateHomeSalesAccount, and the
 * binding must be assigned before either uses it.
 */
package com.elnolio.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dispatch2.ActionDispatcher;

import app.dispatch3.AppStorage;
import app.dispatch3.HomeBinding;
import app.dispatch3.TypedDelegate;

import app.collections.CollectionsUtil;

import com.elnolio.R;
import com.elnolio.preference.AppDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.core.content.ContextCompat;

import app.prefs.PrefsStore;

import listeners.FailureCallback;

import app.util.ClickBinder;
import app.util.AppHolder;

import app.handlers.ActivityLoadCoroutine;
import app.handlers.BackCallback;
import app.handlers.HomeHandler;
import app.handlers.HomeProvider;
import app.handlers.DelegatingCallback;

import views.ViewFinder;

import app.adapter.ReportListAdapter;
import app.adapter.SettingsListAdapter;

import app.session.ApiCallType;
import app.session.MenuCategory;
import app.session.ServiceMenuHelper;
import app.session.UserRole;
import app.session.SessionPrefs;

import service.ServiceType;

import com.google.android.gms.tasks.Task;

import merchant.mr.ApiClient;

import runtime.ClassRefs;
import runtime.NullChecks;

import app.auth.PermissionDialogFragment;


import app.model.PermissionItem;

import app.permission.PermissionCatalog;

import app.util.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeActivity extends ParentActivity {
    public static final /* synthetic */ int $r8$clinit = 0;
    /**
     * Assigned in onCreate from the DAO of the AppDatabase singleton; null before that.
     */
    public TypedDelegate typedDelegate;
    public HomeBinding binding;
    /**
     * Adapter for the two-column fund grid in rvFundMenus, built in onCreate from FUND menu items.
     */
    public ReportListAdapter fundMenuAdapter;

    /**
     * Adapter for the three-column main menu grid in rvMenus; its items depend on whether the user
     * is a retailer.
     */
    public ReportListAdapter menuAdapter;
    /**
     * Created lazily on its first getValue call through the HomeProvider instances, following the
     * androidx order of store, factory and extras producers.
     */
    public final ViewModelLazy serviceViewModel;
    /**
     * Built directly with new rather than obtained from a ViewModelStore, so each HomeActivity
     * object gets its own instance, separate from serviceViewModel.
     */
    public final ApiClient paymentViewModel;

    public HomeActivity() {
        HomeProvider homeProvider = new HomeProvider(this, 0);
        this.serviceViewModel = new ViewModelLazy(ClassRefs.classOf(ApiClient.class), new HomeProvider(this, 1), homeProvider, new HomeProvider(this, 2));

        this.paymentViewModel = new ApiClient();
    }

    /**
     * Returns the binding set in onCreate; any earlier call throws via throwUninitialized with the
     * name "activityHomeBinding".
     */
    public final HomeBinding getBinding() {
        HomeBinding homeBinding = this.binding;
        if (homeBinding != null) {
            return homeBinding;
        }
        NullChecks.throwUninitialized("activityHomeBinding");
        throw null;
    }

    /** Shows the stored balance, commission and outstanding (called whenever the balance changes). */
    public final void updateHomeSalesAccount() {
        // Each amount is the app_rupees string followed by the stored value. Balance comes from
        // balanceProperty, commission from the session getter, and outstanding from its property
        // delegate with the descriptor at properties[37]. getBinding throws if this runs before
        // onCreate has set the binding.
        SessionPrefs session = SessionPrefs.instance;
        getBinding().tvBalance.setText(getString(R.string.app_rupees) + SessionPrefs.balanceProperty.getValue());
        getBinding().tvCommission.setText(getString(R.string.app_rupees) + session.getCommission());
        getBinding().tvOutstanding.setText(getString(R.string.app_rupees)
                + SessionPrefs.outstandingProperty.getValue(session, SessionPrefs.properties[37]));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = getLayoutInflater();
        View inflatedView = inflater.inflate(R.layout.activity_home, null, false);

        // viewId is updated before each lookup, so after a failed lookup it names the missing view
        // for the exception at the end of onCreate.
        int viewId = R.id.btnEarning;
        Button btnEarning = (Button) ViewFinder.findById(inflatedView, viewId);

        if (btnEarning != null) {
            viewId = R.id.ivBalanceMask;
            ImageView ivBalanceMask = (ImageView) ViewFinder.findById(inflatedView, viewId);

            if (ivBalanceMask != null) {
                viewId = R.id.ivCommMask;
                ImageView ivCommMask = (ImageView) ViewFinder.findById(inflatedView, viewId);

                if (ivCommMask != null) {
                    viewId = R.id.llCall;
                    LinearLayout llCall = (LinearLayout) ViewFinder.findById(inflatedView, viewId);

                    if (llCall != null) {
                        viewId = R.id.llReports;
                        LinearLayout llReports = (LinearLayout) ViewFinder.findById(inflatedView, viewId);

                        if (llReports != null) {
                            viewId = R.id.llWhatsapp;
                            LinearLayout llWhatsapp = (LinearLayout) ViewFinder.findById(inflatedView, viewId);

                            if (llWhatsapp != null) {
                                // The layout's root must be a NestedScrollView, or this cast
                                // throws ClassCastException.
                                NestedScrollView nestedScrollView = (NestedScrollView) inflatedView;
                                viewId = R.id.rvFundMenus;

                                RecyclerView rvFundMenus = (RecyclerView) ViewFinder.findById(inflatedView, viewId);

                                if (rvFundMenus != null) {
                                    viewId = R.id.rvMenus;
                                    RecyclerView rvMenus = (RecyclerView) ViewFinder.findById(inflatedView, viewId);

                                    if (rvMenus != null) {
                                        viewId = R.id.tvBalance;
                                        TextView tvBalance = (TextView) ViewFinder.findById(inflatedView, viewId);

                                        if (tvBalance != null) {
                                            viewId = R.id.tvCommission;
                                            TextView tvCommission = (TextView) ViewFinder.findById(inflatedView, viewId);

                                            if (tvCommission != null) {
                                                viewId = R.id.tvNews;
                                                TextView tvNews = (TextView) ViewFinder.findById(inflatedView, viewId);

                                                if (tvNews != null) {
                                                    viewId = R.id.tvOutstanding;
                                                    TextView tvOutstanding = (TextView) ViewFinder.findById(inflatedView, viewId);

                                                    if (tvOutstanding != null) {
                                                        viewId = R.id.viewPager;
                                                        ViewPager2 viewPager = (ViewPager2) ViewFinder.findById(inflatedView, viewId);

                                                        if (viewPager != null) {
                                                            // Reached only when all thirteen child lookups
                                                            // succeeded; getBinding is usable from here on.
                                                            binding = new HomeBinding(nestedScrollView, btnEarning, ivBalanceMask, ivCommMask, llCall, llReports, llWhatsapp, rvFundMenus, rvMenus, tvBalance, tvCommission, tvNews, tvOutstanding, viewPager);
                                                            setContentView(getBinding().rootView);
                                                            // Registered with this activity as the lifecycle
                                                            // owner, so the dispatcher removes the callback when
                                                            // the activity is destroyed.
                                                            getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, this, this));
                                                            AppDatabase db = AppDatabase.Companion.getInstance(this);
                                                            typedDelegate = new TypedDelegate(db.dao());
                                                            // Both the item and its permission string are
                                                            // checked for null before use. checkSelfPermission
                                                            // returns 0 (PERMISSION_GRANTED) when the permission
                                                            // is held; any other result shows a dialog whose
                                                            // item list holds just this one entry.
                                                            PermissionItem permissionItem = PermissionCatalog.primaryPermission;
                                                            NullChecks.checkNotNullValue(permissionItem, "item");
                                                            String permission = permissionItem.permission;
                                                            NullChecks.checkNotNullValue(permission, "permission");

                                                            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                                                                ArrayList permissionItems = new ArrayList();
                                                                permissionItems.add(permissionItem);

                                                                PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
                                                                // The items must be assigned before show() so the
                                                                // fragment has its list when it is created.
                                                                dialogFragment.items = CollectionsUtil.toList(permissionItems);

                                                                dialogFragment.show(getSupportFragmentManager(), "PermissionDialog");
                                                            }
                                                            // On this
                                                            // screen the back icon is hidden and the drawer and
                                                            // refresh icons are shown. Each inherited view must
                                                            // be set by the time this runs, or an exception is
                                                            // thrown.
                                                            ImageView ivBack = this.backIcon;
                                                            if (ivBack == null) {
                                                                NullChecks.throwUninitialized("ivBack");
                                                                throw null;
                                                            }
                                                            ivBack.setVisibility(View.GONE);

                                                            ImageView ivDrawer = this.drawerIcon;

                                                            if (ivDrawer == null) {
                                                                NullChecks.throwUninitialized("ivDrawer");
                                                                throw null;
                                                            }
                                                            ivDrawer.setVisibility(View.VISIBLE);
                                                            ImageView ivRefresh = this.refreshIcon;
                                                            if (ivRefresh == null) {
                                                                NullChecks.throwUninitialized("ivRefresh");
                                                                throw null;
                                                            }
                                                            ivRefresh.setVisibility(View.VISIBLE);

                                                            View llBalance = this.balanceLayout;

                                                            if (llBalance == null) {
                                                                NullChecks.throwUninitialized("llBalance");
                                                                throw null;
                                                            }
                                                            llBalance.setVisibility(View.GONE);

                                                            // The firm name is kept on one line and selected;
                                                            // for a TextView set to marquee ellipsizing,
                                                            // selection is what makes long text scroll.
                                                            getFirmText().setSelected(true);
                                                            getFirmText().setSingleLine(true);
                                                            TextView firmText = getFirmText();

                                                            SessionPrefs userSession = SessionPrefs.instance;

                                                            String firmName2 = userSession.getFirmName();

                                                            String format = "Hey, ".concat(firmName2);

                                                            firmText.setText(format);
                                                            ServiceMenuHelper menuHelper = ServiceMenuHelper.INSTANCE;
                                                            UserRole userRole = userSession.getUserRole2();
                                                            // RETAILER gets the RECHARGE menu and every other
                                                            // role gets MEMBER. The constant is on the left, so
                                                            // a null role also falls to MEMBER without a
                                                            // NullPointerException.
                                                            MenuCategory category = UserRole.RETAILER == userRole ? MenuCategory.RECHARGE : MenuCategory.MEMBER;

                                                            UserRole currentUserRole = userSession.getUserRole2();

                                                            ArrayList menuItems = ServiceMenuHelper.buildMenuItems(menuHelper, category, currentUserRole, 4);
                                                            // HomeHandler 5 is the adapter's item callback; the
                                                            // third argument is passed as false.
                                                            menuAdapter = new ReportListAdapter(this, menuItems, false, new HomeHandler(this, 5));

                                                            RecyclerView rvMenuList = (RecyclerView) getBinding().rvMenus;

                                                            // The grid has three columns; setHasFixedSize(false)
                                                            // lets the RecyclerView's size follow its content.
                                                            rvMenuList.setHasFixedSize(false);
                                                            rvMenuList.setLayoutManager(new GridLayoutManager(this, 3));
                                                            // The field is read back into a local and
                                                            // null-checked before setAdapter, so setAdapter
                                                            // never receives a null adapter.
                                                            ReportListAdapter menuAdapterInit = this.menuAdapter;

                                                            if (menuAdapterInit == null) {
                                                                NullChecks.throwUninitialized("menuAdapter");
                                                                throw null;
                                                            }

                                                            rvMenuList.setAdapter(menuAdapterInit);

                                                            ServiceMenuHelper.playFadeInLayoutAnimation((RecyclerView) getBinding().rvMenus);

                                                            menuHelper = ServiceMenuHelper.INSTANCE;

                                                            MenuCategory fundCategory = MenuCategory.FUND;
                                                            UserRole userRole1 = userSession.getUserRole2();

                                                            // The fund menu is built from the FUND category for
                                                            // every role; only the role argument varies. It is
                                                            // shown in a two-column grid.
                                                            ArrayList fundMenuItems = ServiceMenuHelper.buildMenuItems(menuHelper, fundCategory, userRole1, 12);
                                                            this.fundMenuAdapter = new ReportListAdapter(this, fundMenuItems, false, new HomeHandler(this, 6));

                                                            RecyclerView rvFundMenu = (RecyclerView) getBinding().rvFundMenus;
                                                            rvFundMenu.setHasFixedSize(false);
                                                            rvFundMenu.setLayoutManager(new GridLayoutManager(this, 2));
                                                            ReportListAdapter fundMenuAdapter = this.fundMenuAdapter;
                                                            if (fundMenuAdapter == null) {
                                                                NullChecks.throwUninitialized("fundMenuAdapter");
                                                                throw null;
                                                            }

                                                            rvFundMenu.setAdapter(fundMenuAdapter);

                                                            ServiceMenuHelper.playFadeInLayoutAnimation((RecyclerView) getBinding().rvFundMenus);

                                                            // Launched in the activity's lifecycleScope, so the
                                                            // coroutine is cancelled when the activity is
                                                            // destroyed.
                                                            CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new ActivityLoadCoroutine(this, null, 1), 3);

                                                            // Overwrites the inherited lockedFlag with a new
                                                            // TypedDelegate built from 5 and this activity.
                                                            this.lockedFlag = new TypedDelegate(5, this);

                                                            // Each tappable view gets its own HomeHandler; the
                                                            // balance mask image and the balance text are bound
                                                            // separately, to handlers 7 and 8.
                                                            ClickBinder.bind((ImageView) getBinding().ivBalanceMask, new HomeHandler(this, 7));

                                                            ClickBinder.bind((TextView) getBinding().tvBalance, new HomeHandler(this, 8));

                                                            ClickBinder.bind((ImageView) getBinding().ivCommMask, new HomeHandler(this, 9));

                                                            ClickBinder.bind((Button) getBinding().btnEarning, new HomeHandler(this, 10));

                                                            ClickBinder.bind((LinearLayout) getBinding().llCall, new HomeHandler(this, 3));

                                                            ClickBinder.bind((LinearLayout) getBinding().llReports, new HomeHandler(this, 1));

                                                            ClickBinder.bind((LinearLayout) getBinding().llWhatsapp, new HomeHandler(this, 2));

                                                            UserRole userRole3 = userSession.getUserRole2();

                                                            // Only retailers see the pager, which is given a
                                                            // SettingsListAdapter; for every other role it is
                                                            // hidden and no adapter is set.
                                                            if (UserRole.RETAILER == userRole3) {
                                                                SettingsListAdapter pagerAdapter = new SettingsListAdapter(this);

                                                                ((ViewPager2) getBinding().viewPager).setAdapter(pagerAdapter);
                                                                ((ViewPager2) getBinding().viewPager).setVisibility(View.VISIBLE);
                                                            } else {
                                                                ((ViewPager2) getBinding().viewPager).setVisibility(View.GONE);
                                                            }

                                                            // serviceViewModel is created by this first getValue
                                                            // call. Both observers are tied to the activity's
                                                            // lifecycle and are registered before the requests
                                                            // below go out.
                                                            LiveData serviceResultLiveData = ((ApiClient) this.serviceViewModel.getValue()).uiState;

                                                            HomeHandler homeHandler = new HomeHandler(this, 0);

                                                            serviceResultLiveData.observe(this, new DelegatingCallback(homeHandler, 0));

                                                            LiveData paymentResultLiveData = this.paymentViewModel.uiState;
                                                            HomeHandler homeHandler1 = new HomeHandler(this, 4);

                                                            paymentResultLiveData.observe(this, new DelegatingCallback(homeHandler1, 0));

                                                            ApiClient serviceViewModel = (ApiClient) this.serviceViewModel.getValue();
                                                            String serviceRequest = "<REQTYPE>GSL</REQTYPE>";

                                                            ServiceType serviceType = ServiceType.SERVICE;

                                                            // Sends a REQTYPE XML fragment with the method name
                                                            // "GetServiceList" on serviceViewModel; its result
                                                            // arrives through the uiState observer registered
                                                            // above.
                                                            ApiClient.callService(serviceViewModel, this, serviceRequest, "GetServiceList", serviceType, false, 48);
                                                            ApiClient paymentViewModel = this.paymentViewModel;

                                                            String paymentRequest = "<REQTYPE>GPM</REQTYPE>";

                                                            serviceType = ServiceType.SERVICE;
                                                            // The payment-mode request goes through the separate
                                                            // paymentViewModel, so its result reaches the
                                                            // HomeHandler 4 observer rather than the service
                                                            // one.
                                                            ApiClient.callService(paymentViewModel, this, paymentRequest, "GetPaymentMode", serviceType, false, 32);

                                                            // AppHolder.storage must be set up before this
                                                            // screen opens; it is read three times below, and
                                                            // each read throws IllegalStateException if it is
                                                            // null.
                                                            AppStorage storage = AppHolder.storage;
                                                            String token;
                                                            if (storage == null) {
                                                                throw new IllegalStateException("Call init() first");
                                                            } else {
                                                                PrefsStore prefsStore = (PrefsStore) storage.prefs;

                                                                token = prefsStore.getString("key_token", "");
                                                            }

                                                            // A null stored token becomes "", so the length
                                                            // check and the comparisons below cannot throw.
                                                            if (token == null) {
                                                                token = "";
                                                            }

                                                            // All three flags feed the refresh test. With an
                                                            // empty token both match flags stay false.
                                                            // deviceIdMatch compares deviceIDProperty with the
                                                            // same key_token value, and memberCodeMatch is
                                                            // checked only when that succeeds. For example,
                                                            // token "t1", device ID "t1", key_mcode "M1" and
                                                            // member code "M1" make every flag favour keeping
                                                            // the token.
                                                            boolean tokenEmpty = token.length() == 0;

                                                            boolean deviceIdMatch = false;

                                                            boolean memberCodeMatch = false;

                                                            if (!tokenEmpty) {
                                                                SessionPrefs session = SessionPrefs.instance;
                                                                String deviceId = (String) SessionPrefs.deviceIDProperty.getValue(session, SessionPrefs.properties[50]);

                                                                AppStorage storage1 = AppHolder.storage;
                                                                if (storage1 == null) {
                                                                    throw new IllegalStateException("Call init() first");
                                                                } else {
                                                                    PrefsStore prefsStore = (PrefsStore) storage1.prefs;

                                                                    String savedToken = prefsStore.getString("key_token", "");

                                                                    if (savedToken == null) {
                                                                        savedToken = "";
                                                                    }
                                                                    deviceIdMatch = deviceId.equals(savedToken);
                                                                }

                                                                if (deviceIdMatch) {
                                                                    AppStorage storage2 = AppHolder.storage;

                                                                    if (storage2 == null) {
                                                                        throw new IllegalStateException("Call init() first");
                                                                    } else {
                                                                        PrefsStore prefsStore1 = (PrefsStore) storage2.prefs;

                                                                        // A missing or null key_mcode becomes "", which
                                                                        // matches only an empty member code.
                                                                        String s = prefsStore1.getString("key_mcode", "");

                                                                        if (s == null) s = "";

                                                                        String memberCode = userSession.getMemberCode();

                                                                        memberCodeMatch = s.equals(memberCode);
                                                                    }
                                                                }
                                                            }

                                                            // Request a new messaging token unless the saved one still fits this device and member
                                                            if (tokenEmpty || !deviceIdMatch || !memberCodeMatch) {
                                                                FirebaseMessaging firebaseMessaging;

                                                                // getInstance is called while holding the
                                                                // FirebaseMessaging class lock.
                                                                synchronized (FirebaseMessaging.class) {
                                                                    firebaseMessaging = FirebaseMessaging.getInstance();
                                                                }

                                                                // getToken returns a Task. ActionDispatcher 6 runs
                                                                // when the task completes, success or not, and
                                                                // FailureCallback 6 runs only on failure.
                                                                Task firebaseTokenTask = firebaseMessaging.getToken();

                                                                ActionDispatcher successListener = new ActionDispatcher(6, this);
                                                                firebaseTokenTask.addOnCompleteListener(successListener);

                                                                FailureCallback handler = new FailureCallback(6);
                                                                firebaseTokenTask.addOnFailureListener(handler);
                                                            }
                                                            ApiCallType newsType = ApiCallType.NEWS;

                                                            // The inherited cmnApiCallType is set to NEWS before
                                                            // the news request is sent on apiCallerPrimary.
                                                            cmnApiCallType = newsType;
                                                            ApiClient apiClient = this.apiCallerPrimary;
                                                            String newsRequest = "<REQTYPE>GNL</REQTYPE>";

                                                            serviceType = ServiceType.SERVICE;
                                                            // Sends the news-list request through the inherited
                                                            // apiCallerPrimary, not through either of the two
                                                            // view models above.
                                                            ApiClient.callService(apiClient, this, newsRequest, "GetNewsList", serviceType, false, 32);

                                                            SessionPrefs session1 = SessionPrefs.instance;
                                                            UserRole finalUserRole = session1.getUserRole2();

                                                            // The role is read again from SessionPrefs.instance;
                                                            // every non-retailer role, including null, loads the
                                                            // member list.
                                                            if (UserRole.RETAILER != finalUserRole) {
                                                                fetchMemberList(false);
                                                            }
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. If rvMenus is missing, viewId is R.id.rvMenus
        // and the message ends with its full name, such as "com.elnolio:id/rvMenus".
        String missingId = inflatedView.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
