// Stand-in for Firebase Analytics (not served here): keeps the events logged in this process
// in memory, in order, and prints each to the Android log. Nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Names of the events logged so far, in order. */
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (events) {
            events.add(name);
        }
        Log.d("FirebaseAnalytics", "logEvent: " + name + " " + params);
    }
}
