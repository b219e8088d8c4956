/*
 * Resolves a MeViewModel through e7.t0_2.s applied to the given callbacks. Both the parameters and
 * the qualifier that are passed along are always null.
 */
package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel

class TeamContactsFragmentSpecialInject1(val callbacks: ComponentCallbacks) : () -> Any {
    private val qualifier: tb.a_2? = null
    private val parameters: (() -> Any)? = null
    override fun invoke(): Any = e7.t0_2.s(callbacks).b.b(
        parameters, MeViewModel::class,
        qualifier
    )
}
