package ua;

import java.security.Provider;

/** Tink EngineWrapper under its shrunk name: e = getInstance(algorithm, provider). */
public interface d_2<T> {
    T e(String algorithm, Provider provider) throws Exception;
}
