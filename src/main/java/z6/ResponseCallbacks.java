package z6;

import org.json.JSONException;
import org.json.JSONObject;

/** Reply of an NP (NPWA_*) web-service call: MainActivity.sendRequest hands the parsed JSON to handleResponse. */
public interface ResponseCallbacks {
    void handleResponse(JSONObject json) throws JSONException;
}
