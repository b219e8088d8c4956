/*
 * Observer for the loader flag: stops the swipe-refresh spinner, then passes the flag with
 * progressBar to c_2.n.
 */
package com.rennotor.ringover.ui.contacts

import android.view.c_2

//observe show loader
internal class IvrContactsFragmentInitObservables1(private val fragment: IvrContactsFragment) :
    (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.binding.swipeRefreshLayout.isRefreshing = false
        c_2.n(fragment.binding.progressBar, isVisible)
    }

}
