package h4;

/** Glide DiskCacheWriteLocker.WriteLock under its shrunk name: a = the lock, b = interested threads. */
public class b_2 {
    public final java.util.concurrent.locks.Lock a = new java.util.concurrent.locks.ReentrantLock();
    public int b;
}
