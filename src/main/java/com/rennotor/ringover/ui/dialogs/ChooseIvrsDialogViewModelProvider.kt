package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.r_2
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier

/**
 * Resolves the view model on each invocation, with no qualifier and no parameters.
 */
class ChooseIvrsDialogViewModelProvider(val owner: r_2) : () -> ChooseIvrsDialogViewModel {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null
    override fun invoke(): ChooseIvrsDialogViewModel {
        return l0_2.p(owner, ChooseIvrsDialogViewModel::class, qualifier, parameters)
    }
}
