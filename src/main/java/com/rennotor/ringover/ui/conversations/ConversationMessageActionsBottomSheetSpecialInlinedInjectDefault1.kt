/*
 * Lazy provider that looks up the MeViewModel in the Koin container reached from the given
 * component, doing the lookup again on each invoke.
 */
package com.rennotor.ringover.ui.conversations

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConversationMessageActionsBottomSheetSpecialInlinedInjectDefault1(
    private val componentCallbacks: ComponentCallbacks
) : () -> MeViewModel {
    val qualifier: Qualifier? = null

    val parameters: ParametersDefinition? = null
    override fun invoke(): MeViewModel {
        val componentCallbacksMe = componentCallbacks

        // Both qualifier and parameters are always null, so Koin matches the unqualified
        // MeViewModel definition and passes no arguments.
        return componentCallbacksMe.getKoin()
            .get(MeViewModel::class, this.qualifier, this.parameters)
    }
}
