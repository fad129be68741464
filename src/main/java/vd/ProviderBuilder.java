package vd;

/** A Dagger-style factory (get) under the name the decompiled code gives it; library class unclear. */
public interface ProviderBuilder {
    Object buildProvider();
}
