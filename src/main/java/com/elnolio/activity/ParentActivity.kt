/*
 * Base screen that other activities extend. Its setContentView overrides wrap each subclass layout
 * inside a shared parent layout, then build the navigation drawer, toolbar, search grid and scroll
 * hint on top of it. On creation it runs a chain of device-integrity checks and shows an alert for
 * the first one that fires, then wires two ApiClient instances whose responses are observed here.
 * Each request method sets an ApiCallType field before it sends. Location is fetched on demand
 * through requestLocation and, after first launch, as periodic updates whose callback is replaced
 * on each drawer setup and removed in onDestroy. Two broadcast receivers are registered in onStart
 * and unregistered in onStop, and the companion holds static helpers for dates, JSON, masking and
 * account values.
 */
package com.elnolio.activity

import app.handlers.ActivityActionHandler as ClickHandler
import actions.DateSelectionListener
import actions.DialogDismissAction
import actions.EditDocumentAction
import app.handlers.ParentAction as LocationAction
import actions.LocationUpdateCallback
import actions.NavigationResultAction
import app.handlers.DelegatingCallback as ObserverAdapter
import app.handlers.ParentActionItem as ParentAction
import actions.ParentBackCallback
import actions.PendingService
import app.handlers.ClickHandler as RedeemClickAction
import actions.RedeemDismissAction
import actions.SearchTextWatcher
import actions.ServiceSelection
import app.adapter.ReportListAdapter
import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animation.PressAnimation
import merchant.mr.ApiClient
import biometric.BiometricAuthManager
import biometric.ResultContract
import callbacks.ActivityCallback
import com.elnolio.MyApp
import com.elnolio.R
import com.elnolio.databinding.DialogImageViewerBinding
import com.elnolio.databinding.DialogRedeemBinding
import com.elnolio.preference.AppDatabase
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import app.session.ApiCallType
import app.session.CallbackRunnable
import app.session.FastScrollListener
import app.session.MenuCategory
import common.NavDrawer
import app.session.NavigationType
import app.session.PostOnLayoutListener
import app.session.ServiceMenuHelper
import app.session.SessionPrefs as UserSession
import core.LocationSuccessAction
import app.dispatch3.AuthHelper
import data.CommonRepository
import data.ScrollHintHelper
import dialogs.BiometricAuthDialog
import app.auth.DialogUtils
import app.auth.OtpDialog
import app.auth.OtpListener
import app.auth.PermissionDialogFragment
import app.auth.ReceiptCallbacks
import dialogs.SettingDialog
import documents.Attachment
import documents.AttachmentType
import filters.FilterResultCallback
import helpers.AnimationEndAction
import helpers.SuccessListenerAdapter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.InputStreamReader
import java.net.NetworkInterface
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.home.HomeItemModel as MenuItem
import navigation.NavData
import app.model.PermissionItem
import models.RecentMenu
import navigation.NavigationListener
import navigation.NoOpNavigationListener
import service.ServiceType
import org.json.JSONArray
import org.json.JSONObject
import app.permission.PermissionCatalog
import receivers.ParentReceiver
import results.ResultHandler
import app.navigation.NavigationDispatcher
import security.DevOptionsDetector
import security.RootDetector
import security.SecurityExitAction
import app.menu.click.ClickListenerWrapper
import sheets.ReceiptViewModel
import utils.ClickBinder
import app.util.AppHolder
import e8.SoundPlayer
import views.DialogHelper
import voice.VoiceSearchHelper
import wrappers.FunctionAdapter

@Suppress("DEPRECATION")
open class ParentActivity : AppCompatActivity(), ReceiptCallbacks {

    /**
     * Registered for the balance refresh action in onStart and unregistered in onStop. It is built
     * at construction, unlike locationReceiver, which onCreate creates.
     */
    val balanceRefreshReceiver = ParentReceiver(this, 1)

    /**
     * All four launchers are registered in property initializers. These run while the activity is
     * constructed, so before it reaches STARTED, which registerForActivityResult requires.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ResultContract(4), ResultHandler(7))

    val pickFileLauncher = registerForActivityResult(ResultContract(4), ParentAction(this, 0))

    val pickImageLauncher = registerForActivityResult(ResultContract(4), ParentAction(this, 8))

    val cropResultLauncher = registerForActivityResult(ResultContract(4), ParentAction(this, 17))

    var searchText = ""
    /**
     * buildPidOptions concatenates these six values in declaration order, so changing any of them
     * changes the hashed wadh value in the PID options XML.
     */
    val appVersion = "2.5"
    val deviceType = "P"
    val kycFlag = "Y"
    val cmnFlagOne = "N"
    val cmnFlagTwo = "N"
    val cmnFlagThree = "N"
    /**
     * Pattern dd/MM/yyyy in the device locale. SimpleDateFormat is not thread-safe, so use this
     * shared instance from one thread at a time.
     */
    @JvmField val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    fun getDateFormat(): SimpleDateFormat = dateFormat
    /**
     * openNavigation overwrites this for the location-gated types just before requesting a
     * location, so it holds the last such type chosen.
     */
    @JvmField var navigationType = NavigationType.LIVE_SERVICE
    /**
     * Carries every request except the member list. onCreate observes its response LiveData with
     * its own ClickHandler.
     */
    @JvmField val apiCallerPrimary = ApiClient()
    /**
     * Used only by fetchMemberList, so member-list replies arrive on a separate LiveData from the
     * primary client's.
     */
    val apiCallerMembers = ApiClient()
    /**
     * Tag for the member-list call, kept apart from cmnApiCallType, so sending a member-list
     * request does not change the tag set by a primary request.
     */
    @JvmField var cmnListCallType: ApiCallType = ApiCallType.EARNING

    @JvmField var navDrawer: NavDrawer? = null
    lateinit var backIcon: ImageView
    lateinit var drawerIcon: ImageView
    lateinit var logoutIcon: ImageView
    lateinit var refreshIcon: ImageView
    lateinit var searchIcon: ImageView
    lateinit var toolbarLayout: LinearLayout
    lateinit var balanceLayout: LinearLayout
    lateinit var scrollHint: LinearLayout
    lateinit var firmText: TextView
    lateinit var balanceText: TextView
    lateinit var codeText: TextView
    var pendingFlag: Boolean? = null
    var serviceSelection: ServiceSelection? = null
    var pendingService: PendingService? = null
    /**
     * authenticateBiometric sets this and onDone dismisses and clears it.
     */
    @JvmField var biometricAuthDialog: BiometricAuthDialog? = null
    /**
     * Holds the sheet last shown by showBiometricSheet. openNavigation clears it before the UPI
     * KYC status request.
     */
    @JvmField var biometricSheet: ReceiptViewModel? = null
    /**
     * Assigned in setupNavDrawer. Calling authenticateBiometric before any setContentView call
     * reads it uninitialised and throws.
     */
    lateinit var biometricAuthManager: BiometricAuthManager
    lateinit var searchInput: EditText
    lateinit var mainRootView: RelativeLayout
    lateinit var cmnRepository: CommonRepository
    /**
     * Has no initial value: reading it before any primary request method has run throws.
     */
    lateinit var cmnApiCallType: ApiCallType
    /**
     * Created in onCreate. requestLocation, setupNavDrawer and onDestroy all use it.
     */
    lateinit var fusedClient: FusedLocationProviderClient
    @JvmField var speechHelper: VoiceSearchHelper? = null
    lateinit var voiceSearchIcon: ImageView
    lateinit var searchMenuList: RecyclerView
    lateinit var searchMenuAdapter: ReportListAdapter
    /**
     * Created in onCreate and registered for location provider-change broadcasts only between
     * onStart and onStop.
     */
    lateinit var locationReceiver: ParentReceiver
    lateinit var authHelper: AuthHelper

    /** Told the list type once a member or state list is saved (ActivityActionHandler). */
    @JvmField var dialogSelector: app.handlers.ApiCallback? = null

    /** Told results that update the screen (news, outstanding, device id); HomeActivity sets it. */
    @JvmField var lockedFlag: app.handlers.ApiResultCallback? = null
    /** Set by screens that refill fields from the session when a location arrives. */
    @JvmField var locationCallback: (() -> Unit)? = null
    /**
     * The current periodic-update callback. setupNavDrawer removes the previous one before
     * requesting again, and onDestroy removes the last one.
     */
    private var locationUpdateCallback: LocationUpdateCallback? = null

    fun getSearchResultsView(): RecyclerView = searchMenuList

    fun setSearchFocus(view: View, focus: Boolean) {
        if (focus) view.requestFocus() else view.clearFocus()
    }

    fun setScreenTitle(title: String) = setToolbarTitle(title)

    /**
     * Delegates to mapDeviceId, so an empty token sends nothing.
     */
    fun updateToken(token: String, progress: Boolean) = mapDeviceId(token, progress)

    final override fun onDone() {
        // Clears the shared loading flag that setupNavDrawer observes, then drops the dialog
        // reference so the next authenticateBiometric creates a fresh dialog.
        MyApp.loadingState.value = false
        biometricAuthDialog?.dismiss()
        biometricAuthDialog = null
    }

    final override fun showMessage(errorMessage: String) {
    }

    /**
     * Three routes: location-gated types wait for a location fix, one type starts the KYC status
     * request, and every other type goes straight to NavigationDispatcher with the caller's extras
     * and a NavigationResultAction wrapping the listener.
     */
    fun openNavigation(
        activity: AppCompatActivity,
        menuName: String,
        navigationType: NavigationType,
        extras: HashMap<String, Any> = HashMap(),
        callback: NavigationListener = NoOpNavigationListener(6)
    ) {
        // ordinals 56 to 59 need the device location first, 60 starts UPI onboarding
        when (navigationType.ordinal) {
            56, 57, 58, 59 -> {
                // The callback passed to requestLocation is built from this activity alone, so the
                // chosen type is kept on a field the activity can read.
                this.navigationType = navigationType
                requestLocation(LocationAction(this, 4))
            }
            60 -> {
                // Drops any previous sheet reference before the status request is sent.
                biometricSheet = null
                requestUpiKycStatus()
            }
            else -> {
                // Example: a type with ordinal 12 matches neither branch and is dispatched at once
                // with its extras, without waiting for a location.
                NavigationDispatcher.navigate(activity, menuName, navigationType, extras, NavigationResultAction(this, callback, 0))
            }
        }
    }

    fun requestUpiKycStatus() {
        // Set just before sending. The reply arrives through the primary client's response
        // LiveData observed in onCreate.
        cmnApiCallType = ApiCallType.UPI
        apiCallerPrimary.request(this, "<REQTYPE>NPPUAKS</REQTYPE>", "NPP_UPIATMKYCStatus", ServiceType.APP)
    }

    fun buildPidOptions(): String {
        // Example: with the current field values, raw is 2.5PYNNN. Its SHA-256 digest is 32 bytes,
        // which NO_WRAP Base64 encodes as a 44-character string with no line breaks.
        val raw = appVersion + deviceType + kycFlag + cmnFlagOne + cmnFlagTwo + cmnFlagThree
        val posh = try {
            val src = MessageDigest.getInstance("sha256").digest(raw.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(src, Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // The digest goes into wadh while posh stays empty. txnId is the current time in
        // milliseconds, so calls made in different milliseconds produce different XML.
        return "<PidOptions ver=\"1.0\" env=\"P\">" + "<Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"10000\" " +
                "otp=\"\" wadh=\"" + posh + "\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + System.currentTimeMillis() + "\"/>" +
                "<Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
    }

    fun requestRedeem(amount: String) {
        cmnApiCallType = ApiCallType.REDEEM
        // Example: amount 150 gives <REQTYPE>RED</REQTYPE><AMT>150</AMT>. The amount is inserted
        // exactly as given, with no escaping or number check.
        val body = "<REQTYPE>RED</REQTYPE>" + ("<AMT>" + amount + "</AMT>")
        apiCallerPrimary.request(this, body, "RedeemDiscount", ServiceType.SERVICE)
    }

    fun toggleSearchBox(view: View, show: Boolean) {
        // Closes only when the box is visible and show is false. Every other combination falls
        // through and opens it.
        if (searchInput.visibility == View.VISIBLE && !show) {
            searchInput.visibility = View.GONE
            searchMenuList.visibility = View.GONE
            // Hides the keyboard using the token of the caller's view, then resets the field
            // through ServiceMenuHelper before returning.
            toggleKeyboard(view, false)
            ServiceMenuHelper.resetSearchField(searchInput)
            return
        }
        searchInput.visibility = View.VISIBLE
        // Focus is requested before showSoftInput because the input method shows only for the
        // focused view.
        searchInput.requestFocus()
        toggleKeyboard(searchInput, true)
        val fadeView: View = searchInput
        // Alpha starts at 0 and animates to 1 over 300 ms with a decelerating curve, so the box
        // fades in each time it opens.
        fadeView.alpha = 0f
        fadeView.visibility = View.VISIBLE
        fadeView.animate().alpha(1f).setDuration(300L).setInterpolator(DecelerateInterpolator()).start()
        // Fills the grid under the box with recent menus. If none match, the grid keeps what it
        // showed before.
        showRecentMenus()
    }

    fun mapDeviceId(imeiNumber: String, progress: Boolean) {
        // An empty id sends nothing and leaves cmnApiCallType unchanged.
        if (imeiNumber.isEmpty()) {
            return
        }
        // progress true tags the call REFRESH and false tags it UPDATE. The trailing false
        // argument goes to the client unchanged in both cases.
        cmnApiCallType = if (progress) ApiCallType.REFRESH else ApiCallType.UPDATE
        val body = "<REQTYPE>MDI</REQTYPE><DEVID>" + imeiNumber + "</DEVID>"
        apiCallerPrimary.request(this, body, "MapDeviceID", ServiceType.SERVICE, false)
    }

    fun requestLocation(callback: () -> Any?) {
        try {
            // The loader is shown before the permission check. The granted path returns without
            // dismissing it, while the denied and exception paths dismiss it here.
            DialogHelper.show(this)
            if (checkLocationPermission()) {
                // Accepts a cached fix up to 10 seconds old, otherwise asks for a fresh
                // high-accuracy one.
                val request = CurrentLocationRequest.Builder()
                    .setMaxUpdateAgeMillis(10000L)
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .build()
                // A null cancellation token means this request cannot be cancelled. On success the
                // location goes to LocationSuccessAction together with the caller's callback; on
                // failure it goes to a ParentAction built with this activity.
                fusedClient.getCurrentLocation(request, null)
                    .addOnSuccessListener(SuccessListenerAdapter(7, LocationSuccessAction(5, callback, this)))
                    .addOnFailureListener(ParentAction(this, 18))
                return
            }
            // Reached only when permission is missing; checkLocationPermission has already shown
            // its permission dialog.
            val loader = DialogHelper.dialog
            if (loader != null && loader.isShowing) {
                loader.dismiss()
            }
        } catch (e: Exception) {
            val loader = DialogHelper.dialog
            if (loader != null && loader.isShowing) {
                loader.dismiss()
            }
            // The user sees the exception message after the loader is dismissed.
            DialogUtils.showMessage(2, this, "Exception!", "Error reference : \n\n" + e.message)
        }
    }

    /** The three `by viewModels()` producers under their obfuscated ComponentActivity names (factory, store, extras). */
    fun d(): androidx.lifecycle.ViewModelProvider.Factory = defaultViewModelProviderFactory
    fun g(): androidx.lifecycle.ViewModelStore = viewModelStore
    fun e(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras

    fun runInScope(block: suspend CoroutineScope.() -> Unit) {
        // Runs in lifecycleScope, so the block is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            block()
        }
    }

    fun fetchMemberList(progress: Boolean) {
        // The mapping is inverted from what the names might suggest: progress false gives MEM_LIST
        // and true gives MEM_LIST_PROGRESS. progress is also passed to the client.
        cmnListCallType = if (!progress) ApiCallType.MEM_LIST else ApiCallType.MEM_LIST_PROGRESS
        apiCallerMembers.request(this, "<REQTYPE>GML</REQTYPE>", "GetMemberList", ServiceType.SERVICE, progress)
    }

    fun fetchStateList() {
        cmnApiCallType = ApiCallType.STATE
        apiCallerPrimary.request(this, "<REQTYPE>GSTL</REQTYPE>", "GetStateList", ServiceType.SERVICE)
    }

    fun showRecentMenus() {
        val list = ArrayList<MenuItem>()
        // Loads the full menu list for the user's role with an empty query. Recents are matched
        // against it, so a saved entry for a menu the role lacks adds nothing.
        val models = ServiceMenuHelper.getMenuItems("", UserSession.instance.userRole, true)
        // Recents are one comma-separated string under KEY_RECENTS in the primary preferences. A
        // missing key reads as empty and shows nothing.
        val saved = (prefsStore().primary as SharedPreferences).getString("KEY_RECENTS", "") ?: ""
        // each entry is stored as "category-title"
        val recents: List<RecentMenu> = if (saved.isEmpty()) {
            emptyList()
        } else {
            // Example: Bills-Electricity,Bad gives two entries. The first becomes title
            // Electricity and category Bills; the second has no dash and is dropped. The split is
            // at the first dash, so a dash inside the category would cut it short.
            saved.split(",").mapNotNull { entry ->
                val dash = entry.indexOf("-")
                if (dash == -1) null else RecentMenu(entry.substring(dash + 1), entry.substring(0, dash))
            }
        }
        if (recents.isNotEmpty()) {
            for (recent in recents) {
                // Both category and title must match. Results keep the saved order, and a recent
                // saved twice adds its menus twice.
                val matches = models.filter { menu -> menu.category == recent.category && menu.title == recent.title }
                if (matches.isNotEmpty()) {
                    list.addAll(matches)
                }
            }
            if (list.isNotEmpty()) {
                searchMenuList.visibility = View.VISIBLE
                // The adapter's list is replaced, not appended, and the whole grid is redrawn.
                searchMenuAdapter.reportList = list
                searchMenuAdapter.notifyDataSetChanged()
            }
        }
    }

    fun setupScrollHint(layout: RelativeLayout) {
        // The helper gathers the scrollable children of layout. Every listener below calls back
        // into the same helper, so the hint is recomputed on scroll, on resize and on global
        // layout.
        val helper = ScrollHintHelper(this, layout, scrollHint)
        helper.collectScrollables(layout)
        // The collected views are read through the helper's untyped primary field, so each element
        // is cast to View before use.
        val views = helper.primary as ArrayList<*>
        for (item in views) {
            val view = item as View
            if (view is RecyclerView) {
                // RecyclerViews report scrolling through their own scroll listener. Other views
                // use the view-tree scroll callback.
                view.addOnScrollListener(FastScrollListener(0, helper))
            } else {
                view.viewTreeObserver.addOnScrollChangedListener(helper::updateHint)
            }
            view.addOnLayoutChangeListener(PostOnLayoutListener(view, helper))
        }
        layout.viewTreeObserver.addOnGlobalLayoutListener(helper::updateHint)
        // Posting defers one call until after the first layout pass, when view sizes are known.
        layout.post(CallbackRunnable(helper, 0))
    }

    fun setToolbarTitle(title: String) {
        // Selecting the single-line title is what starts a marquee, if the layout sets marquee
        // ellipsizing.
        firmText.isSelected = true
        firmText.isSingleLine = true
        firmText.text = title
        // Puts the toolbar in inner-screen form: only back is shown, and balance, refresh, voice
        // search and drawer are hidden.
        refreshIcon.visibility = View.GONE
        balanceLayout.visibility = View.GONE
        backIcon.visibility = View.VISIBLE
        voiceSearchIcon.visibility = View.GONE
        drawerIcon.visibility = View.GONE
    }

    fun showBiometricSheet(type: Int) {
        // Cleared before the type is checked, so an unknown type leaves it null when the exception
        // is thrown.
        biometricSheet = null
        val sheet = ReceiptViewModel()
        val arguments = Bundle()
        // Types 1 to 5 map to sheet names. Any other value throws before anything is shown.
        val sheetType = when (type) {
            1 -> "ONBOARD"
            2 -> "KYC"
            3 -> "INPUT"
            4 -> "QR"
            5 -> "CHANGE_MOB"
            else -> throw NullPointerException()
        }
        arguments.putString("sheet_type", sheetType)
        sheet.arguments = arguments
        biometricSheet = sheet
        // The callback is a CommonRepository wrapping this activity. It is set before show, so it
        // is in place when the sheet appears.
        sheet.callback = CommonRepository(6, this)
        sheet.show(supportFragmentManager, "biometric_sheet")
    }

    fun setupNavDrawer() {
        // A new drawer is built on every call, and each setContentView call runs this method. A
        // screen that sets its content twice therefore rebuilds the drawer and adds the observers
        // and listeners below again.
        val drawer = NavDrawer(this)
        val session = UserSession.instance
        val name = session.firmName
        val code = session.memberCode
        val context = drawer.context
        val colorNavTitle = context.getColor(R.color.colorPrimaryApp)
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        container.setBackgroundColor(colorNavTitle)
        // The drawer converts dp to pixels: 20 dp on the sides and bottom, 28 dp on top.
        val padding = drawer.dp(20)
        container.setPadding(padding, drawer.dp(28), padding, drawer.dp(20))
        val logoView = ImageView(context)
        logoView.setImageDrawable(context.getDrawable(R.mipmap.ic_launcher_round))
        val logoSize = drawer.dp(70)
        logoView.layoutParams = LinearLayout.LayoutParams(logoSize, logoSize)
        logoView.setPadding(0, 0, 0, drawer.dp(10))
        container.addView(logoView)

        val nameText = TextView(context)
        nameText.text = name
        nameText.setTextColor(context.getColor(R.color.colorAccentApp))
        nameText.typeface = ResourcesCompat.getFont(context, R.font.bold)
        nameText.textSize = 18f
        nameText.setTypeface(nameText.typeface, Typeface.BOLD)
        container.addView(nameText)

        // The member code row appears only when the code is non-empty.
        if (code.isNotEmpty()) {
            val memberText = TextView(context)
            memberText.text = code
            memberText.setTextColor(context.getColor(R.color.white))
            memberText.typeface = ResourcesCompat.getFont(context, R.font.semi_bold)
            memberText.textSize = 13f
            container.addView(memberText)
        }

        // Any existing header is removed before the new one goes in at index 0, so the menu
        // container never holds two headers.
        val headerView = drawer.header
        if (headerView != null) {
            drawer.menuContainer.removeView(headerView)
        }
        drawer.header = container
        drawer.menuContainer.addView(container, 0)

        val color = getColor(R.color.colorAccentApp)

        // Sections and items are added in display order. Each item's click goes to a ParentAction
        // built with this activity.
        drawer.addSection(color, "Profile")
        drawer.addItem(R.drawable.ic_profile, "My Profile", ParentAction(this, 1))
        drawer.addItem(R.drawable.ic_notification, "Notification", ParentAction(this, 6))

        drawer.addSection(color, "Quick Reports")
        drawer.addItem(R.drawable.ic_ledger, "My Ledger", ParentAction(this, 7))
        drawer.addItem(R.drawable.ic_mini_statement, "Mini Statement", ParentAction(this, 9))
        drawer.addItem(R.drawable.ic_trn_status, "Transaction Status", ParentAction(this, 10))
        drawer.addItem(R.drawable.ic_complaint, "Complaint Entry", ParentAction(this, 11))
        drawer.addItem(R.drawable.ic_complaint_list, "Complaint Status", ParentAction(this, 12))

        drawer.addSection(color, "Settings")
        drawer.addItem(R.drawable.ic_change_sms_pin, "Change SMS PIN", ParentAction(this, 13))
        drawer.addItem(R.drawable.ic_change_sms_pin, "Forgot SMS PIN", ParentAction(this, 14))
        drawer.addItem(R.drawable.ic_change_pass, "Change Password", ParentAction(this, 15))

        drawer.addSection(color, "More")
        drawer.addItem(R.drawable.ic_profile, "About Us", ParentAction(this, 2))
        drawer.addItem(R.drawable.ic_share, "Share App", ParentAction(this, 3))
        drawer.addItem(R.drawable.ic_gplay, "Rate & Review", ParentAction(this, 4))
        drawer.addItem(R.drawable.ic_logout, "Logout", ParentAction(this, 5))

        // Adds the drawer view to its parent only once, guarded by isAttached.
        if (!drawer.isAttached) {
            drawer.drawerParent.addView(drawer.drawerView)
            drawer.isAttached = true
        }
        navDrawer = drawer

        biometricAuthManager = BiometricAuthManager(this)
        // If the device cannot use biometrics, both biometric preference flags are reset to false.
        if (!biometricAuthManager.canAuthenticate()) {
            prefsStore().putBoolean("key_bio_lock", false)
            prefsStore().putBoolean("key_bio_trn", false)
        }
        // The loading flag is observed with this activity as owner, so delivery stops when the
        // activity is destroyed.
        MyApp.loadingState.observe(this, ObserverAdapter(ClickHandler(this, 6), 1))

        val incomingData = intent
        val resolvedData: NavData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            incomingData.getSerializableExtra("NAV_DATA", NavData::class.java)
        } else {
            incomingData.getSerializableExtra("NAV_DATA") as? NavData
        }

        // On first run the flag is written before the dialog is shown, so the general permission
        // dialog appears only while the stored flag is unset. On later runs, periodic updates
        // start only if location is granted; otherwise checkLocationPermission shows its own
        // dialog.
        if (!(prefsStore().secondary as SharedPreferences).getBoolean("key_is_init", false)) {
            val editor = (prefsStore().secondary as SharedPreferences).edit()
            editor.putBoolean("key_is_init", true)
            editor.apply()
            PermissionDialogFragment().show(supportFragmentManager, "PermissionDialog")
        } else if (checkLocationPermission()) {
            // Asks for updates every 10 seconds at high accuracy, only after moving at least 30
            // metres. It waits for an accurate first fix and accepts fixes up to 10 seconds old.
            val request = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                .setMinUpdateIntervalMillis(10000L)
                .setMaxUpdateDelayMillis(10000L)
                .setMinUpdateDistanceMeters(30f)
                .setWaitForAccurateLocation(true)
                .setMaxUpdateAgeMillis(10000L)
                .build()
            // Removes the previous callback first, so a second setup call does not leave two
            // update streams running.
            locationUpdateCallback?.let { fusedClient.removeLocationUpdates(it) }
            val updateCallback = LocationUpdateCallback()
            locationUpdateCallback = updateCallback
            // Updates are delivered on the main looper, so the callback runs on the UI thread.
            fusedClient.requestLocationUpdates(request, updateCallback, Looper.getMainLooper())
        }

        // These lookups need the parent layout already installed, which setContentView guarantees
        // by calling this method after super.setContentView. The search fields must be set before
        // the adapter and grid setup below.
        balanceText = findViewById(R.id.tvBalance)
        firmText = findViewById(R.id.tvFirmName)
        codeText = findViewById(R.id.tvCode)
        backIcon = findViewById(R.id.ivBack)
        toolbarLayout = findViewById(R.id.llToolbar)
        balanceLayout = findViewById(R.id.llBalance)
        mainRootView = findViewById(R.id.mainRootView)
        voiceSearchIcon = findViewById(R.id.ivVoiceSearch)
        scrollHint = findViewById(R.id.scrollHint)
        drawerIcon = findViewById(R.id.ivDrawer)
        refreshIcon = findViewById(R.id.ivRefresh)
        logoutIcon = findViewById(R.id.ivLogout)
        searchIcon = findViewById(R.id.ivSearch)
        searchMenuList = findViewById(R.id.rvSearchMenu)
        searchInput = findViewById(R.id.etSearch)

        codeText.text = session.memberCode

        // Collected in lifecycleScope, so the balance text follows every value pushed into
        // UserSession.balance, such as by storeAccountInfo, until the activity is destroyed.
        lifecycleScope.launch {
            UserSession.balance.collect { balance ->
                balanceText.text = balance
            }
        }

        // Each toolbar icon is bound through ClickBinder to its own ClickHandler instance built
        // with this activity.
        ClickBinder.onClick(backIcon, ClickHandler(this, 7))
        ClickBinder.onClick(voiceSearchIcon, ClickHandler(this, 8))
        ClickBinder.onClick(logoutIcon, ClickHandler(this, 9))
        ClickBinder.onClick(drawerIcon, ClickHandler(this, 0))
        ClickBinder.onClick(refreshIcon, ClickHandler(this, 1))
        ClickBinder.onClick(searchIcon, ClickHandler(this, 2))

        searchInput.addTextChangedListener(SearchTextWatcher(this, 3))

        // The grid starts with recharge menus for the user's role; showRecentMenus later replaces
        // its list.
        searchMenuAdapter = ReportListAdapter(
            this,
            ServiceMenuHelper.getServiceMenus(MenuCategory.RECHARGE, session.userRole),
            true,
            ClickHandler(this, 3)
        )
        searchMenuList.apply {
            setHasFixedSize(false)
            layoutManager = GridLayoutManager(this@ParentActivity, 3)
            adapter = searchMenuAdapter
        }
    }

    /**
     * useSelection only decides whether the failure reason is reported. Either way, no dialog is
     * shown when the device cannot authenticate.
     */
    fun authenticateBiometric(useSelection: Boolean, call: ReceiptCallbacks) {
        val manager = biometricAuthManager
        if (!manager.canAuthenticate()) {
            if (useSelection) {
                call.showMessage(biometricAuthManager.errorMessage())
            }
            return
        }
        // The dialog is marked manual and kept in biometricAuthDialog, so onDone can dismiss it
        // later.
        val dialog = BiometricAuthDialog()
        dialog.callback = call
        dialog.isManual = true
        biometricAuthDialog = dialog
        dialog.show(supportFragmentManager, "biometric_auth_manual")
    }

    fun showOtpDialog(listener: OtpListener) {
        val dialog = OtpDialog()
        // Not cancelable, so back and outside taps do not close it. The listener receives its
        // result.
        dialog.resending = true
        dialog.listener = listener
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "OTP_DIALOG")
    }

    fun showDatePicker(canBackDate: Boolean, dateRes: (Long) -> Unit) {
        // Today's date as UTC midnight in milliseconds. It serves as both the validator point and
        // the preselected date.
        val nowMillis = MaterialDatePicker.todayInUtcMilliseconds()
        val constraintBuilder = CalendarConstraints.Builder()
        // Past mode allows dates before now plus one millisecond, which keeps today selectable.
        // Future mode allows today onward.
        constraintBuilder.setValidator(
            if (canBackDate) DateValidatorPointBackward.before(1L + nowMillis)
            else DateValidatorPointForward.from(nowMillis)
        )

        val materialBuilder = MaterialDatePicker.Builder.datePicker()
        materialBuilder.setTitleText(if (canBackDate) "Select Past Date" else "Select Future Date")
        materialBuilder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
        materialBuilder.setCalendarConstraints(constraintBuilder.build())
        materialBuilder.setSelection(nowMillis)

        val picker = materialBuilder.build()
        // The chosen millisecond value reaches dateRes through FunctionAdapter and then
        // DateSelectionListener on the positive button.
        val action = FunctionAdapter(7, dateRes)

        picker.addOnPositiveButtonClickListener(DateSelectionListener(action, 0))
        picker.show(supportFragmentManager, "DATE_PICKER")
    }

    fun showFilterDialog(navigationType: NavigationType, sptp: String, onResult: (Any?) -> Unit) {
        // The filter dialog is built for the navigation type and sptp value, and its onApply
        // result is passed to onResult.
        val dialog = DialogUtils.newFilterDialog(navigationType, sptp)
        dialog.onApply = FilterResultCallback(8, onResult)
        dialog.show(supportFragmentManager, "FILTER_DIALOG")
    }

    fun showDocumentViewer(type: AttachmentType?, docResult: Attachment, onEdit: (Any?) -> Unit) {
        val binding = DialogImageViewerBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent background lets the inflated layout's own shape show without the default
        // window frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(binding.root)
        binding.ivDocImg.setImageBitmap(docResult.bitmap)
        binding.btnCancel.setOnClickListener(ClickListenerWrapper(1, DialogDismissAction(dialog, 0)))
        // Edit passes the dialog, onEdit and the attachment type to EditDocumentAction. Cancel
        // only dismisses.
        binding.btnEdit.setOnClickListener(ClickListenerWrapper(1, EditDocumentAction(dialog, onEdit, type, 0)))
        dialog.show()
    }

    fun showRedeemDialog() {
        val binding = DialogRedeemBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog.setContentView(binding.root)
        // Shows the rupee string followed by the session commission exactly as stored, without
        // number formatting.
        binding.tvCommission.text = getString(R.string.app_rupees) + UserSession.instance.commission
        binding.btnCancel.setOnClickListener(ClickListenerWrapper(1, RedeemDismissAction(dialog, 1)))
        // Both buttons receive the same dialog and binding, but through two RedeemClickAction
        // constructors that take them in different argument orders.
        binding.btnAllWithdraw.setOnClickListener(ClickListenerWrapper(1, RedeemClickAction(this, dialog, binding)))
        binding.btnRedeem.setOnClickListener(ClickListenerWrapper(1, RedeemClickAction(binding, this, dialog)))
        dialog.show()
    }

    fun showSettingDialog(funcType: ApiCallType) {
        val dialog = SettingDialog()
        val arguments = Bundle()
        // funcType goes into the arguments Bundle as a Serializable under nav_type, so it survives
        // fragment recreation.
        arguments.putSerializable("nav_type", funcType)
        dialog.arguments = arguments
        // The callback is a new AuthHelper holding the dialog and this activity, separate from the
        // authHelper field.
        dialog.callback = AuthHelper(4, dialog, this)
        dialog.show(supportFragmentManager, "SETTING_DIALOG")
    }

    fun toggleKeyboard(view: View, show: Boolean) {
        // A null service is tolerated; both calls are then skipped.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (show) {
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        } else {
            // Hiding uses the view's window token, so any view attached to this window can be
            // passed.
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun checkLocationPermission(): Boolean {
        val perm = PermissionCatalog.location
        // 0 is PackageManager.PERMISSION_GRANTED. If permission is not granted, every call shows
        // the dialog again with only the location item.
        return if (ContextCompat.checkSelfPermission(this, perm.permission) == 0) true else {
            val list = ArrayList<PermissionItem>()
            list.add(perm)
            val permissionDialog = PermissionDialogFragment()
            permissionDialog.items = list
            permissionDialog.show(supportFragmentManager, "PermissionDialog")
            false
        }
    }

    private fun prefsStore(): app.dispatch3.AppStorage {
        // AppHolder must be initialised before any preference access here; otherwise this throws
        // with the message shown.
        return AppHolder.instance ?: throw IllegalStateException("Call init() first")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The checks run in a fixed order and only the first that fires shows an alert. Developer
        // indicators are collected only when none of the five earlier checks fires.
        val rootIndicators = collectRootIndicators()
        val rooted = if (rootIndicators.isNotEmpty()) {
            Log.w("RootDetectionManager", "Root detected via: $rootIndicators")
            true
        } else {
            false
        }

        if (rooted) {
            DialogUtils.showAlert(this, 3, "Security Alert", "This app cannot run on a rooted device to protect your data and account security.\nPlease use a non-rooted device to continue.", true, SecurityExitAction(0))
        } else if (isRuntimeManipulated()) {
            DialogUtils.showAlert(this, 3, "Security Alert", "Detecting runtime manipulationto protect your data and account security.\nPlease use another secure device to continue.", true, SecurityExitAction(1))
        } else if (isFridaRunning()) {
            DialogUtils.showAlert(this, 3, "Security Alert", "Frida is running.to protect your data and account security.\nPlease disable it and then try to use application", true, SecurityExitAction(2))
        } else if (isStackHooked()) {
            DialogUtils.showAlert(this, 3, "Security Alert", "Found hooked deviceto protect your data and account security.\nPlease use another safe device", true, SecurityExitAction(3))
        } else if (isEmulator()) {
            DialogUtils.showAlert(this, 3, "Security Alert", "This app cannot run on an emulator to protect your data and account security.\nPlease use a physical device to continue.", true, SecurityExitAction(4))
        } else {
            // DevOptionsDetector is created only to obtain its context, which the indicator scan
            // uses.
            val indicators = collectDeveloperIndicators(DevOptionsDetector(this).context)
            val empty = indicators.isEmpty()
            if (!empty) {
                Log.w("DevOptionsDetector", "Developer indicators found: $indicators")
            }
            if (!empty) {
                val details = StringBuilder()
                for (item in indicators) {
                    if (details.isNotEmpty()) {
                        details.append("\n")
                    }
                    details.append(item)
                }
                // Any non-empty indicator list shows the same generic message, whatever was found.
                DialogUtils.showAlert(this, 3, "Security Alert", "This app cannot run in Developer Mode Or due to Other Unsecure Module", true, SecurityExitAction(5))
            }
        }

        // Registered with this activity as lifecycle owner, so the back callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ParentBackCallback(false, this, this))

        // These set-up steps run after the checks, even when a security alert is showing. Leaving
        // the app is left to each alert's SecurityExitAction.
        cmnRepository = CommonRepository(AppDatabase.instanceLock.getInstance(this).appDao())
        authHelper = AuthHelper(this)
        fusedClient = LocationServices.getFusedLocationProviderClient(this)
        locationReceiver = ParentReceiver(this, 0)

        // Each client's responses are observed for this activity's lifetime through its own
        // ClickHandler.
        apiCallerMembers.response.observe(this, ObserverAdapter(ClickHandler(this, 4), 1))
        apiCallerPrimary.response.observe(this, ObserverAdapter(ClickHandler(this, 5), 1))

        // Created only when absent. onDestroy destroys its recognizer and clears the field.
        if (speechHelper == null) {
            speechHelper = VoiceSearchHelper(this, ActivityCallback(7, this))
        }
    }

    /**
     * Each category below adds at most one reason, breaking on its first hit, and reasons appear
     * in check order. Example: an su binary at one listed path plus one of the listed module
     * directories gives SU Binary Found, then Magisk Detected.
     */
    private fun collectRootIndicators(): ArrayList<String> {
        val detector = RootDetector(this)
        val reasons = ArrayList<String>()

        for (path in RootDetector.suPaths) {
            if (File(path).exists()) {
                Log.w("RootDetectionManager", "Found su binary at: $path")
                reasons.add("SU Binary Found")
                break
            }
        }

        val packageManager = detector.context.packageManager
        for (pkg in RootDetector.rootPackages) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so
                // reaching the log line means it is installed.
                packageManager.getPackageInfo(pkg, 0)
                Log.w("RootDetectionManager", "Root package found: $pkg")
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            reasons.add("Root Package Installed")
            break
        }

        val buildTags = Build.TAGS
        // test-keys in the build tags means the system image was not signed with release keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            Log.w("RootDetectionManager", "Build tags: $buildTags")
            reasons.add("Build Tags Suspicious")
        }

        try {
            val debuggable = RootDetector.getSystemProperty("ro.debuggable")
            val secure = RootDetector.getSystemProperty("ro.secure")

            // A debuggable build or an insecure one is enough on its own.
            if ("1" == debuggable || "0" == secure) {
                Log.w("RootDetectionManager", "Dangerous props — debuggable=$debuggable, secure=$secure")
                reasons.add("Dangerous System Props")
            }
        } catch (e: Exception) {
            Log.e("RootDetectionManager", "Error reading system props", e)
        }

        for (p in RootDetector.systemPaths) {
            val file = File(p)
            // A listed system path counts only if it exists and this app can write to it.
            if (file.exists() && file.canWrite()) {
                Log.w("RootDetectionManager", "Writable system path found: $p")
                reasons.add("System Paths Are Writable")
                break
            }
        }

        try {
            // Runs su to print the user id. A first output line containing uid=0 means the command
            // ran as root; any failure is ignored.
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            val reader = BufferedReader(InputStreamReader(process.inputStream))

            val result = reader.readLine()

            reader.close()
            process.destroy()

            if (result != null && result.lowercase(Locale.getDefault()).contains("uid=0")) {
                Log.w("RootDetectionManager", "SU executed successfully: $result")
                reasons.add("SU Command Executed")
            }

        } catch (e: Exception) {
            // su not available or not allowed
        }

        val magiskPaths = arrayOf(
            "/sbin/.magisk",
            "/data/adb/magisk",
            "/data/adb/modules",
            "/data/adb/service.d",
            "/data/adb/post-fs-data.d",
            "/data/adb/ksu",
            "/cache/.disable_magisk",
            "/metadata/magisk"
        )

        for (path in magiskPaths) {
            if (File(path).exists()) {
                Log.w("RootDetectionManager", "Magisk path found: $path")
                reasons.add("Magisk Detected")
                break
            }
        }

        if (File("/system/xbin/busybox").exists()) reasons.add("Busy Box Detected")

        var process: Process? = null
        // Any output line from which means su was found on the path. The process is destroyed in
        // finally whatever the outcome.
        val isSuExecute = try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (e: Exception) {
            false
        } finally {
            process?.destroy()
        }
        if (isSuExecute) reasons.add("SU Can Executed")

        return reasons
    }

    /**
     * Returns at the first hit, in this order: library names in the process memory map, hooking
     * classes on the class path, frames in a freshly thrown exception's stack, installed packages,
     * then a second map scan for more names. Read errors in any step count as not found.
     */
    private fun isRuntimeManipulated(): Boolean {
        var fridaReader: BufferedReader? = null
        try {
            // /proc/self/maps lists the files mapped into this process, so libraries loaded into
            // it appear by path.
            fridaReader = BufferedReader(FileReader("/proc/self/maps"))
            while (true) {
                val line = fridaReader.readLine() ?: break
                val lower = line.lowercase(Locale.getDefault())
                if (lower.contains("frida") ||
                    lower.contains("gum-js") ||
                    lower.contains("gadget")
                ) {
                    Log.e("RuntimeDetector", "Frida Found: $lower")
                    return true
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                fridaReader?.close()
            } catch (e: Exception) {
            }
        }

        val xposedClasses = arrayOf("de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XC_MethodHook", "org.lsposed.lspd.core.Main")
        for (className in xposedClasses) {
            try {
                // Class.forName succeeds only if this app's class loader can load the class; any
                // Throwable counts as not found.
                Class.forName(className)
                Log.e("RuntimeDetector", "Found: $className")
                return true
            } catch (e: Throwable) {
            }
        }

        try {
            // Throwing and catching at once yields the stack of the current call chain, so any
            // frame from the listed class names counts.
            throw Exception("Test")
        } catch (e: Exception) {
            for (element in e.stackTrace) {
                val cls = element.className
                if (cls.contains("xposed") || cls.contains("lsposed")) {
                    Log.e("RuntimeDetector", "StackTrace Hook: $cls")
                    return true
                }
            }
        }

        val suspiciousPackages = arrayOf("com.topjohnwu.magisk", "io.github.vvb2060.magisk", "org.lsposed.manager", "de.robv.android.xposed.installer")
        for (pkg in suspiciousPackages) {
            try {
                packageManager.getPackageInfo(pkg, 0)
                Log.e("RuntimeDetector", "Package Found: $pkg")
                return true
            } catch (e: Exception) {
            }
        }

        var mapsReader: BufferedReader? = null
        try {
            mapsReader = BufferedReader(FileReader("/proc/self/maps"))
            while (true) {
                val line = mapsReader.readLine() ?: break
                val lower = line.lowercase(Locale.getDefault())
                if (
                    lower.contains("magisk") ||
                    lower.contains("zygisk") ||
                    lower.contains("riru") ||
                    lower.contains("xposed") ||
                    lower.contains("lsposed")
                ) {
                    Log.e("RuntimeDetector", "Suspicious Map: $lower")
                    return true
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                mapsReader?.close()
            } catch (e: Exception) {
            }
        }

        return false
    }

    /**
     * Scans ps output for the listed process names. The first matching line returns true; the
     * reader and process are closed in finally, and any error yields false.
     */
    private fun isFridaRunning(): Boolean {
        var process: Process? = null
        var reader: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec("ps")
            reader = BufferedReader(InputStreamReader(process.inputStream))

            while (true) {
                val line = reader.readLine() ?: break
                val lower = line.lowercase(Locale.getDefault())

                if (lower.contains("frida") ||
                    lower.contains("gum-js-loop") ||
                    lower.contains("gmain")
                ) {
                    return true
                }
            }
        } catch (e: Exception) {
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
            }
            process?.destroy()
        }

        return false
    }

    /**
     * Uses the same stack-trace check as isRuntimeManipulated, but matches case-sensitively
     * against a narrower class name.
     */
    private fun isStackHooked(): Boolean {
        try {
            throw Exception("check")
        } catch (e: Exception) {
            for (element in e.stackTrace) {
                if (element.className.contains("de.robv.android.xposed") || element.className.contains("lsposed")) {
                    return true
                }
            }
        }
        return false
    }

    private fun isEmulator(): Boolean {
        try {
            // SystemProperties is called by reflection with default 0, so a missing property reads
            // as not set. Reflection errors skip this step.
            val systemProperties = Class.forName("android.os.SystemProperties")
            val getMethod = systemProperties.getMethod("get", String::class.java, String::class.java)

            val qemu = getMethod.invoke(null, "ro.kernel.qemu", "0") as String
            val hardwareQemu = getMethod.invoke(null, "ro.boot.qemu", "0") as String

            if (qemu == "1" || hardwareQemu == "1") {
                return true
            }
        } catch (e: Exception) {
        }

        val hardware = Build.HARDWARE
        if (hardware == "goldfish" || hardware == "ranchu") {
            return true
        }

        // two or more build hints mark an emulator
        var score = 0
        // Example: a fingerprint starting with generic plus product sdk scores 2 and marks an
        // emulator, while either alone does not. A fingerprint that starts with generic and also
        // contains emulator already scores 2.
        val fingerprint = Build.FINGERPRINT
        if (fingerprint.startsWith("generic")) score++
        if (fingerprint.startsWith("unknown")) score++
        if (fingerprint.contains("emulator", ignoreCase = true)) score++
        val model = Build.MODEL
        if (model.contains("google_sdk", ignoreCase = true)) score++
        if (model.contains("Android SDK built for x86", ignoreCase = true)) score++
        if (model.contains("Emulator", ignoreCase = true)) score++
        if (Build.MANUFACTURER.contains("Genymotion", ignoreCase = true)) score++
        val product = Build.PRODUCT
        if (product == "sdk") score++
        if (product == "sdk_x86") score++
        if (product == "sdk_google") score++
        if (product.contains("emulator", ignoreCase = true)) score++
        if (product.contains("simulator", ignoreCase = true)) score++

        return score >= 2
    }

    /**
     * Checks known classes, then the context class loader's name, then stack frame names, then
     * installed packages, and returns true at the first sign of an injection framework.
     */
    private fun hasInjectedModules(context: Context): Boolean {
        val hookClasses = arrayOf(
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "org.lsposed.hiddenapibypass.HiddenApiBypass",
            "io.github.xposed.xposed",
            "com.android.xposed"
        )
        for (className in hookClasses) {
            try {
                Class.forName(className)
                return true
            } catch (e: Exception) {
            }
        }

        try {
            // The loader is matched by its toString text, so the result depends on how the loader
            // describes itself.
            val contextClassLoader = Thread.currentThread().contextClassLoader
            if (contextClassLoader != null) {
                val loaderName = contextClassLoader.toString().lowercase(Locale.getDefault())
                if (loaderName.contains("xposed") || loaderName.contains("lsposed")) {
                    return true
                }
            }
        } catch (e: Exception) {
        }

        // Besides class names, any frame whose method name contains "hook" counts, matched
        // case-insensitively after lowercasing (so this method's own name must not contain it).
        for (element in Thread.currentThread().stackTrace) {
            val className = element.className.lowercase(Locale.getDefault())
            val methodName = element.methodName.lowercase(Locale.getDefault())
            if (className.contains("xposed") || className.contains("lsposed") || methodName.contains("hook")) {
                return true
            }
        }

        val hookApps = arrayOf("org.lsposed.manager", "io.github.auag0.imnotadeveloper", "com.android.geto")
        for (pkg in hookApps) {
            try {
                context.packageManager.getPackageInfo(pkg, 0)
                return true
            } catch (e: Exception) {
            }
        }

        // throws when the bypass class is missing, which counts as no module
        Class.forName("org.lsposed.hiddenapibypass.HiddenApiBypass")
        return true
    }

    /**
     * Adds one message per finding, so Developer Options ON can appear up to three times: from the
     * setting, from test-keys and from the system properties.
     */
    private fun collectDeveloperIndicators(context: Context): ArrayList<String> {
        val indicators = ArrayList<String>()

        try {
            if (hasInjectedModules(context)) {
                // Any exception from hasInjectedModules, including its final class lookup, is
                // caught here and adds nothing.
                indicators.add("LSPosed/Xposed modules active.\\n\\nPlease disable them and restart.")
            }
        } catch (e: Exception) {
        }

        val developerEnabled = try {
            Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) == 1
        } catch (e: Exception) {
            // If the setting cannot be read, developer options are treated as on.
            true
        }
        if (developerEnabled) {
            indicators.add("Developer Options ON")
        }

        val developerEnabledForUsb = try {
            Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) == 1
        } catch (e: Exception) {
            true
        }
        // adb_enabled is read only when developer options are on or unreadable.
        if (developerEnabledForUsb) {
            try {
                if (Settings.Global.getInt(context.contentResolver, "adb_enabled", 0) == 1) {
                    indicators.add("USB Debugging ON")
                }
            } catch (e: Exception) {
            }
        }

        // The wireless debugging setting is checked only on API 30 and later.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                if (Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1) {
                    indicators.add("Wireless ADB ON")
                }
            } catch (e: Exception) {
            }
        }

        try {
            // Reads only the IPv6 table. In each row, the second whitespace-separated field is the
            // local address and port.
            val process = Runtime.getRuntime().exec("cat /proc/net/tcp6")
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            var portOpen = false
            while (true) {
                val line = reader.readLine() ?: break
                // 15B3 is port 5555 in hex
                if (line.trim().split(Regex("\\s+")).getOrNull(1)?.endsWith(":15B3") == true) {
                    portOpen = true
                    break
                }
            }
            reader.close()
            process.destroy()
            if (portOpen) {
                Log.w("DevOptionsDetector", "ADB port 5555 is open in /proc/net/tcp6")
                indicators.add("ADB Port 5555 Open")
            } else {
                Collections.list(NetworkInterface.getNetworkInterfaces()).firstOrNull { it.name == "lo" }
            }
        } catch (e: Exception) {
            Log.e("DevOptionsDetector", "Error checking ADB port", e)
        }

        try {
            // Unlike the developer setting, a read error here counts as off.
            if (Settings.Global.getInt(context.contentResolver, "oem_unlock_enabled", 0) == 1) {
                indicators.add("OEM Unlock Enabled")
            }
        } catch (e: Exception) {
        }

        val packageManager = context.packageManager
        // Stops at the first installed package from the detector's list and adds one message.
        for (pkg in DevOptionsDetector.hookPackages) {
            try {
                packageManager.getPackageInfo(pkg, 0)
                Log.w("DevOptionsDetector", "Hook framework found: $pkg")
            } catch (e: PackageManager.NameNotFoundException) {
                continue
            }
            indicators.add("Hook Framework Installed")
            break
        }

        try {
            // If the first class is missing, the second is tried; either one adds the same message
            // once.
            Class.forName("de.robv.android.xposed.XposedBridge")
            Log.w("DevOptionsDetector", "XposedBridge class found in runtime!")
            indicators.add("Xposed Active in Runtime")
        } catch (e: ClassNotFoundException) {
            try {
                Class.forName("de.robv.android.xposed.XC_MethodHook")
                Log.w("DevOptionsDetector", "XC_MethodHook class found in runtime!")
                indicators.add("Xposed Active in Runtime")
            } catch (e2: ClassNotFoundException) {
            }
        }

        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) {
            indicators.add("Developer Options ON")
        }

        try {
            // Any reflection failure skips this step silently.
            val method = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            val debuggable = method.invoke(null, "ro.debuggable") as String?
            val secure = method.invoke(null, "ro.secure") as String?
            if ("1" == debuggable || "0" == secure) {
                indicators.add("Developer Options ON")
            }
        } catch (e: Exception) {
        }

        return indicators
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the periodic updates registered in setupNavDrawer. The recognizer and the shared
        // SoundPlayer pool are released and their references cleared, so nothing reuses them after
        // destruction.
        locationUpdateCallback?.let { fusedClient.removeLocationUpdates(it) }
        locationUpdateCallback = null
        val helper = speechHelper
        if (helper != null) {
            helper.recognizer?.destroy()
            speechHelper = null
        }
        SoundPlayer.soundPool?.release()
        SoundPlayer.soundPool = null
    }

    final override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so both receivers listen only while the
        // activity is started.
        registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

        // The action is prefixed with the package name. From API 33 the receiver is registered as
        // not exported, so other apps cannot deliver this broadcast to it.
        val filter = IntentFilter(packageName + ".ACTION_BALANCE_REFRESH")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(balanceRefreshReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(balanceRefreshReceiver, filter)
        }
    }

    final override fun onStop() {
        super.onStop()
        // unregisterReceiver throws for a receiver that is not registered, so this relies on the
        // matching onStart registration.
        unregisterReceiver(locationReceiver)
        unregisterReceiver(balanceRefreshReceiver)
    }

    override fun setContentView(view: View) {
        // The subclass view goes inside frameActivity of the shared parent layout, and that parent
        // becomes the real content view.
        val root = layoutInflater.inflate(R.layout.activity_parent, null)
        val container: ViewGroup = root.findViewById<FrameLayout>(R.id.frameActivity)
        if (container.childCount == 0) {
            container.removeAllViews()
        }
        container.addView(view)
        // Order matters: super.setContentView installs the layout before setupNavDrawer looks up
        // the toolbar views, and setupNavDrawer assigns mainRootView before setupScrollHint uses
        // it.
        super.setContentView(root)
        setupNavDrawer()
        setupScrollHint(mainRootView)
    }

    final override fun setContentView(i2: Int) {
        val root = layoutInflater.inflate(R.layout.activity_parent, null)
        val container: ViewGroup = root.findViewById<FrameLayout>(R.id.frameActivity)
        if (container.childCount == 0) {
            container.removeAllViews()
        }
        // Same as the View overload, except the subclass layout is first inflated from its
        // resource id with no parent.
        container.addView(layoutInflater.inflate(i2, null))
        super.setContentView(root)
        setupNavDrawer()
        setupScrollHint(mainRootView)
    }

    companion object {
        const val FLAG_NONE: Int = 0

        /** Java form of openNavigation with Kotlin's default arguments (extras, callback) left out. */
        @JvmStatic
        fun openNavigation(self: ParentActivity, activity: AppCompatActivity, menuName: String, type: NavigationType,
                           extras: HashMap<String, Any>?, callback: NavigationListener?, mask: Int) =
            self.openNavigation(activity, menuName, type, extras ?: HashMap(), callback ?: NoOpNavigationListener(6))

        /**
         * Behaves exactly like openNavigation under another name.
         */
        @JvmStatic
        fun redirect(self: ParentActivity, activity: AppCompatActivity, menuName: String, type: NavigationType,
                     extras: HashMap<String, Any>?, callback: NavigationListener?, mask: Int) =
            openNavigation(self, activity, menuName, type, extras, callback, mask)

        /**
         * Parses an English 12-hour date-time with an AM/PM marker and returns only day, month and
         * year in dd/MM/yyyy. Surrounding spaces are trimmed, and any parse failure returns null.
         */
        @JvmStatic fun formatDateString(dateString: String): String? {
            return try {
                // Non-lenient, so out-of-range fields such as month 13 fail instead of rolling
                // over into the next year.
                val inputFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH)
                inputFormat.isLenient = false
                val date = inputFormat.parse(dateString.trim()) ?: return null
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                outputFormat.format(date)
            } catch (e2: Exception) {
                e2.printStackTrace()
                null
            }
        }

        /**
         * Null and any non-JSON type give a one-element array holding an empty object, so
         * non-array input always yields at least one element.
         */
        fun toJsonArray(o: Any?): JSONArray {
            return when (o) {
                is JSONArray -> o
                is JSONObject -> JSONArray().put(o)
                else -> JSONArray().put(JSONObject())
            }
        }

        @JvmStatic fun toggleMaskedText(tv: TextView): Boolean {
            // The tag stores the text from the first call and is never updated, so later changes
            // to the real text are not picked up.
            if (tv.tag == null) tv.tag = tv.text.toString()
            // True when the visible text equals the stored text, meaning it is currently unmasked.
            // The method then shows five bullets and returns true; otherwise it restores the text
            // and returns false.
            val isMasked = tv.text.toString() == tv.tag.toString()
            tv.text = if (isMasked) "•".repeat(5) else tv.tag.toString()
            val release = PressAnimation(1)
            // Shrinks the view to 92% over 90 ms. The end action receives the view and a
            // PressAnimation.
            tv.animate().scaleX(0.92f).scaleY(0.92f).setDuration(90L).withEndAction(AnimationEndAction(9, tv, release)).start()
            return isMasked
        }

        @JvmStatic fun storeAccountInfo(obj: JSONObject) {
            val session = UserSession.instance
            // optString returns an empty string for a missing key, so absent fields overwrite the
            // stored values with empty ones. Setting the balance flow also updates the toolbar
            // text collected in setupNavDrawer.
            session.setCommission(obj.optString("DISCOUNT"))
            session.setOutstanding(obj.optString("OS"))
            UserSession.balance.value = obj.optString("BALANCE")
        }
    }
}
