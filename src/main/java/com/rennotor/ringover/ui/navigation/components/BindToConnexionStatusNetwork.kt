/*
 * Reacts to each network-availability value by reconnecting when the network is back and animating
 * the status banner held in binding.root. When the network is available, a banner that is not gone
 * slides down after a 2500 ms (2.5 second) start offset, with ViewAnimationListener attached. When
 * it is lost, a banner that is not visible has its running animation cleared and slides up,
 * filling before and after so it keeps its end position.
 */
package com.rennotor.ringover.ui.navigation.components

import android.view.animation.AnimationUtils
import android.view.c_2
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import animations.ViewAnimationListener
import com.rennotor.ringover.R
import app.binding.StatusBinding
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

internal class BindToConnexionStatusNetwork(
    private val vm: ConnexionStatusVM,
    private val layout: LinearLayout,
    private val binding: StatusBinding
) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(netWorkAvailable: Boolean) {
        val impl = vm as ConnexionStatusVMImpl
        Loggers.multiLogger.debug("netWorkAvailable => $netWorkAvailable")

        if (netWorkAvailable) {
            ConnexionStatusVMImpl.reconnect()
        }

        if (netWorkAvailable) {
            binding.root.run {
                // Skips the slide-down when the banner is already gone, so a repeated available
                // value does not animate a hidden view.
                if (this.isGone) return@run
                AnimationUtils.loadAnimation(layout.context, R.anim.slide_down).let { animation ->
                    animation.startOffset = 2500L
                    animation.setAnimationListener(ViewAnimationListener(2, this))
                    this.startAnimation(animation)
                }
            }
        } else {
            binding.root.let {
                if (!it.isVisible) {
                    AnimationUtils.loadAnimation(layout.context, R.anim.slide_up).apply {
                        fillBefore = true
                        fillAfter = true
                        c_2.p(it)
                        it.clearAnimation()
                        it.startAnimation(this)
                    }
                }
            }
        }
    }

}
