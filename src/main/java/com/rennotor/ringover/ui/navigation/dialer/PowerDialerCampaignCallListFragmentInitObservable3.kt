/*
 * Observer for the campaign numbers list that passes isEmpty() to c_2.n for the empty-state text
 * and its negation for the RecyclerView.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentInitObservable3(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        val numbers = p1 as List<*>
        android.view.c_2.n(fragment.binding.numbersEmptyState as AppCompatTextView, numbers.isEmpty())
        android.view.c_2.n(fragment.binding.numbersRecyclerview as RecyclerView, !numbers.isEmpty())
        // The adapter is refreshed only for a non-empty list, and a null adapter is skipped by the
        // ?. call.
        if (!numbers.isEmpty()) (fragment.binding.numbersRecyclerview as RecyclerView).adapter?.notifyDataSetChanged()
        return Unit
    }
}
