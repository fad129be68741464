package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Outlined JSON helpers (the extra strings are the null-check messages of the decompiled code). */
public final class JsonUtils {
    private JsonUtils() {}

    public static JSONArray getArray(JSONObject obj, String key, String message) throws JSONException {
        return (JSONArray) obj.get(key);
    }

    public static JSONArray getJSONArray(JSONObject obj, String key, String message) throws JSONException {
        return (JSONArray) obj.get(key);
    }

    public static String optStringChecked(String previous, String message, JSONObject obj, String key, String message2) {
        return obj.optString(key);
    }

    public static String fallbackString(String previous, String message, JSONObject obj, String key, String message2) {
        return obj.optString(key);
    }
}
