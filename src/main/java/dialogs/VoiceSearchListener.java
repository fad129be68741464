package dialogs;

/** Voice search failure callback. */
public interface VoiceSearchListener {
    void onVoiceError(String message);
}
