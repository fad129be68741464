package tasks;

/** com.google.android.gms.tasks.OnFailureListener: onError = onFailure. */
public interface FailureListener extends com.google.android.gms.tasks.OnFailureListener {
    void onError(Exception exception);

    @Override
    default void onFailure(Exception exception) { onError(exception); }
}
