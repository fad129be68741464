package a2;

/** Outlined three-part string concatenation. */
public final class StringHelper {
    private StringHelper() {}

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
