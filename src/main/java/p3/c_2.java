package p3;

/** Glide DiskCacheWriteLocker.WriteLockPool under its shrunk name: k = the pooled locks. */
public class c_2 {
    public final Object k = new java.util.ArrayDeque<>();

    public c_2(int kind) {
    }
}
