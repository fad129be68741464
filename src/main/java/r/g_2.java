package r;

/** androidx.collection LongSparseArray under its shrunk name: l = values, j = garbage flag, f = size, h = valueAt. */
public class g_2 {
    public long[] k = new long[10];
    public Object[] l = new Object[10];
    public int m;
    public boolean j;

    public int f() { return m; }

    public Object h(int index) { return l[index]; }
}
