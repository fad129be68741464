package n7;

import org.json.JSONObject;

/** NP module reply listener: k receives the reply JSON. */
public interface h {
    void k(JSONObject response);
}
