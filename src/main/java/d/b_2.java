package d;

/** androidx.activity.result.ActivityResultCallback under its shrunk name: b = onActivityResult. */
public interface b_2 extends androidx.activity.result.ActivityResultCallback<Object> {
    void b(Object result);

    @Override
    default void onActivityResult(Object result) { b(result); }
}
