/*
 * HPKE AEAD backed by ChaCha20-Poly1305. It reports the HPKE AEAD identifier, accepts only 32-byte
 * keys and encrypts with a nonce the caller supplies.
 */
package unnamed;

import com.google.crypto.tink.aead.internal.InsecureNonceChaCha20Poly1305;
import com.google.crypto.tink.hybrid.internal.HpkeUtil;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class ChaCha20Poly1305Cipher implements HpkeAead {

    public final byte[] getAeadId() {
        return HpkeUtil.CHACHA20_POLY1305_AEAD_ID;
    }

    public final byte[] encrypt(byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException {
        // The key length is checked before any cipher is built, matching the 32 that getKeyLength
        // reports.
        if (key.length != 32)
            throw new InvalidAlgorithmParameterException("Unexpected key length: " + key.length);
        // A new cipher is built for each call, so no key state is kept between calls.
        return (new InsecureNonceChaCha20Poly1305(key)).encrypt(nonce, data, associatedData);
    }

    public final int getKeyLength() {
        return 32;
    }
}
