// Stand-in for com.google.firebase.perf.FirebasePerformance (library not served here): hands out
// local Trace objects (see Trace); nothing is sent to a server.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public static Trace startTrace(String traceName) {
        Trace trace = Trace.create(traceName);
        trace.start();
        return trace;
    }

    public Trace newTrace(String traceName) {
        return Trace.create(traceName);
    }
}
