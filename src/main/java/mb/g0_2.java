package mb;

import android.content.Intent;

/** Firebase Messaging WakeLockHolder under its shrunk name: b = completeWakefulIntent. */
public final class g0_2 {
    public static void b(Intent intent) {
    }
}
