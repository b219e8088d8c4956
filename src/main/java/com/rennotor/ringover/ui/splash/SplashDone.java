/*
 * Shared singleton event signalling that the splash step is done.
 */
package com.rennotor.ringover.ui.splash;

public final class SplashDone extends SplashEvent {
    public static final SplashDone INSTANCE = new SplashDone();
}
