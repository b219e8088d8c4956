package com.rennotor.ringover.ui.navigation.dialer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.rennotor.appcore.sipmanager.SipManager
import kotlin.jvm.internal.Lambda
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Resolves CampaignSharedViewModel from the owner chosen by the default owner lookup, so it is shared with
 * the parent rather than scoped to this fragment.
 */
class PowerDialerCampaignCallListFragmentSpecialParentViewModelDefault2(
    private val thisParentViewModel: Fragment,
    owner: PowerDialerCampaignCallListFragmentSpecialParentViewModelDefault1
) : Lambda<Any?>(0), () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val from: () -> Any? = owner
    private val parameters: (() -> Any?)? = null
    override fun invoke(): Any? =
        SipManager.getViewModel(thisParentViewModel, CampaignSharedViewModel::class, qualifier, { from.invoke() as ViewModelStoreOwner }, null)
}
