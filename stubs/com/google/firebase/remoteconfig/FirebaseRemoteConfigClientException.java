// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException (library not
// served here).
package com.google.firebase.remoteconfig;

/**
 * This stub extends Exception directly, whereas the public class extends
 * FirebaseRemoteConfigException.
 */
public class FirebaseRemoteConfigClientException extends Exception {
    public FirebaseRemoteConfigClientException(String message) {
        super(message);
    }

    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
