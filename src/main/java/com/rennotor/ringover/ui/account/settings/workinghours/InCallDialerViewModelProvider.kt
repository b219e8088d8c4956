/*
 * Resolves an InCallDialerViewModel for the given ViewModelStoreOwner through
 * AssetPackUtils.getViewModel each time it is invoked.
 */
package com.rennotor.ringover.ui.account.settings.workinghours

import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.play.core.assetpacks.AssetPackUtils
import com.rennotor.ringover.ui.incall.InCallDialerViewModel
import org.koin.core.qualifier.Qualifier as KoinQualifier

class InCallDialerViewModelProvider(private val viewModelStoreOwner: ViewModelStoreOwner) :
    () -> Any {
    /**
     * Both fields are always null, so no qualifier or parameters reach the lookup.
     */
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any)? = null
    override fun invoke(): Any {
        return AssetPackUtils.getViewModel(
            viewModelStoreOwner,
            InCallDialerViewModel::class,
            qualifier,
            parameters
        )
    }
}
