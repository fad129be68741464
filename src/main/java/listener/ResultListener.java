package listener;

/** Library result callback (CallbackRunnable kind 3). */
public interface ResultListener {
    void onResult(int result);
}
