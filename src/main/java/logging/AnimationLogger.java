package logging;

import android.util.Log;

/** Lottie Logger (debug / warning) under the name the decompiled code gives it. */
public final class AnimationLogger {
    public static void debug() {
    }

    public static void warning(String message) {
        Log.w("LOTTIE", message);
    }
}
