package result;

/** androidx.activity.result.ActivityResultCallback: onPermissionResult = onActivityResult. */
public interface ResultCallback extends androidx.activity.result.ActivityResultCallback<Object> {
    void onPermissionResult(Object result);

    @Override
    default void onActivityResult(Object result) { onPermissionResult(result); }
}
