/*
 * Produces an ItemSelectionViewModel for the given lifecycle owner by passing the owner, the class
 * and null qualifier and parameters to l0_2.p.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2
import org.koin.core.qualifier.Qualifier as KoinQualifier

class ItemSelectionViewModelProvider(private val owner: LifecycleOwner): Function0<ItemSelectionViewModel>
{
    private val qualifier: KoinQualifier? = null
    private val parameters: Function0<*>? = null
    override fun invoke(): ItemSelectionViewModel = l0_2.p(owner, ItemSelectionViewModel::class, qualifier, parameters)
}
