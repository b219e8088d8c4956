/*
 * Binds an IVR item to an avatar-and-title row, with a tinted avatar showing the title's first
 * letter.
 */
package com.rennotor.ringover.ui.contacts.viewobjects

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import java.util.Locale
import app.binding.AvatarTitleBinding

object IvrContactItemBinder : (View, IvrContactItemViewObject) -> Unit {

    override fun invoke(view: View, data: IvrContactItemViewObject) {
        AvatarTitleBinding.bind(view).let { binding ->
            // Set avatar background color
            data.color?.let {
                // A null color leaves the tint as it was; otherwise Color.parseColor throws
                // IllegalArgumentException for a value it can't read.
                binding.avatar.background.setColorFilter(Color.parseColor("#$it"), PorterDuff.Mode.SRC_ATOP)
            }

            // Set avatar text value
            binding.avatar.text = data.title?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)

            // Set item title
            binding.title.text = data.title

            // Set item onclick
            android.view.c_2.l(binding.root) {
                data.onClickItem?.invoke()
            }
        }
    }
}
