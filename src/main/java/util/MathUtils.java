package util;

/** Range clamps (kotlin.ranges coerceIn). */
public final class MathUtils {
    private MathUtils() {}

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
