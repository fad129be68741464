package app.report

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import app.adapter.ReportAdapter3
import app.listeners.printPage

/** Prints the AEPS (kind 0) or micro-ATM (kind 1) receipt page once loaded (MenuClickListener action 11). */
class ReportWebViewClient(private val adapter: ReportAdapter3, private val kind: Int) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        printPage(adapter.host as Activity, view)
    }
}
