package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class ChaCha20Poly1305Cipher implements AeadFactory {

    public final byte[] getAeadId() {
        return Chacha20Constants.CHACHA20_POLY1305_AEAD_ID;
    }

    public final byte[] encrypt(byte[] key, byte[] nonce, byte[] data, byte[] associatedData) throws GeneralSecurityException {
        // Only 32-byte keys, matching getKeyLength, are accepted. Any other length throws before a
        // cipher is built.
        if (key.length != 32)
            throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
        return (new ChaCha20Cipher(key)).encrypt(nonce, data, associatedData);
    }

    public final int getKeyLength() {
        return 32;
    }
}
