/*
 * Suspend loaders that fill particular screens from their repositories or session data, plus a
 * class that picks one loader by an integer kind and runs it. Most loaders collect a flow and pass
 * each emission to the screen's callback, so they return only when that flow completes or the
 * coroutine is cancelled. The utility loader instead takes one snapshot of operators, refills the
 * screen's operator list and chooses which view state to show. The receipt loader renders a bitmap
 * on the IO dispatcher, then stores it and shows it on the caller's context.
 */
package app.handlers

import androidx.core.view.isVisible
import com.elnolio.R
import com.elnolio.activity.DTHActivity
import com.elnolio.activity.HomeActivity
import com.elnolio.activity.KYCActivity
import com.elnolio.activity.PostpaidActivity
import com.elnolio.activity.Prepaid
import com.elnolio.activity.TopupReqActivity
import com.elnolio.activity.UtilityBillActivity
import app.auth.ReceiptDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.session.SessionPrefs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import views.DialogHelper

internal suspend fun DTHActivity.loadDthOperators() {
    repository.queryOperatorsByType(getString(R.string.ser_type_dth)).collect { operators ->
        onOperatorsLoaded(operators)
    }
}

// The shared flow never completes, so this only ends when the coroutine is cancelled.
internal suspend fun HomeActivity.loadHomeBalance() {
    SessionPrefs.balanceHolder.sink.collect { updateHomeSalesAccount() }
}

internal suspend fun KYCActivity.loadKycMembers() {
    repository.queryAllMembers().collect { members ->
        onMembersLoaded(members)
    }
}

internal suspend fun PostpaidActivity.loadPostpaidOperators() {
    repository.queryOperatorsByType(getString(R.string.ser_type_postpaid)).collect { operators ->
        onOperatorsLoaded(operators)
    }
}

internal suspend fun Prepaid.loadPrepaidOperators() {
    repository.queryOperatorsByType(getString(R.string.ser_type_prepaid)).collect { operators ->
        onOperatorsLoaded(operators)
    }
}

internal suspend fun TopupReqActivity.loadPaymentModes() {
    cmnRepository.queryPaymentModes().collect { modes ->
        onPaymentModesLoaded(modes)
    }
}

internal suspend fun UtilityBillActivity.loadUtilityOperators() {
    val cachedList = operatorList
    // first() suspends until the flow's first emission and then stops collecting, so later changes
    // to the stored operators are not seen here.
    val freshList  = repository.queryOperatorsByType(serviceType).first()

    // The list is cleared even when the fresh result is empty, so an empty query falls through to
    // the operator picker below.
    cachedList.clear()

    if (freshList.isNotEmpty()) {
        cachedList.addAll(freshList)
    }

    val errorLayout = fieldErrorEvent

    if (cachedList.isNotEmpty()) {
        if (isGPlayUser) {
            utilityBillBinding.purchaseButton.text = "Purchase Voucher"
            // Removing this activity's observers first means the reset to 0 reaches none of them;
            // the branch at 87 keeps them, so its reset is delivered.
            errorLayout.removeObservers(this@loadUtilityOperators)
            // No logo pass here, but every non-FIELD reply still counts on it
            errorLayout.value = 0
            utilityBillBinding.fieldsLayout.isVisible = false

            // Example: with three cached operators and none whose serviceID is "1000261", the
            // filter yields an empty list and the "No Service Found" message is shown.
            val filteredOperators = cachedList.filter { it.serviceID == "1000261" }

            if (filteredOperators.isNotEmpty()) {
                selectedOperator = filteredOperators.first()
                showSelectedOperator()
                fetchFieldList()
            } else {
                renderFieldsOrMessage(getString(R.string.no_data_emoji) + " No Service Found", false)
            }
        } else {
            DialogHelper.show(this)
            errorLayout.value = 0
        }
    } else {
        errorLayout.removeObservers(this@loadUtilityOperators)
        showOperatorPicker()
    }
}

internal suspend fun ReceiptDialogFragment.loadReceiptBitmap() {
    // withContext runs the rendering on the IO dispatcher and resumes on the caller's dispatcher
    // for the view updates below.
    val bmp = withContext(Dispatchers.IO) {
        renderReceiptBitmap()
    }
    receiptBitmap = bmp
    binding.receiptImage.setImageBitmap(bmp)
    // The flag is set only after the image is in place, just before the ready animation starts.
    contentReady = true
    animateToReady()
}

/**
 * The loaders above as a coroutine block for `launch` (Java callers): kind 0 DTH operators, 1 home balance,
 * 2 KYC members, 3 postpaid operators, 4 prepaid operators, 5 payment modes, 6 utility operators, 7 receipt image.
 */
class ActivityLoadCoroutine(private val owner: Any, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The owner must match the kind's type, or the cast throws ClassCastException; 7 and every
        // other unlisted value go to the receipt branch.
        when (kind) {
            0 -> (owner as DTHActivity).loadDthOperators()
            1 -> (owner as HomeActivity).loadHomeBalance()
            2 -> (owner as KYCActivity).loadKycMembers()
            3 -> (owner as PostpaidActivity).loadPostpaidOperators()
            4 -> (owner as Prepaid).loadPrepaidOperators()
            5 -> (owner as TopupReqActivity).loadPaymentModes()
            6 -> (owner as UtilityBillActivity).loadUtilityOperators()
            else -> (owner as ReceiptDialogFragment).loadReceiptBitmap()
        }
    }
}
