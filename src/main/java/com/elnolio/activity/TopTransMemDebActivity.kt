/*
 * Drives a form screen for the TOPUP_TRANS and MEM_DEBIT navigation types. onCreate looks up nine
 * child views, binds them and reads NAV_DATA. It then adjusts visibility for MEM_DEBIT, sets
 * dialogSelector and calls fetchMemberList(true). Member spinner selections go to a
 * MemberSelectionListener, and the submit button and the view model's responses go to
 * TopTransCallback instances in modes 1 and 0. Both public fields, binding and navigationType3,
 * are set before any of these handlers is attached.
 */
package com.elnolio.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.activity.viewModels
import androidx.viewbinding.ViewBindings
import merchant.mr.ApiClient
import app.binding.ContainerBinding
import app.menu.click.ClickListenerWrapper
import com.elnolio.R
import com.elnolio.customViews.CommonSpinnerView
import com.elnolio.customViews.SmartInputField
import dialog.PropertyDelegate
import app.handlers.DelegatingCallback
import handlers.MemberSelectionListener
import handlers.TopTransCallback
import navigation.NavData
import app.session.NavigationType

class TopTransMemDebActivity : ParentActivity() {

    lateinit var binding: ContainerBinding
    val viewModel: ApiClient by viewModels()
    /**
     * Defaults to TOPUP_TRANS. onCreate replaces it from KEY_NAV_TYPE before any listener or
     * observer is attached.
     */
    var navigationType3: NavigationType = NavigationType.TOPUP_TRANS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_top_trans_mem_deb, null, false)
        // Each lookup records its id first, so a null at any depth leaves id naming the missing
        // view for the exception at the end. Because of the nesting, a later view is searched only
        // after every earlier one was found.
        var id = R.id.btnSubmit
        val button = ViewBindings.findChildViewById<Button>(rootView, R.id.btnSubmit)
        if (button != null) {
            id = R.id.etAmount
            val amountField = ViewBindings.findChildViewById<SmartInputField>(rootView, R.id.etAmount)
            if (amountField != null) {
                id = R.id.etReason
                val reasonField = ViewBindings.findChildViewById<SmartInputField>(rootView, R.id.etReason)
                if (reasonField != null) {
                    id = R.id.etRemarks
                    val remarksField = ViewBindings.findChildViewById<SmartInputField>(rootView, R.id.etRemarks)
                    if (remarksField != null) {
                        id = R.id.llMemDetails
                        val memDetailsLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llMemDetails)
                        if (memDetailsLayout != null) {
                            id = R.id.llVoucherEntry
                            val voucherEntryLayout =
                                ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.llVoucherEntry)
                            if (voucherEntryLayout != null) {
                                id = R.id.spMember
                                val memberSpinner =
                                    ViewBindings.findChildViewById<CommonSpinnerView>(rootView, R.id.spMember)
                                if (memberSpinner != null) {
                                    id = R.id.switchVoucherEntry
                                    val voucherSwitch =
                                        ViewBindings.findChildViewById<Switch>(rootView, R.id.switchVoucherEntry)
                                    if (voucherSwitch != null) {
                                        id = R.id.tvMemDetails
                                        val memDetailsView =
                                            ViewBindings.findChildViewById<TextView>(rootView, R.id.tvMemDetails)
                                        // The root is cast to LinearLayout only once all nine
                                        // views exist. A root of another type throws
                                        // ClassCastException at that cast.
                                        if (memDetailsView != null) {
                                            // Field order matters. firstView is the button, then
                                            // come amount, reason, remarks, the member-details
                                            // layout, the voucher-entry layout, the spinner as
                                            // ninthView, the switch seventhView, the text eighthView.
                                            binding = ContainerBinding(
                                                rootView as LinearLayout,
                                                button,
                                                amountField,
                                                reasonField,
                                                remarksField,
                                                memDetailsLayout,
                                                voucherEntryLayout,
                                                memberSpinner,
                                                voucherSwitch,
                                                memDetailsView
                                            )
                                            setContentView(binding.rootView)

                                            // NAV_DATA must be present, or the !! throws. From API
                                            // 33 the typed getSerializableExtra overload is used,
                                            // and below it the untyped result is cast.
                                            val navData = (if (Build.VERSION.SDK_INT >= 33) {
                                                intent.getSerializableExtra("NAV_DATA", NavData::class.java)
                                            } else {
                                                intent.getSerializableExtra("NAV_DATA") as? NavData
                                            })!!
                                            // The cast throws if KEY_NAV_TYPE is missing or holds
                                            // another type.
                                            navigationType3 = navData.extraData["KEY_NAV_TYPE"] as NavigationType
                                            setToolbarTitle("${navData.title}")

                                            // Only MEM_DEBIT changes visibility: thirdView is
                                            // forced visible, and fourthView and sixthView are
                                            // hidden. For every other type the inflated layout's
                                            // visibilities stay as they are.
                                            if (navigationType3 == NavigationType.MEM_DEBIT) {
                                                binding.thirdView.visibility = View.VISIBLE
                                                binding.fourthView.visibility = View.GONE
                                                binding.sixthView.visibility = View.GONE
                                            }
                                            // dialogSelector is assigned before the
                                            // fetchMemberList(true) call. The spinner listener,
                                            // the submit handler and the response observer are
                                            // attached only after that call returns.
                                            dialogSelector = PropertyDelegate(9, this)
                                            fetchMemberList(true)

                                            (binding.ninthView as CommonSpinnerView).setOnItemSelectedListener(MemberSelectionListener(0, this))
                                            // Submit clicks pass through ClickListenerWrapper to
                                            // TopTransCallback in mode 1.
                                            binding.firstView.setOnClickListener(
                                                ClickListenerWrapper(1, TopTransCallback(this, 1))
                                            )
                                            // Responses reach TopTransCallback in mode 0. This
                                            // observer is registered last, after the
                                            // fetchMemberList call.
                                            viewModel.response.observe(
                                                this,
                                                DelegatingCallback(TopTransCallback(this, 0), 15)
                                            )
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // resource name for the message.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
