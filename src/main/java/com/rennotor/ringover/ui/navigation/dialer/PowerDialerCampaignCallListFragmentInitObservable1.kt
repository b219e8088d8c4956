/*
 * Observer for a Boolean stream that passes each emitted flag, together with the root FrameLayout
 * of the fragment's progress binding, to c_2.n.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.widget.FrameLayout
import com.rennotor.ringover.databinding.ProgressBarBinding
import kotlin.jvm.internal.Lambda

internal class PowerDialerCampaignCallListFragmentInitObservable1(
    private val fragment: PowerDialerCampaignCallListFragment
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        // The cast throws if the emitted value is null or not a Boolean.
        val visible = p1 as Boolean
        val progressRoot = (fragment.binding.progress as ProgressBarBinding).root as FrameLayout
        android.view.c_2.n(progressRoot, visible)
        return Unit
    }
}
