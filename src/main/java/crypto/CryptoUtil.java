package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cipher of the app's server protocol: AES with the shared key, sent as Base64.
 */
public final class CryptoUtil {
    private static final SecretKeySpec KEY = new SecretKeySpec("mgdj-api-key-v01".getBytes(StandardCharsets.UTF_8), "AES");

    public static String encrypt(String text) {
        try {
            // A new Cipher is made per call, because Cipher instances are not thread safe.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KEY);
            // NO_WRAP keeps the output on one line, the form decrypt expects.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // A failure throws instead of returning null.
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    /** Throws IllegalArgumentException when the text is not something that encrypt made. */
    public static String decrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, KEY);
            // Bad Base64, bad padding and a wrong key all surface as IllegalArgumentException.
            return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("decrypt failed", e);
        }
    }
}
