package r;

/** androidx.collection.ArrayMap under its shrunk name. */
public class e extends androidx.collection.ArrayMap {
    public e(int capacity) { super(capacity); }
}
