/*
 * Supplier that passes the LifecycleOwner, the CampaignCallListViewModel class, and a null
 * qualifier and null parameters to l0_2.p, returning that call's result unchanged.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

class PowerDialerCampaignCallListFragmentSpecialViewModelDefault1(
    private val owner: LifecycleOwner
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null
    override fun invoke(): Any? = l0_2.p(owner, CampaignCallListViewModel::class, qualifier, parameters)
}
