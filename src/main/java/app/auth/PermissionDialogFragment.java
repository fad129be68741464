/*
 * Shows a full-screen dialog of permission cards, counts how many are granted, and sets a progress
 * bar, counters and three action buttons to match. B inflates the layout and fills binding. L
 * wires the list, the click listeners and the entrance animations, then calls updateUi. updateUi
 * rebuilds items from live system permission checks plus a per-permission denied flag kept in the
 * "permission_prefs" SharedPreferences; H clears that flag for granted permissions before it
 * refreshes. binding is set by B and nulled by D, and every method that reads it must run between
 * those two calls.
 */
package app.auth;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.binding.ContainerBinding;
import app.model.PermissionItem;
import app.permission.PermissionCatalog;
import app.permission.PermissionListAdapter;
import app.session.PermissionState;

import be.a_2;
import kotlin.collections.CollectionsKt;
import be.m_2;

import androidx.core.content.ContextCompat;

import j1.n_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialogFragment extends n_2 {

    /**
     * Holds the inflated views from B until D nulls it; L, updateUi and animateIconIfGranted pass
     * it through checkNotNull, so they throw if called while it is null.
     */
    public ContainerBinding binding;
    /**
     * Each updateUi call puts a fresh ArrayList here, so read the field again instead of keeping
     * an older list; each item's state is only as current as the last updateUi.
     */
    public ArrayList<PermissionItem> items;
    /**
     * Made once for the fragment's lifetime; each updateUi hands it the list of items it has just
     * rebuilt, so the cards show the newly computed states.
     */
    public final PermissionListAdapter adapter;
    public PermissionItem selectedItem;

    /**
     * Results from this launcher go to a PermissionResultCallback built with index 0;
     * settingsLauncher's results go to one built with index 1.
     */
    public final ActivityResultLauncher<Object> permissionLauncher;
    public final ActivityResultLauncher<Object> settingsLauncher;

    public PermissionDialogFragment() {
        // Copies the catalog defaults into a new ArrayList, so the field starts as its own mutable
        // list rather than the catalog's collection.
        this.items = CollectionsKt.toCollection(PermissionCatalog.defaultItems, new ArrayList());
        this.adapter = new PermissionListAdapter(new a_2(10, this));

        // Both launchers are registered while the fragment is being constructed, which meets the
        // androidx rule that registerForActivityResult is called before the fragment is created;
        // registering later throws an IllegalStateException.
        b5.t_2 androidContract = new b5.t_2(3);
        this.permissionLauncher = registerForActivityResult(androidContract, new PermissionResultCallback(this, 0));

        b5.t_2 settingsContract = new b5.t_2(2);
        this.settingsLauncher = registerForActivityResult(settingsContract, new PermissionResultCallback(this, 1));
    }

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        a0(com.elnolio.R.style.FullScreenDialog);
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // With attachToRoot false the layout's own root comes back, and it is later cast to
        // CoordinatorLayout, so the layout's root must be a CoordinatorLayout.
        View view = layoutInflater.inflate(com.elnolio.R.layout.dialog_permission_full_screen,
                viewGroup,
                false);

        // id of the view being looked up, named in the error if it is missing
        int missingId = com.elnolio.R.id.bottomActionBar;

        // Each lookup below runs only if the one before it found its view, and missingId is moved
        // on before every lookup, so a failure names the first view that is absent.
        // bottomActionBar, progressContainer, scrollContent and the two dialog texts must also be
        // present for inflation to succeed, although they are not passed to the binding.
        LinearLayout bottomActionBar = (LinearLayout) ViewBindings.findChildViewById(view, com.elnolio.R.id.bottomActionBar);

        if (bottomActionBar != null) {

            missingId = com.elnolio.R.id.btnClose;

            ImageView close = (ImageView) ViewBindings.findChildViewById(view, com.elnolio.R.id.btnClose);

            if (close != null) {

                missingId = com.elnolio.R.id.btnGrantAll;

                Button btnGrantAll = (Button) ViewBindings.findChildViewById(view, com.elnolio.R.id.btnGrantAll);

                if (btnGrantAll != null) {

                    missingId = com.elnolio.R.id.btnOpenSettings;

                    Button btnOpenSettings = (Button) ViewBindings.findChildViewById(view, com.elnolio.R.id.btnOpenSettings);

                    if (btnOpenSettings != null) {

                        missingId = com.elnolio.R.id.btnSkip;

                        Button btnSkip = (Button) ViewBindings.findChildViewById(view, com.elnolio.R.id.btnSkip);

                        if (btnSkip != null) {

                            missingId = com.elnolio.R.id.headerSection;

                            FrameLayout headerSection = (FrameLayout) ViewBindings.findChildViewById(view, com.elnolio.R.id.headerSection);

                            if (headerSection != null) {

                                missingId = com.elnolio.R.id.ivShield;

                                ImageView ivShield = (ImageView) ViewBindings.findChildViewById(view, com.elnolio.R.id.ivShield);

                                if (ivShield != null) {

                                    missingId = com.elnolio.R.id.progressBar;

                                    LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, com.elnolio.R.id.progressBar);

                                    if (progressBar != null) {

                                        missingId = com.elnolio.R.id.progressContainer;

                                        ConstraintLayout progressContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, com.elnolio.R.id.progressContainer);

                                        if (progressContainer != null) {

                                            missingId = com.elnolio.R.id.rvPermissions;

                                            RecyclerView rvPermissions = (RecyclerView) ViewBindings.findChildViewById(view, com.elnolio.R.id.rvPermissions);

                                            if (rvPermissions != null) {

                                                missingId = com.elnolio.R.id.scrollContent;

                                                NestedScrollView scrollContent = (NestedScrollView) ViewBindings.findChildViewById(view, com.elnolio.R.id.scrollContent);

                                                if (scrollContent != null) {

                                                    missingId = com.elnolio.R.id.tvDialogSubtitle;

                                                    TextView tvDialogSubtitle = (TextView) ViewBindings.findChildViewById(view, com.elnolio.R.id.tvDialogSubtitle);

                                                    if (tvDialogSubtitle != null) {

                                                        missingId = com.elnolio.R.id.tvDialogTitle;

                                                        TextView tvDialogTitle = (TextView) ViewBindings.findChildViewById(view, com.elnolio.R.id.tvDialogTitle);

                                                        if (tvDialogTitle != null) {

                                                            missingId = com.elnolio.R.id.tvProgress;

                                                            TextView tvProgress = (TextView) ViewBindings.findChildViewById(view, com.elnolio.R.id.tvProgress);

                                                            if (tvProgress != null) {

                                                                missingId = com.elnolio.R.id.tvProgressSubtitle;

                                                                TextView tvProgressSubtitle = (TextView) ViewBindings.findChildViewById(view, com.elnolio.R.id.tvProgressSubtitle);

                                                                if (tvProgressSubtitle != null) {

                                                                    // Only the root and ten of the views found above go
                                                                    // into the binding.
                                                                    binding = new ContainerBinding(
                                                                            (CoordinatorLayout) view,
                                                                            close,
                                                                            btnGrantAll,
                                                                            btnOpenSettings,
                                                                            btnSkip,
                                                                            headerSection,
                                                                            ivShield,
                                                                            progressBar,
                                                                            rvPermissions,
                                                                            tvProgress,
                                                                            tvProgressSubtitle
                                                                    );

                                                                    Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");

                                                                    return view;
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

        // Reached only when some lookup returned null; getResourceName turns missingId into its
        // full resource name, so a missing btnSkip puts that id's name in the message.
        String resourceName = view.getResources().getResourceName(
                missingId
        );

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D() {
        super.D();
        // Cleared after the superclass call; any later updateUi or animateIconIfGranted call then
        // fails at its checkNotNull.
        binding = null;
    }

    @Override
    public final void H() {
        super.M = true;
        Context ctx = Q();

        ArrayList<PermissionItem> list = items;
        Intrinsics.checkNotNullParameter(list, "items");
        ArrayList<PermissionItem> tempList = new ArrayList<>();

        // Collects the items whose permission checkSelfPermission reports as PERMISSION_GRANTED,
        // which is 0.
        for (PermissionItem element : list) {
            String perm = ((PermissionItem) element).permission;
            Intrinsics.checkNotNullParameter(perm, "permission");

            if (ContextCompat.checkSelfPermission(ctx, perm) == 0) {
                tempList.add(element);
            }
        }

        // Removing the flag matters only if the permission is revoked later. updateUi tests the
        // live grant first, so a granted permission shows GRANTED either way, but a leftover flag
        // would make a revoked permission show PERMANENTLY_DENIED instead of NOT_DETERMINED.
        for (Object element : tempList) {
            PermissionItem item = (PermissionItem) element;

            Intrinsics.checkNotNullParameter(item, "item");

            // apply() writes to disk in the background but changes the in-memory preferences at
            // once, so the updateUi call below already sees the keys as removed.
            ctx
                    .getSharedPreferences("permission_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("perm_denied_" + item.permission)
                    .apply();
        }

        updateUi();
    }

    @Override
    public final void J() {
        super.J();

        // Either the dialog or its window can be null, so the window changes run only when both
        // exist.
        Dialog dialog = this.q0_3;

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, so the dialog window fills the
                // screen instead of wrapping its content.
                window.setLayout(-1, -1);
                window.clearFlags(2);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(Q().getColor(com.elnolio.R.color.colorPrimaryApp));
            }
        }
    }

    @Override
    public final void L(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        ContainerBinding b = binding;
        // Requires B to have filled binding already.
        Intrinsics.checkNotNull(b);

        ((RecyclerView) b.seventhView).setAdapter(adapter);
        ((RecyclerView) b.seventhView).setNestedScrollingEnabled(false);
        ((RecyclerView) b.seventhView).addItemDecoration(new SpacingDecoration());

        ((ImageView) b.rootView).setOnClickListener(new PermissionButtonClickListener(this, 0));
        ((Button) b.thirdView).setOnClickListener(new PermissionButtonClickListener(this, 1));
        ((Button) b.firstView).setOnClickListener(new PermissionButtonClickListener(this, 2));
        ((Button) b.secondView).setOnClickListener(new PermissionButtonClickListener(this, 3));

        // Runs before the animations, so the progress bar and buttons already match the current
        // permissions when the views fade in.
        updateUi();

        // The header starts fully transparent and 40 px above its place, then fades in and slides
        // down over 450 ms with a decelerating curve.
        FrameLayout headerView = (FrameLayout) b.fourthView;
        headerView.setAlpha(0.0f);
        headerView.setTranslationY(-40.0f);
        headerView.animate().alpha(1.0f).translationY(0.0f).setDuration(450L).setInterpolator(new DecelerateInterpolator()).start();

        // The shield starts at zero scale and invisible. After a 250 ms delay it grows to full
        // size over 500 ms, and the overshoot tension of 1.5 carries it briefly past full size
        // before it settles.
        ImageView shieldView = (ImageView) b.fifthView;
        shieldView.setScaleX(0.0f);
        shieldView.setScaleY(0.0f);
        shieldView.setAlpha(0.0f);
        shieldView.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(500L).setStartDelay(250L).setInterpolator(new OvershootInterpolator(1.5f)).start();
    }

    /**
     * Pulses the shield icon once, but only when every required item's permission is granted
     * according to the live system check rather than the item's stored state. With three required
     * items and one of them not granted, the loop returns at that item and nothing animates. With
     * no required items the pulse still runs. Needs binding to be set.
     */
    public final void animateIconIfGranted() {
        Context ctx = Q();
        ArrayList items = this.items;

        Intrinsics.checkNotNullParameter(items, "items");
        ArrayList animatedItems = new ArrayList();
        for (Object element : items) {
            if (((PermissionItem) element).required) {
                animatedItems.add(element);
            }
        }

        if (!animatedItems.isEmpty()) {
            for (Object element : animatedItems) {
                PermissionItem item = (PermissionItem) element;
                Intrinsics.checkNotNullParameter(item.permission, "permission");

                if (ContextCompat.checkSelfPermission(ctx, item.permission) != 0) {
                    return;
                }
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        ContainerBinding b = this.binding;
        Intrinsics.checkNotNull(b);

        // Both axes go from 1 to 1.25 and back to 1 together over 500 ms, so the icon swells by a
        // quarter and returns to its size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat((ImageView) b.fifthView, "scaleX", 1.0f, 1.25f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat((ImageView) b.fifthView, "scaleY", 1.0f, 1.25f, 1.0f);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(500L);
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.start();
    }

    public final void reloadPermissionStates() {
        ArrayList currentItems = this.items;
        ArrayList updatedItems = new ArrayList();

        for (Object element : currentItems) {
            PermissionItem item = (PermissionItem) element;
            if (item.state.isGranted()) {
                updatedItems.add(element);
            }
        }

        ArrayList deniedItems = new ArrayList();
        for (Object element : currentItems) {
            PermissionItem item = (PermissionItem) element;
            PermissionState state = item.state;
            state.getClass();

            if (state == PermissionState.DENIED || state == PermissionState.PERMANENTLY_DENIED) {
                deniedItems.add(element);
            }
        }

        W(false, false);
    }

    /**
     * Recomputes every item's state, replaces items and the adapter's list, then sets the progress
     * bar, the counter, the subtitle and the three buttons from the new states. The state mapping
     * here yields only GRANTED, PERMANENTLY_DENIED or NOT_DETERMINED. Must run while binding is
     * set.
     */
    public final void updateUi() {

        Context ctx = Q();

        // ---------- map permission states ----------

        ArrayList currentItems = this.items;

        Intrinsics.checkNotNullParameter(currentItems, "items");

        ArrayList updatedItems = new ArrayList(m_2.h(currentItems, 10));

        for (Object obj : currentItems) {

            PermissionItem item = (PermissionItem) obj;

            Intrinsics.checkNotNullParameter(item, "item");

            String perm = item.permission;

            Intrinsics.checkNotNullParameter(perm, "permission");

            PermissionState newState;

            // A live grant takes precedence over any stored flag. Otherwise the boolean stored
            // under "perm_denied_" plus the permission name, for example
            // perm_denied_android.permission.CAMERA, gives PERMANENTLY_DENIED when it is true and
            // NOT_DETERMINED when it is false or absent.
            if (ContextCompat.checkSelfPermission(ctx, perm) == 0) {

                newState = PermissionState.GRANTED;

            } else {

                newState =
                        ctx.getSharedPreferences(
                                "permission_prefs",
                                Context.MODE_PRIVATE
                        ).getBoolean(
                                "perm_denied_" + perm,
                                false
                        )
                                ? PermissionState.PERMANENTLY_DENIED
                                : PermissionState.NOT_DETERMINED;
            }

            Intrinsics.checkNotNullParameter(item.title, "title");
            Intrinsics.checkNotNullParameter(item.description, "description");
            Intrinsics.checkNotNullParameter(item.rationaleMessage, "rationaleMessage");
            Intrinsics.checkNotNullParameter(item.iconRes, "iconRes");

            // Each new PermissionItem copies every field unchanged except state, so items are
            // replaced rather than changed in place.
            updatedItems.add(

                    new PermissionItem(
                            perm,
                            item.title,
                            item.description,
                            item.rationaleMessage,
                            item.iconRes,
                            item.required,
                            newState
                    )
            );
        }

        // The rebuilt list is copied once more into an ArrayList for the field, and the adapter
        // gets a separate List made by toList.
        ArrayList copiedItems = CollectionsKt.toCollection(updatedItems, new ArrayList());

        this.items = copiedItems;

        adapter.g(
                CollectionsKt.toList(copiedItems)
        );

        // ---------- counts ----------

        int total = this.items.size();

        ArrayList itemsList = this.items;

        int grantedCount = 0;

        if (itemsList == null || itemsList.isEmpty()) {

            grantedCount = 0;

        } else {

            for (Object obj : itemsList) {

                PermissionItem item = (PermissionItem) obj;

                if (item.state.isGranted()) {

                    grantedCount++;

                    // An int count that wrapped past Integer.MAX_VALUE would turn negative; this
                    // throws instead of reporting a wrong count.
                    if (grantedCount < 0) {

                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }

        // Whole-number percentage: 3 of 4 granted gives 300 / 4 = 75, 1 of 3 truncates to 33, and
        // an empty list gives 0 without dividing by zero.
        int progressValue =
                total > 0
                        ? ((grantedCount * 100) / total)
                        : 0;

        ContainerBinding b = binding;

        // With 5 items and 3 granted, the counter reads 3/5 and the subtitle reads "2 permissions
        // remaining"; with 4 of 5 granted it reads "1 permission remaining". An empty list meets
        // grantedCount == total, so it gets the all-granted message.
        Intrinsics.checkNotNull(b);

        // ---------- progress ----------

        ((LinearProgressIndicator) b.sixthView).setProgressCompat(progressValue, true);

        ((TextView) b.eighthView).setText(
                grantedCount + "/" + total
        );

        ((TextView) b.ninthView).setText(

                grantedCount == total

                        ? "All permissions granted! \ud83c\udf89"
                        : grantedCount == 0

                        ? "Tap a card below to grant access"

                        : (total - grantedCount)
                        + " permission"
                        + ((total - grantedCount) > 1 ? "s" : "")
                        + " remaining"
        );

        // ---------- states ----------

        ArrayList listForState = this.items;

        // Starts true and stays true for an empty list, so the continue label is used when there
        // are no items.
        boolean allGranted = true;

        if (listForState == null || listForState.isEmpty()) {

            allGranted = true;

        } else {

            for (Object obj : listForState) {

                PermissionItem item = (PermissionItem) obj;

                if (!item.state.isGranted()) {

                    allGranted = false;

                    break;
                }
            }
        }

        PermissionState permanentState =
                PermissionState.PERMANENTLY_DENIED;

        // True as soon as any item is PERMANENTLY_DENIED; an empty list leaves it false.
        boolean anyPermanent = false;

        if (listForState == null || listForState.isEmpty()) {

            anyPermanent = false;

        } else {

            for (Object obj : listForState) {

                PermissionItem item = (PermissionItem) obj;

                PermissionState state = item.state;

                state.getClass();

                if (state == permanentState) {

                    anyPermanent = true;

                    break;
                }
            }
        }

        // ---------- grant all button ----------

        boolean showGrantAll = false;

        // Grant-all shows only if some item is neither granted nor PERMANENTLY_DENIED; permanently
        // denied items are passed over. For the states GRANTED, PERMANENTLY_DENIED, NOT_DETERMINED
        // it becomes true at the third item. The open-settings button shows only when some item is
        // permanently denied and grant-all is hidden, so at most one of the two is visible. The
        // remaining button reads continue when all items are granted and skip otherwise.
        if (listForState == null || listForState.isEmpty()) {

            showGrantAll = false;

        } else {

            for (Object obj : listForState) {

                PermissionItem item = (PermissionItem) obj;

                if (!item.state.isGranted()) {

                    PermissionState state = item.state;

                    state.getClass();

                    if (state == permanentState) {

                        continue;
                    }

                    showGrantAll = true;

                    break;
                }
            }
        }

        ((Button) b.firstView).setVisibility(
                showGrantAll
                        ? View.VISIBLE
                        : View.GONE
        );

        // ---------- open settings button ----------

        ((Button) b.secondView).setVisibility(

                anyPermanent && !showGrantAll

                        ? View.VISIBLE
                        : View.GONE
        );

        // ---------- continue button ----------

        ((Button) b.thirdView).setText(

                allGranted

                        ? r(
                        com.elnolio.R.string.perm_btn_continue
                )

                        : r(
                        com.elnolio.R.string.perm_btn_skip
                )
        );
    }
}
