package a2;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/** Outlined helpers of the reply handlers. */
public final class JsonUtils {
    private JsonUtils() {}

    /** obj[key] as an array: an array as it is, a single object wrapped, anything else one empty object (ParentActivity.toJsonArray). */
    public static JSONArray getJsonArray(JSONObject obj, String key, String message) {
        Object value = obj.opt(key);
        if (value instanceof JSONArray) return (JSONArray) value;
        return new JSONArray().put(value instanceof JSONObject ? value : new JSONObject());
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendAll(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    /** The failure of a loop that must find no element left. */
    public static RuntimeException iteratorError(Iterator iterator) {
        return new IllegalStateException("Unexpected pending element: " + iterator.next());
    }
}
