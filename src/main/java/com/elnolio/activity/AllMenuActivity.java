/*
 * Builds the all-services screen: it inflates the layout, checks that each required view exists,
 * keeps the needed ones in a SelfBankBinding, then fills up to four grids of service menus chosen
 * by the user's role. Retailers get recharge, bill-pay, banking and support menus. Any other role
 * gets member, member-business and support menus, relabelled headings and no banking section. Each
 * non-empty list gets a three-column grid, a ReportListAdapter and a fade-in layout animation, and
 * an empty list shows its empty-text instead. The arrow icons get click handlers, and the screen
 * observes the view model's uiState. A missing view or missing NavData ends onCreate with a
 * NullPointerException.
 */
package com.elnolio.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch2.IntentCompat;

import com.elnolio.R;

import app.util.ClickBinder;

import app.handlers.AllMenuHandler;
import app.handlers.AllMenuSupplier;
import app.handlers.DelegatingCallback;

import f8.ViewFinder;

import app.adapter.ReportListAdapter;

import java.io.Serializable;
import java.util.ArrayList;

import app.session.MenuCategory;
import app.session.ServiceMenuHelper;
import app.session.UserRole;
import app.session.SessionPrefs;

import merchant.mr.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.binding.SelfBankBinding;

import navigation.NavData;

public final class AllMenuActivity extends ParentActivity {
    public static final int NO_FLAGS;
    /**
     * Holds the checked views; set once in onCreate and read through getActivityAllMenuBinding.
     */
    public SelfBankBinding activityAllMenuBinding;

    /**
     * One adapter per section. An adapter stays unset when its list is empty, and bankingAdapter
     * also stays unset for any role other than RETAILER.
     */
    public ReportListAdapter bankingAdapter;
    public ReportListAdapter utilityAdapter;
    public ReportListAdapter rechargeAdapter;
    public ReportListAdapter supportAdapter;
    /**
     * The ApiClient view model is created on the first getValue call, using the producers passed
     * in the constructor.
     */
    public final ViewModelLazy viewModel;

    static {
        NO_FLAGS = 0;
    }

    /**
     * ViewModelLazy takes the class, then the ViewModelStore producer, the factory producer and
     * the creation-extras producer, in that order. Here they are AllMenuSupplier instances built
     * with 1, 0 and 2. Nothing is created until onCreate calls getValue, so construction does not
     * touch the view model.
     */
    public AllMenuActivity() {
        final AllMenuSupplier factoryProducer = new AllMenuSupplier(this, 0);

        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ApiClient.class),
                new AllMenuSupplier(this, 1), factoryProducer, new AllMenuSupplier(this, 2));
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreate stores the binding,
     * e.g. from a callback that fires earlier.
     */
    public final SelfBankBinding getActivityAllMenuBinding() {
        SelfBankBinding selfBankBinding = this.activityAllMenuBinding;
        if (selfBankBinding != null) {
            return selfBankBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("activityAllMenuBinding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent. The root must be a NestedScrollView, because it is cast to one
        // once the section containers are found.
        View view = getLayoutInflater().inflate(R.layout.activity_all_menu, null, false);
        // Each required view is looked up in turn; the first missing one is reported below
        int missingId = R.id.ivBankingArrow;
        // The four arrow images go into the binding and later get click handlers, so none of them
        // may be missing.
        ImageView bankingArrow = (ImageView) ViewFinder.find(view, R.id.ivBankingArrow);
        if (bankingArrow != null) {
            missingId = R.id.ivRechargeArrow;
            // Checked second; a missing recharge arrow reports ivRechargeArrow even when later
            // views are missing too.
            ImageView rechargeArrow = (ImageView) ViewFinder.find(view, R.id.ivRechargeArrow);
            if (rechargeArrow != null) {
                missingId = R.id.ivSupportArrow;
                // The support arrow is later bound without a cast, but it still has to exist here.
                ImageView supportArrow = (ImageView) ViewFinder.find(view, R.id.ivSupportArrow);
                if (supportArrow != null) {
                    missingId = R.id.ivUtilityArrow;
                    // The last arrow. After it come the section containers, most of which are
                    // checked but not kept.
                    ImageView utilityArrow = (ImageView) ViewFinder.find(view, R.id.ivUtilityArrow);
                    if (utilityArrow != null) {
                        missingId = R.id.llBanking;
                        // llBanking is the only section container kept in the binding, because it
                        // is hidden later for roles other than RETAILER.
                        LinearLayout bankingLayout = (LinearLayout) ViewFinder.find(view, R.id.llBanking);
                        if (bankingLayout != null) {
                            missingId = R.id.llRecharge;
                            // llRecharge, llSectionParent, llSupport and llUtility must exist, but
                            // they are not stored in the binding.
                            if ((LinearLayout) ViewFinder.find(view, R.id.llRecharge) != null) {
                                missingId = R.id.llSectionParent;
                                if ((LinearLayout) ViewFinder.find(view, R.id.llSectionParent) != null) {
                                    missingId = R.id.llSupport;
                                    if ((LinearLayout) ViewFinder.find(view, R.id.llSupport) != null) {
                                        missingId = R.id.llUtility;
                                        if ((LinearLayout) ViewFinder.find(view, R.id.llUtility) != null) {
                                            // The root itself is cast here. A layout whose top
                                            // view is not a NestedScrollView throws
                                            // ClassCastException before the lists are checked.
                                            NestedScrollView scrollView = (NestedScrollView) view;
                                            missingId = R.id.rvBankingMenus;
                                            // Each of the four RecyclerViews holds one section's
                                            // menu grid and receives its adapter further down.
                                            RecyclerView bankingList = (RecyclerView) ViewFinder.find(view,
                                                    R.id.rvBankingMenus);
                                            if (bankingList != null) {
                                                missingId = R.id.rvRechargeMenus;
                                                RecyclerView rechargeList = (RecyclerView) ViewFinder.find(view,
                                                        R.id.rvRechargeMenus);
                                                // The recharge grid gets either RECHARGE or MEMBER
                                                // menus, depending on the role.
                                                if (rechargeList != null) {
                                                    missingId = R.id.rvSupport;
                                                    RecyclerView supportList = (RecyclerView) ViewFinder.find(view,
                                                            R.id.rvSupport);
                                                    // The support grid is filled for every role.
                                                    if (supportList != null) {
                                                        missingId = R.id.rvUtilityMenus;
                                                        RecyclerView utilityList = (RecyclerView) ViewFinder.find(view,
                                                                R.id.rvUtilityMenus);
                                                        // The utility grid gets either BILLPAY or
                                                        // MEMBER_BUSS menus, depending on the role.
                                                        if (utilityList != null) {
                                                            missingId = R.id.tvEmptyBanking;
                                                            // Each section has an empty-text view that takes the
                                                            // grid's place when no menus are built for it.
                                                            TextView emptyBanking = (TextView) ViewFinder.find(view,
                                                                    R.id.tvEmptyBanking);
                                                            if (emptyBanking != null) {
                                                                missingId = R.id.tvEmptyRecharge;
                                                                TextView emptyRecharge = (TextView) ViewFinder.find(view,
                                                                        R.id.tvEmptyRecharge);
                                                                if (emptyRecharge != null) {
                                                                    missingId = R.id.tvEmptySupport;
                                                                    TextView emptySupport = (TextView) ViewFinder.find(view,
                                                                            R.id.tvEmptySupport);
                                                                    if (emptySupport != null) {
                                                                        missingId = R.id.tvEmptyUtility;
                                                                        TextView emptyUtility = (TextView) ViewFinder.find(view,
                                                                                R.id.tvEmptyUtility);
                                                                        if (emptyUtility != null) {
                                                                            missingId = R.id.tvLblBanking;
                                                                            // tvLblBanking and tvLblSupport only have to exist.
                                                                            // The recharge and utility labels are kept because
                                                                            // their text changes with the role.
                                                                            if ((TextView) ViewFinder.find(view,
                                                                                    R.id.tvLblBanking) != null) {
                                                                                missingId = R.id.tvLblRechargeBill;
                                                                                TextView rechargeBillLabel = (TextView) ViewFinder.find(view,
                                                                                        R.id.tvLblRechargeBill);
                                                                                if (rechargeBillLabel != null) {
                                                                                    missingId = R.id.tvLblSupport;
                                                                                    if ((TextView) ViewFinder.find(view,
                                                                                            R.id.tvLblSupport) != null) {
                                                                                        missingId = R.id.tvLblUtility;
                                                                                        TextView utilityLabel = (TextView) ViewFinder.find(view,
                                                                                                R.id.tvLblUtility);
                                                                                        // Last lookup; once it passes, no field of the
                                                                                        // binding can be null.
                                                                                        if (utilityLabel != null) {
                                                                                            // The binding receives 16 views: the scroll root,
                                                                                            // four arrows, llBanking, four grids, four
                                                                                            // empty-texts and two labels, in the order its
                                                                                            // constructor expects.
                                                                                            this.activityAllMenuBinding = new SelfBankBinding(scrollView,
                                                                                                    bankingArrow, rechargeArrow, supportArrow,
                                                                                                    utilityArrow, bankingLayout, bankingList,
                                                                                                    rechargeList, supportList, utilityList,
                                                                                                    emptyBanking, emptyRecharge, emptySupport,
                                                                                                    emptyUtility, rechargeBillLabel, utilityLabel);
                                                                                            // The binding's root is the inflated scroll view, so
                                                                                            // this attaches the same tree that was just checked.
                                                                                            setContentView((NestedScrollView) getActivityAllMenuBinding().root);

                                                                                            Intent intent = getIntent();
                                                                                            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                                                                                            Serializable navExtra;
                                                                                            // From API 33 the extra is read through
                                                                                            // IntentCompat. Below that, a NAV_DATA extra of any
                                                                                            // other type is treated as missing.
                                                                                            if (Build.VERSION.SDK_INT >= 33) {
                                                                                                navExtra = IntentCompat.getNavData(intent);
                                                                                            } else {
                                                                                                Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                                                                                                navExtra = (NavData) (!(serializableExtra instanceof NavData)
                                                                                                        ? null : serializableExtra);
                                                                                            }

                                                                                            NavData navData = (NavData) navExtra;
                                                                                            // With no NavData this throws NullPointerException;
                                                                                            // the content view is already set, but no section
                                                                                            // has been filled.
                                                                                            Intrinsics.checkNotNull(navData);
                                                                                            // Concatenating with an empty string turns the title
                                                                                            // into the String the toolbar setter takes.
                                                                                            setToolbarTitle("" + navData.title);

                                                                                            // The role is fetched from the session again at each
                                                                                            // decision below rather than stored in a local.
                                                                                            SessionPrefs userSession = SessionPrefs.instance;
                                                                                            // For every role except RETAILER, the recharge and
                                                                                            // utility headings switch to member-service texts to
                                                                                            // match the categories chosen below.
                                                                                            if (userSession.getUserRole2() != UserRole.RETAILER) {
                                                                                                ((TextView) getActivityAllMenuBinding().tvLblRechargeBill).setText(getString(R.string.member_services));
                                                                                                getActivityAllMenuBinding().tvLblUtility.setText(getString(R.string.other_member_services));
                                                                                            }

                                                                                            // RETAILER gets RECHARGE menus in the first section;
                                                                                            // e.g. any other role gets MEMBER here.
                                                                                            MenuCategory rechargeCat = (UserRole.RETAILER == userSession.getUserRole2()) ? MenuCategory.RECHARGE
                                                                                                    : MenuCategory.MEMBER;

                                                                                            // Takes the helper instance, the category, the role
                                                                                            // and 12, and returns the list used as this
                                                                                            // section's adapter data.
                                                                                            ArrayList rechargeMenus = ServiceMenuHelper.buildMenuItems(
                                                                                                    ServiceMenuHelper.INSTANCE, rechargeCat, userSession.getUserRole2(), 12);

                                                                                            // A non-empty list shows the grid and hides the
                                                                                            // empty-text. An empty one does the reverse and
                                                                                            // leaves rechargeAdapter unset.
                                                                                            if (!rechargeMenus.isEmpty()) {
                                                                                                ((RecyclerView) getActivityAllMenuBinding().rvRechargeMenus).setVisibility(View.VISIBLE);
                                                                                                ((TextView) getActivityAllMenuBinding().tvEmptyRecharge).setVisibility(View.GONE);

                                                                                                // The handler argument is an AllMenuHandler; each
                                                                                                // section's adapter gets one built with its own
                                                                                                // number, 5 to 8.
                                                                                                this.rechargeAdapter = new ReportListAdapter(this, rechargeMenus, false,
                                                                                                        new AllMenuHandler(this, 5));
                                                                                                RecyclerView rvRecharge = (RecyclerView) getActivityAllMenuBinding().rvRechargeMenus;
                                                                                                // The grid's size follows its content, since the
                                                                                                // number of rows depends on how many menus were
                                                                                                // built.
                                                                                                rvRecharge.setHasFixedSize(false);
                                                                                                // Three columns, e.g. seven menus fill rows of 3, 3
                                                                                                // and 1.
                                                                                                rvRecharge.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                ReportListAdapter rechargeAdapter = this.rechargeAdapter;
                                                                                                if (rechargeAdapter == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("rechargeAdapter");
                                                                                                    throw null;
                                                                                                }
                                                                                                rvRecharge.setAdapter(rechargeAdapter);
                                                                                                // The fade-in is loaded from the grid's own context
                                                                                                // and given a decelerating curve, so each item
                                                                                                // starts fast and eases in.
                                                                                                Animation layAnim = AnimationUtils.loadAnimation(rvRecharge.getContext(), android.R.anim.fade_in);
                                                                                                layAnim.setInterpolator(new DecelerateInterpolator());
                                                                                                // A 0.15 delay starts each child's fade 15 percent
                                                                                                // of the animation's duration after the previous
                                                                                                // child's, e.g. the fourth item starts 0.45 of a
                                                                                                // duration after the first.
                                                                                                rvRecharge.setLayoutAnimation(new LayoutAnimationController(layAnim, 0.15f));
                                                                                                // The animation runs on the grid's next layout pass,
                                                                                                // which follows the adapter set above.
                                                                                                rvRecharge.scheduleLayoutAnimation();
                                                                                            } else {
                                                                                                ((RecyclerView) getActivityAllMenuBinding().rvRechargeMenus).setVisibility(View.GONE);
                                                                                                ((TextView) getActivityAllMenuBinding().tvEmptyRecharge).setVisibility(View.VISIBLE);
                                                                                            }

                                                                                            // The second section uses BILLPAY for RETAILER and
                                                                                            // MEMBER_BUSS for other roles.
                                                                                            MenuCategory utilityCat = (UserRole.RETAILER == userSession.getUserRole2()) ? MenuCategory.BILLPAY
                                                                                                    : MenuCategory.MEMBER_BUSS;
                                                                                            ArrayList utilityMenus = ServiceMenuHelper.buildMenuItems(
                                                                                                    ServiceMenuHelper.INSTANCE, utilityCat, userSession.getUserRole2(), 12);

                                                                                            // Follows the same show-or-hide rule as the recharge
                                                                                            // section, for the utility grid and its empty-text.
                                                                                            if (!utilityMenus.isEmpty()) {
                                                                                                ((RecyclerView) getActivityAllMenuBinding().rvUtilityMenus).setVisibility(View.VISIBLE);
                                                                                                ((TextView) getActivityAllMenuBinding().tvEmptyUtility).setVisibility(View.GONE);

                                                                                                // The utility items report to an AllMenuHandler
                                                                                                // built with 6.
                                                                                                this.utilityAdapter = new ReportListAdapter(this, utilityMenus, false,
                                                                                                        new AllMenuHandler(this, 6));
                                                                                                RecyclerView rvUtility = (RecyclerView) getActivityAllMenuBinding().rvUtilityMenus;
                                                                                                rvUtility.setHasFixedSize(false);
                                                                                                // Same three-column grid as the recharge section, so
                                                                                                // both sections line up.
                                                                                                rvUtility.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                ReportListAdapter utilityAdapter = this.utilityAdapter;
                                                                                                if (utilityAdapter == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("utilityAdapter");
                                                                                                    throw null;
                                                                                                }
                                                                                                rvUtility.setAdapter(utilityAdapter);
                                                                                                // A new animation object per grid, so each grid's
                                                                                                // controller has its own instance.
                                                                                                Animation layAnim = AnimationUtils.loadAnimation(rvUtility.getContext(), android.R.anim.fade_in);
                                                                                                layAnim.setInterpolator(new DecelerateInterpolator());
                                                                                                rvUtility.setLayoutAnimation(new LayoutAnimationController(layAnim, 0.15f));
                                                                                                rvUtility.scheduleLayoutAnimation();
                                                                                            } else {
                                                                                                ((RecyclerView) getActivityAllMenuBinding().rvUtilityMenus).setVisibility(View.GONE);
                                                                                                ((TextView) getActivityAllMenuBinding().tvEmptyUtility).setVisibility(View.VISIBLE);
                                                                                            }

                                                                                            // Banking menus are built only for RETAILER. For
                                                                                            // other roles the whole banking container is hidden,
                                                                                            // and its grid and empty-text keep their inflated
                                                                                            // state.
                                                                                            if (userSession.getUserRole2() == UserRole.RETAILER) {
                                                                                                // Uses the BANKING category with the same role and
                                                                                                // 12 as the other sections.
                                                                                                ArrayList bankingMenus = ServiceMenuHelper.buildMenuItems(
                                                                                                        ServiceMenuHelper.INSTANCE, MenuCategory.BANKING, userSession.getUserRole2(), 12);

                                                                                                // A retailer with no banking menus sees the banking
                                                                                                // empty-text instead of the grid.
                                                                                                if (!bankingMenus.isEmpty()) {
                                                                                                    ((RecyclerView) getActivityAllMenuBinding().rvBankingMenus).setVisibility(View.VISIBLE);
                                                                                                    ((TextView) getActivityAllMenuBinding().tvEmptyBanking).setVisibility(View.GONE);

                                                                                                    // Banking items report to an AllMenuHandler built
                                                                                                    // with 7.
                                                                                                    this.bankingAdapter = new ReportListAdapter(this, bankingMenus, false,
                                                                                                            new AllMenuHandler(this, 7));
                                                                                                    RecyclerView rvBanking = (RecyclerView) getActivityAllMenuBinding().rvBankingMenus;
                                                                                                    rvBanking.setHasFixedSize(false);
                                                                                                    rvBanking.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                    ReportListAdapter bankingAdapter = this.bankingAdapter;
                                                                                                    if (bankingAdapter == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("bankingAdapter");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    rvBanking.setAdapter(bankingAdapter);
                                                                                                    // The same fade-in and decelerating curve as the
                                                                                                    // other grids.
                                                                                                    Animation layAnim = AnimationUtils.loadAnimation(rvBanking.getContext(), android.R.anim.fade_in);
                                                                                                    layAnim.setInterpolator(new DecelerateInterpolator());
                                                                                                    rvBanking.setLayoutAnimation(new LayoutAnimationController(layAnim, 0.15f));
                                                                                                    rvBanking.scheduleLayoutAnimation();
                                                                                                } else {
                                                                                                    ((RecyclerView) getActivityAllMenuBinding().rvBankingMenus).setVisibility(View.GONE);
                                                                                                    ((TextView) getActivityAllMenuBinding().tvEmptyBanking).setVisibility(View.VISIBLE);
                                                                                                }
                                                                                            } else {
                                                                                                // GONE takes llBanking out of the layout, not just
                                                                                                // out of sight, so the sections after it move up.
                                                                                                getActivityAllMenuBinding().llBanking.setVisibility(View.GONE);
                                                                                            }

                                                                                            // Support menus are built for every role from the
                                                                                            // SUPPORT category. Which items appear depends only
                                                                                            // on what buildMenuItems returns for that role.
                                                                                            ArrayList supportMenus = ServiceMenuHelper.buildMenuItems(
                                                                                                    ServiceMenuHelper.INSTANCE, MenuCategory.SUPPORT, userSession.getUserRole2(), 12);

                                                                                            // An empty support list shows tvEmptySupport and
                                                                                            // leaves supportAdapter unset.
                                                                                            if (!supportMenus.isEmpty()) {
                                                                                                ((RecyclerView) getActivityAllMenuBinding().rvSupport).setVisibility(View.VISIBLE);
                                                                                                ((TextView) getActivityAllMenuBinding().tvEmptySupport).setVisibility(View.GONE);

                                                                                                // Support items report to an AllMenuHandler built
                                                                                                // with 8.
                                                                                                this.supportAdapter = new ReportListAdapter(this, supportMenus, false,
                                                                                                        new AllMenuHandler(this, 8));
                                                                                                RecyclerView rvSupport = (RecyclerView) getActivityAllMenuBinding().rvSupport;
                                                                                                rvSupport.setHasFixedSize(false);
                                                                                                rvSupport.setLayoutManager(new GridLayoutManager(this, 3));
                                                                                                ReportListAdapter supportAdapter = this.supportAdapter;
                                                                                                if (supportAdapter == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("supportAdapter");
                                                                                                    throw null;
                                                                                                }
                                                                                                rvSupport.setAdapter(supportAdapter);
                                                                                                Animation layAnim = AnimationUtils.loadAnimation(rvSupport.getContext(), android.R.anim.fade_in);
                                                                                                layAnim.setInterpolator(new DecelerateInterpolator());
                                                                                                rvSupport.setLayoutAnimation(new LayoutAnimationController(layAnim, 0.15f));
                                                                                                // Runs on the next layout pass, like the other three
                                                                                                // grids.
                                                                                                rvSupport.scheduleLayoutAnimation();
                                                                                            } else {
                                                                                                ((RecyclerView) getActivityAllMenuBinding().rvSupport).setVisibility(View.GONE);
                                                                                                ((TextView) getActivityAllMenuBinding().tvEmptySupport).setVisibility(View.VISIBLE);
                                                                                            }

                                                                                            // Each arrow icon gets its own AllMenuHandler, built
                                                                                            // with 0 to 3, attached through ClickBinder. These
                                                                                            // are separate from the item handlers built with 5
                                                                                            // to 8.
                                                                                            ClickBinder.bind(
                                                                                                    (ImageView) getActivityAllMenuBinding().ivBankingArrow,
                                                                                                    new AllMenuHandler(this, 0)
                                                                                            );
                                                                                            // The utility arrow is bound even when its grid is
                                                                                            // empty.
                                                                                            ClickBinder.bind(
                                                                                                    (ImageView) getActivityAllMenuBinding().ivUtilityArrow,
                                                                                                    new AllMenuHandler(this, 1)
                                                                                            );
                                                                                            ClickBinder.bind(
                                                                                                    (ImageView) getActivityAllMenuBinding().ivRechargeArrow,
                                                                                                    new AllMenuHandler(this, 2)
                                                                                            );
                                                                                            // The banking arrow above is bound for every role,
                                                                                            // although its container is hidden for roles other
                                                                                            // than RETAILER.
                                                                                            ClickBinder.bind(
                                                                                                    getActivityAllMenuBinding().ivSupportArrow,
                                                                                                    new AllMenuHandler(this, 3)
                                                                                            );

                                                                                            // getValue creates the view model on first use,
                                                                                            // through the producers set in the constructor.
                                                                                            MutableLiveData resultsLiveData = ((ApiClient) this.viewModel.getValue()).uiState;
                                                                                            // The AllMenuHandler built with 4 is wrapped in a
                                                                                            // DelegatingCallback built with 0, which serves as
                                                                                            // the LiveData observer.
                                                                                            DelegatingCallback observer = new DelegatingCallback(
                                                                                                    new AllMenuHandler(this, 4), 0);

                                                                                            // With the activity as lifecycle owner, updates
                                                                                            // arrive only while it is at least STARTED, and the
                                                                                            // observer is removed when it is destroyed. A value
                                                                                            // already set is delivered once the activity becomes
                                                                                            // active.
                                                                                            resultsLiveData.observe(this, observer);
                                                                                            // Normal exit; any failed lookup above skips to the
                                                                                            // throw below instead.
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup failed, e.g. a missing tvLblUtility puts
        // com.elnolio:id/tvLblUtility in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
