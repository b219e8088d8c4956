package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.r_2
import com.google.android.play.core.assetpacks.l0_2

class DialerViewModelProvider(private val owner: r_2) : () -> Any {

    /**
     * Resolves DialerViewModel scoped to the given owner.
     */
    override fun invoke() = l0_2.p(owner, DialerViewModel::class, null, null)
}
