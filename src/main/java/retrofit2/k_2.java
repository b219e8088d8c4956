/*
 * c gets the key bytes, the value and the digest to update.
 */
package retrofit2;

import java.security.MessageDigest;

/** The app's shrunk cache-key updater: feeds an option's value into a key digest. */
public interface k_2 {

    void c(byte[] keyBytes, Object value, MessageDigest digest);
}
