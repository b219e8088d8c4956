/*
 * The constructor reads the transformation and the key once, and both methods reuse them. encrypt
 * returns raw bytes that the caller turns into text with encodeBase64, and decrypt undoes both
 * steps, choosing its parameter spec from the stored IV length.
 */
package crypto;

import android.util.Base64;

import com.rennotor.appcore.Secrets;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what PersistenceManager stores. The transformation and the key come from Secrets, which
 * reads them out of the app's native library under the app's package name. The stored form is
 * Base64 of: one byte giving the IV length, the IV (none for modes without one), the ciphertext.
 */
public final class Crypto {
    /** The name the native library keeps the values under. */
    public static final String SECRET_NAME = "com.rennotor.ringover";

    private final String transformation;
    private final Key key;

    public Crypto() {
        Secrets secrets = new Secrets();
        transformation = secrets.getEncryptAlgo(SECRET_NAME);
        // For a transformation written as algorithm/mode/padding, only the part before the first
        // slash names the key's algorithm.
        String algorithm = transformation.split("/")[0];
        key = new SecretKeySpec(secrets.getEncryptKey(SECRET_NAME).getBytes(Charset.forName("UTF-8")), algorithm);
    }

    public static String encodeBase64(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public final byte[] encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        // No IV is passed, so for modes that need one the provider generates a fresh IV; getIV
        // then returns it, or null for modes without one.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] iv = cipher.getIV();
        int ivLength = iv == null ? 0 : iv.length;
        byte[] sealed = cipher.doFinal(text.getBytes(Charset.forName("UTF-8")));
        byte[] out = new byte[1 + ivLength + sealed.length];
        // The length is stored in a single byte and read back unsigned, so IVs of up to 255 bytes
        // round-trip.
        out[0] = (byte) ivLength;
        if (ivLength > 0) {
            System.arraycopy(iv, 0, out, 1, ivLength);
        }
        System.arraycopy(sealed, 0, out, 1 + ivLength, sealed.length);
        return out;
    }

    /** Takes the Base64 text encrypt's output was stored as and gives back the plain bytes. */
    public final byte[] decrypt(String stored) throws Exception {
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        int ivLength = bytes[0] & 0xff;
        Cipher cipher = Cipher.getInstance(transformation);
        if (ivLength == 0) {
            cipher.init(Cipher.DECRYPT_MODE, key);
        } else {
            // The mode is matched as "/GCM/" ignoring case, so only a three-part transformation
            // with GCM in the middle gets GCMParameterSpec, with a 128-bit tag.
            AlgorithmParameterSpec spec = transformation.toUpperCase().contains("/GCM/")
                    ? new GCMParameterSpec(128, bytes, 1, ivLength)
                    : new IvParameterSpec(bytes, 1, ivLength);
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
        }
        // Everything after the IV is ciphertext; under GCM it ends with the tag, which doFinal
        // checks, throwing on a mismatch.
        return cipher.doFinal(bytes, 1 + ivLength, bytes.length - 1 - ivLength);
    }
}
