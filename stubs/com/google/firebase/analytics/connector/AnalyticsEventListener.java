package com.google.firebase.analytics.connector;

import android.os.Bundle;

/** Stand-in for Firebase's analytics event receiver (not served here): gets each event's parameters. */
public interface AnalyticsEventListener {
    void onEvent(Bundle bundle);
}
