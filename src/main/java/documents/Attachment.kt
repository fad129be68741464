package documents

import android.graphics.Bitmap

/** A captured document: its image and the number read from it (value; null when none, so the user types it). */
class Attachment(@JvmField var value: String?, @JvmField var bitmap: Bitmap?) {
    /** Which document this is (set by the picker). */
    @JvmField var type: AttachmentType? = null
    /** Sent content (Base64), its MIME type and file name (top-up request document). */
    @JvmField var content: String = value ?: ""
    @JvmField var mimeType: String = ""
    @JvmField var fileName: String = ""
}
