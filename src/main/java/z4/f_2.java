package z4;

/** Glide Preconditions under its shrunk name: c = checkNotNull(arg, message). */
public final class f_2 {
    private f_2() {}

    public static Object c(Object arg, String message) {
        if (arg == null) throw new NullPointerException(message);
        return arg;
    }
}
