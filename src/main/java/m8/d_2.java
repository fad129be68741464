package m8;

/** com.google.android.gms.tasks.OnFailureListener under its shrunk name: p = onFailure. */
public interface d_2 extends com.google.android.gms.tasks.OnFailureListener {
    void p(Exception exception);

    @Override
    default void onFailure(Exception exception) { p(exception); }
}
