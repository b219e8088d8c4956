/*
 * Resolves a MeViewModel from the object that e7.t0_2.s returns for the given ComponentCallbacks.
 * It passes the MeViewModel class along with the qualifier and parameters fields, and both of
 * those are always null.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.ComponentCallbacks
import com.rennotor.ringover.business.MeViewModel
import kotlin.jvm.internal.Lambda

class InjectMeViewModel(private val callbacks: ComponentCallbacks) : Lambda<MeViewModel>(0),
    () -> MeViewModel {
    private val qualifier: tb.a_2? = null
    private val parameters: (() -> Any?)? = null
    override fun invoke(): MeViewModel = e7.t0_2.s(callbacks).b.b(parameters, MeViewModel::class, qualifier)
}
