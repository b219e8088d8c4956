package com.rennotor.ringover.ui.navigation.dialer

import utils.ToastUtils
import kotlin.jvm.internal.Lambda
import functions.OneArgFunction

internal class PowerDialerCampaignCallListFragmentInitObservable4(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Any?>(1), OneArgFunction {
    /**
     * Shows the error text as a toast; requireContext throws if the fragment is no longer attached
     * when the event arrives.
     */
    override fun invoke(p1: Any?): Any {
        val event = p1 as ErrorMessage
        val context = fragment.requireContext()
        ToastUtils.show(context, event.message)
        return Unit
    }
}
