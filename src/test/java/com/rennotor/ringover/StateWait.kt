/*
 * Shared wait helpers for tests: one fixed bound on all waits, a loop that retries until its
 * deadline, and a main-looper poll that returns the first usable value.
 */
package com.rennotor.ringover

/**
 * How long a test waits for a state the app reaches on other threads or the stand-in server: long enough for a
 * slow, loaded machine. A wait ends as soon as its state is there, so this only bounds a failing test.
 */
const val STATE_WAIT_MS = 60_000L

/** Runs one try of a test's wait loop again and again until STATE_WAIT_MS has passed; the loop returns from it once its state is there. */
inline fun whileWaitingForState(oneTry: () -> Unit) {
    val deadline = System.currentTimeMillis() + STATE_WAIT_MS
    // The deadline is fixed once on entry, so a slow try can overrun it by at most its own length.
    while (System.currentTimeMillis() < deadline) oneTry()
}

/** Runs the main looper until value gives a state (neither null nor false) and returns it; fails after STATE_WAIT_MS. */
fun <T> awaitState(what: String, value: () -> T?): T {
    whileWaitingForState {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        // whileWaitingForState is inline, so this return leaves awaitState itself with the value.
        // Boolean false is treated like null, so a flag counts only once it is true.
        value()?.takeIf { it != false }?.let { return it }
        // Real time that lets other threads and the server progress between looper idles.
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}
