/*
 * Wraps a NavigationActivity and forwards dialer presses to its navigation view model.
 */
package com.rennotor.ringover.ui.navigation

/**
 * The navigation screen as its dialer button and power dialer dialog see it.
 */
class NavigationActivityHolder(val activity: NavigationActivity) {
    /** The dialer button was pressed. */
    fun onDialerClick() {
        // navigationViewModel() is called on each press, not cached.
        activity.navigationViewModel().onDialerButton()
    }
}
