package actions

import android.app.Dialog
import android.view.View
import documents.AttachmentType

/** "Edit" in the document viewer: closes the viewer and hands the document type to onEdit. */
class EditDocumentAction(private val dialog: Dialog, private val onEdit: (Any?) -> Unit, private val type: AttachmentType?, val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        onEdit(type)
    }
}
