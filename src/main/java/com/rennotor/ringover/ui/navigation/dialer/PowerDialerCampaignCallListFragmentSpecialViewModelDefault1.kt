package com.rennotor.ringover.ui.navigation.dialer

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2
import kotlin.jvm.internal.Lambda
import functions.ClickAction
import org.koin.core.qualifier.Qualifier as KoinQualifier

class PowerDialerCampaignCallListFragmentSpecialViewModelDefault1(
    private val owner: LifecycleOwner
) : Lambda<Any?>(0), ClickAction {
    private val qualifier: KoinQualifier? = null
    private val parameters: ClickAction? = null
    /**
     * Resolves CampaignCallListViewModel against the given owner with no qualifier or parameters.
     */
    override fun invoke(): Any? = l0_2.p(owner, CampaignCallListViewModel::class, qualifier, parameters)
}
