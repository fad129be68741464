package e7;

import android.database.Cursor;

/**
 * DataTransport SQLiteEventStore under its shrunk name, with only the members dispatch2.ActionDispatcher's
 * library role calls: a = getDb, b0 = tryWithCursor, u = recordLogEventDropped, r = inTransaction, k = wall clock,
 * m = config (d = event cleanup age). No app code reaches it.
 */
public class h implements c_2, d_2 {
    public final Clock k = new Clock();
    public final Config m = new Config();

    public Object a() {
        throw new UnsupportedOperationException("DataTransport event store");
    }

    public static Object b0(Cursor cursor, c7.b_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void u(long count, a7.c_2 reason, String logSource) {
    }

    public Object r(da.l_2 function) {
        return java.util.Collections.emptyList();
    }

    /** DataTransport Clock: a = getTime. */
    public static final class Clock {
        public long a() {
            return System.currentTimeMillis();
        }
    }

    /** DataTransport EventStoreConfig: d = getEventCleanUpAge. */
    public static final class Config {
        public long d = 7L * 24 * 60 * 60 * 1000;
    }
}
