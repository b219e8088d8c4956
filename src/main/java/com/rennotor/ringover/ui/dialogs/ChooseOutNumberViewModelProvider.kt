/*
 * Hands the owner and the SnoozeViewModel class to l0_2.p with two null arguments and returns its
 * result.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner as r_2
import com.google.android.play.core.assetpacks.l0_2

class ChooseOutNumberViewModelProvider(private val viewModelStoreOwner: r_2) : () -> Any? {
    override operator fun invoke(): Any? = l0_2.p(viewModelStoreOwner, SnoozeViewModel::class, null, null)
}
