package o6

import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import voice.VoiceSearchHelper

/** Delivers the best recognised phrase to the helper's callback and closes the voice dialog. */
class SpeechRecognitionCallback(private val helper: VoiceSearchHelper) : RecognitionListener {
    override fun onResults(results: Bundle?) {
        val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
        helper.reset()
        if (!text.isNullOrEmpty()) helper.callback(text) else helper.messageHelper.showMessage("Could not hear you, please try again")
    }

    override fun onError(error: Int) {
        helper.reset()
        helper.messageHelper.showMessage("Voice recognition failed, please try again")
    }

    override fun onReadyForSpeech(params: Bundle?) {}
    override fun onBeginningOfSpeech() {}
    override fun onRmsChanged(rmsdB: Float) {}
    override fun onBufferReceived(buffer: ByteArray?) {}
    override fun onEndOfSpeech() {}
    override fun onPartialResults(partialResults: Bundle?) {}
    override fun onEvent(eventType: Int, params: Bundle?) {}
}
