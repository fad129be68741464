package pool;

/** androidx.core.util.Pools.SynchronizedPool (Glide FactoryPools' thread-safe pool) with its capacity. */
public final class PoolSize extends androidx.core.util.Pools.SynchronizedPool<Object> {
    public PoolSize(int maxPoolSize) { super(maxPoolSize); }
}
