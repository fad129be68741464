package jb;

/** R8 outlines: h = string concatenation, v = name of an unboxed androidx.work.WorkInfo.State (1-based, 0 = null). */
public final class d_2 {
    public static String h(String first, String second) { return first + second; }

    public static String v(int state) {
        return state == 0 ? "null" : androidx.work.WorkInfo.State.values()[state - 1].name();
    }
}
