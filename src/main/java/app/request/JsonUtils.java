package app.request;

/** R8 outline of string concatenation, kept under the name the code calls. */
public final class JsonUtils {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
