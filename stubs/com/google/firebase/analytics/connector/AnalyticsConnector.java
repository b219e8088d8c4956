package com.google.firebase.analytics.connector;

import android.os.Bundle;

/** Stand-in for Firebase's analytics connector (not served here): logs an event under an origin. */
public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
