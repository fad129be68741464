package u1;

/** RecyclerView ViewInfoStore.InfoRecord under its shrunk name: a flags, b pre info, c post info, d pool, a() obtain. */
public class p1_2 {
    public static final Pool d = new Pool();
    public int a;
    public dd.i b;
    public dd.i c;

    public static p1_2 a() {
        p1_2 record = d.b();
        return record == null ? new p1_2() : record;
    }

    /** Pools.SimplePool of 20 records: a = release, b = acquire. */
    public static final class Pool {
        private final java.util.ArrayDeque<p1_2> items = new java.util.ArrayDeque<>();

        public boolean a(p1_2 record) {
            if (items.size() >= 20) return false;
            items.push(record);
            return true;
        }

        p1_2 b() { return items.poll(); }
    }
}
