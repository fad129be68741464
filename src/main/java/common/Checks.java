package common;

/** GMS Preconditions under its shrunk name: checkArgument(message, condition). */
public final class Checks {
    private Checks() {}

    public static void checkArgument(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }
}
