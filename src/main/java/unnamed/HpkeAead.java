/*
 * Encryption takes the key and the nonce on every call, so one instance can serve any number of
 * keys.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * An AEAD that encrypts with a key and nonce given on each call.
 */
public interface HpkeAead {

    byte[] getAeadId();

    byte[] encrypt(byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException;

    int getKeyLength();
}
