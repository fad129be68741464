package ae;

/** kotlin.SynchronizedLazyImpl (lazy {}): getValue. */
public final class l_2 implements kotlin.Lazy {
    private final kotlin.Lazy lazy;

    public l_2(kotlin.jvm.functions.Function0 initializer) { lazy = kotlin.LazyKt.lazy(initializer); }

    @Override
    public Object getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }
}
