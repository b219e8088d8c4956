/*
 * Lazy provider that resolves a MeViewModel from the Koin container reached through the given
 * ComponentCallbacks.
 */
package com.rennotor.ringover.ui.contacts

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class IvrContactsFragmentInjectDefault1(private val thisInject: ComponentCallbacks): () -> MeViewModel {
    /**
     * Both stay null, so the lookup targets the default unnamed MeViewModel definition with no
     * parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null
    override fun invoke(): MeViewModel {
        return thisInject.getKoin().get(MeViewModel::class, qualifier, parameters)

    }
}
