package unnamed;

import java.security.GeneralSecurityException;

/**
 * An AEAD that encrypts with a key and nonce given on each call.
 */
public interface AeadFactory {

    byte[] getAeadId();

    byte[] encrypt(byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException;

    int getKeyLength();
}
