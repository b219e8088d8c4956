/*
 * On each call, passes the held LifecycleOwner and the DialerViewModel class to l0_2.p and returns
 * the result.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.assetpacks.l0_2

class DialerViewModelProvider(private val owner: LifecycleOwner) : () -> Any {

    override fun invoke() = l0_2.p(owner, DialerViewModel::class, null, null)
}
