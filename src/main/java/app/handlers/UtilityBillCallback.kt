/*
 * Dispatches one of several UtilityBillActivity callbacks through a single invoke entry point,
 * with the branch fixed by the caseIndex given at construction. Case 0 handles every ApiResponse:
 * it shows or hides the progress dialog, reports errors, and parses the MRRESP envelope according
 * to the activity's currentStage. The request-starting cases set currentStage before calling the
 * view model, so each response is parsed for the stage that sent it. The other cases react to view
 * clicks, list positions, field ids or a chosen OperatorInfo by calling activity methods or
 * starting requests. The activity's fieldErrorEvent counter is raised after non-FIELD responses
 * and is compared in case 3 against the operator count.
 */
package app.handlers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.SettingsListAdapter
import app.auth.DialogUtils
import app.database.ActionCallable
import app.menu.click.ClickListenerWrapper
import com.elnolio.R
import com.elnolio.activity.ParentActivity
import com.elnolio.activity.UtilityBillActivity
import com.elnolio.customViews.CommonSpinnerView
import com.elnolio.customViews.SmartInputField
import binding.OtpDialogBinding
import views.DialogHelper
import popups.SelectDialogHelper
import service.ServiceType
import java.io.File
import java.io.FileOutputStream
import org.json.JSONArray
import models.AmountOption
import app.model.ApiResponse
import models.FieldInfo
import models.OperatorInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.handlers.FieldType as RequestType

/**
 * Holds only the activity and the case number. invoke casts p1 to the type its case expects, so an
 * argument of another type throws ClassCastException.
 */
class UtilityBillCallback(private val activity: UtilityBillActivity, private val caseIndex: Int):
    app.functions.ItemCallback {

    /**
     * The expected p1 depends on the case: ApiResponse for 0; a View, which is never read, for 1,
     * 2, 5 and 6; a nullable Int position for 3; a field id String for 4; and an OperatorInfo for
     * every other caseIndex.
     */
    override fun invoke(p1: Any?): Any? {
        when(caseIndex){
            0->{
                val activity = activity
                val apiResponse = p1 as ApiResponse
                val actReference = activity

                // The stage is read once, before any handler below runs. The counter checks
                // further down read currentStage again.
                val currentReqType = actReference.currentStage
                val fieldList: MutableList<FieldInfo> = actReference.fieldList
                // Logo requests neither show nor dismiss the progress dialog, so the dialog is
                // left as it was while logos load.
                if(currentReqType != RequestType.IMAGE) {
                    if (apiResponse.isLoading) {
                        DialogHelper.show(actReference)
                    } else {
                        DialogHelper.dialog?.let { if (it.isShowing) it.dismiss() }
                    }
                }

                // An error is logged and shown, and the progress dialog is closed. Outside the
                // FIELD stage it also counts as one completed request. The counter must already
                // hold a value, because it is unwrapped with !!.
                apiResponse.error?.let {
                    Log.e("TAG", "Error: $it")
                    DialogUtils.showStatusDialog(2,actReference, "Error!", it)
                    DialogHelper.dialog?.let { if (it.isShowing) it.dismiss() }
                    if (actReference.currentStage != RequestType.FIELD) actReference.fieldErrorEvent.setValue(actReference.fieldErrorEvent.value!! + 1)
                }

                // getJSONObject and getString throw JSONException when MRRESP or STCODE is absent.
                // Only the exact string "0" takes the success branch.
                apiResponse.data?.let { response ->
                    val mrResp = response.getJSONObject("MRRESP")
                    val stCode = mrResp.getString("STCODE")
                    if (stCode == "0") {
                        when (currentReqType) {
                            RequestType.FIELD -> {
                                // The list is emptied first, so fields from an earlier operator
                                // never mix with the new ones.
                                fieldList.clear()
                                val msgArray = ParentActivity.toJsonArray(mrResp["STMSG"])
                                for (i in 0 until msgArray.length()) {
                                    val objValue = msgArray.getJSONObject(i)
                                    // An empty entry shows the no-data message, but the loop keeps
                                    // going. For example, with [{}, {FLDID: "A1"}] the message
                                    // appears, one field is added, and the later non-empty check
                                    // renders the fields over it.
                                    if (objValue.length() > 0) {
                                        val df = objValue.optString("FLDID", "")
                                        val dn = objValue.optString("FLDNAME", "")
                                        val ft = objValue.optString("FLDTYPE", "")
                                        val ml = objValue.optInt("MAXLEN", 0)
                                        // Each flag is true only when its value is exactly 1.
                                        // Missing keys default to 0, an empty string or a max
                                        // length of 0.
                                        val ip = objValue.optInt("ISPF", 0) == 1
                                        val ia = objValue.optInt("ISAF", 0) == 1
                                        val im = objValue.optInt("ISMND", 0) == 1
                                        fieldList.add(FieldInfo(df, dn, ft, ml, ip, ia, im))
                                    } else actReference.renderFieldsOrMessage(
                                        actReference.getString(R.string.no_data_found),
                                        false
                                    )
                                }
                                if (fieldList.isNotEmpty()) {
                                    actReference.renderFieldsOrMessage("", true)
                                    // isGPlayUser is checked first, so it forces the primary
                                    // button whatever ISVBE holds. ISVBE values 1 and 2 switch to
                                    // the secondary button and pass false to setAmountField. Any
                                    // other value, including a missing key read as 0, keeps the
                                    // primary button.
                                    val vb = mrResp.optInt("ISVBE", 0)
                                    if (actReference.isGPlayUser) {
                                        actReference.getUtilityBillBinding().primaryButton.visibility =
                                            View.VISIBLE
                                        actReference.getUtilityBillBinding().secondaryButton.visibility =
                                            View.GONE
                                        actReference.setAmountField("", true)
                                    } else if (vb == 1 || vb == 2) {
                                        actReference.getUtilityBillBinding().primaryButton.visibility =
                                            View.GONE
                                        actReference.getUtilityBillBinding().secondaryButton.visibility =
                                            View.VISIBLE
                                        actReference.setAmountField("", false)
                                        // Clicks on the secondary button run case 2, which builds
                                        // the field payload and asks for location before fetching.
                                        actReference.getUtilityBillBinding().secondaryButton.setOnClickListener(
                                            ClickListenerWrapper(1,UtilityBillCallback(actReference,2)))
                                    } else {
                                        actReference.getUtilityBillBinding().primaryButton.visibility =
                                            View.VISIBLE
                                        actReference.getUtilityBillBinding().secondaryButton.visibility =
                                            View.GONE
                                        actReference.setAmountField("", true)
                                    }
                                } else actReference.renderFieldsOrMessage(
                                    actReference.getString(R.string.no_data_found),
                                    false
                                )
                            }
                            RequestType.FETCH -> {
                                // In the FETCH stage STMSG must be an object. When it holds a
                                // BILLRESP object, a bill bottom sheet is shown; otherwise its
                                // key/value pairs are written into the info text.
                                val msgObj = mrResp.getJSONObject("STMSG")
                                if (msgObj.has("BILLRESP")) {
                                    val billResp = msgObj.getJSONObject("BILLRESP")
                                    val reqId = msgObj.optString("REQID")
                                    // A missing AMTOPT becomes an empty array, and the amount list
                                    // is then hidden.
                                    val amtArr = if (msgObj.has("AMTOPT")) msgObj.getJSONArray(
                                        "AMTOPT"
                                    ) else JSONArray()
                                    // Build Amount options list
                                    val root = actReference.layoutInflater.inflate(
                                        R.layout.dialog_billevenue,
                                        null,
                                        false
                                    )
                                    // The binding is attached to the inflated dialog_billevenue
                                    // layout, which then becomes the sheet's content.
                                    val otpDialogBinding = OtpDialogBinding.bind(root)
                                    val dialog = BottomSheetDialog(actReference)
                                    val amountList = ArrayList<AmountOption>()

                                    // Get Amount list
                                    try {
                                        // A parse failure stops the loop and shows an exception
                                        // dialog, but the sheet still opens with the options read
                                        // before the failure. For example, if the third entry is
                                        // not an object, the sheet shows two options.
                                        for (i in 0 until amtArr.length()) {
                                            // Current Object inside the JSONArray
                                            val currentObj = amtArr.getJSONObject(i)

                                            // Collecting Amount Value
                                            val amtVal = currentObj.optDouble("AMTVAL",0.0)

                                            // Collecting Amount Name
                                            val amtNM = currentObj.optString("AMTNM","")

                                            // A missing AMTVAL is stored as 0.0 and a missing
                                            // AMTNM as an empty name.
                                            amountList.add(AmountOption(amtVal,amtNM))
                                        }
                                    }
                                    catch (exe:Exception){
                                        DialogUtils.showStatusDialog(2,actReference,"Exception!",exe.message.toString())
                                    }

                                    dialog.setContentView(otpDialogBinding.root)
                                    // Neither the back key nor a touch outside the sheet closes
                                    // it.
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    // window is unwrapped with !!, so the sheet must already have
                                    // a window at this point.
                                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                                    // assign data
                                    otpDialogBinding.tvCustName.setText(
                                        billResp.optString(
                                            "Customer-Name",
                                            ""
                                        )
                                    )
                                    otpDialogBinding.tvBillerName.setText(
                                        billResp.optString(
                                            "Biller-Name",
                                            ""
                                        )
                                    )
                                    otpDialogBinding.tvBillDate.setText(
                                        billResp.optString(
                                            "Bill-Date",
                                            ""
                                        )
                                    )
                                    otpDialogBinding.tvBillPeriod.setText(
                                        billResp.optString(
                                            "Bill-Period",
                                            ""
                                        )
                                    )
                                    otpDialogBinding.tvBillNo.setText(
                                        billResp.optString(
                                            "Bill-Number",
                                            ""
                                        )
                                    )
                                    otpDialogBinding.tvDueDate.setText(
                                        billResp.optString(
                                            "DueDate",
                                            ""
                                        )
                                    )
                                    // The total is taken from BILLRESP's BAMT, not from the amount
                                    // options.
                                    otpDialogBinding.etTotalAmt.setText(
                                        billResp.optString(
                                            "BAMT",
                                            ""
                                        )
                                    )

                                    // Set amount recyclerview
                                    if (amtArr.length() > 0){
                                        otpDialogBinding.rvCheckedAmt.visibility = View.VISIBLE
                                        // The adapter's item actions go to an ActionHandler built
                                        // with case 2, the bill response and this dialog's
                                        // binding, so it can update this sheet.
                                        val actionHandler = ActionHandler(billResp,otpDialogBinding,actReference,2)
                                        val adapter = SettingsListAdapter(amountList, actionHandler)
                                        otpDialogBinding.rvCheckedAmt.setHasFixedSize(false)
                                        otpDialogBinding.rvCheckedAmt.layoutManager = LinearLayoutManager(actReference)
                                        otpDialogBinding.rvCheckedAmt.adapter = adapter
                                    }
                                    else{
                                        otpDialogBinding.rvCheckedAmt.visibility = View.GONE
                                    }

                                    // Typing in the amount field is observed by a
                                    // SearchTextWatcher built with case 0 and the same binding.
                                    otpDialogBinding.etAmountCCF.addTextWatcher(SearchTextWatcher(0,otpDialogBinding,actReference))
                                    // Proceed runs case 1 of this class, which calls
                                    // confirmPayment on the activity.
                                    otpDialogBinding.btnProceed.setOnClickListener(ClickListenerWrapper(1,UtilityBillCallback(actReference,1)))

                                    // Show Dialog
                                    dialog.show()

                                } else {
                                    // Each pair becomes one line with hyphens in the key turned
                                    // into spaces. For example, "Customer-Name": "Ravi" gives
                                    // "Customer Name : Ravi". getString also converts number
                                    // values to text.
                                    val sb = StringBuilder()
                                    for (key in msgObj.keys()) {
                                        val value = msgObj.getString(key)
                                        val sanitized = key.replace("-", " ")
                                        sb.append(sanitized).append(" : ").append(value).append("\n")
                                        // Keys that contain "name", in any letter case, copy their
                                        // value into every SmartInputField whose hint contains
                                        // "name".
                                        if (sanitized.contains("name",true)){
                                            for (i in 0 until actReference.getUtilityBillBinding().fieldContainer.childCount) {
                                                val view = actReference.getUtilityBillBinding().fieldContainer.getChildAt(i)
                                                if (view is SmartInputField) {
                                                    if (view.getHint().isNotEmpty() && view.getHint().contains("name",true)) {
                                                        view.setText(value)
                                                    }
                                                }
                                            }
                                        }
                                        // Keys that contain "mobile" fill every SmartInputField
                                        // whose fieldType is 7. A key that contains both words
                                        // fills both kinds of field.
                                        if (sanitized.contains("mobile",true)){
                                            for (i in 0 until actReference.getUtilityBillBinding().fieldContainer.childCount) {
                                                val view = actReference.getUtilityBillBinding().fieldContainer.getChildAt(i)
                                                if (view is SmartInputField) {
                                                    if (view.fieldType == 7) {
                                                        view.setText(value)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    actReference.getUtilityBillBinding().infoText.setVisibility(View.VISIBLE)
                                    actReference.getUtilityBillBinding().infoText.text = sb.toString()
                                    // The amount keys are looked up on MRRESP, not on STMSG. The
                                    // first key present in the order BAMT, Due-Amount, Net-amount
                                    // wins; if none is present, a not-found dialog is shown.
                                    when {
                                        mrResp.has("BAMT") -> {
                                            val amount = mrResp.optString("BAMT", "0")
                                            actReference.setAmountField(amount, true)
                                        }
                                        mrResp.has("Due-Amount") -> {
                                            val amount = mrResp.optString("Due-Amount", "0")
                                            actReference.setAmountField(amount, true)
                                        }
                                        mrResp.has("Net-amount") -> {
                                            val amount = mrResp.optString("Net-amount", "0")
                                            actReference.setAmountField(amount, true)
                                        }
                                        else -> {
                                            DialogUtils.showStatusDialog(
                                                2,
                                                actReference, "Not Found!", "Amount Details Not Found!"
                                            )
                                        }
                                    }
                                }
                            }

                            RequestType.MASTER -> {
                                // DF and VF are added at the same index, so a display entry and
                                // its stored value stay paired. Each empty entry shows an error
                                // dialog, but the loop goes on.
                                val stMsgArray = ParentActivity.toJsonArray(mrResp["STMSG"])
                                val displayValues = ArrayList<String>()
                                val storeValues = ArrayList<String>()
                                for (i in 0 until stMsgArray.length()) {
                                    val objValue = stMsgArray.getJSONObject(i)
                                    if (objValue.length() > 0) {
                                        val df = objValue.optString("DF")
                                        val vf = objValue.optString("VF")
                                        displayValues.add(df)
                                        storeValues.add(vf)
                                    } else DialogUtils.showStatusDialog(
                                        2,
                                        actReference, "Error!", "Master Data Not Found!"
                                    )
                                }
                                val container = actReference.getUtilityBillBinding().fieldContainer
                                // The spinner is found by tag, built from fieldTagPrefix plus the
                                // current masterValueEvent value. A CommonSpinnerView with that
                                // tag must exist inside fieldContainer.
                                val tagName = "${actReference.fieldTagPrefix}${actReference.masterValueEvent.value}"
                                val spView = container.findViewWithTag<CommonSpinnerView>(tagName)
                                spView.setItems(
                                    displayValues,
                                    storeValues
                                )
                                // selectedIndex is advanced before updateMasterValue runs, so that
                                // call sees the incremented index.
                                actReference.selectedIndex++
                                actReference.updateMasterValue()
                            }

                            RequestType.PAY -> {
                                // STMSG, or a fixed fallback text when it is missing, is shown in
                                // a success dialog that carries ActionCallable case 10 for the
                                // activity.
                                val sbMsg = mrResp.optString("STMSG", "App : No Response!!")
                                DialogUtils.showCallbackStatusDialog(
                                    activity,
                                    1,
                                    "Success!",
                                    sbMsg,
                                    false,
                                    ActionCallable(10,activity)
                                )
                            }

                            RequestType.IMAGE -> {
                                // optString returns an empty string when LOGO is missing, and the
                                // save is then skipped.
                                val stmsg = mrResp.optJSONObject("STMSG").optString("LOGO")
                                if (stmsg.isNotEmpty()) {
                                    val decodedBytes = Base64.decode(stmsg, Base64.DEFAULT)
                                    val bitmap = decodedBytes?.let {
                                        // decodeByteArray returns null for bytes that are not an
                                        // image, and nothing is written in that case.
                                        BitmapFactory.decodeByteArray(
                                            it,
                                            0,
                                            it.size
                                        )
                                    }
                                    if (bitmap != null) {
                                        // The logo is saved as
                                        // operator_images/opr_<pendingInput>.png under filesDir.
                                        // pendingInput was set to the operator's service ID in
                                        // case 3, so service ID 12 gives opr_12.png. mkdirs also
                                        // creates any missing parent directories.
                                        val directory = File(activity.filesDir, "operator_images")
                                        if (!directory.exists()) directory.mkdirs()
                                        val file = File(
                                            directory,
                                            "opr_${activity.pendingInput}.png"
                                        )
                                        // use closes the stream even if compress throws. The
                                        // quality value of 100 is ignored for PNG, which is
                                        // lossless.
                                        FileOutputStream(file).use { out ->
                                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                                            out.flush()
                                        }
                                    }
                                }
                            }

                            else -> {
                                // A successful response in any stage not handled above is shown as
                                // an unknown call, with STMSG as its text.
                                val sbMsg = mrResp.optString("STMSG", "App : No Response!!")
                                DialogUtils.showStatusDialog(
                                    2,
                                    actReference, "Unknown Call!", sbMsg
                                )
                            }
                        }
                    } else {
                        // Non-success status code

                        DialogHelper.dialog?.let { if (it.isShowing) it.dismiss() }
                        // On a failure status, the FIELD stage puts the no-data emoji and the
                        // server message in the field area. The IMAGE stage stays silent, and
                        // every other stage shows a failure dialog.
                        when (currentReqType) {
                            RequestType.FIELD -> actReference.renderFieldsOrMessage(
                                actReference.getString(R.string.no_data_emoji) + mrResp.optString(
                                    "STMSG",
                                    "App : No Response!!"
                                ), false
                            )
                            // Logo failures are not reported
                            RequestType.IMAGE -> {}
                            else -> DialogUtils.showStatusDialog(
                                2, actReference,
                                "Failed!", mrResp.optString("STMSG", "App : No Response!!")
                            )
                        }
                    }
                    // Every parsed response outside the FIELD stage raises the counter, whether it
                    // succeeded or failed. Case 3 compares this count with the number of
                    // operators.
                    if (actReference.currentStage != RequestType.FIELD) actReference.fieldErrorEvent.setValue(actReference.fieldErrorEvent.value!! + 1)
                }

            }

            // The clicked view is not read. The click only starts payment confirmation.
            1->{
                val activity = activity
                val v = p1 as View

                activity.confirmPayment()
            }

            2->{
                val activity = activity
                val v = p1 as View

                // Without a selected operator, a field-missing dialog is shown instead.
                if (activity.selectedOperator != null) {
                    // When buildFieldPayload returns null, nothing else happens. Otherwise the
                    // payload goes to requestLocation inside an OperatorFetchAction built with
                    // case 1.
                    activity.buildFieldPayload(
                        true,
                        false
                    )?.let {
                        activity.requestLocation(OperatorFetchAction(activity,it,

                            1
                        ))
                    }
                } else DialogUtils.showStatusDialog(
                    2,
                    activity,
                    "Field Missing!",
                    "Please select operator first"
                )
            }

            3->{
                val activity = activity
                val pos = p1 as Int?

                val fetchAttemp:Int? = activity.fieldErrorEvent.value
                // Once the counter equals the number of operators, counter observers tied to the
                // activity are removed and the picker opens. For example, with three operators,
                // counter values 0, 1 and 2 lead to logo requests, and 3 opens the picker.
                if (fetchAttemp != null && fetchAttemp == activity.operatorList.size) {
                    DialogHelper.dialog?.let { if (it.isShowing) it.dismiss() }
                    activity.fieldErrorEvent.removeObservers(activity)
                    activity.showOperatorPicker()
                } else {
                    // In this branch pos must be non-null and within operatorList, and the item
                    // must be an OperatorInfo with a non-null serviceID. Otherwise !!, the cast or
                    // the index throws.
                    val selectedObject = activity.operatorList[pos!!]
                    val oprCode = (selectedObject as OperatorInfo).serviceID!!
                    // The service ID is kept in pendingInput so the IMAGE handler can name the
                    // saved file after it.
                    activity.pendingInput = oprCode
                    // The stage is set before the request, so case 0 parses the reply as a logo.
                    activity.currentStage = RequestType.IMAGE
                    val xmlData = "<REQTYPE>GSLOGO</REQTYPE><SID>$oprCode</SID>"
                    activity.getViewModel().request(
                        activity,
                        xmlData,
                        "GetServiceLogo",
                        ServiceType.SERVICE,
                        false
                    )
                }
            }

            4->{
                val activity = activity
                val fid = p1 as String

                // The MASTER stage is set before the request, so the reply fills the spinner
                // tagged with the current master value.
                activity.currentStage = RequestType.MASTER
                val xmlData = "<REQTYPE>UBGML</REQTYPE><FID>$fid</FID>"
                activity.getViewModel().request(
                    activity,
                    xmlData,
                    "UB_GetMasterList",
                    ServiceType.SERVICE,
                    true
                )
            }

            5->{
                val activity = activity
                val v = p1 as View

                // The click only reopens the operator picker; the view is not read.
                activity.showOperatorPicker()
            }

            6->{
                val activity = activity
                val v = p1 as View

                // Behaves the same as case 1: the click only starts payment confirmation.
                activity.confirmPayment()
            }

            else->{
                val activity = activity
                val operatorInfo = p1 as OperatorInfo

                // The chosen operator is stored and displayed before fetchFieldList runs, and the
                // selection dialog is closed if it is still showing.
                activity.selectedOperator = operatorInfo
                activity.showSelectedOperator()
                activity.fetchFieldList()
                SelectDialogHelper.dialog
                    ?.let { if (it.isShowing) it.dismiss() }
            }

        }
        // Every case returns Unit, so callers get no result from invoke.
        return Unit
    }
}
