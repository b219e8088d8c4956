/*
 * Stops the swipe-refresh spinner on each Boolean emission, then passes the progress bar and that
 * same flag to c_2.n.
 */
package com.rennotor.ringover.ui.contacts

class TeamContactsFragmentInitObservables1(private val outer: TeamContactsFragment) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val it = p1 as Boolean
        outer.binding.swipeRefresh.isRefreshing = false
        android.view.c_2.n(outer.binding.progressBar, it)
        return Unit
    }
}
