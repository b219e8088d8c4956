/*
 * Resolves the contact details call log view model through Koin, scoped to the store owner given
 * at construction.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class TeamUserGroupsFragment2ContactDetailsProvider(
    private val thisViewModel: ViewModelStoreOwner
) : () -> ContactDetailsCallLogViewModel {
    // Allow multiple implementation of the same reference type
    private val qualifier: Qualifier? = null

    // Optional values - can be null
    private val parameters: ParametersDefinition? = null

    /**
     * With both qualifier and parameters null, Koin uses the default
     * ContactDetailsCallLogViewModel definition with no extra parameters. Owners that share one
     * ViewModelStore get back the same cached instance.
     */
    override fun invoke(): ContactDetailsCallLogViewModel {
        return thisViewModel.getViewModel(
            clazz = ContactDetailsCallLogViewModel::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
