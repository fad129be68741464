package pa;

import java.security.Provider;

/** Tink EngineWrapper (getInstance(algorithm, provider)) under the name the decompiled code gives it. */
public interface EncryptionHelper {
    Object encrypt(String algorithm, Provider provider) throws Exception;
}
