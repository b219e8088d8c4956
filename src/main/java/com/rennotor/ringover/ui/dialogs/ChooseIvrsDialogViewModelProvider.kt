/*
 * Supplies an IvrChooserViewModel on each invoke by passing the lifecycle owner, the view model
 * class, and a null qualifier and parameters to l0_2.p.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier

class ChooseIvrsDialogViewModelProvider(val owner: LifecycleOwner) : () -> IvrChooserViewModel {

    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null
    override fun invoke(): IvrChooserViewModel {
        return l0_2.p(owner, IvrChooserViewModel::class, qualifier, parameters)
    }
}
