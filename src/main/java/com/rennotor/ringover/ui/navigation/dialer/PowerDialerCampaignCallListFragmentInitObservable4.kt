/*
 * Observer that shows the text of each emitted ErrorMessage through ToastUtils.
 */
package com.rennotor.ringover.ui.navigation.dialer

import utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentInitObservable4(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        val event = p1 as ErrorMessage
        // requireContext throws IllegalStateException if the fragment is detached when the event
        // arrives.
        val context = fragment.requireContext()
        ToastUtils.show(context, event.message)
        return Unit
    }
}
