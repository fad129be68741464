/*
 * Assembles the service menu lists shown to a user, plus a few small view helpers for fading,
 * clipboard copy and expand/collapse. buildMenuItems picks a hard-coded item list by the role's
 * ordinal and may append the settings list. It then filters against the comma-separated right
 * codes and names held in SessionPrefs.instance, renaming items by position. The bit flags
 * FLAG_BY_CATEGORY and FLAG_HIDE_MORE choose between category filtering and a pinned-only view
 * ending with an "All Services" entry. filterItems reuses buildMenuItems plus the settings list
 * for text search. Each builder call creates new HomeItemModel objects, so title changes made
 * while filtering never carry over between calls.
 */
package app.session

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LayoutAnimationController
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeItemModel
import com.elnolio.R

/**
 * Static builder and utility helpers for the service menu.
 */
object ServiceMenuHelper {

    // ── Layout / animation utils ──────────────────────────────────────────────

    @JvmStatic
    fun playFadeInLayoutAnimation(view: RecyclerView) {
        // Uses the platform's stock fade-in animation with a decelerating curve, so each row slows
        // down as it becomes opaque.
        val animation = AnimationUtils.loadAnimation(view.context, android.R.anim.fade_in)
        animation.interpolator = DecelerateInterpolator()
        // The 0.15f delay staggers the rows: each child starts 15% of the animation duration after
        // the previous one, so for a 300 ms animation rows start 45 ms apart.
        val controller = LayoutAnimationController(animation, 0.15f)
        view.layoutAnimation = controller
        // Setting the controller alone does not animate children already laid out; scheduling
        // makes the animation run on the next layout pass.
        view.scheduleLayoutAnimation()
    }

    /**
     * Copies plain text to the system clipboard and confirms with a short toast; the context must
     * be able to return the clipboard service.
     */
    fun copyToClipboard(context: Context, text: String) {
        // isBlank treats empty and whitespace-only strings alike, so "   " shows the warning toast
        // and leaves the clipboard untouched.
        if (text.isBlank()) {
            Toast.makeText(context, "Nothing to copy", Toast.LENGTH_SHORT).show()
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is only a description attached to the clip; pasting reads the text itself.
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Fades the field out over 250 ms and clears it only after the fade has finished.
     */
    fun fadeOutEditText(editText: EditText) {
        editText.animate()
            .alpha(0f)
            .setDuration(250)
            .withEndAction {
                // Clearing in the end action keeps the text visible while it fades; alpha must
                // then go back to 1, otherwise the emptied field would stay invisible for the next
                // input.
                editText.setText("")
                editText.alpha = 1f
            }
            .start()
    }

    // ── Menu items builders ───────────────────────────────────────────────────

    /**
     * Builds the menu for [role]. Without [FLAG_BY_CATEGORY] every category is taken;
     * with it the settings items are appended and only [category] is kept.
     * Without [FLAG_HIDE_MORE] only always-visible items are kept and "All Services" is appended.
     */
    fun buildMenuItems(
        category: MenuCategory?,
        role: UserRole,
        flags: Int,
    ): ArrayList<HomeItemModel> {
        // Both flags are tested as bits, and a cleared bit turns the option on. Flags 0 makes
        // anyCategory and pinnedOnly both true; 8 keeps every category with no pinning; 12 appends
        // the settings items and keeps only the given category. With 4, the output is pinned-only
        // and the category test uses isAlwaysVisible, so the category argument is not consulted.
        val anyCategory = (flags and FLAG_BY_CATEGORY) == 0
        val pinnedOnly = (flags and FLAG_HIDE_MORE) == 0

        val session = SessionPrefs.instance
        // Right codes arrive as one comma-separated string; trimming and dropping empties turns "
        // 201, 219,," into {"201", "219"}, and the hash set gives a quick per-item lookup below.
        val rightCodes = session.menuRights
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toHashSet()

        // Custom titles stay an ordered list because they are applied by index into items, not
        // matched by code.
        val menuNamesList = session.menuNamesList
            .split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        val items = ArrayList<HomeItemModel>()

        // Only ordinals 0, 1 and 2 have lists; any other ordinal starts from an empty list. The 0
        // and 1 lists share titles but use codes in the 2xx and 3xx ranges, so a given right code
        // unlocks an item in only one of them.
        when (role.ordinal) {
            // Code "-1" marks items that pass the rights check without any right code.
            0 -> items.addAll(arrayListOf(
                HomeItemModel("Registration",       "201", arrayOf(R.drawable.ic_memb_register),   MenuCategory.MEMBER,      NavigationType.REGISTRATION,   null, 352),
                HomeItemModel("Member List",        "219", arrayOf(R.drawable.ic_mem_list),        MenuCategory.MEMBER,      NavigationType.MEM_LIST,       null, 352),
                HomeItemModel("Topup Transfer",     "202", arrayOf(R.drawable.ic_top_transfer),    MenuCategory.MEMBER_BUSS, NavigationType.TOPUP_TRANS,    null, 352),
                HomeItemModel("Member Debit",       "203", arrayOf(R.drawable.ic_mem_debit),       MenuCategory.MEMBER,      NavigationType.MEM_DEBIT,      null, 352),
                HomeItemModel("Voucher Entry",      "204", arrayOf(R.drawable.ic_voucher),         MenuCategory.MEMBER_BUSS, NavigationType.VO_ENTRY,       null, 480),
                HomeItemModel("Voucher Summary",    "205", arrayOf(R.drawable.ic_voucher_summary), MenuCategory.REPORT,      NavigationType.VO_SUMMARY,     "Track voucher history, status, and related transaction information.", 448),
                HomeItemModel("Topup Request",      "210", arrayOf(R.drawable.ic_top_req),         MenuCategory.FUND,        NavigationType.TOPUP_REQ,      "Add wallet funds by creating a new top-up request.", 448),
                HomeItemModel("Redeem Comm.",       "212", arrayOf(R.drawable.ic_redeem),          MenuCategory.FUND,        NavigationType.REDEEM,         "Withdraw commission by submitting a redeem request.", 448),
                HomeItemModel("Member Ledger",      "-1",  arrayOf(R.drawable.ic_member_ledger),   MenuCategory.REPORT,      NavigationType.MEM_LEDGER,     "Track financial activities and ledger entries for individual members.", 448),
                HomeItemModel("Topup Request List", "-1",  arrayOf(R.drawable.ic_topup_req_list),  MenuCategory.REPORT,      NavigationType.TOPUP_REQ_LIST, "View list of topup request from the member and approve or reject it.", 448),
                HomeItemModel("Topup List",         "-1",  arrayOf(R.drawable.ic_topup_list),      MenuCategory.REPORT,      NavigationType.TOPUP_LIST,     "View list of topup which is provide by you to the member under you.", 448),
            ))
            1 -> items.addAll(arrayListOf(
                HomeItemModel("Registration",       "301", arrayOf(R.drawable.ic_memb_register),   MenuCategory.MEMBER,      NavigationType.REGISTRATION,   null, 352),
                HomeItemModel("Member List",        "319", arrayOf(R.drawable.ic_mem_list),        MenuCategory.MEMBER,      NavigationType.MEM_LIST,       null, 352),
                HomeItemModel("Topup Transfer",     "302", arrayOf(R.drawable.ic_top_transfer),    MenuCategory.MEMBER_BUSS, NavigationType.TOPUP_TRANS,    null, 352),
                HomeItemModel("Member Debit",       "303", arrayOf(R.drawable.ic_mem_debit),       MenuCategory.MEMBER,      NavigationType.MEM_DEBIT,      null, 352),
                HomeItemModel("Voucher Entry",      "304", arrayOf(R.drawable.ic_voucher),         MenuCategory.MEMBER_BUSS, NavigationType.VO_ENTRY,       null, 480),
                HomeItemModel("Voucher Summary",    "305", arrayOf(R.drawable.ic_voucher_summary), MenuCategory.REPORT,      NavigationType.VO_SUMMARY,     "Track voucher history, status, and related transaction information.", 448),
                HomeItemModel("Topup Request",      "310", arrayOf(R.drawable.ic_top_req),         MenuCategory.FUND,        NavigationType.TOPUP_REQ,      "Add wallet funds by creating a new top-up request.", 448),
                HomeItemModel("Redeem Comm.",       "312", arrayOf(R.drawable.ic_redeem),          MenuCategory.FUND,        NavigationType.REDEEM,         "Withdraw commission by submitting a redeem request.", 448),
                HomeItemModel("Member Ledger",      "-1",  arrayOf(R.drawable.ic_member_ledger),   MenuCategory.REPORT,      NavigationType.MEM_LEDGER,     "Track financial activities and ledger entries for individual members.", 448),
                HomeItemModel("Topup Request List", "-1",  arrayOf(R.drawable.ic_topup_req_list),  MenuCategory.REPORT,      NavigationType.TOPUP_REQ_LIST, "View list of topup request from the member and approve or reject it.", 448),
                HomeItemModel("Topup List",         "-1",  arrayOf(R.drawable.ic_topup_list),      MenuCategory.REPORT,      NavigationType.TOPUP_LIST,     "View list of topup which is provide by you to the member under you.", 448),
            ))
            // Ordinal 2 takes the longer recharge, banking, bill-pay and report list built below.
            2 -> items.addAll(buildRole10Items())
        }

        // Settings items join only when FLAG_BY_CATEGORY is set; they come after the role items,
        // so their indices follow the role list when titles are renamed below.
        if (!anyCategory) getSettingsItems().also { items.addAll(it) }

        val result = ArrayList<HomeItemModel>()
        for (i in items.indices) {
            // In category mode, === compares the item's category to the argument by reference; a
            // null category matches nothing, since every item here carries a category. When
            // anyCategory is true, this value is ignored.
            val isAll = if (pinnedOnly) items[i].isAlwaysVisible else items[i].category === category
            val hasRight = if (pinnedOnly) {
                // Pinned-only mode needs both the always-visible mark and a right, with code "-1"
                // counting as always granted.
                items[i].isAlwaysVisible && (rightCodes.contains(items[i].code) || items[i].code == "-1")
            } else {
                rightCodes.contains(items[i].code) || items[i].code == "-1"
            }
            // With flags 0, an item with code "201" is kept only if "201" is in rightCodes and the
            // item is always visible.
            if ((isAll || anyCategory) && hasRight) {
                val item = items[i]
                // Titles are replaced by position i in items, counting filtered-out items too.
                // With three names, surviving items at indices 0 to 2 are renamed and later ones
                // keep their built-in title; the size check keeps the index in range.
                if (menuNamesList.isNotEmpty() && menuNamesList.size > i) {
                    // This changes the model object itself, which is new on every call, so a
                    // rename never reaches a later build.
                    item.title = menuNamesList[i]
                }
                result.add(item)
            }
        }

        // The pinned view ends with an "All Services" entry that opens NavigationType.MORE; it is
        // added after filtering, so no right or visibility check applies to it.
        if (pinnedOnly) {
            result.add(HomeItemModel(
                "All Services", "-1",
                arrayOf(R.drawable.ic_arrow_forward, R.drawable.ic_common_menu),
                MenuCategory.UNKNOWN, NavigationType.MORE,
                null, 224
            ))
        }
        return result
    }

    /**
     * Fixed list for role ordinal 2. "Live AePS" and "Live Services Report" both carry code "424",
     * so one right shows or hides both; entries with "-1" are kept regardless of rights.
     */
    private fun buildRole10Items(): ArrayList<HomeItemModel> = arrayListOf(
        HomeItemModel("Prepaid",     "401", arrayOf(R.drawable.ic_prepaid, R.drawable.pr0, R.drawable.pr1, R.drawable.pr11),      MenuCategory.RECHARGE,  NavigationType.PREPAID,      null, 352),
        HomeItemModel("DTH",         "402", arrayOf(R.drawable.ic_dth, R.drawable.d31, R.drawable.d32, R.drawable.d34),            MenuCategory.RECHARGE,  NavigationType.DTH,          null, 352),
        HomeItemModel("Postpaid",    "403", arrayOf(R.drawable.ic_postpaid, R.drawable.po1, R.drawable.po4, R.drawable.po5),       MenuCategory.RECHARGE,  NavigationType.POSTPAID,     null, 480),
        HomeItemModel("Electricity", "440", arrayOf(R.drawable.ic_electricity, R.drawable.ic_electricity, R.drawable.ic_electricity, R.drawable.ic_electricity), MenuCategory.RECHARGE,  NavigationType.ELECTRICITY,  null, 288),
        HomeItemModel("Money Transfer","415", arrayOf(R.drawable.ic_money_trans),                                                   MenuCategory.BANKING,   NavigationType.MTRANS,       null, 352),
        HomeItemModel("Live Services", "466", arrayOf(R.drawable.ic_live_service, R.drawable.ic_aadhar_pay, R.drawable.ic_aadhar_pay), MenuCategory.BANKING, NavigationType.LIVE_SERVICE, null, 288),
        HomeItemModel("Live AePS",     "424", arrayOf(R.drawable.ic_aadhar_pay),                                                   MenuCategory.BANKING,   NavigationType.LIVE_AEPS,    null, 352),
        HomeItemModel("Live Aadhaar Pay","489", arrayOf(R.drawable.ic_aadhar_pay),                                                  MenuCategory.BANKING,   NavigationType.LIVE_AADHAAR, null, 352),
        HomeItemModel("Live Services Report","424", arrayOf(R.drawable.ic_live_service, R.drawable.ic_aadhar_pay, R.drawable.ic_aadhar_pay), MenuCategory.BANKING, NavigationType.LIVE_AEPS_REP, null, 416),
        HomeItemModel("UPI ATM",  "642", arrayOf(R.drawable.ic_upi_atm),                                                           MenuCategory.BANKING,   NavigationType.UPI_ATM,      null, 480),
        HomeItemModel("FasTAG",   "453", arrayOf(R.drawable.ic_fastag),                                                            MenuCategory.RECHARGE,  NavigationType.FASTAG,       null, 480),
        HomeItemModel("Gas Bill", "442", arrayOf(R.drawable.ic_gas),                                                               MenuCategory.BILLPAY,   NavigationType.GAS,          null, 480),
        HomeItemModel("Landline", "441", arrayOf(R.drawable.ic_landline),                                                          MenuCategory.BILLPAY,   NavigationType.LANDLINE,     null, 480),
        HomeItemModel("Education","449", arrayOf(R.drawable.ic_education),                                                         MenuCategory.BILLPAY,   NavigationType.EDUCATION,    null, 480),
        HomeItemModel("Insurance","443", arrayOf(R.drawable.ic_insurance),                                                         MenuCategory.BILLPAY,   NavigationType.INSURANCE,    null, 480),
        HomeItemModel("Water Bill","444",arrayOf(R.drawable.ic_water),                                                             MenuCategory.BILLPAY,   NavigationType.WATER,        null, 480),
        HomeItemModel("Internet Bill","445",arrayOf(R.drawable.ic_internet),                                                        MenuCategory.BILLPAY,   NavigationType.INTERNET,     null, 480),
        HomeItemModel("EMI Collection","447",arrayOf(R.drawable.ic_emi),                                                           MenuCategory.BILLPAY,   NavigationType.EMI_COL,      null, 480),
        HomeItemModel("Cable TV", "450", arrayOf(R.drawable.ic_cable_tv),                                                          MenuCategory.BILLPAY,   NavigationType.TV,           null, 480),
        HomeItemModel("Housing Society","451",arrayOf(R.drawable.ic_housing_soc),                                                  MenuCategory.BILLPAY,   NavigationType.HOUSE,        null, 480),
        HomeItemModel("Municipal Tax","452",arrayOf(R.drawable.ic_municipal_tax),                                                  MenuCategory.BILLPAY,   NavigationType.MUNICIPAL_TAX,null, 480),
        HomeItemModel("Hospital", "454", arrayOf(R.drawable.ic_hospital),                                                          MenuCategory.BILLPAY,   NavigationType.HOSPITAL,     null, 480),
        HomeItemModel("LPG Gas",  "455", arrayOf(R.drawable.ic_cylinder),                                                          MenuCategory.BILLPAY,   NavigationType.LPG,          null, 480),
        HomeItemModel("Subscription Fees","456",arrayOf(R.drawable.ic_subscription),                                               MenuCategory.BILLPAY,   NavigationType.SUBSCRIPTION, null, 480),
        HomeItemModel("Loan Repayment","457",arrayOf(R.drawable.ic_loan_repay),                                                    MenuCategory.BILLPAY,   NavigationType.LOAN_REPAY,   null, 480),
        HomeItemModel("Broadband Bill","458",arrayOf(R.drawable.ic_broadband),                                                     MenuCategory.BILLPAY,   NavigationType.BROADBAND,    null, 480),
        HomeItemModel("Credit Card","459", arrayOf(R.drawable.ic_credit_card),                                                     MenuCategory.BILLPAY,   NavigationType.CREDIT_CARD,  null, 480),
        HomeItemModel("Municipal Services","460",arrayOf(R.drawable.ic_entertainment),                                              MenuCategory.BILLPAY,   NavigationType.MUNICIPAL_SER,null, 480),
        HomeItemModel("Entertainment","461",arrayOf(R.drawable.ic_entertainment),                                                   MenuCategory.BILLPAY,   NavigationType.ENTERTAINMENT,null, 480),
        HomeItemModel("Loan Installment","464",arrayOf(R.drawable.ic_loan),                                                        MenuCategory.BILLPAY,   NavigationType.LOAN_INS,     null, 480),
        HomeItemModel("Transaction Report","-1",arrayOf(R.drawable.ic_trn_report, R.drawable.ic_prepaid, R.drawable.ic_electricity, R.drawable.ic_fastag, R.drawable.ic_dth), MenuCategory.REPORT, NavigationType.TRN_REPORT, "Track bill pay, recharge transactions and review complete records in one place.", 448),
        HomeItemModel("Transaction Status","-1",arrayOf(R.drawable.ic_trn_status),                                                 MenuCategory.REPORT,    NavigationType.TRN_STATUS,   "Check transaction status and view updates for processed requests.", 448),
        HomeItemModel("Mini Statement","-1",arrayOf(R.drawable.ic_mini_statement),                                                 MenuCategory.REPORT,    NavigationType.MINI_STATEMENT,"Access a quick summary of your recent account transactions.", 448),
        HomeItemModel("Discount Ledger","-1",arrayOf(R.drawable.ic_mini_statement),                                                MenuCategory.REPORT,    NavigationType.DISC_LEDGER,  "Check discount credits, deductions, and detailed ledger records.", 448),
        HomeItemModel("Topup Request","409",arrayOf(R.drawable.ic_top_req),                                                        MenuCategory.FUND,      NavigationType.TOPUP_REQ,    "Add wallet funds by creating a new top-up request.", 448),
        HomeItemModel("Redeem Comm.","410",arrayOf(R.drawable.ic_redeem),                                                          MenuCategory.FUND,      NavigationType.REDEEM,       "Withdraw commission by submitting a redeem request.", 448),
        HomeItemModel("Voucher Summary","-1",arrayOf(R.drawable.ic_voucher_summary),                                               MenuCategory.REPORT,    NavigationType.VO_SUMMARY,   "Track voucher history, status, and related transaction information.", 448),
    )

    /**
     * Returns a new list of account, support and report entries, all with code "-1", so rights
     * never hide them. The list ends with its own "All Services" entry, so filterItems can return
     * that entry on a text match. Inside buildMenuItems, whether that entry is kept depends only
     * on the category or visibility test.
     */
    fun getSettingsItems(): ArrayList<HomeItemModel> {
        return arrayListOf(
            HomeItemModel("Change Password",      "-1", arrayOf(R.drawable.ic_common_menu), MenuCategory.SETTINGS, NavigationType.PASSWORD,     null, 480),
            HomeItemModel("Change SMS PIN",       "-1", arrayOf(R.drawable.ic_common_menu), MenuCategory.SETTINGS, NavigationType.SMS_PIN,      null, 480),
            HomeItemModel("KYC Upload",           "-1", arrayOf(R.drawable.ic_common_menu), MenuCategory.SETTINGS, NavigationType.KYC,          null, 480),
            HomeItemModel("My Profile",           "-1", arrayOf(R.drawable.ic_common_menu), MenuCategory.SETTINGS, NavigationType.PROFILE,      null, 480),
            HomeItemModel("Logout",               "-1", arrayOf(R.drawable.ic_common_menu), MenuCategory.SETTINGS, NavigationType.LOGOUT,       null, 480),
            HomeItemModel("Complaint",            "-1", arrayOf(R.drawable.ic_complaint),   MenuCategory.SUPPORT,  NavigationType.COMPLAINT,    "Register new complaints and submit issues for quick support assistance.", 448),
            HomeItemModel("My Ledger",            "-1", arrayOf(R.drawable.ic_ledger),      MenuCategory.REPORT,   NavigationType.LEDGER,       "Track all credits, debits, and running balance in one place.", 448),
            HomeItemModel("Commission Tree (Discount Struct.)", "-1", arrayOf(R.drawable.ic_discount), MenuCategory.REPORT, NavigationType.DISCOUNT, "View available discounts and commission rates across all services.", 448),
            HomeItemModel("Topup Receive List",   "-1", arrayOf(R.drawable.ic_topup_receive),     MenuCategory.REPORT, NavigationType.TOPUP_RECEIVE_LIST, "View received top-up requests and track their processing status.", 448),
            HomeItemModel("Complaint Status",     "-1", arrayOf(R.drawable.ic_complaint_list),    MenuCategory.REPORT, NavigationType.COMPLAINT_STATUS,   "View all registered complaints along with updates and resolution details.", 448),
            HomeItemModel("Money Transfer Report","-1", arrayOf(R.drawable.ic_money_trans),       MenuCategory.REPORT, NavigationType.MTRANS_REP,          "View all the dmr transactions with details.", 448),
            HomeItemModel("Money Transfer Refund","-1", arrayOf(R.drawable.ic_money_trans),       MenuCategory.REPORT, NavigationType.MTRANS_REFUND,       "View and do the refund process for the dmr transactions.", 448),
            HomeItemModel("UPI ATM Report",       "-1", arrayOf(R.drawable.ic_upi_atm),           MenuCategory.REPORT, NavigationType.UPI_ATM_REPORT,      "View all the upi atm transactions with details.", 448),
            HomeItemModel("Self Bank",            "-1", arrayOf(R.drawable.ic_bank),              MenuCategory.SETTINGS, NavigationType.SELF_BANK,         "", 448),
            HomeItemModel("All Services",         "-1", arrayOf(R.drawable.ic_arrow_forward, R.drawable.ic_common_menu), MenuCategory.UNKNOWN, NavigationType.MORE, null, 224),
        )
    }

    // ── Expand / collapse animation ───────────────────────────────────────────

    @JvmStatic
    fun toggleExpand(recyclerView: RecyclerView, arrowView: ImageView) {
        // Any state other than VISIBLE, whether INVISIBLE or GONE, counts as collapsed and takes
        // the expand branch; the arrow icon changes at once, before the 300 ms animation runs.
        if (recyclerView.visibility == View.VISIBLE) {
            arrowView.setImageResource(R.drawable.ic_drop_down)
            if (recyclerView.visibility == View.VISIBLE) {
                // The current measured height is the starting point; the animation receives 0 here
                // and 1 when expanding, and CollapseAnimationListener is notified when it ends.
                val height = recyclerView.measuredHeight
                val anim = ExpandCollapseAnimation(recyclerView, height, 0)
                anim.duration = 300
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.setAnimationListener(CollapseAnimationListener())
                recyclerView.startAnimation(anim)
            }
        } else {
            arrowView.setImageResource(R.drawable.ic_up_arrow)
            if (recyclerView.visibility != View.VISIBLE) {
                // A hidden view's measured height may be stale, so it is measured again at the
                // parent's exact width with unbounded height to get its full content height; the
                // parent must be a View or the cast throws.
                recyclerView.measure(View.MeasureSpec.makeMeasureSpec((recyclerView.parent as View).width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                val targetHeight = recyclerView.measuredHeight
                // Height is forced to 0 before the view becomes visible, so it does not appear at
                // full size before the animation grows it to targetHeight.
                recyclerView.layoutParams.height = 0
                recyclerView.visibility = View.VISIBLE
                val anim = ExpandCollapseAnimation(recyclerView, targetHeight, 1)
                anim.duration = 300
                anim.interpolator = AccelerateDecelerateInterpolator()
                anim.setAnimationListener(ExpandAnimationListener(recyclerView, 0))
                recyclerView.startAnimation(anim)
            }
        }
    }

    // ── Search ────────────────────────────────────────────────────────────────

    fun filterItems(query: String, role: UserRole, includeAll: Boolean): ArrayList<HomeItemModel> {
        val session = SessionPrefs.instance
        // Rights are parsed the same way as in buildMenuItems: split on commas, trimmed, empties
        // dropped.
        val rights = session.menuRights
            .split(",").map { it.trim() }.filter { it.isNotEmpty() }.toHashSet()
        val result = ArrayList<HomeItemModel>()
        // FLAG_HIDE_MORE leaves FLAG_BY_CATEGORY clear, so the RECHARGE argument is not used.
        // Every role item with a right or code "-1" comes back, unpinned and without the trailing
        // "All Services". The settings items are then appended directly.
        val source = ArrayList<HomeItemModel>().apply {
            addAll(buildMenuItems(MenuCategory.RECHARGE, role, FLAG_HIDE_MORE))
            addAll(getSettingsItems())
        }
        for (i in source.indices) {
            // The role items already passed this check; here it matters for the settings items,
            // which all carry "-1" and pass.
            if (rights.contains(source[i].code) || source[i].code == "-1") {
                // Case-insensitive substring match on the possibly renamed title: "bill" finds
                // "Gas Bill" and "Water Bill". An empty query matches every title, and includeAll
                // skips the match entirely.
                if (source[i].title.lowercase().contains(query.lowercase()) || includeAll) {
                    result.add(source[i])
                }
            }
        }
        return result
    }

    /** Java callers pass the object itself: ServiceMenuHelper.buildMenuItems(INSTANCE, category, role, flags). */
    @JvmStatic
    fun buildMenuItems(helper: ServiceMenuHelper, category: MenuCategory?, role: UserRole, flags: Int) =
        helper.buildMenuItems(category, role, flags)

    /**
     * Flags 0 selects the pinned, all-category view, so category has no effect here and the list
     * ends with "All Services".
     */
    fun getServiceMenus(category: MenuCategory?, role: UserRole) = buildMenuItems(category, role, 0)

    fun getMenuItems(query: String, role: UserRole, includeAll: Boolean) = filterItems(query, role, includeAll)

    fun resetSearchField(editText: EditText) = fadeOutEditText(editText)

    // ── FLAG constants ────────────────────────────────────────────────────────
    const val FLAG_BY_CATEGORY = 4
    /**
     * 4 and 8 are separate bits, so callers combine them with or; 12 sets both.
     */
    const val FLAG_HIDE_MORE   = 8
}
