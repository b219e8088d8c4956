/*
 * Applies a DialerViewState to the dialer screen. It sets the power dialer button's visibility and
 * tint, the IVR label's visibility, text and background colour, and the output number. Last, it
 * replaces the number field's text watcher.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import androidx.core.content.ContextCompat
import com.rennotor.ringover.R

class DialerViewStateObserver(private val fragment: DialerFragment) : (DialerViewState) -> Unit {
    override fun invoke(dialerViewState: DialerViewState) {
        android.view.c_2.n(fragment.binding.powerDialerBtn, dialerViewState.isPowerDialerVisible)
        fragment.binding.powerDialerBtn.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                        fragment.requireContext(),
                        when(dialerViewState.powerDialerStatus) {
                            // Only Stopped uses the stopped colour, and every other status tints
                            // the button as started.
                            DialerFragmentViewModelInterface.PowerDialerStatus.Stopped ->  R.color.campaign_stopped
                            else -> R.color.campaign_started
                        }
                ))

        // The IVR container is visible only when ivrName is non-null.
        android.view.c_2.n(fragment.binding.outputNumberStandardContainer, dialerViewState.ivrName != null)

        // Output number
        fragment.binding.outputNumber.setText(dialerViewState.outputNumber)
        
        val ivrNameText = dialerViewState.ivrName
        val ivrColor = dialerViewState.ivrColor
        
        fragment.binding.outputNumberStandard.setText(ivrNameText)
        // A null ivrColor skips recolouring and keeps the previous background. Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        val ivrColorInt = ivrColor?.let { Color.parseColor(it) }

        (ivrColorInt)?.let { color ->
            with(fragment.binding.outputNumberStandard) {
                // mutate() gives this view its own drawable state, so the new colour does not leak
                // into other users of the same drawable. Drawable types other than the three
                // listed stay unchanged.
                when (val background: Drawable = fragment.binding.outputNumberStandard.background.mutate()) {
                    is ShapeDrawable -> background.paint.color = color
                    is GradientDrawable -> background.setColor(color)
                    is ColorDrawable -> background.color = color
                    else -> {}
                }
            }
        }
        
        // Swap the number text watcher
        fragment.phoneNumberWatcher?.let { watcher -> fragment.binding.edtNumber.removeTextChangedListener(watcher) }
        // The previous watcher is removed before the new one is added, so only one watcher reacts
        // to edits. A null getCurrentLanguage result becomes an empty string for the new watcher.
        val callerId = fragment.contactsService.getCurrentLanguage() ?: ""
        fragment.phoneNumberWatcher = DialerNumberTextWatcher(fragment, callerId)
        fragment.binding.edtNumber.addTextChangedListener(fragment.phoneNumberWatcher)
    }
}
