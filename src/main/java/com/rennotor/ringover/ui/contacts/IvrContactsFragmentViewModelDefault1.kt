/*
 * Produces the ContactsViewModel by handing thisViewModel, the ContactsViewModel class, and a null
 * qualifier and parameters to l0_2.p, returning its result.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IvrContactsFragmentViewModelDefault1(private val thisViewModel: r_2):() -> ContactsViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null
    override fun invoke(): ContactsViewModel {
        return l0_2.p(thisViewModel, ContactsViewModel::class, qualifier, parameters)

    }
}
