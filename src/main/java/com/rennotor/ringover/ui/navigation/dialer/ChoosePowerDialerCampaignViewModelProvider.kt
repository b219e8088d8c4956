package com.rennotor.ringover.ui.navigation.dialer

import androidx.lifecycle.LifecycleOwner as r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier
import kotlin.jvm.internal.Lambda

/**
 * Lazily builds CampaignSharedViewModel for owner; the null qualifier and parameters select the default
 * definition.
 */
class ChoosePowerDialerCampaignViewModelProvider(private val owner: r_2) :
    Lambda<CampaignSharedViewModel>(0), Function0<CampaignSharedViewModel> {
    private val qualifier: KoinQualifier? = null
    private val parameters: Function0<Any>? = null

    override fun invoke(): CampaignSharedViewModel =
        l0_2.p(owner, CampaignSharedViewModel::class, qualifier, parameters)
}
