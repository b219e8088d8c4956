/*
 * Reacts to loading changes by ending pull-to-refresh and passing the loading flag on.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2

internal class TeamUserGroupsFragment2ProgressObserver(
    private val fragment: TeamUserGroupsFragment
) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // The refresh spinner is cleared whether isLoading is true or false.
        fragment.binding.swipeRefresh.isRefreshing = false
        c_2.n(fragment.binding.progressBar, isLoading)
    }
}
