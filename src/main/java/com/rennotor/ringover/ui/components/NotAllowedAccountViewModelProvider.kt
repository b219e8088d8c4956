/*
 * Each call asks SipManager.getViewModel for an AccountViewModel3 tied to the given fragment, with
 * a null qualifier and null parameters. It also passes along the owner provider, which yields the
 * fragment's parent fragment or, if there is none, its activity.
 */
package com.rennotor.ringover.ui.components

import androidx.fragment.app.Fragment
import com.rennotor.appcore.sipmanager.SipManager
import com.rennotor.ringover.ui.account.AccountViewModel3
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class NotAllowedAccountViewModelProvider(
    private val fragment: Fragment,
    private val from: NotAllowedParentOwnerProvider
) : () -> AccountViewModel3 {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): AccountViewModel3 {
        return SipManager.getViewModel<AccountViewModel3>(
            fragment,
            AccountViewModel3::class,
            qualifier,
            from,
            parameters
        )
    }
}
