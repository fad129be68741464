package j3;

/** Glide FactoryPools.Resetter under its shrunk name: c = reset. */
public interface b_2<T> {
    void c(T object);
}
