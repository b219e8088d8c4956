/*
 * Binds an IVR item to a checkable row: tinted background, title, check mark when selected, click
 * forwarding.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import app.binding.CheckableItemBinding

object IvrContactItemInlineBinder : (View, IvrContactItemViewObject) -> Unit {

    override fun invoke(view: View, data: IvrContactItemViewObject) {
        // color is used without a null check, so "#" plus its value must be a color
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        CheckableItemBinding.bind(view).let { binding ->
            // Set item title
            binding.titleText.text = data.title

            // Set background color
            binding.root.background.setColorFilter(Color.parseColor("#${data.color}"), PorterDuff.Mode.SRC_ATOP)

            // Set check state
            binding.checkIcon.alpha = if (data.isSelected) 1f else 0f

            // Set item onclick
            android.view.c_2.l(binding.root) {
                data.onClickItem?.invoke()
            }
        }
    }
}
