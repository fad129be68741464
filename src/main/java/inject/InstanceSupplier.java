package inject;

/** javax.inject.Provider (Dagger) under its shrunk name. */
public interface InstanceSupplier {
    Object get();
}
