package com.rennotor.ringover.ui.account.groups;

/**
 * The companion object that a screen keeps as its static Companion (the SMS conversations filters
 * screen's listeners read it before acting on the screen's view model).
 */
public final class ActivityCompanion {
}
