/*
 * Static wrappers that create a DelegateLastClassLoader, which searches its own path before its
 * parent, and that switch on turn-screen-on and show-when-locked for InCallActivity.
 */
package com.rennotor.ringover.ui.incall;

import dalvik.system.DelegateLastClassLoader;

public abstract class InCallWindowHelper {

    public static DelegateLastClassLoader createDelegateLastClassLoader(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }

    public static void noOp() {
    }

    public static void setTurnScreenOn(InCallActivity inCallActivity) {
        inCallActivity.setTurnScreenOn(true);
    }

    public static void setShowWhenLocked(InCallActivity inCallActivity) {
        inCallActivity.setShowWhenLocked(true);
    }
}
