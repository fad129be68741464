package app.auth

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Receipt button work: kind 0 saves the receipt image to Pictures/Receipts, kind 1 shares it
 * (cache copy through the app's FileProvider). The file work runs on the IO dispatcher.
 */
class ReceiptBitmapTask(
    private val fragment: ReceiptDialogFragment,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val saver = BitmapSaver(fragment, bitmap, null, kind) as suspend CoroutineScope.() -> Any?
        val result = withContext(Dispatchers.IO, saver)
        if (!fragment.isAdded) return
        if (kind == 0) {
            fragment.showToast(if (result == true) "Receipt saved to Pictures/Receipts" else "Unable to save receipt")
        } else if (result is Uri) {
            val send = Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, result)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            fragment.startActivity(Intent.createChooser(send, "Share Receipt"))
        } else {
            fragment.showToast("Unable to share receipt")
        }
    }
}
