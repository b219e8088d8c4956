/*
 * Animates the dialpad on each visibility change. True plays slide_up with an AnimationEndListener
 * tagged 0. False plays slide_down with one tagged 1, and the listener is attached before the
 * animation starts.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.rennotor.ringover.R
import app.logging.Loggers

class DialpadVisibilityObserver(private val fragment: DialerFragment) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        Loggers.multiLogger.debug("viewModel.stateDialpad => show: $show")
        val animation: Animation
        if (show) {
            animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_up)
            animation.setAnimationListener(AnimationEndListener(0, fragment))
        } else {
            animation = AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_down)
            animation.setAnimationListener(AnimationEndListener(1, fragment))
        }

        fragment.binding.dialpad.startAnimation(animation)
    }
}
