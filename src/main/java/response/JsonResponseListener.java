package response;

import org.json.JSONObject;

/** NP module reply listener: receives the reply JSON. */
public interface JsonResponseListener {
    void onResponse(JSONObject response);
}
