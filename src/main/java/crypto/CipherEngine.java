package crypto;

import java.security.Provider;

/** Tink EngineFactory under its shrunk name: getInstance(algorithm, provider or null). */
public class CipherEngine {
    public Object getInstance(String algorithm, Provider provider) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException {
        return provider == null ? javax.crypto.Cipher.getInstance(algorithm) : javax.crypto.Cipher.getInstance(algorithm, provider);
    }
}
