package network;

import org.json.JSONObject;

/** NP module reply listener: receives the reply JSON. */
public interface JsonResponseListener {
    void onJsonResponse(JSONObject response);
}
