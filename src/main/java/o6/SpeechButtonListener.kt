package o6

import android.view.View
import voice.VoiceSearchHelper

/** Voice dialog: 0 Done (stop listening, results follow), 1 Cancel, 2 the 8 s timeout (stop listening). */
class SpeechButtonListener(private val helper: VoiceSearchHelper, private val kind: Int) : View.OnClickListener, Runnable {
    override fun onClick(v: View?) = run()

    override fun run() {
        if (kind == 1) helper.reset() else helper.speechRecognizer?.stopListening()
    }
}
