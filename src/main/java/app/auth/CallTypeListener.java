package app.auth;

import org.json.JSONException;
import org.json.JSONObject;

/** Receives the NP module's JSON reply ({"STCODE":…,"STMSG":…}). */
public interface CallTypeListener {
    void handleJsonResponse(JSONObject response) throws JSONException;
}
