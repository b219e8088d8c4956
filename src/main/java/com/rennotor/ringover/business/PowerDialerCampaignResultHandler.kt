/*
 * Callback that accepts a p9.b_2 value and leaves it unused.
 */
package com.rennotor.ringover.business

internal object PowerDialerCampaignResultHandler : (p9.b_2) -> Unit {
    override fun invoke(subscription: p9.b_2) {
    }
}
