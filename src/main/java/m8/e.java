package m8;

/** com.google.android.gms.tasks.OnSuccessListener under its shrunk name: j = onSuccess. */
public interface e extends com.google.android.gms.tasks.OnSuccessListener<Object> {
    void j(Object result);

    @Override
    default void onSuccess(Object result) { j(result); }
}
