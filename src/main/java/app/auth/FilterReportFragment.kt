/*
 * Shows a bottom-sheet filter form for a report and hands back the chosen filter as a map.
 * onViewCreated reads the report type from the arguments, wires the date fields and buttons, and
 * reveals only the inputs that type uses, loading member lists through TypedDelegate in a
 * coroutine. Date picks go through showDatePicker and then applyDatePick, which store the from and
 * to texts. On apply, filterResultOf reads the binding, using each control's visibility to decide
 * whether its value goes into the map, and the map goes to viewModel and onApply before the sheet
 * closes.
 */
package app.auth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import app.base.BaseBottomSheetFragment
import app.auth.sheet.ExpandedFormBinding
import app.dispatch3.TypedDelegate
import app.handlers.DatePickerListenerWrapper
import app.menu.click.ClickListenerWrapper
import app.session.NavigationType
import app.session.SessionPrefs as UserSession
import com.elnolio.customViews.CommonSpinnerView
import com.google.android.material.datepicker.DateValidatorPointBackward

import com.elnolio.R
import com.elnolio.preference.AppDatabase
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class FilterReportFragment : BaseBottomSheetFragment() {

    private var _binding: ExpandedFormBinding? = null
    /**
     * Throws NullPointerException when read before onCreateView or after onDestroyView, so touch
     * it only while the view exists; currentBinding is the form that returns null instead.
     */
    private val binding get() = _binding!!
    /** The binding for the Java fillers (SpinnerUpdater); null after the view is destroyed. */
    val currentBinding: ExpandedFormBinding? get() = _binding
    /**
     * Read from the "nav_type" argument in onViewCreated; the cast throws if that argument is
     * missing, and filterResult must not run before it is set.
     */
    private lateinit var navigationType: NavigationType
    private lateinit var reportRepository: TypedDelegate
    /**
     * Receives the filter map together with navigationType when the apply button is pressed; if it
     * is left null, only onApply is told.
     */
    @JvmField var viewModel: DataCallback? = null
    /** Set by ParentActivity.showFilterDialog: receives the chosen filter map. */
    @JvmField var onApply: ((Any?) -> Unit)? = null
    private var spType = ""
    /**
     * Both date texts hold dd/MM/yyyy strings; onViewCreated sets them to today, and each
     * applyDatePick call replaces one of them.
     */
    private var fromDateText: String = ""
    @JvmField var toDateText: String = ""
    /**
     * Cleared and refilled with the loaded members; their toString gives the spinner labels and
     * their ids give the values.
     */
    @JvmField val items = ArrayList<Any>()
    @JvmField val selectedItems = ArrayList<Any>()
    /**
     * One formatter serves the default dates and every picked date, so all date texts share the
     * same day/month/year shape.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Day limit for applyDatePick; 0 or less turns the limit off, so picked dates are kept as they
     * are.
     */
    @JvmField var maxDaysBack = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching to the container; the returned root becomes the fragment's
        // view.
        _binding = ExpandedFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected; any later read of binding
        // throws.
        _binding = null
    }

    override fun onViewCreated(view: View) {
        // Needs the arguments bundle with "nav_type" set; the cast and the !! below throw when the
        // bundle or that entry is absent.
        navigationType = arguments?.getSerializable("nav_type") as NavigationType
        arguments?.getBoolean("isPast", true)!!
        spType = arguments?.getString("SPTP", "")!!
        reportRepository = TypedDelegate(AppDatabase.getInstance(requireContext()).reportDao())
        // The subtitle field holds the from date and the detail field the to date; each opens the
        // picker and passes isToDate to match.
        binding.subtitleText.setOnClickListener(
            ClickListenerWrapper(onClick = { view ->
                showDatePicker(
                    true,
                    onSelected = { date ->
                        applyDatePick(date, false, dateFormat)
                    })
            })
        )
        binding.detailText.setOnClickListener(
            ClickListenerWrapper(onClick = { view ->
                showDatePicker(
                    false,
                    onSelected = { date ->
                        applyDatePick(date, true, dateFormat)
                    })
            })
        )

        binding.titleText.setOnClickListener(
            ClickListenerWrapper(onClick = { view ->
                dismiss()
            })
        )
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->

        }
        // Branches are keyed by the NavigationType ordinal of the report being filtered
        when (navigationType.ordinal) {
            // Each branch only changes which controls are visible and fills spinners;
            // filterResultOf later reads visibility, so showing a control is what puts its value
            // into the result.
            48 -> {
                binding.layoutOne.visibility = View.VISIBLE
                binding.firstButton.visibility = View.VISIBLE
            }
            54 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                val smartSpinner = binding.spMember
                smartSpinner.visibility = View.VISIBLE
                binding.rgWalletSelection.visibility = View.GONE

                // With a DMR wallet the user chooses a wallet; otherwise the regular button is
                // checked, so filterResultOf reports wallet type "1".
                if (UserSession.instance.isDMRWallet) {
                    binding.rgWalletSelection.visibility = View.VISIBLE
                } else {
                    binding.rbRegular.isChecked = true
                }
                // items is cleared before filling, then labels and ids are built from the same
                // list in the same order, so label i pairs with id i in the spinner.
                lifecycleScope.launch {
                    val members = reportRepository.getAllMember()
                    items.clear()
                    items.addAll(members)
                    val ids = members.map { it.id }

                    smartSpinner.setItems(
                        items = items.map { it.toString() },
                        value = ids
                    )
                }
            }
            61 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
            }
            62 -> {
                binding.spStatus.visibility = View.VISIBLE
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.etSenderMob.visibility = View.VISIBLE
                binding.etTrnNo.visibility = View.VISIBLE
                val smartSpinner = binding.spStatus
                // The name and ID arrays pair by position, so they must have the same length and
                // order; entry 0 of each forms the first choice.
                val rechargeStatus: Array<String> = requireContext().resources.getStringArray(R.array.upiStatusName)
                val rechargeStatusValue: Array<String> = requireContext().resources.getStringArray(R.array.upiStatusID)
                val items = mutableListOf<String>()
                val values = mutableListOf<String>()
                rechargeStatus.toCollection(items)
                rechargeStatusValue.toCollection(values)
                smartSpinner.setItems(
                    items = items,
                    value = values
                )

                smartSpinner.setDefaultSelection(0)
            }
            67, 68 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.etSenderMob.visibility = View.VISIBLE
                binding.etRecMob.visibility = View.VISIBLE
                // Within this shared branch the refund report shows a transaction-number field,
                // while the other type gets a status spinner.
                if (navigationType == NavigationType.MTRANS_REFUND) {
                    binding.etTrnNo.visibility = View.VISIBLE
                } else {
                    binding.spStatus.visibility = View.VISIBLE
                    val smartSpinner = binding.spStatus
                    val rechargeStatus: Array<String> = requireContext().resources.getStringArray(R.array.mTransTrnStatusName)
                    val rechargeStatusValue: Array<String> = requireContext().resources.getStringArray(R.array.mTransTrnStatusID)
                    val items = mutableListOf<String>()
                    val values = mutableListOf<String>()
                    rechargeStatus.toCollection(items)
                    rechargeStatusValue.toCollection(values)
                    smartSpinner.setItems(
                        items = items,
                        value = values
                    )
                    smartSpinner.setDefaultSelection(0)
                }
            }
            37 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
            }
            38, 44 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                binding.spMember.visibility = View.VISIBLE
                // Only MEM_LEDGER touches the wallet controls in this branch.
                if (navigationType == NavigationType.MEM_LEDGER) {
                    if (UserSession.instance.isDMRWallet) {
                        binding.rgWalletSelection.visibility = View.VISIBLE
                    } else {
                        binding.rbRegular.isChecked = true
                    }
                }
                // This load runs in the view's lifecycle scope, so it is cancelled when the view
                // is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    val members = reportRepository.getAllMember()
                    items.clear()
                    items.addAll(members)
                    val ids = members.map { it.id }
                    binding.spMember.setItems(
                        items.map { it.toString() },
                        ids
                    )
                }
            }
            39 -> {
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
            }
            40 -> {
                binding.spStatus.visibility = View.VISIBLE
                binding.spOperator.visibility = View.VISIBLE
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                val smartSpinner = binding.spStatus
                val rechargeStatus: Array<String> = requireContext().resources.getStringArray(R.array.trnStatusName)
                val rechargeStatusValue: Array<String> = requireContext().resources.getStringArray(R.array.trnStatusID)
                val items = mutableListOf<String>()
                val values = mutableListOf<String>()
                rechargeStatus.toCollection(items)
                rechargeStatusValue.toCollection(values)
                smartSpinner.setItems(
                    items = items,
                    value = values
                )

                lifecycleScope.launch {
                    val members = reportRepository.getAllRecieptOperator()
                }
            }
            41 -> {
                binding.llTrnStatusView.visibility = View.VISIBLE
            }
            42 -> {

            }
            43 -> {
                binding.spStatus.visibility = View.VISIBLE
                binding.spTrnMode.visibility = View.VISIBLE
                binding.chipGroup.visibility = View.VISIBLE
                binding.llDateView.visibility = View.VISIBLE
                val smartSpinner = binding.spStatus
                val rechargeStatus: Array<String> = requireContext().resources.getStringArray(R.array.topupTrnStatus)
                val rechargeStatusValue: Array<String> = requireContext().resources.getStringArray(R.array.topupTrnStatusID)
                val items = mutableListOf<String>()
                val values = mutableListOf<String>()
                rechargeStatus.toCollection(items)
                rechargeStatusValue.toCollection(values)
                smartSpinner.setItems(
                    items = items,
                    value = values
                )
                lifecycleScope.launch {
                    val members = reportRepository.getAllTopupOperator()

                }

            }
            else -> {
                // An unmatched ordinal only shows a toast; the dates and buttons below are still
                // wired.
                Toast.makeText(requireContext(), "Unknow Report Type", Toast.LENGTH_SHORT).show()
            }
        }
        // Both dates start at today, so applying without picking filters a single day.
        var dateTime = Calendar.getInstance()
        toDateText = dateFormat.format(dateTime.time)
        fromDateText = dateFormat.format(dateTime.time)
        binding.subtitleText.text = fromDateText
        binding.detailText.text = toDateText
        binding.secondButton.setOnClickListener(ClickListenerWrapper({ dismiss() }))
        // filterResult reads the binding, so it runs before dismiss; the same map goes to
        // viewModel with the report type and then to onApply.
        binding.firstButton.setOnClickListener(
            ClickListenerWrapper(onClick = {
                val result = filterResult()
                viewModel?.onResult(result, navigationType)
                onApply?.invoke(result)
                dismiss()

            })
        )
    }

    /**
     * Snapshots the current form state; it needs a live binding and an initialised navigationType.
     */
    private fun filterResult() = filterResultOf(binding, navigationType, fromDateText, toDateText)

    fun applyDatePick(
        selectedDate: Date,
        isToDate: Boolean,
        dateFormat: SimpleDateFormat
    ) {
        // The current time is the reference for the day limit; the picked date is only used in the
        // branches with no limit.
        val ongoingDateCal = Calendar.getInstance()
        val pickedDateCal = Calendar.getInstance().apply {
            time = selectedDate
        }
        if (isToDate) {

            if (maxDaysBack > 0) {
                val maxAllowedCal = Calendar.getInstance()
                if (maxDaysBack > 0) {
                    maxAllowedCal.add(Calendar.DAY_OF_YEAR, maxDaysBack)
                }
                if (maxAllowedCal.after(ongoingDateCal)) {
                    maxAllowedCal.time = ongoingDateCal.time
                }
                toDateText = dateFormat.format(maxAllowedCal.time)
                binding.detailText.text = toDateText
            } else {
                // Without a day limit the picked date is taken as it is.
                toDateText = dateFormat.format(pickedDateCal.time)
                binding.detailText.text = toDateText
            }
        } else {
            if (maxDaysBack > 0) {
                val maxAllowedCal = Calendar.getInstance()
                // Counts back from the current time: with maxDaysBack 30 the from date becomes the
                // day 30 days before today.
                maxAllowedCal.add(Calendar.DAY_OF_YEAR, -maxDaysBack)

                fromDateText = dateFormat.format(maxAllowedCal.time)
                binding.subtitleText.text = fromDateText
            } else {
                fromDateText = dateFormat.format(pickedDateCal.time)
                binding.subtitleText.text = fromDateText
            }
        }
    }

    fun showDatePicker(
        isPastDate: Boolean,
        onSelected: (Date) -> Unit
    ) {
        // Start of today in UTC milliseconds, used both as the preselected day and as the upper
        // bound.
        val nowInMs = MaterialDatePicker.todayInUtcMilliseconds()
        // before() accepts only dates earlier than its point; adding 1 ms moves the point just
        // past the start of today, so today stays selectable and later days are disabled.
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.before(1L + nowInMs))
            .build()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Past Date")
            .setCalendarConstraints(constraints)
            .setSelection(nowInMs)
            .build()
        // onSelected is handed to the handler together with this fragment and the isPastDate flag.
        val datePickerListener = DatePickerSelectionHandler(onSelected, this, isPastDate)
        picker.addOnPositiveButtonClickListener(DatePickerListenerWrapper(datePickerListener))
        // Shown through the parent fragment manager under the tag "DATE_PICKER".
        picker.show(parentFragmentManager, "DATE_PICKER")
    }
}

/** Named-argument form used above (items, value) of CommonSpinnerView.setItems. */
private fun CommonSpinnerView.setItems(items: List<String>, value: List<String>) = setItems(items, value, "Select")

/** The chosen filter as the report screens read it (dates dd/MM/yyyy; empty text for fields left out). */
private fun FilterReportFragment.filterResultOf(
    binding: ExpandedFormBinding, type: NavigationType, fromDate: String, toDate: String
): HashMap<String, Any> {
    // Every key is always present; the status, operator and member keys carry empty text when
    // their control is hidden.
    val map = HashMap<String, Any>()
    map["KEY_FROM_DT"] = fromDate
    map["KEY_TO_DT"] = toDate
    // Visibility, set per report type in onViewCreated, decides whether a spinner's value counts.
    map["KEY_STATUS"] = if (binding.spStatus.visibility == View.VISIBLE) binding.spStatus.getSelectedValue() else ""
    // The operator spinner is checked first, so if both it and the mode spinner were visible the
    // operator value would win.
    map["KEY_OPR"] = when {
        binding.spOperator.visibility == View.VISIBLE -> binding.spOperator.getSelectedValue()
        binding.spTrnMode.visibility == View.VISIBLE -> binding.spTrnMode.getSelectedValue()
        else -> ""
    }
    map["KEY_MCODE"] = if (binding.spMember.visibility == View.VISIBLE) binding.spMember.getSelectedValue() else ""
    // Gives "1" when the regular button is checked or the wallet group is hidden; "2" only when
    // the group is visible and regular is not checked.
    map["KEY_WTYPE"] = if (binding.rbRegular.isChecked || binding.rgWalletSelection.visibility != View.VISIBLE) "1" else "2"
    // The text inputs are read whatever their visibility, so a hidden field contributes whatever
    // text it holds.
    map["KEY_TRN_NO"] = binding.etTrnNo.getText()
    map["KEY_CUST_NO"] = binding.etCustNo.getText()
    map["KEY_SENDER"] = binding.etSenderMob.getText()
    map["KEY_RECIPIENT"] = binding.etRecMob.getText()
    // Only COMPLAINT_STATUS adds this flag, so for other report types the key is absent.
    if (type == NavigationType.COMPLAINT_STATUS) map["KEY_NOT_REM"] = true
    return map
}

