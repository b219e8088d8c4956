/*
 * Lazy supplier that resolves a SipViewModel from the Koin container reachable through the given
 * ComponentCallbacks, with a null qualifier.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.SipViewModel
import org.koin.android.ext.android.getKoin
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

class PowerDialerCampaignCallListFragmentSpecialInjectDefault1(
    private val thisInject: ComponentCallbacks
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null
    /**
     * Koin's get throws if no matching SipViewModel definition is registered.
     */
    override fun invoke(): Any? =
        thisInject.getKoin().get(SipViewModel::class, qualifier, null)
}
