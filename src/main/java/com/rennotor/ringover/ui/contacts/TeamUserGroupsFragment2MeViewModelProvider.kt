package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves MeViewModel from Koin on each call, with no qualifier and no parameters.
 */
class TeamUserGroupsFragment2MeViewModelProvider(
    private val thisInject: ComponentCallbacks
) : () -> MeViewModel {
    // Allow multiple implementation of the same reference type
    private val qualifier: Qualifier? = null

    // Optional values - can be null
    private val parameters: ParametersDefinition? = null

    override fun invoke(): MeViewModel {
        return thisInject.get<MeViewModel>(qualifier, parameters)
    }
}
