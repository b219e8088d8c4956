/*
 * Binds one tag to a row view: it sets the title, tints the background with the tag's colour,
 * shows the check icon only for a selected tag, and attaches a click listener for that tag.
 */
package com.rennotor.ringover.ui.dialogs

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import app.binding.CheckableItemBinding
import com.rennotor.ringover.ui.components.TagItemViewObject

class ChooseTagsDialogOnViewCreated12(private val dialog: ChooseTagsDialog) : (View, TagItemViewObject) -> Unit {
   override fun invoke(p1: View, p2: TagItemViewObject) {
      val view = p1
      val item = p2
      val viewBinding = CheckableItemBinding.bind(view)
      viewBinding.titleText.text = item.title
      // Color.parseColor throws IllegalArgumentException when item.color is not a colour string it
      // can parse; SRC_ATOP recolours the background but keeps its shape.
      view.background.setColorFilter(Color.parseColor(item.color), PorterDuff.Mode.SRC_ATOP)
      // Alpha 0 hides the icon but keeps its space in the layout.
      val checkAlpha = if (item.isSelected) 1f else 0f
      viewBinding.checkIcon.alpha = checkAlpha
      view.setOnClickListener(TagClickListener(dialog, item))
   }
}
