package shared;

/** kotlin.internal.ProgressionUtilKt under the name the decompiled code gives it. */
public final class ProgressionUtil {
    public static int getProgressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
