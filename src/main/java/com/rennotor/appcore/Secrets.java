/*
 * Two native lookups by name, from a library loaded at class initialization.
 */
package com.rennotor.appcore;

public final class Secrets {
    public final native String getEncryptAlgo(String secretName);

    public final native String getEncryptKey(String secretName);

    static {
        System.loadLibrary("secrets");
    }
}
