/*
 * Robolectric runs these methods in place of those of Secrets. The static initializer becomes
 * empty, and every secret name gets the same AES/GCM transformation and the same per-run key.
 */
package com.rennotor.appcore;

import java.security.SecureRandom;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in, for runs under Robolectric (the start and the tests), for the native library that
 * Secrets reads its values from and that is not here. Nothing is loaded; the key is made fresh for
 * each run, so nothing stored by one run can be read by another. Registered in
 * robolectric.properties.
 */
@Implements(Secrets.class)
public class ShadowSecrets {
    private static final String KEY = freshKey();

    private static String freshKey() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        // Each of the 16 bytes becomes two lower-case hex digits, negative bytes included (-1
        // gives "ff"). KEY is therefore always 32 characters.
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String getEncryptAlgo(String secretName) {
        return "AES/GCM/NoPadding";
    }

    @Implementation
    protected String getEncryptKey(String secretName) {
        return KEY;
    }
}
