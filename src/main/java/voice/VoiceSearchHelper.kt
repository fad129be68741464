package voice

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.speech.SpeechRecognizer
import com.elnolio.activity.ParentActivity

/**
 * State of the toolbar voice search (ActivityActionHandler 8 starts it): recognizer, its dialog and
 * the 8 s timeout; the recognised text goes to callback.
 */
class VoiceSearchHelper(@JvmField val activity: ParentActivity, @JvmField val callback: (Any?) -> Any?) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var speechRecognizer: SpeechRecognizer? = null
    @JvmField var dialog: Dialog? = null
    @JvmField var startTime = 0L

    val recognizer: SpeechRecognizer? get() = speechRecognizer

    /** Shows short messages of the voice search (errors). */
    @JvmField val messageHelper = MessageHelper(activity)

    class MessageHelper(private val activity: ParentActivity) {
        fun showMessage(message: String) = android.widget.Toast.makeText(activity, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    fun reset() {
        handler.removeCallbacksAndMessages(null)
        speechRecognizer?.destroy()
        speechRecognizer = null
        dialog?.dismiss()
        dialog = null
    }
}
