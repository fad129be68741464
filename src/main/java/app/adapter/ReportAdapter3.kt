/*
 * Binds one of eleven row kinds from a single untyped list, and the kind is fixed for each
 * instance by viewType. Each constructor sets viewType and decides what host and extra hold.
 * onCreateViewHolder, onBindViewHolder and the companion helpers then cast those two fields back
 * to the types that constructor stored, so a mode only works when built through its matching
 * constructor. Binding fills views from the item cast for that mode and wires taps to small action
 * objects that receive the adapter, the item or the holder. The companion routes a JSON status
 * reply to follow-up activities and prints a WebView through the host activity.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import app.binding.BeneficiaryItemBinding
import app.binding.ContainerBinding
import app.binding.MenuReportBinding
import app.binding.PostpaidBinding
import app.binding.SelfBankBinding
import app.database.ConfirmAction
import merchant.dmr.bene.ReportViewHolder as DmrBeneficiaryHolder
import app.handlers.ActionHandler
import app.handlers.TopupResponseHandler
import app.handlers.VoucherSumHandler
import app.holder.GridItemHolder
import app.holder.ReportLinearHolder
import app.holder.TransactionHolder
import app.menu.click.ClickListenerWrapper
import app.menu.click.MenuClickListener
import app.model.BeneficiaryItem
import app.home.HomeItemModel
import app.model.MenuItem3
import app.model.NppBeneficiaryItem
import app.model.Plan
import app.model.ReportTransaction
import app.model.SelfBankItem
import app.model.TopReqItem
import app.model.TransactionItem
import app.model.VoucherInfo
import app.session.UserRole
import app.session.SessionPrefs as UserSession
import app.ui.DialogDismisser
import app.ui.ItemHolder
import app.util.BeneficiaryAction
import app.util.BeneficiaryClick
import app.util.ClickBinder
import app.util.ColorStateListHelper
import app.util.FontLoader
import app.util.ImageLoader
import merchant.dmr.bene.ReportViewHolder as NppBeneficiaryHolder
import app.util.NppCallbacks
import merchant.dmr.bene.ReportViewHolder as NppSelectHolder
import app.util.RotateTask
import app.util.StringUtils
import be.ValueCallback
import app.util.ViewFinder
import com.elnolio.R
import com.elnolio.activity.AllReportActivity
import com.elnolio.customViews.SmartTextView
import com.elnolio.nppDMR.activities.NPPBeneListActivity
import com.google.android.material.datepicker.k0_2
import com.nornenix.MainActivity
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPAepsFAAuthentication
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The aliases DmrBeneficiaryHolder, NppBeneficiaryHolder and NppSelectHolder all import the same
 * ReportViewHolder class, so mode 5, mode 9 and the default mode share one holder type and differ
 * only in the binding they inflate and their bind code. One instance never mixes row kinds:
 * onCreateViewHolder takes no view type argument, and every method switches on the constructor-set
 * viewType instead.
 */
class ReportAdapter3 : DialogDismisser<ItemHolder>
{
    /**
     * Picks the layout, holder and bind branch for every row; values 0 to 9 have their own
     * branches and any other value falls to the NPP pick-list branch. It is set once in a
     * constructor and never changes.
     */
    val viewType: Int
    /**
     * Holds mixed rows, each cast in onBindViewHolder to the model of the current viewType (Plan
     * for 0, HomeItemModel for 1, and so on), so a wrong element type fails with
     * ClassCastException at bind time. The no-arg constructor leaves it unset, so it must be
     * assigned before getItemCount runs or the lateinit access throws.
     */
    lateinit var items: ArrayList<Any?>
    /**
     * Its role depends on the constructor: it is the callback or handler in the general, voucher
     * and top-up constructors, and the activity in modes 1, 6, 7, 8 and 9. handleResponse and
     * printWebView read it as a MainActivity, mode 8 reads it as a Context and mode 2 reads it as
     * a ConfirmAction.
     */
    var host: Any? = null
    /**
     * Holds the AppCompatActivity used for inflation and strings in modes 0, 2, 3, 4, 5 and the
     * default, the callbacks in modes 1 and 9, and the page name string in modes 6 and 8; mode 6
     * compares it with "matm".
     */
    var extra: Any? = null
    companion object{
        /**
         * Reads STCODE, and on 0 also reads TFAS, AANO and AMNO before branching. A reply missing
         * any of those keys therefore throws JSONException into the catch and nothing happens,
         * even when TFAS would have been 0. The host cast runs before the try, so host must be a
         * MainActivity (modes 6 and 7 store one) or the cast throws to the caller.
         */
        fun handleResponse(ra: ReportAdapter3, jo: JSONObject, paypagenm: String) {
            val comActivity = ra.host as MainActivity
            try {
                val st = jo.getInt("STCODE")
                if (st == 0) {
                    val tfas = jo.getInt("TFAS")
                    val aano = jo.getString("AANO")
                    val mob = jo.getString("AMNO")
                    // TFAS 1 and 2 both open NPAepsFAAuthentication with the same extras and
                    // differ only in Method "10" versus "11"; paypagenm is forwarded as nextpagenm
                    // so the next screen is known after authentication. Any other nonzero TFAS,
                    // for example 3, starts nothing.
                    if (tfas != 0) {
                        if (tfas == 1) {
                            val intent1 = Intent(comActivity, NPAepsFAAuthentication::class.java)
                            intent1.putExtra("pagenm", "Home")
                            intent1.putExtra("nextpagenm", paypagenm)
                            intent1.putExtra("AANO", aano)
                            intent1.putExtra("Mob", mob)
                            intent1.putExtra("Method", "10")
                            comActivity.startActivity(intent1)
                            // Every route that starts an activity applies the same slide
                            // transition and then finishes the current activity, so the user
                            // cannot go back to it.
                            comActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            comActivity.finish()
                        } else if (tfas == 2) {
                            val intent = Intent(comActivity, NPAepsFAAuthentication::class.java)
                            intent.putExtra("pagenm", "Home")
                            intent.putExtra("nextpagenm", paypagenm)
                            intent.putExtra("AANO", aano)
                            intent.putExtra("Mob", mob)
                            intent.putExtra("Method", "11")
                            comActivity.startActivity(intent)
                            comActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            comActivity.finish()
                        }
                    } else {
                        // With TFAS 0 the screen is chosen by comparing paypagenm with the
                        // localized R.string.aeps and R.string.aadharpay texts. Callers must
                        // therefore pass exactly those resource strings; any other name starts
                        // nothing and leaves the current screen open.
                        if (paypagenm == comActivity.resources.getString(R.string.aeps)) {
                            val intent = Intent(comActivity, NPAeps::class.java)
                            intent.putExtra("pagenm", "Home")
                            comActivity.startActivity(intent)
                            comActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            comActivity.finish()
                        } else if (paypagenm == comActivity.resources.getString(R.string.aadharpay)) {
                            val intent = Intent(comActivity, NPAdharpay::class.java)
                            intent.putExtra("pagenm", "Home")
                            comActivity.startActivity(intent)
                            comActivity.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                            comActivity.finish()
                        }
                    }
                } else {
                    // The error dialog is shown through host.
                    val stmsg = jo.getString("STMSG")
                    // Any STCODE other than 0, for example 1 or -1, lands here and shows STMSG; if
                    // STMSG is absent the getString call throws into the catch below and no dialog
                    // appears.
                    MainActivity.showError(R.drawable.nperror, comActivity, stmsg)
                }
            } catch (ex: Exception) {
                // JSON key or type errors and failures while starting activities are only logged
                // here, with no message to the user.
                ex.printStackTrace()
            }
        }
        /**
         * Passes the WebView's content to the system print service as a job named "Document" with
         * default print attributes. host must be a MainActivity; when host is null the safe call
         * yields null and the cast to PrintManager throws.
         */
        fun printWebView(ra: ReportAdapter3, webView: WebView) {
            val activity = ra.host as MainActivity?
            val printManager = activity?.getSystemService(Context.PRINT_SERVICE) as PrintManager
            val printAdapter = webView.createPrintDocumentAdapter("Document")
            printManager.print("Document", printAdapter, PrintAttributes.Builder().build())
        }
    }

    /**
     * Every branch returns items.size, so the row count is the list size in all modes; items must
     * already be assigned or the lateinit access throws.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            3 -> items.size
            4 -> items.size
            5 -> items.size
            6 -> items.size
            7 -> items.size
            8 -> items.size
            9 -> items.size
            else -> items.size
        }
    }
    /**
     * Dispatches on viewType, casts holder and the item to that mode's types, and sets every view
     * field on each call, because a recycled holder keeps whatever the previous row left in it.
     * Modes 2, 3, 4, 5, 9 and the default index items by the holder's adapterPosition rather than
     * the position argument.
     */
    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The holder field names do not match their content: subtitleView (txtAmount) gets
                // the price, titleView (txtValidity) the title, amountView (txtDesc) the validity
                // text and dateView (txtSpecialTag) the special tag, as wired in
                // onCreateViewHolder.
                val planHolder = holder as HeaderViewHolder
                val plan = items[position] as Plan
                val tagView = planHolder.dateView
                val itemView = planHolder.itemView
                val updatedView = planHolder.statusView
                // The price is the rupee sign followed by plan.amount exactly as given, so amount
                // 299 shows as the sign then 299, with no formatting or rounding.
                planHolder.subtitleView.text = "\u20b9" + plan.amount
                planHolder.titleView.text = plan.title
                val descView = planHolder.amountView
                val planText = plan.validity
                descView.text = planText
                // Last update date, hidden when it cannot be parsed
                try {
                    // Visibility is set to VISIBLE first so that a holder hidden by an earlier bad
                    // row shows again. lastUpdated is read as epoch milliseconds and formatted
                    // day-month-year in the default locale; a non-numeric value such as "abc"
                    // throws NumberFormatException and the line is hidden.
                    updatedView.visibility = View.VISIBLE
                    val timeMillis = plan.lastUpdated.toLong()
                    val date = Date(timeMillis)
                    updatedView.text = "Updated on " + SimpleDateFormat(
                        "dd-MM-yyyy",
                        Locale.getDefault()
                    ).format(date)
                } catch (e: Exception) {
                    updatedView.visibility = View.GONE
                }

                // Popular banner only when popular == 1
                val isPopular = if (plan.popular == 1) 1 else 0
                planHolder.popularBanner.visibility = if (isPopular != 0) View.VISIBLE else View.GONE

                // Special tag, hidden when missing
                val specialTag: String? = plan.specialTag
                // Null, the literal text "null" in any case (for example "NULL") and the empty
                // string all count as no tag. The view becomes INVISIBLE rather than GONE, so it
                // keeps its space and the row layout does not shift between tagged and untagged
                // plans.
                if (specialTag == null || specialTag.equals("null", ignoreCase = true) || TextUtils.isEmpty(specialTag)) {
                    tagView.visibility = View.INVISIBLE
                } else {
                    tagView.visibility = View.VISIBLE
                    tagView.text = specialTag
                }

                // Chips for the keywords found in the plan text
                val context = planHolder.context
                val chipLayout = planHolder.contentLayout
                // Cleared first because a recycled holder still holds the chips of the previous
                // plan; without this, chips would pile up on every rebind.
                chipLayout.removeAllViews()
                val text = planText
                // Matching is a case-sensitive substring test on the validity text, and chips
                // appear in this array's order, not the text's. For example, "Unlimited Calls +
                // 2GB Data" gives chips Unlimited, Calls and Data, while "unlimited calls" gives
                // none. A keyword inside a longer word, such as "SMS" in "SMSes", still matches.
                val keywords = arrayOf("3G", "4G", "5G", "Unlimited", "SMS", "Calls", "Data", "Talktime")
                for (keyword in keywords) {
                    if (text.contains(keyword)) {
                        val tag = TextView(itemView.context)
                        tag.text = keyword
                        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the text is 10 sp and follows
                        // the user's font scale; the margin and padding below are dp values
                        // converted to pixels by HeaderViewHolder.dpToPx.
                        tag.setTextSize(2, 10.0f)
                        tag.typeface = FontLoader.load(context, R.font.semi_bold)
                        tag.setTextColor(itemView.context.getColor(R.color.white))
                        tag.background = itemView.context.getDrawable(R.drawable.ic_btn_bg_second)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        params.setMarginEnd(HeaderViewHolder.dpToPx(context, 6f))
                        tag.layoutParams = params
                        tag.setPadding(
                            HeaderViewHolder.dpToPx(context, 10f), HeaderViewHolder.dpToPx(context, 2f),
                            HeaderViewHolder.dpToPx(context, 10f), HeaderViewHolder.dpToPx(context, 2f)
                        )
                        chipLayout.addView(tag)
                    }
                }

                // The row listener is built from this adapter, the bound position and 1; the
                // position is captured at bind time, so it stays as it was until the row is bound
                // again.
                itemView.setOnClickListener(k0_2(this, position, 1))
            }
            1 -> {
                val reportHolder = holder as MenuReportHolder
                val menuItem = items[position] as HomeItemModel
                val binding = reportHolder.binding
                val txtTitle = binding.title
                val imgIcon = binding.icon
                txtTitle.text = menuItem.title
                binding.desc.text = menuItem.subtitle

                val icons = menuItem.icons
                val adapter = reportHolder.adapter

                // With several icons, the tint is cleared so each icon keeps its own colours and
                // the holder's current iconIndex is shown. A RotateTask is then posted on
                // rotateView for 2000 ms later and stored on the holder so onViewRecycled can
                // cancel it.
                if (icons.size > 1)
                {
                    // Several icons: show the current one and start rotating them
                    imgIcon.setImageTintList(null)
                    imgIcon.setImageResource(icons[reportHolder.iconIndex])

                    val rotateTask = RotateTask(reportHolder, icons, adapter, 2)
                    reportHolder.rotateTask = rotateTask
                    reportHolder.rotateView.postDelayed(rotateTask, 2000)
                }
                else
                {
                    // A single icon is shown tinted white, using the AllReportActivity held in
                    // adapter.host. icons must hold at least one id: on an empty list icons[0]
                    // throws IndexOutOfBoundsException.
                    imgIcon.setImageResource(icons[0])
                    imgIcon.setImageTintList(
                        ColorStateListHelper.get(adapter.host as AllReportActivity, R.color.white))
                }
                val itemView = reportHolder.itemView
                val listenerKind = 1
                // The tap goes through ConfirmAction code 12 with the menu item and this adapter,
                // wrapped in ClickListenerWrapper kind 1. The same wrapper kind is used for the
                // ConfirmAction, ActionHandler and BeneficiaryAction taps in modes 2 to 5 and the
                // default.
                val confirmAction = ConfirmAction(12, menuItem, this)
                val clickListenerWrapper = ClickListenerWrapper(listenerKind, confirmAction)
                itemView.setOnClickListener(clickListenerWrapper)

            }
            2 -> {
                val bankHolder = holder as SelfBankHolder
                // host must be a ConfirmAction in this mode; a card tap passes it on, together
                // with the bank item, as code 13. The default badge is shown only when isDefault
                // is true and hidden otherwise, so a recycled row never keeps another account's
                // badge.
                val bankItem = items[bankHolder.adapterPosition] as SelfBankItem
                val editCall = host as ConfirmAction
                val binding = bankHolder.binding
                val nameView = binding.nameView
                val defaultView = binding.defaultView
                nameView.text = bankItem.name
                binding.bankNameView.text = bankItem.bankName
                binding.accountNumberView.text = bankItem.accountNumber
                binding.ifscView.text = bankItem.ifsc
                binding.accountTypeView.text = bankItem.accountType
                binding.branchView.text = bankItem.branch
                defaultView.visibility = if (bankItem.isDefault) View.VISIBLE else View.GONE
                val cardView = binding.cardView
                val confirmAction2 = ConfirmAction(13, editCall, bankItem)
                val clickListenerWrapper2 = ClickListenerWrapper(1, confirmAction2)
                cardView.setOnClickListener(clickListenerWrapper2)
            }
            3 -> {
                val topupHolder = holder as TopupRequestHolder
                val request = items[topupHolder.adapterPosition] as TopReqItem
                val binding = topupHolder.binding
                binding.firmName.text = request.firmName
                val orderAmountView = binding.orderAmount
                val adapter = topupHolder.adapter
                // extra supplies the activity for the rupee string, and amounts are appended as
                // given, so order amount 1000 shows as that text followed by 1000.
                val activity = adapter.extra as AppCompatActivity
                val sb = StringBuilder()
                sb.append(activity.getString(R.string.app_rupees))
                sb.append(request.orderAmount)
                orderAmountView.text = sb.toString()
                val sb2 = StringBuilder()
                sb2.append(activity.getString(R.string.app_rupees))
                sb2.append(request.topupAmount)
                binding.topupAmount.text = sb2.toString()
                binding.memberCode.text = request.memberCode
                binding.orderId.text = request.orderId
                binding.orderDate.text = request.orderDate
                binding.paymentMode.text = request.paymentMode
                // The wallet type is shown after the fixed label "Wallet : ", for example "Wallet
                // : Main" for walletType "Main".
                binding.walletType.text = "Wallet : ".plus(request.walletType)
                // Percentage and amount are combined: discountPercent 2 and discountAmount 20 give
                // "2% / ", then the rupee text, then 20.
                val sb3 = StringBuilder()
                sb3.append(request.discountPercent)
                sb3.append("% / ")
                sb3.append(activity.getString(R.string.app_rupees))
                sb3.append(request.discountAmount)
                binding.discount.text = sb3.toString()
                val topupButton = binding.topupButton
                // The two buttons have separate actions: top-up sends ConfirmAction code 14 with
                // the adapter and request, and download sends an ActionHandler built from the
                // holder, adapter, request and 4.
                val confirmAction3 = ConfirmAction(14, adapter, request)
                val clickListenerWrapper3 = ClickListenerWrapper(1, confirmAction3)
                topupButton.setOnClickListener(clickListenerWrapper3)
                val downloadButton = binding.downloadButton
                val downloadAction = ActionHandler(topupHolder, adapter, request, 4)
                val clickListenerWrapper4 = ClickListenerWrapper(1, downloadAction)
                downloadButton.setOnClickListener(clickListenerWrapper4)
            }
            4 -> {
                val voucherHolder = holder as VoucherHolder
                val voucher = items[voucherHolder.adapterPosition] as VoucherInfo
                val binding = voucherHolder.binding
                val nameView = binding.eighthView
                val detailsLayout = binding.secondView
                val deleteIcon = binding.firstView
                nameView.text = voucher.name
                val amountView = binding.thirdView
                val adapter = voucherHolder.adapter
                val sb = StringBuilder()
                sb.append((adapter.extra as AppCompatActivity).getString(R.string.app_rupees))
                sb.append(voucher.amount)
                amountView.text = sb.toString()
                binding.fifthView.text = voucher.remark
                // An empty reference number shows "N/A": "" becomes N/A, while "R123" shows as it
                // is.
                binding.fourthView.text = (voucher.refNo.takeIf { it.isNotEmpty() } ?: "N/A").toString()
                binding.ninthView.text = voucher.voucherNo

                // Only roles other than RETAILER, as read from the session by getUserRole2, see
                // the retailer code and name block and the delete icon; for RETAILER both are
                // GONE. The delete listener, code 15 with the adapter and voucher, is attached
                // only when the icon is visible.
                if (UserSession.instance.getUserRole2() != UserRole.RETAILER) {
                    binding.sixthView.text = voucher.rtCode
                    binding.seventhView.text = voucher.rtName
                    detailsLayout.visibility = View.VISIBLE
                    deleteIcon.visibility = View.VISIBLE

                    val confirmAction4 = ConfirmAction(15, adapter, voucher)
                    val clickListenerWrapper5 = ClickListenerWrapper(1, confirmAction4)
                    deleteIcon.setOnClickListener(clickListenerWrapper5)
                } else {
                    detailsLayout.visibility = View.GONE
                    deleteIcon.visibility = View.GONE
                }
            }
            5 -> {
                // Handles beneficiary rows from the DMR layout, taking the activity from
                // adapter.extra to load the status icons.
                val beneHolder = holder as DmrBeneficiaryHolder
                val beneficiary = items[beneHolder.adapterPosition] as BeneficiaryItem
                val adapter = beneHolder.adapter
                val activity = adapter.extra as AppCompatActivity
                val binding = beneHolder.binding

                val bankNameText = binding.bankNameText
                val selectButton = binding.selectButton
                val verifiedImage = binding.verifiedImage
                val verifyButton = binding.verifyButton

                bankNameText.text = beneficiary.bankName
                binding.accountNumberText.text = beneficiary.accountNumber
                binding.beneficiaryNameText.text = beneficiary.name

                // A verified beneficiary hides the verify button and shows the success icon; an
                // unverified one shows the button and the error icon. Both branches set both
                // views, which recycled rows need.
                if (beneficiary.verified) {
                    verifyButton.visibility = View.GONE
                    verifiedImage.setImageDrawable(activity.getDrawable(R.drawable.ic_success))
                } else {
                    verifyButton.visibility = View.VISIBLE
                    verifiedImage.setImageDrawable(activity.getDrawable(R.drawable.ic_error))
                }

                val copyImage = binding.copyImage
                // Copy passes the holder itself (code 21) while select passes the beneficiary
                // (code 22), so the copy handler gets the row's views and current position rather
                // than only the data.
                val confirmAction5 = ConfirmAction(21, adapter, beneHolder)
                val clickListenerWrapper6 = ClickListenerWrapper(1, confirmAction5)
                copyImage.setOnClickListener(clickListenerWrapper6)

                val confirmAction6 = ConfirmAction(22, adapter, beneficiary)
                val clickListenerWrapper7 = ClickListenerWrapper(1, confirmAction6)
                selectButton.setOnClickListener(clickListenerWrapper7)

                // The send area is always hidden and the select button always shown, so rows in
                // this mode act as a choice list whatever the previous row showed.
                binding.sendLayout.visibility = View.GONE

                selectButton.visibility = View.VISIBLE
            }
            6 -> {
                val transactionHolder = holder as TransactionHolder
                val showButton = transactionHolder.showButton
                // Transaction fields are copied to their views as plain strings, with no
                // formatting.
                val transaction = items[position] as app.model.AepsTransaction
                transactionHolder.amount.text = transaction.amount
                transactionHolder.trnId.text = transaction.transactionId
                transactionHolder.trnDate.text = transaction.transactionDate
                transactionHolder.mobNo.text = transaction.customerNo
                transactionHolder.trnType.text = transaction.transactionType
                transactionHolder.balance.text = transaction.balance
                transactionHolder.uid.text = transaction.aadhaarNo
                transactionHolder.bankRefNo.text = transaction.bankRrn
                transactionHolder.bankName.text = transaction.bankName
                transactionHolder.stDescription.text = transaction.status

                // extra must be the String page name set by the mode 6 constructor, or the cast
                // throws. "matm" relabels the Aadhaar field as card number and hides the bank
                // details row. extra is fixed for each adapter, so every row of one adapter takes
                // the same path.
                if (extra as String == "matm")
                {
                    transactionHolder.uidLabel.text = (this.host as MainActivity).resources.getString(R.string.card_no)
                    transactionHolder.bankDetailsRow.visibility = View.GONE
                }
                // The show button is visible only for statuses that StringUtils.matchesStatus,
                // called with false as its third argument, matches to Success, Pending or
                // Initiated; for example "Failed" hides it. Its tap goes through MenuClickListener
                // code 11 with the transaction and this adapter.
                if (!StringUtils.matchesStatus(transaction.status, "Success", false) &&
                    !StringUtils.matchesStatus(transaction.status, "Pending", false) &&
                    !StringUtils.matchesStatus(transaction.status, "Initiated", false)) {
                    showButton.visibility = View.GONE
                } else {
                    showButton.visibility = View.VISIBLE
                }
                val showClickType = 11
                val menuClickListener = MenuClickListener(showClickType, transaction, this)
                showButton.setOnClickListener(menuClickListener)
            }
            7 -> {
                val gridHolder = holder as GridItemHolder
                // Title and drawable id come straight from MenuItem3, and a tap anywhere on the
                // cell root goes through MenuClickListener code 12 with the item and this adapter.
                val menuItem = items[position] as MenuItem3
                gridHolder.itemText.text = menuItem.title
                gridHolder.itemImage.setImageResource(menuItem.imageRes)
                val gridClickType = 12
                val menuClickListener2 = MenuClickListener(gridClickType, menuItem, this)
                gridHolder.itemRoot.setOnClickListener(menuClickListener2)
            }
            8 -> {
                val rowHolder = holder as ReportLinearHolder
                val itemImage = rowHolder.itemImage
                val reportItem = items[position] as ReportTransaction
                val itemText = rowHolder.itemText
                val str = reportItem.title
                itemText.text = str
                val sb = StringBuilder()
                // The drawable is looked up by name, "img_st" plus imageSuffix (suffix "5" gives
                // img_st5), through getIdentifier with host as the Context. getIdentifier returns
                // 0 when no such drawable exists in the package, and that selects the
                // not-available image instead.
                sb.append("img_st")
                sb.append(reportItem.imageSuffix)
                val resourceName = sb.toString()
                val activity = host as Context
                val identifier = activity.resources.getIdentifier(resourceName, "drawable", activity.packageName)
                if (identifier != 0) {
                    // A found image loads through ImageLoader with caching on and the
                    // not-available drawable as both placeholder and error image, so a failed load
                    // still shows something.
                    val request = ImageLoader.instance().load(identifier)
                    request.useCache = true
                    request.placeholder = R.drawable.npic_imagenotavailable
                    request.error = R.drawable.npic_imagenotavailable
                    request.into(itemImage)
                } else {
                    // The fallback load is wrapped in try; an exception here is only logged and no
                    // new image is set on this row.
                    try {
                        val request = ImageLoader.instance().load(R.drawable.npic_imagenotavailable)
                        request.useCache = true
                        request.placeholder = R.drawable.npic_imagenotavailable
                        request.error = R.drawable.npic_imagenotavailable
                        request.into(itemImage)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                val rowClickType = 14
                // MenuClickListener code 14 takes the adapter before the item, the reverse of the
                // argument order used for codes 11 and 12.
                val menuClickListener3 = MenuClickListener(rowClickType, this, reportItem)
                rowHolder.itemRoot.setOnClickListener(menuClickListener3)
            }
            9 -> {
                val nppHolder = holder as NppBeneficiaryHolder
                // In this mode the verify button and the verified mark are hidden whatever the
                // item's state. Copy binds ConfirmAction code 29 with the holder, while verify,
                // send and delete bind BeneficiaryClick codes 0, 1 and 2 with the item, all
                // through ClickBinder.
                val item = items[nppHolder.adapterPosition] as NppBeneficiaryItem
                val binding = nppHolder.binding
                binding.bankNameText.text = item.bankName
                binding.accountNumberText.text = item.accountNumber
                binding.beneficiaryNameText.text = item.name
                binding.verifyButton.visibility = View.GONE
                binding.verifiedImage.visibility = View.GONE

                val copyImage = binding.copyImage
                val adapter = nppHolder.adapter
                ClickBinder.bind(copyImage, ConfirmAction(29, adapter, nppHolder))
                ClickBinder.bind(binding.verifyButton, BeneficiaryClick(adapter, item, 0))
                ClickBinder.bind(binding.sendButton, BeneficiaryClick(adapter, item, 1))
                ClickBinder.bind(binding.deleteLayout, BeneficiaryClick(adapter, item, 2))
            }
            else -> {
                // Uses the same verified-state and choice-list logic as mode 5, but for
                // NppBeneficiaryItem rows inflated with the NPP binding. Taps go through
                // BeneficiaryAction: code 0 with the holder for copy and code 1 with the item for
                // select.
                val selectHolder = holder as NppSelectHolder
                val beneficiary = items[selectHolder.adapterPosition] as NppBeneficiaryItem
                val adapter = selectHolder.adapter
                val activity = adapter.extra as AppCompatActivity
                val binding = selectHolder.binding

                val bankNameText = binding.bankNameText
                val selectButton = binding.selectButton
                val verifiedImage = binding.verifiedImage
                val verifyButton = binding.verifyButton

                bankNameText.text = beneficiary.bankName
                binding.accountNumberText.text = beneficiary.accountNumber
                binding.beneficiaryNameText.text = beneficiary.name

                if (beneficiary.verified) {
                    verifyButton.visibility = View.GONE
                    verifiedImage.setImageDrawable(activity.getDrawable(R.drawable.ic_success))
                } else {
                    verifyButton.visibility = View.VISIBLE
                    verifiedImage.setImageDrawable(activity.getDrawable(R.drawable.ic_error))
                }

                val copyImage = binding.copyImage
                val copyAction = BeneficiaryAction(adapter, selectHolder, 0)
                copyImage.setOnClickListener(ClickListenerWrapper(1, copyAction))

                val selectAction = BeneficiaryAction(adapter, beneficiary, 1)
                selectButton.setOnClickListener(ClickListenerWrapper(1, selectAction))

                binding.sendLayout.visibility = View.GONE

                selectButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Inflates the layout for the fixed viewType with attachToRoot false and captures view
     * references once, so binding never searches the tree for each row. Modes 1 to 4 check every
     * required view and throw NullPointerException naming the resource of the first missing id.
     * Modes 0 and 6 to 8 assign findViewById results straight to holder fields without that check.
     */
    override fun onCreateViewHolder(group: ViewGroup): ItemHolder {
        return when (viewType) {
            0 -> {
                val inflate = LayoutInflater.from(group.context).inflate(R.layout.row_plans, group, false)
                // extra must be the AppCompatActivity; it is stored on the holder as the context
                // that bind uses for font loading and dp conversion.
                val activity = extra as AppCompatActivity
                val planHolder = HeaderViewHolder(inflate)
                planHolder.context = activity
                planHolder.titleView = inflate.findViewById(R.id.txtValidity)
                planHolder.subtitleView = inflate.findViewById(R.id.txtAmount)
                planHolder.amountView = inflate.findViewById(R.id.txtDesc)
                planHolder.statusView = inflate.findViewById(R.id.txtLastUpdate)
                planHolder.dateView = inflate.findViewById(R.id.txtSpecialTag)
                planHolder.popularBanner = inflate.findViewById(R.id.layoutPopularBanner)
                planHolder.contentLayout = inflate.findViewById(R.id.layoutTagChips)
                planHolder
            }
            1 -> {
                // Inflates from host, which must be the AllReportActivity from the mode 1
                // constructor. The checks run in the order imgIcon, txtMenu, txtMenuDesc, so a
                // layout missing both txtMenu and txtMenuDesc reports txtMenu. The root must be a
                // LinearLayout or the cast throws ClassCastException.
                val inflate = LayoutInflater.from(host as AllReportActivity)
                    .inflate(R.layout.adapter_menu_report_view, group, false)
                val imgIcon = ViewFinder.find(inflate, R.id.imgIcon) as ImageView?
                if (imgIcon != null) {
                    val llMenu = inflate as LinearLayout
                    val txtMenu = ViewFinder.find(inflate, R.id.txtMenu) as TextView?
                    if (txtMenu != null) {
                        val txtSubMenu = ViewFinder.find(inflate, R.id.txtMenuDesc) as TextView?
                        if (txtSubMenu != null) {
                            val menuBinding = MenuReportBinding(llMenu, imgIcon, txtMenu, txtSubMenu)
                            return MenuReportHolder(this, menuBinding)
                        }
                        val missingId = R.id.txtMenuDesc
                        throw NullPointerException(
                            "Missing required view with ID: " + inflate.getResources()
                                .getResourceName(missingId)
                        )
                    }
                    val missingId = R.id.txtMenu
                    throw NullPointerException(
                        "Missing required view with ID: " + inflate.getResources()
                            .getResourceName(missingId)
                    )
                }
                val missingId = R.id.imgIcon
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.getResources()
                        .getResourceName(missingId)
                )
            }
            2 -> {
                // Each nested check stops at the first absent id and throws with its resource
                // name, and the root must be a RelativeLayout. The binding receives the root,
                // cvEdit and the seven text views tvAcName through tvIfsc in that order.
                val inflate2 = LayoutInflater.from(extra as AppCompatActivity).inflate(R.layout.adapter_self_bank, group, false)
                val cvEdit = ViewFinder.find(inflate2, R.id.cvEdit) as CardView?
                if (cvEdit != null) {
                    val ivOprImg = ViewFinder.find(inflate2, R.id.ivOprImg)
                    if (ivOprImg != null) {
                        val tvAcName = ViewFinder.find(inflate2, R.id.tvAcName) as SmartTextView?
                        if (tvAcName != null) {
                            val tvAcNo = ViewFinder.find(inflate2, R.id.tvAcNo) as SmartTextView?
                            if (tvAcNo != null) {
                                val tvAcType = ViewFinder.find(inflate2, R.id.tvAcType) as SmartTextView?
                                if (tvAcType != null) {
                                    val tvBankName = ViewFinder.find(inflate2, R.id.tvBankName) as TextView?
                                    if (tvBankName != null) {
                                        val tvBranchName = ViewFinder.find(inflate2, R.id.tvBranchName) as TextView?
                                        if (tvBranchName != null) {
                                            val tvDefault = ViewFinder.find(inflate2, R.id.tvDefault) as TextView?
                                            if (tvDefault != null) {
                                                val tvIfsc = ViewFinder.find(inflate2, R.id.tvIfsc) as SmartTextView?
                                                if (tvIfsc != null) {
                                                    val tvStatus = ViewFinder.find(inflate2, R.id.tvStatus) as TextView?
                                                    if (tvStatus != null) {
                                                        val RelativeLayout = inflate2 as RelativeLayout
                                                        val bankBinding = SelfBankBinding(RelativeLayout, cvEdit, tvAcName, tvAcNo, tvAcType, tvBankName, tvBranchName, tvDefault, tvIfsc)
                                                        return SelfBankHolder(bankBinding)
                                                    }
                                                    val missingId = R.id.tvStatus
                                                    throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                                                }
                                                val missingId = R.id.tvIfsc
                                                throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                                            }
                                            val missingId = R.id.tvDefault
                                            throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                                        }
                                        val missingId = R.id.tvBranchName
                                        throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                                    }
                                    val missingId = R.id.tvBankName
                                    throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                                }
                                val missingId = R.id.tvAcType
                                throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                            }
                            val missingId = R.id.tvAcNo
                            throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                        }
                        val missingId = R.id.tvAcName
                        throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                    }
                    val missingId = R.id.ivOprImg
                    throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
                }
                val missingId = R.id.cvEdit
                throw NullPointerException("Missing required view with ID: " + inflate2.getResources().getResourceName(missingId))
            }
            3 -> {
                // Uses the same pattern for the top-up row: two buttons and nine text views must
                // exist and are checked in the order written. The root must be a RelativeLayout
                // before PostpaidBinding is built and handed to TopupRequestHolder with this
                // adapter.
                val inflate3 = LayoutInflater.from(extra as AppCompatActivity).inflate(R.layout.adapter_topup_req, group, false)
                val btnDownload = ViewFinder.find(inflate3, R.id.btnDownload) as Button?
                if (btnDownload != null) {
                    val btnTopup = ViewFinder.find(inflate3, R.id.btnTopup) as Button?
                    if (btnTopup != null) {
                        val tvDiscount = ViewFinder.find(inflate3, R.id.tvDiscount) as SmartTextView?
                        if (tvDiscount != null) {
                            val tvFirmName = ViewFinder.find(inflate3, R.id.tvFirmName) as TextView?
                            if (tvFirmName != null) {
                                val tvMemCode = ViewFinder.find(inflate3, R.id.tvMemCode) as TextView?
                                if (tvMemCode != null) {
                                    val tvOrdAmt = ViewFinder.find(inflate3, R.id.tvOrdAmt) as SmartTextView?
                                    if (tvOrdAmt != null) {
                                        val tvOrdDate = ViewFinder.find(inflate3, R.id.tvOrdDate) as SmartTextView?
                                        if (tvOrdDate != null) {
                                            val tvOrdID = ViewFinder.find(inflate3, R.id.tvOrdID) as SmartTextView?
                                            if (tvOrdID != null) {
                                                val tvPaymentMode = ViewFinder.find(inflate3, R.id.tvPaymentMode) as SmartTextView?
                                                if (tvPaymentMode != null) {
                                                    val tvTopupAmount = ViewFinder.find(inflate3, R.id.tvTopupAmount) as TextView?
                                                    if (tvTopupAmount != null) {
                                                        val tvWalletType = ViewFinder.find(inflate3, R.id.tvWalletType) as TextView?
                                                        if (tvWalletType != null) {
                                                            val RelativeLayout2 = inflate3 as RelativeLayout
                                                            val topupBinding = PostpaidBinding(RelativeLayout2, btnDownload, btnTopup, tvDiscount, tvFirmName, tvMemCode, tvOrdAmt, tvOrdDate, tvOrdID, tvPaymentMode, tvTopupAmount, tvWalletType)
                                                            return TopupRequestHolder(this, topupBinding)
                                                        }
                                                        val missingId = R.id.tvWalletType
                                                        throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                                                    }
                                                    val missingId = R.id.tvTopupAmount
                                                    throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                                                }
                                                val missingId = R.id.tvPaymentMode
                                                throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                                            }
                                            val missingId = R.id.tvOrdID
                                            throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                                        }
                                        val missingId = R.id.tvOrdDate
                                        throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                                    }
                                    val missingId = R.id.tvOrdAmt
                                    throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                                }
                                val missingId = R.id.tvMemCode
                                throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                            }
                            val missingId = R.id.tvFirmName
                            throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                        }
                        val missingId = R.id.tvDiscount
                        throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                    }
                    val missingId = R.id.btnTopup
                    throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
                }
                val missingId = R.id.btnDownload
                throw NullPointerException("Missing required view with ID: " + inflate3.getResources().getResourceName(missingId))
            }
            4 -> {
                // ivDelete, the rtDetails block and seven text views must exist. The root is cast
                // to LinearLayout only after ivDelete is found, and the ContainerBinding is passed
                // to VoucherHolder with this adapter.
                val inflate4 = LayoutInflater.from(extra as AppCompatActivity).inflate(R.layout.adapter_voucher, group, false)
                val ivDelete = ViewFinder.find(inflate4, R.id.ivDelete) as ImageView?
                if (ivDelete != null) {
                    val llVoucher = inflate4 as LinearLayout
                    val rtDetails = ViewFinder.find(inflate4, R.id.rtDetails) as LinearLayout?
                    if (rtDetails != null) {
                        val tvAmount = ViewFinder.find(inflate4, R.id.tvAmount) as TextView?
                        if (tvAmount != null) {
                            val tvRefNo = ViewFinder.find(inflate4, R.id.tvRefNo) as SmartTextView?
                            if (tvRefNo != null) {
                                val tvRemarks = ViewFinder.find(inflate4, R.id.tvRemarks) as TextView?
                                if (tvRemarks != null) {
                                    val tvRtCode = ViewFinder.find(inflate4, R.id.tvRtCode) as TextView?
                                    if (tvRtCode != null) {
                                        val tvRtName = ViewFinder.find(inflate4, R.id.tvRtName) as TextView?
                                        if (tvRtName != null) {
                                            val tvVoucherDate = ViewFinder.find(inflate4, R.id.tvVoucherDate) as TextView?
                                            if (tvVoucherDate != null) {
                                                val tvVoucherNo = ViewFinder.find(inflate4, R.id.tvVoucherNo) as TextView?
                                                if (tvVoucherNo != null) {
                                                    val voucherBinding = ContainerBinding(llVoucher, ivDelete, rtDetails, tvAmount, tvRefNo, tvRemarks, tvRtCode, tvRtName, tvVoucherDate, tvVoucherNo)
                                                    return VoucherHolder(this, voucherBinding)
                                                }
                                                val missingId = R.id.tvVoucherNo
                                                throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                                            }
                                            val missingId = R.id.tvVoucherDate
                                            throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                                        }
                                        val missingId = R.id.tvRtName
                                        throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                                    }
                                    val missingId = R.id.tvRtCode
                                    throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                                }
                                val missingId = R.id.tvRemarks
                                throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                            }
                            val missingId = R.id.tvRefNo
                            throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                        }
                        val missingId = R.id.tvAmount
                        throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                    }
                    val missingId = R.id.rtDetails
                    throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
                }
                val missingId = R.id.ivDelete
                throw NullPointerException("Missing required view with ID: " + inflate4.getResources().getResourceName(missingId))
            }
            5 -> {
                // Mode 5 uses the BeneficiaryItemBinding helper for the DMR layout, taking its
                // inflater from the activity in extra; mode 9 and the default use the NPP layout
                // helper instead.
                val beneBinding = BeneficiaryItemBinding.inflateDmrBeneficiary(LayoutInflater.from(extra as AppCompatActivity), group)
                DmrBeneficiaryHolder(this, beneBinding)
            }
            6 -> {
                // Modes 6 to 8 inflate from the parent's context and fill holder fields one by one
                // with findViewById, without the presence checks of modes 1 to 4.
                val inflate5 = LayoutInflater.from(group.context).inflate(R.layout.npaeps_row, group, false)
                val transactionHolder = TransactionHolder(inflate5)
                transactionHolder.trnId = inflate5.findViewById(R.id.txt_trnid)
                transactionHolder.trnType = inflate5.findViewById(R.id.txt_trntype)
                transactionHolder.trnDate = inflate5.findViewById(R.id.txt_trndate)
                transactionHolder.uid = inflate5.findViewById(R.id.txt_uid)
                transactionHolder.uidLabel = inflate5.findViewById(R.id.lbl_uid)
                transactionHolder.amount = inflate5.findViewById(R.id.txt_amt)
                transactionHolder.mobNo = inflate5.findViewById(R.id.txt_mobno)
                transactionHolder.bankRefNo = inflate5.findViewById(R.id.txt_bankrefno)
                transactionHolder.bankName = inflate5.findViewById(R.id.txt_bankname)
                transactionHolder.stDescription = inflate5.findViewById(R.id.txt_stdiscription)
                transactionHolder.balance = inflate5.findViewById(R.id.txt_abl)
                transactionHolder.bankDetailsRow = inflate5.findViewById(R.id.trbankdetails)
                transactionHolder.showButton = inflate5.findViewById(R.id.npbtn_show)
                transactionHolder
            }
            7 -> {
                val inflate6 = LayoutInflater.from(group.context).inflate(R.layout.np_gridview_row, group, false)
                val gridHolder = GridItemHolder(inflate6)
                gridHolder.itemText = inflate6.findViewById(R.id.item_text)
                gridHolder.itemImage = inflate6.findViewById(R.id.item_image)
                // itemRoot is the inflated row itself, so the tap bound in onBindViewHolder covers
                // the whole cell.
                gridHolder.itemRoot = inflate6
                gridHolder
            }
            8 -> {
                val inflate7 = LayoutInflater.from(group.context).inflate(R.layout.np_linearlayout_row, group, false)
                val rowHolder = ReportLinearHolder(inflate7)
                rowHolder.itemImage = inflate7.findViewById(R.id.item_image)
                rowHolder.itemText = inflate7.findViewById(R.id.item_text)
                rowHolder.itemRoot = inflate7
                rowHolder
            }
            9 -> {
                // Mode 9 takes its inflater from host, which must be the NPPBeneListActivity,
                // while the default mode takes it from extra.
                val nppBinding = BeneficiaryItemBinding.inflateNppBeneficiary(LayoutInflater.from(host as NPPBeneListActivity), group)
                NppBeneficiaryHolder(this, nppBinding)
            }
            else -> {
                val selectBinding = BeneficiaryItemBinding.inflateNppBeneficiary(LayoutInflater.from(extra as AppCompatActivity), group)
                NppSelectHolder(this, selectBinding)
            }
        }
    }
    /**
     * Only mode 1 has work here: the pending RotateTask is removed from rotateView so that a
     * recycled row does not keep rotating the previous item's icons once it shows another item.
     * The other modes post no callbacks.
     */
    override fun onViewRecycled(holder: ItemHolder) {
        when (viewType) {
            1 -> { // Clean up rotation task if needed
                val reportHolder = holder as MenuReportHolder
                if (reportHolder.rotateTask != null) {
                    reportHolder.rotateView.removeCallbacks(reportHolder.rotateTask!!)
                }
            }
        }
    }

    /**
     * Sets mode 0 with host and extra null and items unset. Callers must assign items, and set
     * extra to an AppCompatActivity, before the list creates rows, because onCreateViewHolder
     * casts extra in mode 0.
     */
    constructor() {
        viewType = 0
    }

    /**
     * General constructor that takes any viewType, for example 0, 2, 5 or a value that falls to
     * the default. extra holds the activity and host holds the callback, which mode 2 casts to
     * ConfirmAction.
     */
    constructor(activity: AppCompatActivity, list: ArrayList<Any?>, callback: Function1<*, *>, viewType: Int) {
        this.viewType = viewType
        extra = activity
        items = list
        host = callback
    }

    /**
     * Mode 9 swaps the roles used by the general constructor: host is the activity used for
     * inflation and extra holds the NppCallbacks.
     */
    constructor(activity: NPPBeneListActivity, reportList: ArrayList<Any?>, callbacks: NppCallbacks) {
        this.viewType = 9
        this.items = reportList
        this.host = activity
        extra = callbacks
    }

    /**
     * Mode 4 keeps the activity in extra for inflation and the rupee string, and keeps the
     * VoucherSumHandler in host.
     */
    constructor(activity: AppCompatActivity, reportList: ArrayList<Any?>, handler: VoucherSumHandler) {
        viewType = 4
        extra = activity
        items = reportList
        host = handler
    }

    /**
     * Mode 3 keeps the activity in extra for inflation and currency text, and keeps the
     * TopupResponseHandler in host.
     */
    constructor(activity: AppCompatActivity, reportList: ArrayList<Any?>, handler: TopupResponseHandler) {
        this.viewType = 3
        extra = activity
        items = reportList
        host = handler
    }

    /**
     * Mode 1 keeps the AllReportActivity in host, where it is read for inflation and icon tinting,
     * and keeps the ValueCallback in extra.
     */
    constructor(activity: AllReportActivity, list: ArrayList<Any?>, callback: ValueCallback) {
        viewType = 1
        host = activity
        items = list
        extra = callback
    }

    /**
     * Mode 7 keeps the MainActivity in host, where handleResponse and printWebView can read it.
     */
    constructor(activity: MainActivity, myDataset: ArrayList<Any?>) {
        viewType = 7
        this.items = myDataset
        host = activity
        extra = MainActivity()
    }

    /**
     * Mode 8 keeps the Context in host for the drawable lookup by name, and keeps the page name in
     * extra.
     */
    constructor(context: Context, myDataset: ArrayList<Any?>, pagenm: String) {
        viewType = 8
        items = myDataset
        host = context
        extra = pagenm
        MainActivity()
    }

    /**
     * Mode 6 keeps the MainActivity in host for resources and handleResponse, and keeps the page
     * name in extra, which is checked against "matm" when rows are bound.
     */
    constructor(mData: ArrayList<Any?>, activity: MainActivity, pagenm: String) {
        viewType = 6
        items = mData
        host = activity
        MainActivity()
        extra = pagenm
    }
}
