package u9;

import java.security.GeneralSecurityException;

/** Tink EngineFactory.Policy (getInstance(algorithm)) under the name the decompiled code gives it. */
public interface ResultAwaiter {
    Object encodeValue(String algorithm) throws GeneralSecurityException;
}
