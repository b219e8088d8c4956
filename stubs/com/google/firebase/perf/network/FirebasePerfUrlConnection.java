// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (library not served
// here): no network monitoring, the connection is handed back unwrapped.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
