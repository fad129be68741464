package app.listeners

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import app.adapter.SettingsListAdapter

/** Prints a receipt page once the hidden WebView has loaded it (utility report print, MenuClickListener action 4). */
class ReceiptWebViewClient(private val kind: Int, private val holder: SettingsListAdapter) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        printPage(holder.host as Activity, view)
    }
}

/** Hands the loaded page to the system print service. */
fun printPage(context: Context, view: WebView) {
    val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
    printManager.print("Document", view.createPrintDocumentAdapter("Document"), PrintAttributes.Builder().build())
}
