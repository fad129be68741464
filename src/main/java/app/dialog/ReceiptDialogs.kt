package app.dialog

import android.os.Bundle
import app.auth.ReceiptDialogFragment
import app.receipt.ReceiptConfig

/** Builds the receipt bottom sheet for a receipt; the arguments are the ones the sheet reads. */
object ReceiptDialogs {
    @JvmStatic
    fun create(config: ReceiptConfig): ReceiptDialogFragment {
        val sheet = ReceiptDialogFragment()
        sheet.arguments = Bundle().apply {
            putString("arg_app_name", config.appName)
            putString("arg_title", config.receiptTitle)
            putString("arg_number", config.receiptNumber)
            putString("arg_status", config.statusText)
            putString("arg_footer", config.footerText)
            putStringArray("arg_field_labels", config.fields.map { it.label }.toTypedArray())
            putStringArray("arg_field_values", config.fields.map { it.value }.toTypedArray())
            putString("arg_total_label", config.totalLabel)
            putString("arg_total_value", config.totalValue)
            putInt("arg_primary_color", config.primaryColor)
            putInt("arg_accent_color", config.accentColor)
        }
        return sheet
    }
}
