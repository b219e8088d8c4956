/*
 * Base type for the events a splash view model publishes.
 */
package com.rennotor.ringover.ui.splash;

public abstract class SplashEvent {
}
