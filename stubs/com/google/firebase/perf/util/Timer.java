// Stand-in for Firebase Performance's clock (com.google.firebase.perf.util.Timer; library not
// served here). a() is the name the tree calls: the microseconds elapsed since the timer was made.
package com.google.firebase.perf.util;

public class Timer {
    private final long startNanos;

    public Timer() {
        this.startNanos = System.nanoTime();
    }

    public long a() {
        return (System.nanoTime() - startNanos) / 1000L;
    }
}
