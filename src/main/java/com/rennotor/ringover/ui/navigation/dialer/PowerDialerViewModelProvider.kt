/*
 * Produces the DialerFragmentViewModelInterface for the given lifecycle owner on each call. It
 * passes that owner, the interface type, a null qualifier and null parameters to a single lookup.
 */
package com.rennotor.ringover.ui.navigation.dialer

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PowerDialerViewModelProvider(
        private val thisViewModel: LifecycleOwner
) : () -> DialerFragmentViewModelInterface{
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): DialerFragmentViewModelInterface {
        return l0_2.p(thisViewModel, DialerFragmentViewModelInterface::class, qualifier, parameters)
    }
}
