package r;

/** androidx.collection ArrayMap under its shrunk name: d = indexOfKey, j = valueAt, h = removeAt. */
public class j_2 extends androidx.collection.SimpleArrayMap<Object, Object> {
    public j_2(int capacity) {
        super(capacity);
    }

    public int d(Object key) { return indexOfKey(key); }

    public Object j(int index) { return valueAt(index); }

    public Object h(int index) { return removeAt(index); }
}
