/*
 * Each call gets an EmbeddedDialerViewModel by passing four things to l0_2.p and returns its
 * result: the lifecycle owner, the EmbeddedDialerViewModel class, a null qualifier and null
 * parameters.
 */
package com.rennotor.ringover.ui.components

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class EmbeddedDialerViewModelProvider(private val owner: LifecycleOwner) : () -> EmbeddedDialerViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override operator fun invoke(): EmbeddedDialerViewModel {
        return l0_2.p<EmbeddedDialerViewModel>(
            owner,
            EmbeddedDialerViewModel::class,
            qualifier,
            parameters
        )
    }
}
