/*
 * Checks that ChaCha20Poly1305Cipher gives exactly the output of the JDK's ChaCha20-Poly1305
 * cipher for the same key, nonce, plaintext and associated data. It also checks the two AEAD id
 * bytes it reports. Any key that is not 32 bytes must fail with a fixed message.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class ChaCha20Poly1305CipherTest {
    private final ChaCha20Poly1305Cipher cipher = new ChaCha20Poly1305Cipher();
    /**
     * Twelve bytes, the nonce length the JDK cipher accepts for ChaCha20-Poly1305.
     */
    private final byte[] nonce = new byte[12];
    private final byte[] plain = "hello".getBytes(StandardCharsets.UTF_8);
    private final byte[] associatedData = "ad".getBytes(StandardCharsets.UTF_8);

    @Test
    public void encryptsAsTheJdkCipherWithA32ByteKey() throws Exception {
        byte[] key = new byte[32];
        // A deterministic 32-byte key, each byte equal to its index.
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) i;
        }
        Cipher jdk = Cipher.getInstance("ChaCha20-Poly1305");
        jdk.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "ChaCha20"), new IvParameterSpec(nonce));
        // The associated data must be added before doFinal, so both sides authenticate the same
        // bytes; the compared output is ciphertext followed by tag.
        jdk.updateAAD(associatedData);
        assertArrayEquals(jdk.doFinal(plain), cipher.encrypt(key, nonce, plain, associatedData));
        assertArrayEquals(new byte[]{0, 3}, cipher.getAeadId());
    }

    @Test
    public void rejectsAnotherKeyLength() {
        // A 16-byte key is refused with InvalidAlgorithmParameterException, and the message names
        // the length it got.
        InvalidAlgorithmParameterException e = assertThrows(InvalidAlgorithmParameterException.class,
                () -> cipher.encrypt(new byte[16], nonce, plain, associatedData));
        assertEquals("Unexpected key length: 16", e.getMessage());
    }
}
