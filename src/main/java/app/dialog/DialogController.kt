package app.dialog

import android.app.Dialog

/** Restores the screen's look when a dialog closes (MenuClickListener actions 2/3). */
interface DialogController {
    fun applyTheme()
}

/** The dialog a close button dismisses. */
class DialogHolder {
    @JvmField var dialog: Dialog? = null
}
