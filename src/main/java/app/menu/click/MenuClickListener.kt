/*
 * Handles taps for many screens through one View.OnClickListener. The integer action picks a
 * branch of onClick, and that branch casts target and payload to the types it needs, so a
 * mismatched pairing throws ClassCastException when tapped rather than when the listener is built.
 * Branches do one of several things: open dialogs and pickers, load receipt HTML into WebViews
 * that are never placed in a layout, send XML request strings through host activities, or start
 * another activity with a slide transition and finish the current one. Action 6 stores its dialog
 * views on a shared ApiHolder, and the listeners it wires read them from there later, including a
 * second MenuClickListener built with action 7. Action 15 hands off to openMenuPage, which maps
 * menu titles to screens in the same way as action 12.
 */
package app.menu.click

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.print.PrintAttributes
import android.print.PrintManager
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import app.adapter.ReportAdapter3
import app.adapter.SettingsListAdapter
import app.alert.AlertBuilder
import app.alert.ReviewFlowListener
import app.auth.DialogUtils
import app.auth.PinDelayedAction
import app.auth.PinDialog
import app.callback.ItemSelectCallback
import app.callback.ResponseCallback
import app.common.StoreFallbackListener
import f8.AppConfig
import app.dialog.DialogController
import app.dialog.DialogHolder
import app.dispatch3.DialogAction
import app.dispatch3.DismissCallback
import app.qualelin.handler.ActionHandler
import app.handlers.ParentAction
import app.handlers.ParentActionItem
import app.item.ResultItem
import app.listeners.ActionListener
import app.listeners.ApiHolder
import app.listeners.DatabaseHelper
import app.handlers.DismissListener
import app.listeners.ReceiptWebViewClient
import app.listeners.ReportButtonListener
import app.listeners.ReportClickListener
import app.listeners.ReportHolder
import app.listeners.SpinnerHelper
import app.listeners.ToggleSelectListener
import app.model.AepsTransaction
import app.model.MenuItem3
import app.model.ReportTransaction
import merchant.mr.ApiClient
import app.model.PermissionItem
import app.permission.PermissionListAdapter
import app.print.PrintDialog
import app.report.AadharPayCallback
import qd.OperatorSelectListener
import adapters.OtherReportAdapter
import app.report.ReportWebViewClient
import app.review.ReviewHelper
import service.ServiceType
import app.session.ApiCallType
import app.session.NavigationType
import app.session.SessionRefresher
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.nornenix.MainActivity
import com.nornenix.NPAEPSReport
import com.nornenix.NPAdharPayReport
import com.nornenix.NPAepsFundsettlemnt
import com.nornenix.NPEditeProfile
import com.nornenix.NPIPCreditCardActivity
import com.nornenix.NPOtherSerreport
import com.nornenix.NPOtherUtilityService
import com.nornenix.NPOtherUtilitytransactionReport
import com.nornenix.NPPaytmUPIReport
import com.nornenix.NPReportList
import com.nornenix.NPSelfBank
import com.nornenix.NPSettingsList
import com.nornenix.NPSettlementReport
import com.nornenix.NPUtilityCategory
import com.nornenix.NPUtilityDetails
import com.nornenix.NPUtilityService
import com.nornenix.NPUtilitytransactionReport
import com.nornenix.NPWallet
import com.nornenix.NPWalletReport
import com.nornenix.NP_IPCreditcardReport
import com.nornenix.NP_PaytmUPIActivity
import kotlin.jvm.internal.Ref
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Random

/**
 * Shared click listener: [action] selects the behaviour, [target] and [payload]
 * carry the objects that behaviour works on.
 */
class MenuClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    /**
     * Nothing is checked before the dispatch. Each branch does its own casts, and any action value
     * without a branch of its own (below 0 or above 18) goes to the final else branch, which
     * treats the pair as a permission row and its adapter. The tapped view is passed on by action
     * 15 and must be non-null for action 16; no other branch reads it.
     */
    override fun onClick(v: View?) {
        when (action) {
            // Action 0 opens a date picker preset to the day held in the Calendar payload. The
            // chosen date is not returned here; it goes to a DateSetListener built around the same
            // view model.
            0 -> {
                val viewModel = target as ReceiptViewModel
                val calendar = payload as Calendar
                val activity = viewModel.P()
                // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so no
                // adjustment is made. For 15 March the picker receives the year, 2 and 15.
                DatePickerDialog(
                    activity,
                    DateSetListener(viewModel),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                ).show()
            }

            // Action 1 handles an entry from the parent screen's menu. The session refresher runs
            // first, and then caseIndex picks what happens. Index 8, and any other value not
            // listed below, falls through to the password-change settings dialog in the else
            // branch.
            1 -> {
                val refresher = target as SessionRefresher
                val d = payload as ParentActionItem
                // refresh runs for every caseIndex, including the ones that only show a
                // confirmation or send a request.
                refresher.refresh()
                when (d.caseIndex) {
                    // Indexes 1, 2, 7, 9, 10, 11 and 12 all call openNavigation with the same
                    // activity passed twice and the same trailing null, null, 24. Only the screen
                    // title and the NavigationType differ between them.
                    1 -> ParentActivity.openNavigation(
                        d.activity,
                        d.activity,
                        "My Profile",
                        NavigationType.PROFILE,
                        null,
                        null,
                        24
                    )

                    2 -> ParentActivity.openNavigation(
                        d.activity, d.activity,
                        "About US", NavigationType.ABOUT_US,
                        null, null, 24
                    )

                    // Index 3 shares the app's store link as plain text through the system
                    // chooser. The link ends with the running package name, so it follows the
                    // application id. Any exception while starting the chooser is only printed,
                    // which leaves the user on the same screen with no message.
                    3 -> {
                        val context: Context = d.activity
                        try {
                            val link =
                                "https://play.google.com/store/apps/details/Goddess_Order?id=" + context.packageName
                            val message =
                                "Hey! Check out this awesome app for the recharge, bill pay, aeps, money transfer & other fintech services:\n\n" + link
                            // The action and extra keys are written as literal strings; they equal
                            // Intent.ACTION_SEND, Intent.EXTRA_SUBJECT and Intent.EXTRA_TEXT.
                            val intent = Intent("android.intent.action.SEND")
                            intent.type = "text/plain"
                            intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name))
                            intent.putExtra("android.intent.extra.TEXT", message)
                            context.startActivity(Intent.createChooser(intent, "Share via"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Index 4 asks the Play in-app review API for a review flow. requestReviewFlow
                    // returns a Task that may already be finished, so its state is checked before
                    // any listener is attached.
                    4 -> {
                        val activity = d.activity
                        val reviewManager = ReviewManagerFactory.create(activity)
                        val request = reviewManager.requestReviewFlow()
                        // While the review request is pending or has succeeded, the completion and
                        // failure listeners handle the outcome. If it has already failed, the store
                        // page is opened directly.
                        if (!request.isComplete || request.isSuccessful) {
                            // The completion listener gets code 5 with the review manager and the
                            // activity. The failure listener gets code 14 and the activity.
                            request.addOnCompleteListener(ReviewFlowListener(5, reviewManager, activity))
                            request.addOnFailureListener(StoreFallbackListener(14, activity))
                        } else {
                            ReviewHelper.openPlayStore(activity)
                        }
                    }

                    // Index 5 asks the user to confirm leaving. The answer is handled by
                    // ParentAction with code 0 on the same activity, not in this branch.
                    5 -> DialogUtils.showConfirmation(
                        d.activity,
                        "😔 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?",
                        false,
                        ParentAction(d.activity, 0)
                    )

                    // Index 6 fetches the notification list. The call type is stored on the
                    // activity before the request goes out. The request body is only the fixed
                    // REQTYPE element, with no other parameters.
                    6 -> {
                        val activity = d.activity
                        activity.cmnApiCallType = ApiCallType.CHECK
                        ApiClient.callService(
                            activity.apiCallerPrimary,
                            activity,
                            "<REQTYPE>GNOTL</REQTYPE>",
                            "GetNotificationsList",
                            ServiceType.SERVICE,
                            false,
                            48
                        )
                    }

                    7 -> ParentActivity.openNavigation(
                        d.activity, d.activity, "My Ledger",
                        NavigationType.LEDGER, null, null, 24
                    )

                    9 -> ParentActivity.openNavigation(
                        d.activity,
                        d.activity,
                        "Mini Statement",
                        NavigationType.MINI_STATEMENT,
                        null,
                        null,
                        24
                    )

                    10 -> ParentActivity.openNavigation(
                        d.activity,
                        d.activity,
                        "Transaction Status",
                        NavigationType.TRN_STATUS,
                        null,
                        null,
                        24
                    )

                    11 -> ParentActivity.openNavigation(
                        d.activity,
                        d.activity,
                        "Complaint Entry",
                        NavigationType.COMPLAINT,
                        null,
                        null,
                        24
                    )

                    12 -> ParentActivity.openNavigation(
                        d.activity,
                        d.activity,
                        "Complaint Status",
                        NavigationType.COMPLAINT_STATUS,
                        null,
                        null,
                        24
                    )

                    // Index 13 opens the settings dialog in CHANGE_SMS mode. The else branch below
                    // opens the same dialog in CHANGE_PASS mode.
                    13 -> d.activity.showSettingDialog(ApiCallType.CHANGE_SMS)
                    // Index 14 only asks for confirmation here. Acting on the answer is left to
                    // ParentAction with code 5.
                    14 -> DialogUtils.showConfirmation(
                        d.activity, "Are you sure, you want to forgot SMS PIN?",
                        false,
                        ParentAction(d.activity, 5)
                    )

                    else -> d.activity.showSettingDialog(ApiCallType.CHANGE_PASS)
                }
            }

            // Actions 2 and 3 run the same two steps: apply the controller's theme, then dismiss
            // the holder's dialog. When the holder has no dialog, the dismiss is skipped but the
            // theme is still applied.
            2 -> {
                val controller = target as DialogController
                payload as DialogHolder
                controller.applyTheme()
                payload.dialog?.dismiss()
            }

            3 -> {
                val controller = target as DialogController
                payload as DialogHolder
                controller.applyTheme()
                payload.dialog?.dismiss()
            }

            // Action 4 builds a payment receipt page for one other-service transaction. Each of
            // the six fields is forced non-null with !! and then escaped through htmlText, so a
            // transaction missing any of them throws NullPointerException before any HTML is
            // built.
            4 -> {
                val holder = target as SettingsListAdapter
                payload as ReportTransaction
                val NewAmount = htmlText(payload.amount!!)
                val NewTrnID = htmlText(payload.transactionId!!)
                val NewStatus = htmlText(payload.statusDescription!!)
                val NewTrnDate = htmlText(payload.transactionDate!!)
                val NewCustMOb = htmlText(payload.customerId!!)
                val NewServiceName = htmlText(payload.serviceName!!)
                // The adapter's host must be an NPOtherSerreport. A host of another type throws
                // ClassCastException here. A null host passes this nullable cast and then throws
                // at the !! on the next line.
                val ctx = holder.host as NPOtherSerreport?
                val webView: WebView = WebView(ctx!!)
                // The WebView is created in code and never added to a layout, so it shows nothing
                // on screen. What happens once the page has loaded is up to ReceiptWebViewClient,
                // built with mode 0 and the adapter.
                webView.webViewClient = ReceiptWebViewClient(0, holder)
                // The print style sets zero page margins. The escaped values fill the Txn No, Txn
                // Date, Service, Cust ID/No, Status and Amount rows in that order. A null base URL
                // is enough because this page refers to no external resources.
                webView.loadDataWithBaseURL(
                    null,
                    "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\" media=\"print\">\n" +
                            "        @page {\n" +
                            "            size: auto; /* auto is the initial value */\n" +
                            "            margin: 0mm; /* this affects the margin in the printer settings */\n" +
                            "        }\n" +
                            "\n" +
                            "        html {\n" +
                            "            background-color: #FFFFFF;\n" +
                            "            margin: 0px; /* this affects the margin on the html before sending to printer */\n" +
                            "        }\n" +
                            "    </style>\n" +
                            "    <style type=\"text/css\">\n" +
                            "        .auto-style2 {\n" +
                            "            text-align: justify;\n" +
                            "        }\n" +
                            "\n" +
                            "        .auto-style4 {\n" +
                            "            text-align: right;\n" +
                            "            height: 2px;\n" +
                            "            margin-top: 0px;\n" +
                            "        }\n" +
                            "\n" +
                            "        tr {\n" +
                            "            border-bottom: 1px solid black;\n" +
                            "            border-collapse: collapse;\n" +
                            "        }\n" +
                            "\n" +
                            "        \u200b.newStyle1 {\n" +
                            "            font-family: Georgia, \"Times New Roman\", Times, serif;\n" +
                            "        }\n" +
                            "\n" +
                            "        .newStyle2 {\n" +
                            "            border-collapse: collapse;\n" +
                            "        }\n" +
                            "    </style>\n" +
                            "</head>\n" +
                            "<body onload=\"gotoHtml()\">\n" +
                            "    <table style=\"width: auto; margin: 0px auto auto auto; border: none; height: 100%;\">\n" +
                            "        <tr style=\"border: none;\">\n" +
                            "            <td class=\"auto-style2\" style=\"text-align:center;\">\n" +
                            "                <div style=\"height: 15px; width:100%;\">\n" +
                            "                    <h4 class=\"auto-style4\" style=\"text-align:center;\">\n" +
                            "                        <b><font color=\"blue\"><i>PAYMENT RECEIPT</i> </font></b>\n" +
                            "                    </h4>\n" +
                            "                </div>\n" +
                            "            </td>\n" +
                            "        </tr>\n" +
                            "        <tr>\n" +
                            "            <td>\n" +
                            "                <table style=\"width: 250px; padding: 3px 3px 3px 3px; border-top: none; border: 1px solid black; margin-bottom: auto; border-radius: 10px 10px; align:center;\">\n" +
                            "                    <tr style=\"border: none;padding:0px;\">\n" +
                            "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn No.</td>\n" +
                            "                        <td class=\"auto-style2\">:</td>\n" +
                            "                        <td id=\"txtTID\" colspan=\"2\" style=\"font-size: 12px;\">$NewTrnID</td>\n" +
                            "                    </tr>\n" +
                            "                    <tr style=\"border: 0px;\">\n" +
                            "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n" +
                            "                        <td class=\"auto-style2\">:</td>\n" +
                            "                        <td id=\"txtTxDate\" style=\"font-size: 12px;\">$NewTrnDate</td>\n" +
                            "                    </tr>\n" +
                            "                    <tr style=\"border: none;padding:0px;\">\n" +
                            "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Service</td>\n" +
                            "                        <td class=\"auto-style2\">:</td>\n" +
                            "                        <td id=\"txtSN\" style=\"font-size: 12px;\">$NewServiceName</td>\n" +
                            "                    </tr>\n" +
                            "                    <tr style=\"border: 0px;\">\n" +
                            "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No </td>\n" +
                            "                        <td class=\"auto-style2\">:</td>\n" +
                            "                        <td id=\"txtCustMob\" style=\"font-size: 12px;\">$NewCustMOb</td>\n" +
                            "                    </tr>\n" +
                            "                    <tr style=\"border: 0px;\">\n" +
                            "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n" +
                            "                        <td class=\"auto-style2\">:</td>\n" +
                            "                        <td id=\"txtStatus\" style=\"font-size: 12px;\">$NewStatus</td>\n" +
                            "                    </tr>\n" +
                            "                    <tr style=\"border: 0px;\">\n" +
                            "                        <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n" +
                            "                        <td class=\"auto-style2\">:</td>\n" +
                            "                        <td id=\"txtAmt\" style=\"font-size: 12px;\">$NewAmount</td>\n" +
                            "                    </tr>\n" +
                            "                </table>\n" +
                            "            </td>\n" +
                            "        </tr>\n" +
                            "        <tr>\n" +
                            "            <td style=\"text-align: center\" id=\"txtFooter\">\n" +
                            "                <font name=\"Times new Roman\"> <span class=\"newStyle1\"></span> </font>\n" +
                            "            </td>\n" +
                            "        </tr>\n" +
                            "    </table>\n" +
                            "</body>\n" +
                            "</html>",
                    "text/HTML",
                    "UTF-8",
                    null
                )
            }

            // Action 5 shows the transaction detail dialog. Because it is not cancelable, back
            // presses and outside taps do nothing, and only its buttons can lead to it closing.
            5 -> {
                val holder = target as ApiHolder
                payload as ReportTransaction
                val ctx = holder.host!!
                // The dialog uses the NPDialogAnimation style and has its title bar removed.
                // requestWindowFeature must run before setContentView, which is why it comes
                // first.
                val dialog = Dialog(ctx, R.style.NPDialogAnimation)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCancelable(false)
                dialog.setContentView(R.layout.np_trncharge)
                // Each view is cast straight from findViewById, so the np_trncharge layout must
                // contain all nine ids with these view types. A missing id throws at the cast
                // before the dialog is shown.
                val txnIDTV = dialog.findViewById<View>(R.id.txttrnid) as TextView
                val serviceTV = dialog.findViewById<View>(R.id.txtsername) as TextView
                val custIdTV = dialog.findViewById<View>(R.id.txtcid) as TextView
                val trnDateTV = dialog.findViewById<View>(R.id.txttrndate) as TextView
                val statusTV = dialog.findViewById<View>(R.id.txtstatus) as TextView
                val amtTV = dialog.findViewById<View>(R.id.txtamt) as TextView
                val emailET = dialog.findViewById<View>(R.id.et_amt) as EditText
                val downloadBtn = dialog.findViewById<View>(R.id.downlaod_btn) as Button
                val closeBtn = dialog.findViewById<View>(R.id.cancle_btn) as Button
                // These values go into TextViews, which show text literally, so unlike the receipt
                // HTML they are not escaped. A null field simply shows as empty.
                amtTV.text = payload.amount
                serviceTV.text = payload.serviceName
                txnIDTV.text = payload.transactionId
                custIdTV.text = payload.customerId
                trnDateTV.text = payload.transactionDate
                statusTV.text = payload.statusDescription
                // The download button's ReportClickListener gets the edit text from this dialog
                // together with the transaction, the holder and the context. Whatever the user
                // typed is read there, at tap time.
                downloadBtn.setOnClickListener(
                    ReportClickListener(
                        emailET,
                        payload,
                        holder,
                        ctx
                    )
                )
                // The close button does not get the DismissListener directly. It is wrapped in
                // ClickListenerWrapper with code 1.
                closeBtn.setOnClickListener(ClickListenerWrapper(1, DismissListener(dialog, 0)))
                dialog.show()
            }

            // Action 6 opens the complaint dialog for a utility receipt. The dialog and its input
            // views are stored on the ApiHolder payload rather than in locals, because the
            // listeners wired below read them from the holder when they are tapped later.
            6 -> {
                val holder = target as ReportHolder
                payload as ApiHolder
                // The transaction id is read from the report holder's input once, when the dialog
                // opens. The submit listener receives this string, so later edits to that input do
                // not reach it.
                val txnId33 = holder.input.text.toString()
                val ctx = payload.host!!
                // Each run puts a new Dialog on the holder and replaces any earlier one. The
                // holder therefore always refers to the most recently opened complaint dialog.
                payload.dialog = Dialog(ctx)
                payload.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                payload.dialog!!.setCancelable(false)
                payload.dialog!!.setContentView(R.layout.np_utlity_reciept_dialog)
                // As in action 5, the layout must provide every id used here with the matching
                // view type. A missing id throws at its cast, before any listener is attached.
                val layout = payload.dialog!!.findViewById<View>(R.id.layout_register) as LinearLayout
                val reg = payload.dialog!!.findViewById<View>(R.id.register_rb) as RadioButton
                val track = payload.dialog!!.findViewById<View>(R.id.complaint_rb) as RadioButton
                payload.tranRef = payload.dialog!!.findViewById<View>(R.id.et_tranrefid) as EditText
                payload.spinner = payload.dialog!!.findViewById<View>(R.id.spiiner_desc) as Spinner
                payload.details = payload.dialog!!.findViewById<View>(R.id.et_details) as EditText
                val submit = payload.dialog!!.findViewById<View>(R.id.btn_register) as Button
                val closes = payload.dialog!!.findViewById<View>(R.id.img_close) as ImageView
                val complaintTrack =
                    payload.dialog!!.findViewById<View>(R.id.layout_complaintrack) as LinearLayout
                payload.complaintId = payload.dialog!!.findViewById<View>(R.id.et_complaintid) as EditText
                val track2 = payload.dialog!!.findViewById<View>(R.id.btn_checkstatus) as Button
                // The spinner is read back from the holder right after being assigned, so that it
                // can be handed to the callback as a non-null value.
                val spinner = payload.spinner!!
                // Loads the complaint descriptions while the dialog is being built. The response
                // goes to DismissCallback with code 16, which receives the holder and the spinner.
                payload.activity.sendRequest(
                    "<REQTYPE>NPWAUBGCD</REQTYPE>",
                    "NPWA_UBGetComplaintDespBA",
                    ctx,
                    DismissCallback(
                        16,
                        payload,
                        spinner
                    )
                )
                // The close icon is handled by ClickListenerWrapper with code 3 and the holder,
                // which is the object that now owns the dialog.
                closes.setOnClickListener(ClickListenerWrapper(3, payload))
                // Both radio buttons get a ToggleSelectListener built from the same two layouts,
                // both buttons and the holder. The two differ only in the last argument: 0 for
                // register and 1 for track.
                reg.setOnClickListener(
                    ToggleSelectListener(
                        layout,
                        complaintTrack,
                        reg,
                        track,
                        payload,
                        0
                    )
                )
                track.setOnClickListener(
                    ToggleSelectListener(
                        layout,
                        complaintTrack,
                        reg,
                        track,
                        payload,
                        1
                    )
                )
                // Submit is handled by ReportButtonListener in mode 0. It gets the holder, the
                // context and the transaction id captured when the dialog opened.
                submit.setOnClickListener(
                    ReportButtonListener(
                        payload,
                        ctx, txnId33, 0
                    )
                )
                // Check-status reuses this class with action 7, passing the same holder and the
                // context. The complaint id field stored on the holder above is therefore the one
                // action 7 validates.
                track2.setOnClickListener(
                    MenuClickListener(
                        7,
                        payload,
                        ctx
                    )
                )
                // The dialog is shown last, after every view has been found and every listener
                // attached, so the user cannot tap a control before its fields are set on the
                // holder.
                payload.dialog!!.show()
            }

            // Action 7 checks a complaint's status. An empty complaint id shows an error and moves
            // focus back to the field without sending anything; otherwise the status request is
            // sent.
            7 -> {
                val holder = target as ApiHolder
                payload as Context
                // The request goes out through the holder's activity, and the holder's host is the
                // context passed along with it.
                val ctx = holder.activity
                // The length is taken without trimming, so a field holding only spaces passes this
                // check and is sent.
                if (holder.complaintId?.text.toString().length == 0) {
                    // In this branch the payload is the Context. It is used only for the prompt
                    // string and the error dialog.
                    val msg = payload.getString(R.string.plsentercomplid)
                    MainActivity.showError(R.drawable.nperror, payload, msg)
                    holder.complaintId!!.requestFocus()
                } else {
                    // the complaint id is user input, so it is escaped before it goes into the XML request
                    val reqData =
                        "<REQTYPE>NPWAUBCS</REQTYPE>" + "<CMPID>" + TextUtils.htmlEncode(holder.complaintId!!.text.toString()) + "</CMPID>"
                    // The complaint id field is also stored as the holder's remark input before
                    // sending. Code that reads remarkInput while handling the reply therefore
                    // finds this field.
                    holder.remarkInput = holder.complaintId
                    // The reply is handled by ActionHandler with code 20 on the same holder.
                    ctx.sendRequest(
                        reqData,
                        "NPWA_UBComplaintStatusBA",
                        holder.host!!,
                        ActionHandler(20, holder)
                    )
                }
            }

            // Action 8 dismisses the dialog first and then reports an empty string to the
            // callback, so the callback runs with the dialog already closed.
            8 -> {
                target as Dialog
                val handler = payload as ResponseCallback
                target.dismiss()
                handler.onResult("")
            }

            // Action 9 starts biometric capture from the profile screen. holder.element is checked
            // as a View for visibility and then used as a Spinner, so it must be a Spinner. When
            // the spinner is visible, a device type must be chosen first; when it is hidden, face
            // capture starts directly.
            9 -> {
                val holder = target as Ref.ObjectRef<*>
                payload as NPEditeProfile
                if ((holder.element as View).visibility == View.VISIBLE) {
                    // Position 0 is treated as no selection, so the spinner's first entry can
                    // never count as a chosen device type.
                    if ((holder.element as Spinner).selectedItemPosition == 0) {
                        MainActivity.showError(
                            R.drawable.nperror, payload,
                            "Please Select Device Type"
                        )
                        (holder.element as Spinner).requestFocus()
                    } else {
                        // The device-info intent is limited to the package stored on the profile
                        // screen.
                        val intent1 = Intent("in.gov.uidai.rdservice.fp.INFO")
                        intent1.setPackage(payload.fingerprintPackage)
                        val intentChooser = Intent.createChooser(
                            intent1,
                            "Select app for fingerprint capture"
                        )
                        // Nothing is sent from here. The result comes back to the profile screen
                        // under REQUEST_RD_SERVICE_INFO, through the standard activity-result
                        // mechanism.
                        payload.startActivityForResult(
                            intentChooser,
                            payload.REQUEST_RD_SERVICE_INFO
                        )
                    }
                } else {
                    // Face capture targets a fixed package, and its result returns to the profile
                    // screen under REQUEST_RESPONSE_CAPTURE.
                    val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
                    intent.setPackage("in.gov.uidai.facerd")
                    // nextInt(90000000) returns 0 to 89999999, so adding 10000000 always gives an
                    // eight-digit id from 10000000 to 99999999. Seeding with System.nanoTime makes
                    // each tap produce a fresh value.
                    val txnId = (Random(System.nanoTime()).nextInt(90000000) + 10000000).toString()
                    try {
                        val messageDigest = MessageDigest.getInstance("SHA256")
                        val digest = messageDigest.digest("1000PYNNN".toByteArray(Charsets.UTF_8))
                        Base64.encodeToString(digest, Base64.NO_WRAP)
                    } catch (e: NoSuchAlgorithmException) {
                        throw RuntimeException(e)
                    }
                    // The random txnId is inserted as a CustOpts parameter of the request XML.
                    // Every other attribute in the XML is fixed text.
                    intent.putExtra(
                        "request",
                        "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"0\" fType=\"0\" iCount=\"0\" iType=\"0\" pCount=\"1\" pType=\"1\" format=\"0\" pidVer=\"2.0\" timeout=\"20000\" otp=\"\" wadh=\"mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=\" posh=\"\" /><CustOpts><Param name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\" value=\"en\"/></CustOpts></PidOptions>"
                    )
                    // Wrapping the intent in a chooser makes the system show its picker. Because a
                    // package is set on the intent, only that package can handle it.
                    val intentChooser = Intent.createChooser(
                        intent,
                        "Select app for fingerprint capture"
                    )
                    payload.startActivityForResult(
                        intentChooser,
                        payload.REQUEST_RESPONSE_CAPTURE
                    )
                }
            }

            // Action 10 collects the utility bill form into a confirmation text and shows it in a
            // yes/no dialog. Nothing is submitted here; the yes action does that.
            10 -> {
                val holder = target as NPUtilityDetails

                payload as String
                val mainMessage = StringBuilder()
                try {
                    val linearLayout =
                        holder.findViewById<LinearLayout>(R.id.detail_container)
                    // The amount typed into the screen's amount input is copied into the detail
                    // container's field tagged with amountFieldTag before the fields are read.
                    val editText = linearLayout.findViewWithTag<EditText>(holder.amountFieldTag)
                    editText.setText(holder.getAmountInput().text.toString())
                    mainMessage.append("Please conform bill payment details").append("\n")
                    // Each field adds one line, in fieldArray order. confirmMessage is rewritten
                    // after every line with the trailing newline cut off. For fields Amount=500
                    // and Mobile=123 it ends up as the heading line, then Amount:500, then
                    // Mobile:123, with no final newline. With an empty field array the loop never
                    // runs, and confirmMessage keeps whatever value it had before.
                    for (i in 0 until (holder.fieldArray!!.size)) {
                        val field = holder.fieldArray!![i]
                        var value1: String
                        if (field.fieldType.equals("master", ignoreCase = true) ||
                            field.fieldType.equals("choice", ignoreCase = true)
                        ) {
                            // Fields of type "master" or "choice" are read from a Spinner tagged
                            // "spinner" plus the field id, and its selected item is shown
                            // as the value. Every other field is read from an EditText
                            // tagged "FIELD" plus the id, so field id 3 is looked up as "FIELD3".
                            val spinner =
                                linearLayout.findViewWithTag<Spinner>("spinner" + field.fieldId)
                            // selectedItem is concatenated as it is, so a spinner with no
                            // selection shows the word null after the colon.
                            value1 = field.label + ":" + spinner.selectedItem
                        } else {
                            val editText2 =
                                linearLayout.findViewWithTag<View>("FIELD" + field.fieldId) as EditText
                            value1 = field.label + ":" + editText2.text.toString()
                        }
                        mainMessage.append(value1).append("\n")
                        holder.confirmMessage = mainMessage.toString().substring(0, mainMessage.length - 1)
                    }
                } catch (e: Exception) {
                    // A missing view or a failed cast lands here and shows an error. The
                    // confirmation dialog below is still built and shown, using whatever
                    // confirmMessage holds at that point.
                    e.printStackTrace()
                    MainActivity.showError(
                        R.drawable.nperror, holder,
                        "Error Occured - Get Field Data"
                    )
                }
                // The dialog is titled with AppConfig.suffix. buildPositive runs before the
                // negative label is set, and prepare and configure both run before the listeners
                // are attached and the dialog is shown.
                val alertDialogBox = AlertBuilder(holder)
                alertDialogBox.setTitle(AppConfig.suffix)
                alertDialogBox.setMessage(holder.confirmMessage)
                alertDialogBox.setBackgroundColor(R.color.dialogInfoBackgroundColor)
                alertDialogBox.setIcon(R.drawable.ic_dialog_info)
                // The dialog is reached through !!, so it must already exist once the builder is
                // constructed. Being cancelable lets the back key close the confirmation without
                // running either action.
                alertDialogBox.dialog!!.setCancelable(true)
                alertDialogBox.setPositiveText(holder.getString(R.string.dialog_yes_button))
                alertDialogBox.setPositiveColor(R.color.dialogInfoBackgroundColor)
                alertDialogBox.buildPositive()
                val nagitiveButtonLavel = holder.getString(R.string.dialog_no_button)
                // negativeButton may not exist at this point, so its label is set only when it
                // does.
                if (alertDialogBox.negativeButton != null) {
                    alertDialogBox.negativeButton!!.text = nagitiveButtonLavel
                }
                alertDialogBox.prepare()
                alertDialogBox.configure()
                // Yes runs DialogAction with code 16 on the details screen, passing the payload
                // string unchanged. No runs SpinnerHelper with code 2.
                alertDialogBox.setOnPositive(
                    DialogAction(
                        16,
                        holder,
                        payload
                    )
                )
                alertDialogBox.setOnNegative(
                    SpinnerHelper(
                        2
                    )
                )
                alertDialogBox.show()
            }

            // Action 11 builds a receipt page for one AEPS-style transaction. The adapter's extra
            // must be a String, and it selects the template: matm gives the mATM layout, and any
            // other value gives the AEPS layout with its bank name and available balance rows.
            11 -> {
                val txn = target as AepsTransaction
                val adapter = payload as ReportAdapter3
                // The adapter's host must be a MainActivity. A null host passes this nullable cast
                // and then throws at WebView(activity!!) in either branch.
                val activity = adapter.host as MainActivity?

                var totalAmount = 0.0
                run {
                    // The total is the service charge plus the amount, with an empty charge
                    // counted as 0. For a charge of 5 and an amount of 100 the total is 105.0. A
                    // non-numeric string throws NumberFormatException before any HTML is built.
                    totalAmount =
                        (if (txn.serviceCharge!!.length > 0) txn.serviceCharge!!.toDouble() else 0.0) + txn.amount!!.toDouble()

                    // The comparison is exact and case-sensitive, so only the string matm selects
                    // the mATM layout.
                    if (adapter.extra as String == "matm") {
                        val newSBankName = htmlText(txn.member!!)
                        val newTrnid = htmlText(txn.transactionId!!)
                        val newTrnType = htmlText(txn.transactionType!!)
                        val newTrndate = htmlText(txn.transactionDate!!)
                        val newBankid = htmlText(txn.bankName!!)
                        val newCustno = htmlText(txn.customerNo!!)
                        val newAadharno = htmlText(txn.aadhaarNo!!)
                        val newBankrrn = htmlText(txn.bankRrn!!)
                        val newstatus = htmlText(txn.status!!)
                        val newAmount = htmlText(txn.amount!!)
                        val newServicecharge = htmlText(txn.serviceCharge!!)
                        // The total is a computed number formatted with Double.toString, so it
                        // goes into the page unescaped. 105.0 prints as 105.0.
                        val newTotalamount = java.lang.Double.toString(totalAmount)
                        val webView = WebView(activity!!)
                        // The client is built with mode 1 here and mode 0 in the AEPS branch. What
                        // happens once the page loads is decided there.
                        webView.webViewClient = ReportWebViewClient(adapter, 1)

                        // Rows appear in this order: Member, Transaction ID, Transaction Type,
                        // Transaction Date, Customer No, Card No, Bank Ref No, Status, Amount,
                        // Customer Convenience Fees and Total amount. The aadhaarNo value is the
                        // one shown under Card No.
                        val html =
                            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>MATM</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/AEPS_Logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                                    newSBankName +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                                    newTrnid +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                                    newTrnType +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                                    newTrndate +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr>" +
                                    "<td colspan=\"4\"><hr style=\"height: -12px\" /></td>" +
                                    "</tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td >" +
                                    "<td id=\"txtMobileNo\" colspan=\"1\">" +
                                    newCustno +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Card No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                                    newAadharno +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                    newBankrrn +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                                    newstatus +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                                    newAmount +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                                    newServicecharge +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                                    newTotalamount +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        // The page is loaded as UTF-8 HTML with no base URL and no history URL,
                        // into a WebView that is never attached to a layout.
                        webView.loadDataWithBaseURL(
                            null, html, "text/HTML", "UTF-8",
                            null
                        )
                    } else {
                        val newSBankName = htmlText(txn.member!!)
                        val newTrnid = htmlText(txn.transactionId!!)
                        val newTrnType = htmlText(txn.transactionType!!)
                        val newTrndate = htmlText(txn.transactionDate!!)
                        val newBankid = htmlText(txn.bankName!!)
                        val newCustno = htmlText(txn.customerNo!!)
                        val newAadharno = htmlText(txn.aadhaarNo!!)
                        val newBankrrn = htmlText(txn.bankRrn!!)
                        val newstatus = htmlText(txn.status!!)
                        val newAmount = htmlText(txn.amount!!)
                        val newServicecharge = htmlText(txn.serviceCharge!!)
                        val newTotalamount = java.lang.Double.toString(totalAmount)
                        // Only the AEPS receipt reads balance, so a null balance throws at this !!
                        // in this branch alone.
                        val newBAL = htmlText(txn.balance!!)
                        val webView = WebView(activity!!)
                        webView.webViewClient = ReportWebViewClient(adapter, 0)

                        // The layout is the same as the mATM receipt, with Bank Name and Available
                        // Balance rows added, aadhaarNo shown under Aadhaar No, and a different
                        // logo asset.
                        val html =
                            "<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>AEPS</title><style type=\"text/css\">body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif;}.auto-style2 {text-align: justify;}.auto-style4 {text-align: right;height: 2px;margin-top: 0px;}tr {border-bottom: 1px solid black;border-collapse: collapse;}\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif;}.newStyle2 {border-collapse: collapse;}</style></head><body ><table style=\"width: 500px; margin: 0px auto auto auto; border: none; height: 100px;\"><tr><td style=\"border-bottom: none\"><table ><tr><td class=\"auto-style2\">&nbsp;</td><td class=\"auto-style2\" id=\"baLogo\" style=\"text-align:center;\"><img alt=\"logo\" longdesc=\"logo comp\" src=\"file:///android_asset/images/aeps_logo.png\" style=\"height:70px;width:auto;\" /></td></tr></table></td></tr><tr><td><table style=\"width: 100%; padding: 3px 3px 3px 3px; border-top: none;margin-bottom: auto; border-radius: 10px 10px; height: 100px; align:center;\"><tr><td colspan=\"4\"><hr style=\"height:-12px\"/></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Member</td><td class=\"auto-style2\">:</td><td id=\"txtMember\" colspan=\"1\">" +
                                    newSBankName +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction ID</td><td class=\"auto-style2\">:</td><td id=\"txtTrnID\" colspan=\"1\">" +
                                    newTrnid +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Type</td><td class=\"auto-style2\">:</td><td id=\"txtTrnType\">" +
                                    newTrnType +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Transaction Date</td><td class=\"auto-style2\">:</td><td id=\"txtTrnDate\">" +
                                    newTrndate +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Name</td><td class=\"auto-style2\">:</td><td id=\"txtBankName\" colspan=\"1\">" +
                                    newBankid +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer No</td><td class=\"auto-style2\">:</td >" +
                                    "<td id=\"txtMobileNo\" colspan=\"1\">" +
                                    newCustno +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Aadhaar No</td><td class=\"auto-style2\">:</td><td id=\"txtAadhaarNo\" colspan=\"1\">" +
                                    newAadharno +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Bank Ref No</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                    newBankrrn +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Available Balance</td><td class=\"auto-style2\">:</td><td id=\"txtBankRefNo\" colspan=\"1\">" +
                                    newBAL +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Status</td><td class=\"auto-style2\">:</td><td id=\"txtStatus\">" +
                                    newstatus +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Amount</td><td class=\"auto-style2\">:</td><td id=\"txtAmount\">" +
                                    newAmount +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Customer Convenience Fees</td><td class=\"auto-style2\">:</td><td id=\"txtSCharge\">" +
                                    newServicecharge +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr><tr><td class=\"newStyle2\" colspan=\"1\" style=\"font-family:5px;\">Total amount</td><td class=\"auto-style2\">:</td><td id=\"txtTotalAmount\">" +
                                    newTotalamount +
                                    "</td></tr><tr><td colspan=\"4\"><hr style=\"height: -12px\" /></td></tr></table></td></tr><tr><td style=\"text-align: center\" id=\"txtFooter\"><font name=\"Times new Roman\"> <span class=\"newStyle1\">Thanks for your Business !</span> </font></td></tr></table></body></html>"
                        webView.loadDataWithBaseURL(
                            null, html, "text/HTML", "UTF-8",
                            null
                        )
                    }
                }
            }

            // Action 12 opens the screen for a home menu entry by comparing its title with string
            // resources. The first branch whose resource text equals the title wins, and a title
            // that matches none shows Coming Soon.
            12 -> {
                val menu = target as MenuItem3
                payload as ReportAdapter3
                // The adapter's extra is the activity used to send requests, and its host is the
                // activity used for resources and navigation. Both must be MainActivity, and both
                // casts run on every tap, even when the title leads to Coming Soon.
                val activity = payload.extra as MainActivity
                val menuTitle = menu.title
                val context = payload.host as MainActivity
                when {
                    // Each navigating branch starts the target screen, applies the
                    // slide-in-from-right transition and then finishes this activity, so back does
                    // not return here. overridePendingTransition is placed right after
                    // startActivity so that it applies to that launch.
                    menuTitle == context.resources.getString(R.string.utility) -> {
                        // The utility and other-utility entries open the same category screen.
                        // They differ only in the pagenm extra, Home or the other-utility title,
                        // and both pass isFinish as false.
                        val intent5 = Intent(context, NPUtilityCategory::class.java)
                        intent5.putExtra("pagenm", "Home")
                        intent5.putExtra("isFinish", false)
                        context.startActivity(intent5)
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.otherutility) -> {
                        val intent3 = Intent(context, NPUtilityCategory::class.java)
                        intent3.putExtra("pagenm", context.resources.getString(R.string.otherutility))
                        intent3.putExtra("isFinish", false)
                        context.startActivity(intent3)
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    // AEPS and Aadhaar Pay send the identical agent 2FA status request and do not
                    // navigate here. What follows is decided by the callback: ActionListener with
                    // code 7 for AEPS, and AadharPayCallback for Aadhaar Pay, both built on the
                    // adapter.
                    menuTitle == context.resources.getString(R.string.aeps) -> {
                        val senderID = "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>"
                        activity.sendRequest(
                            senderID,
                            "NPWA_AEPSAgent2FAStatus",
                            context,
                            ActionListener(7, payload)
                        )
                    }

                    menuTitle == context.resources.getString(R.string.txt_npkyc) -> {
                        context.startActivity(Intent(context, NPEditeProfile::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.txt_npmybank) -> {
                        context.startActivity(Intent(context, NPSelfBank::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.txt_npsettlemnet) -> {
                        context.startActivity(Intent(context, NPAepsFundsettlemnt::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.wallet) -> {
                        context.startActivity(Intent(context, NPWallet::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.report) -> {
                        context.startActivity(Intent(context, NPReportList::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.walletreport) -> {
                        context.startActivity(Intent(context, NPWalletReport::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    // Both utility report titles open the same report screen and are told apart
                    // only by the pagenm extra.
                    menuTitle == context.resources.getString(R.string.utilityreport) -> {
                        val intent4 = Intent(context, NPUtilitytransactionReport::class.java)
                        intent4.putExtra("pagenm", context.resources.getString(R.string.utilityreport))
                        context.startActivity(intent4)
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.npotherutilityreport) -> {
                        val intent2 = Intent(context, NPUtilitytransactionReport::class.java)
                        intent2.putExtra("pagenm", context.resources.getString(R.string.npotherutilityreport))
                        context.startActivity(intent2)
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.npsettings) -> {
                        context.startActivity(Intent(context, NPSettingsList::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.txt_npipcreditcard) -> {
                        val intent = Intent(context, NPIPCreditCardActivity::class.java)
                        intent.putExtra("isSerType", false)
                        context.startActivity(intent)
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.paytmupi) -> {
                        context.startActivity(Intent(context, NP_PaytmUPIActivity::class.java))
                        context.overridePendingTransition(
                            R.anim.pull_in_right,
                            R.anim.push_out_left
                        )
                        context.finish()
                    }

                    menuTitle == context.resources.getString(R.string.aadharpay) -> {
                        val senderID = "<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>"
                        activity.sendRequest(
                            senderID,
                            "NPWA_AEPSAgent2FAStatus",
                            context,
                            AadharPayCallback(payload)
                        )
                    }

                    else -> Toast.makeText(context, "Coming Soon", Toast.LENGTH_LONG).show()
                }
            }

            // Action 13 handles a tap on a row of the other-service list. On the Report page, the
            // operator id and service name go to the host's OperatorSelectListener and nothing
            // navigates. On any other page, the utility details screen opens for that service.
            13 -> {
                val holder41 = target as OtherReportAdapter
                payload as ReportTransaction
                val activity = holder41.context
                if (holder41.pageName == "Report") {
                    val listener = activity as OperatorSelectListener
                    // Both values are forced non-null, so a row without an operator id or a
                    // service name throws before the listener is called.
                    val opId = payload.operatorId!!
                    val serId = payload.serviceName!!
                    listener.onSelect(opId, serId)
                } else {
                    // The details screen receives the service id, name, type id and the current
                    // page name through the serid, sernm, sertpid and pagenm extras.
                    val intent = Intent(activity, NPUtilityDetails::class.java)
                    intent.putExtra("serid", payload.serviceId ?: payload.id)   // cached other-utility rows carry it as id
                    intent.putExtra("sernm", payload.serviceName)
                    intent.putExtra("sertpid", payload.serviceTypeId)
                    intent.putExtra("pagenm", holder41.pageName)
                    // The slide transition is applied and then this list screen is finished, so
                    // back from the details screen does not return to it.
                    activity.startActivity(intent)
                    (activity as Activity).overridePendingTransition(
                        R.anim.pull_in_right,
                        R.anim.push_out_left
                    )
                    activity.finish()
                }
            }

            // Action 14 opens the service screen for a category row. The adapter's extra is the
            // page title. If it equals the other-utility title, the other-utility service screen
            // opens; any other page opens the regular utility service screen. Both receive the
            // row's service type id and the page title.
            14 -> {
                val holder3 = target as ReportAdapter3
                payload as ReportTransaction
                val page = holder3.extra as String
                val ctx = holder3.host as Context
                if (page == ctx.resources.getString(R.string.otherutility)) {
                    val intent = Intent(ctx, NPOtherUtilityService::class.java)
                    intent.putExtra("sertype", payload.serviceTypeId)
                    intent.putExtra("pagenm", page)
                    ctx.startActivity(intent)
                    (ctx as Activity).overridePendingTransition(
                        R.anim.pull_in_right,
                        R.anim.push_out_left
                    )
                    ctx.finish()
                } else {
                    val intent = Intent(ctx, NPUtilityService::class.java)
                    intent.putExtra("sertype", payload.serviceTypeId)
                    intent.putExtra("pagenm", page)
                    ctx.startActivity(intent)
                    (ctx as Activity).overridePendingTransition(
                        R.anim.pull_in_right,
                        R.anim.push_out_left
                    )
                    ctx.finish()
                }
            }

            // Action 15 is the settings-list version of menu navigation. It is delegated to
            // openMenuPage, which uses this listener's own target and payload.
            15 -> {
                openMenuPage(v)
            }

            // Action 16 handles a digit key on the PIN pad. Digits are added only while fewer than
            // four have been entered, so taps after the fourth are ignored.
            16 -> {
                target as PinDialog
                val digit = payload as String
                // v must be non-null here. The key pulses on every tap, even when the PIN is
                // already full.
                PinDialog.pulseView(v!!)
                if (target.enteredPin.length < 4) {
                    target.enteredPin.append(digit)
                    target.refreshDots()
                    if (target.enteredPin.length == 4) {
                        // refreshDots runs before the delay, so the fourth dot is drawn before
                        // PinDelayedAction with code 0 runs 200 ms later on the main thread.
                        Handler(Looper.getMainLooper()).postDelayed(PinDelayedAction(target, 0), 200)
                    }
                }
            }

            // Action 17 hands the payload WebView to the system print framework. Both the job and
            // the document adapter are named Document. Default print attributes are used, so paper
            // size and orientation are left to the system print dialog.
            17 -> {
                target as PrintDialog
                payload as WebView
                val printManager =
                    target.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                printManager.print(
                    "Document",
                    payload.createPrintDocumentAdapter("Document"),
                    PrintAttributes.Builder().build()
                )
            }

            // Action 18 passes the tapped result item to the adapter's host, which must implement
            // ItemSelectCallback.
            18 -> {
                val adapter = target as SettingsListAdapter
                payload as ResultItem
                val holder = adapter.host as ItemSelectCallback
                holder.onItemSelected(payload)
            }

            else -> {
                // Any other action value is treated as a tap on a permission row. The request goes
                // through the adapter's callback only while the permission is not active, so
                // tapping an active one does nothing.
                val perm = target as PermissionItem
                val adapter = payload as PermissionListAdapter
                if (!perm.state.isActive()) {
                    adapter.callback.requestPermission(perm)
                }
            }
        }
    }

    /**
     * Every value placed into receipt HTML goes through this, so characters like <, & and quotes
     * are escaped rather than read as markup. For example, "A&B" becomes "A&amp;B". The value is
     * only toString()'d, which means any non-null object is accepted.
     */
    private fun htmlText(value: Any): String = TextUtils.htmlEncode(value.toString())

    /**
     * Maps a settings-list menu title to a screen in the same way as action 12, except that the
     * payload is a SettingsListAdapter. The first matching string resource wins. Navigating
     * entries start the screen, slide it in and finish MainActivity. A title matching no entry
     * does nothing, because there is no else branch. The view argument is never read.
     */
    private fun openMenuPage(view: View?) {
        val mi = target as MenuItem3
        val adapter = payload as SettingsListAdapter
        val menuTitle = mi.title
        // The adapter's host must be MainActivity. That same object is the context for every
        // branch below.
        val holder = adapter.host as MainActivity
        val context = holder

        when {
            // Unlike action 12, this utility entry passes no isFinish extra.
            menuTitle == context.resources.getString(R.string.utility) -> {
                val intent5 = Intent(context, NPUtilityCategory::class.java)
                intent5.putExtra("pagenm", "Home")
                context.startActivity(intent5)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.wallet) -> {
                context.startActivity(Intent(context, NPWallet::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.report) -> {
                context.startActivity(Intent(context, NPReportList::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.npsettings) -> {
                context.startActivity(Intent(context, NPSettingsList::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.walletreport) -> {
                context.startActivity(Intent(context, NPWalletReport::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.utilityreport) -> {
                val intent4 = Intent(context, NPUtilitytransactionReport::class.java)
                intent4.putExtra("pagenm", context.resources.getString(R.string.utilityreport))
                context.startActivity(intent4)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.np_settlemntrpt) -> {
                context.startActivity(Intent(context, NPSettlementReport::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            // This other-utility report entry opens NPOtherUtilitytransactionReport, whereas the
            // same title in action 12 opens NPUtilitytransactionReport.
            menuTitle == context.resources.getString(R.string.npotherutilityreport) -> {
                val intent2 = Intent(context, NPOtherUtilitytransactionReport::class.java)
                intent2.putExtra("pagenm", context.resources.getString(R.string.npotherutilityreport))
                context.startActivity(intent2)
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            // Refresh stays on the current screen. It empties the operator, service, category and
            // field tables. If an exception occurs, a toast of its message is shown instead of the
            // success toast.
            menuTitle == context.resources.getString(R.string.nprefresh) -> {
                try {
                    // clears the locally cached tables
                    val db = DatabaseHelper(
                        AppConfig.providerId,
                        context,
                        "NP" + AppConfig.suffix
                    )
                    // Each table is cleared by its own call. An exception partway through leaves
                    // the tables cleared before it empty and the rest untouched.
                    db.clearTable(db.operatorTable)
                    db.clearTable(db.serviceTable)
                    db.clearTable(db.categoryTable)
                    db.clearTable(db.fieldTable)
                    // The success text is the refresh title with Successfully appended directly
                    // after it.
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.nprefresh) + "Successfully",
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e3: Exception) {
                    e3.printStackTrace()
                    Toast.makeText(context, e3.message, Toast.LENGTH_LONG).show()
                }
            }

            // The remaining entries each open one report screen with no extras, finishing
            // MainActivity in the same way.
            menuTitle == context.resources.getString(R.string.aepsreport) -> {
                context.startActivity(Intent(context, NPAEPSReport::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.np_aadharpayrpt) -> {
                context.startActivity(Intent(context, NPAdharPayReport::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.np_creditippayrpt) -> {
                context.startActivity(Intent(context, NP_IPCreditcardReport::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }

            menuTitle == context.resources.getString(R.string.np_paytmupirpt) -> {
                context.startActivity(Intent(context, NPPaytmUPIReport::class.java))
                context.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
                context.finish()
            }
        }
    }
}
