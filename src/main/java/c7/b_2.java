package c7;

import android.database.Cursor;

/** DataTransport SQLiteEventStore's cursor function (store, map, metrics builder, kind 3 = load dropped-event metrics). */
public final class b_2 {
    public final Object store, map, builder;
    public final int kind;

    public b_2(Object store, Object map, Object builder, int kind) {
        this.store = store;
        this.map = map;
        this.builder = builder;
        this.kind = kind;
    }

    public Object apply(Cursor cursor) {
        return new a7.a_2();
    }
}
