// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (analytics service, not served and
// not rebuilt): events and the user id are written to the log only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            // The context goes unused here; the library needs it to set up analytics.
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", "event " + name + " " + params);
    }

    public void setUserId(String id) {
        Log.d("FirebaseAnalytics", "user " + id);
    }
}
