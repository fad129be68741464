package pa;

/** A Dagger-style provider (javax.inject.Provider.get) under the name the decompiled code gives it. */
public interface ValueSupplier extends javax.inject.Provider<Object> {
}
