/*
 * Callback that accepts a p9.b_2 value and does nothing with it.
 */
package com.rennotor.ringover.business

internal object PowerDialerCallListLoadedHandler : (p9.b_2) -> Unit {
    override fun invoke(subscription: p9.b_2) {
    }
}
