package com.google.firebase.analytics.connector;

import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase's analytics connector (no analytics service here): events go to the log. */
public class AnalyticsConnectorImpl implements AnalyticsConnector {
    @Override
    public void logEvent(String origin, String name, Bundle params) {
        Log.d("FirebaseAnalytics", origin + " " + name + " " + params);
    }
}
