/*
 * Passes the visible flag to c_2.n together with the root FrameLayout of the ProgressBarBinding
 * held in binding.e.
 */
package com.rennotor.ringover.ui.components

import android.view.c_2
import android.widget.FrameLayout
import com.rennotor.ringover.databinding.ProgressBarBinding

internal class VisibilityObserver(private val fragment: SearchContactFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        c_2.n((fragment.binding.e as ProgressBarBinding).root as FrameLayout, visible)
    }
}
