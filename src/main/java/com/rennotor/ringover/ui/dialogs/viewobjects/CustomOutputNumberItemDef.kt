/*
 * Binds one custom output-number row from a CustomOutputNumberItemViewObject: it sets the title,
 * shows the icon container only when an icon resource is given, and styles the icon by selection
 * state. The object is itself a function of the row view and its data, so each bind is one call
 * and it keeps no state between calls.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects

import android.content.res.ColorStateList
import android.view.View
import android.view.c_2
import androidx.core.content.ContextCompat
import com.rennotor.ringover.R
import databinding.ChooseNumberTemplateBinding

object CustomOutputNumberItemDef : ((View, CustomOutputNumberItemViewObject) -> Unit) {
    override fun invoke(view: View, data: CustomOutputNumberItemViewObject) {
        val binding = ChooseNumberTemplateBinding.bind(view)

        binding.title.text = data.title
        c_2.n(binding.customOutputNumberIconContainer, data.icon != null)
        data.icon?.let {
            binding.icon.setImageResource(it)
        }

        // Both branches set the tint and the background, so a selected look from an earlier bind
        // of the same view never lingers: selected gives a white icon on the primary circle,
        // unselected gives a textColorQuad icon with no background.
        binding.customOutputNumberIconContainer.background = if (data.isSelected) {
            binding.icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.white))
            ContextCompat.getDrawable(view.context, R.drawable.background_circle_primary)
        } else {
            binding.icon.imageTintList = ColorStateList.valueOf((ContextCompat.getColor(view.context, R.color.textColorQuad)))
            null
        }

        // The block passed here calls onClickItem only when it is non-null.
        c_2.l(view) {
            data.onClickItem?.invoke()
        }
    }
}
