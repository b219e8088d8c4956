/*
 * Handles each loading flag by ending any swipe-refresh animation and passing the flag, together
 * with the progress bar, to c_2.n.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2

internal class LoadingStateObserver(private val fragment: ExternalContactsFragment) :
    (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = false
        c_2.n(fragment.binding.progressBar, isLoading)
    }
}
