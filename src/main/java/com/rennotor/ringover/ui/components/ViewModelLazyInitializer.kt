/*
 * Produces a SearchViewModel for the given LifecycleOwner on each call by passing the owner, the
 * class, a null qualifier and null parameters to l0_2.p.
 */
package com.rennotor.ringover.ui.components

import androidx.lifecycle.LifecycleOwner as r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ViewModelLazyInitializer(private val owner: r_2) : () -> SearchViewModel {
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    override fun invoke() = l0_2.p(owner, SearchViewModel::class, qualifier, parameters)
}
