package common;

/** Glide FactoryPools' empty Resetter: reset(object) leaves the object as it is. */
public final class DefaultFactory {
    public void reset(Object object) { }
}
