package app.util;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Tags a report-row view with prefix + position; the receipt scanner pairs "label_", "value_" and "status_" views by it. */
public final class JsonUtils {
    private JsonUtils() {}

    public static void setIdTag(String prefix, int position, View view) {
        view.setTag(prefix + position);
    }

    /** obj.get(key) as JSONArray (the message is the decompiled null-check text). */
    public static JSONArray getJsonArray(JSONObject obj, String key, String message) throws JSONException {
        return (JSONArray) obj.get(key);
    }

    /** R8 outline: null-check of the previous value, then obj.optString(key). */
    public static String getStringOrFallback(String previous, String message, JSONObject obj, String key, String message2) {
        return obj.optString(key);
    }

    public static String optStringOr(String previous, String message, JSONObject obj, String key, String message2) {
        return obj.optString(key);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String optStringChecked(String previous, String message, JSONObject obj, String key, String message2) {
        return obj.optString(key);
    }
}
