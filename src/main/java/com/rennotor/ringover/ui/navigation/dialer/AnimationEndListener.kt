/*
 * Runs dialpad work for a DialerFragment at points in a view animation, picked by the mode given
 * at construction. In mode 0, when the animation starts, it passes the dialpad to c_2.p and
 * toggles the soft keyboard if the number field holds any letter. In other modes it passes the
 * dialpad to c_2.h only when the animation ends. The fragment's binding views are cast on each
 * call, so the binding must exist whenever the animation fires.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.Context
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import app.logging.Loggers

// mode 0 shows the dialpad when its animation starts, any other mode hides it when its animation ends
class AnimationEndListener(val mode: Int, val fragment: DialerFragment) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        when (mode) {
            0 -> {
                android.view.c_2.p(fragment.binding.dialpad as LinearLayout)
                val inputEditView = (fragment.binding.edtNumber as EditText)
                if (inputEditView.text.isNotEmpty()) {
                    val inputEdit = (fragment.binding.edtNumber as EditText).text
                    // Keeps only characters that Char.isLetter accepts, so digits and symbols drop
                    // out; for example "12ab3" gives "ab".
                    val stringWithOnlyLetter = buildString {
                        for (c in inputEdit) {
                            if (c.isLetter()) {
                                append(c)
                            }
                        }
                    }
                    Loggers.multiLogger.log("stringWithOnlyLetter => $stringWithOnlyLetter")
                    // letters typed in the input need the keyboard rather than the dialpad
                    if (stringWithOnlyLetter.isNotEmpty()) {
                        val s = fragment.requireContext()
                        try {
                            // A RuntimeException from the service lookup or its cast is caught
                            // here, so the animation listener carries on.
                            val inputMethodManager =
                                s.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                        } catch (e: RuntimeException) {
                        }
                    }
                }
            }
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        when (mode) {
            0 -> {
            }

            else -> {
                android.view.c_2.h(fragment.binding.dialpad as LinearLayout)
            }
        }
    }

    /**
     * Repeats do nothing in any mode.
     */
    override fun onAnimationRepeat(animation: Animation) {
        when (mode) {
            0 -> {
            }
        }
    }
}
