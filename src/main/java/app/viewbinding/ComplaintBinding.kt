package app.viewbinding

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.elnolio.receiptUtils.PrinterAnimationView

/** View binding of dialog_receipt (the receipt sheet); the second names are the animator's. */
class ComplaintBinding(
    @JvmField val root: NestedScrollView,
    @JvmField val btnDownload: Button,
    @JvmField val btnPrint: Button,
    @JvmField val btnShare: Button,
    @JvmField val imgReceiptPreview: ImageView,
    @JvmField val layoutReceiptReady: LinearLayout,
    @JvmField val printerAnimationView: PrinterAnimationView
) {
    @JvmField val printerView: PrinterAnimationView = printerAnimationView
    @JvmField val receiptImage: ImageView = imgReceiptPreview
    @JvmField val firstButton: Button = btnPrint
    @JvmField val secondButton: Button = btnShare
    @JvmField val thirdButton: Button = btnDownload
}
