package app.math;

/** Lottie MiscUtils.lerp for int values: start + progress * (end - start). */
public final class MathUtils {
    public static int lerp(int start, float progress, int end) {
        return (int) (start + progress * (end - start));
    }
}
