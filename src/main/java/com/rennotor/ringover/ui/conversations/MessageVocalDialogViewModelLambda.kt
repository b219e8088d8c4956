/*
 * Supplies the dialog's ConversationListViewModel by calling l0_2.p with the store owner, the view
 * model class and a null qualifier and parameters.
 */
package com.rennotor.ringover.ui.conversations

import androidx.lifecycle.r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MessageVocalDialogViewModelLambda(
    private val viewModelStoreOwner: r_2
) :
    (() -> Any) {
    /**
     * Both fields are always null, so no qualifier or parameter definition is passed along.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    /** Resolves the dialog's view model. */
    override fun invoke(): ConversationListViewModel = l0_2.p(
        viewModelStoreOwner,
        ConversationListViewModel::class,
        qualifier,
        parameters
    )
}
