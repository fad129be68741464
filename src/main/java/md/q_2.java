package md;

/** Glide ByteBufferUtil.SafeArray: a = array, b = offset, c = limit. */
public final class q_2 {
    public final byte[] a;
    public final int b, c;

    public q_2(byte[] a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
