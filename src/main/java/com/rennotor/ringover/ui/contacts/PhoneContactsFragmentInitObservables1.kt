/*
 * Observer for the loading flag: it always stops the pull-to-refresh spinner and shows the
 * progress bar only while loading is true.
 */
package com.rennotor.ringover.ui.contacts

import androidx.core.view.isVisible

internal class PhoneContactsFragmentInitObservables1(
    private val fragment: PhoneContactsFragment
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        val loading = it as Boolean
        fragment.binding.swipeRefresh.isRefreshing = false
        fragment.binding.progressBar.isVisible = loading
    }
}
