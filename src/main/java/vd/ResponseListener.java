package vd;

import org.json.JSONException;
import org.json.JSONObject;

/** NP module reply listener: k receives the reply JSON. */
public interface ResponseListener {
    void k(JSONObject response) throws JSONException;
}
