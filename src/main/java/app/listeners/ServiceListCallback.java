package app.listeners;

import com.nornenix.NPUtilityCategory;
import com.nornenix.NPUtilityService;

import org.json.JSONObject;

/** NP replies: kind 0 the service-type list of NPUtilityCategory; kind 2 NPUtilityService's session close. */
public final class ServiceListCallback {
    public final int kind;
    public final Object target;

    public ServiceListCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onResponse(JSONObject json) {
        if (kind == 0) {
            NPUtilityCategory.handleCategoryResponse((NPUtilityCategory) target, json);
        } else {
            ((NPUtilityService) target).finishWithResult();
        }
    }
}
