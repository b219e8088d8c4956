/*
 * Logging tree that passes messages at level 3 or higher to the reporter given at construction,
 * queuing each one with the time elapsed since core.d as a task on a Firebase Crashlytics
 * controller.
 */
package com.rennotor.ringover;

import c7.m_2;
import c7.r_2;

import e7.t0_2;

public final class CrashlyticsLogTree extends cc.b_2 {
    public final y6.d_2 crashlytics;

    public CrashlyticsLogTree(y6.d_2 crashlytics) {
        this.crashlytics = crashlytics;
    }

    // Forwards messages with priority 3 and above, plus any exception, to the crash reporter.
    @Override
    public void f(int level, String message, Exception ex) {
        t0_2.l(message, "message");
        if (level >= 3) {
            y6.d_2 crashlytics = this.crashlytics;
            if (ex != null) {
                crashlytics.b(ex);
            }
            r_2 core = crashlytics.a;
            // A relative time: core.d of 1000 and a current time of 4500 give 3500.
            long elapsedMillis = System.currentTimeMillis() - core.d;
            com.google.firebase.crashlytics.internal.common.a_2 controller = core.g;
            m_2 logTask = new m_2(controller, elapsedMillis, message);
            controller.e.f(logTask);
        }
    }
}
