package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.nornenix.NPEditeProfile;

import java.util.Map;

/**
 * NPEditeProfile's launcher results: kind 0 the picked gallery image (handled as request 1), kind 1 a camera
 * picture (request REQUEST_CAPTURE_IMAGE), kind 2 the permission answer (opens the gallery when all granted).
 */
public final class ActivityResultHandler implements ActivityResultCallback<Object> {
    public final NPEditeProfile activity;
    public final int kind;

    public ActivityResultHandler(NPEditeProfile activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(Object result) {
        if (kind == 2) {
            if (result instanceof Map && !((Map<String, Boolean>) result).containsValue(Boolean.FALSE)) activity.openGallery();
            return;
        }
        ActivityResult r = (ActivityResult) result;
        activity.onActivityResult(kind == 0 ? 1 : activity.REQUEST_CAPTURE_IMAGE, r.getResultCode(), r.getData());
    }
}
