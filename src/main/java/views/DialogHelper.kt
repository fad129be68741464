package views

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** The app-wide loading dialog: one instance at a time, not cancelable. */
object DialogHelper {
    @JvmField var dialog: Dialog? = null

    @JvmStatic
    fun show(activity: Activity) {
        if (activity.isFinishing || dialog?.isShowing == true) return
        val loader = Dialog(activity)
        loader.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loader.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loader.setContentView(ProgressBar(activity))
        loader.setCancelable(false)
        loader.setOnDismissListener { if (dialog === it) dialog = null }
        dialog = loader
        loader.show()
    }

    @JvmStatic
    fun dismiss() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
