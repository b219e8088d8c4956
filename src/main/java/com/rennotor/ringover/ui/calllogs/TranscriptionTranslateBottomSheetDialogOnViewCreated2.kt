package com.rennotor.ringover.ui.calllogs

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ShapeAppearanceBuilder
import app.logging.Loggers
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.databinding.ItemTranscriptionTranslateBinding
import com.rennotor.ringover.util.ColorResolver
import compat.DrawableResolver
import com.rennotor.ringover.util.RoundedDrawable
import com.rennotor.ringover.util.ShapeModel
import com.rennotor.ringover.util.ViewHelpers

internal class TranscriptionTranslateBottomSheetDialogOnViewCreated2(
  private val dialog: TranscriptionTranslateBottomSheetDialog,
) : (Any?, Any?) -> Any {
  override fun invoke(p1: Any?, p2: Any?): Any {
    val receiver: View = p1 as View
    val item: StateItem = p2 as StateItem

    val binding = ItemTranscriptionTranslateBinding.bind(receiver)
    val fragment: Fragment = dialog

    // Logs every bind at debug level, once per item shown.
    Loggers.multiLogger.debug("ItemTranscriptionTranslateBinding => $item")

    // The flag is resolved through the fragment context, so binding requires the dialog to be
    // attached.
    binding.translateFlagIcon.setImageDrawable(DrawableResolver.resolve(fragment.requireContext(), item.flag))
    // The origin label shows only for the item flagged as origin.
    ViewHelpers.setVisible(binding.translateLanguageOrigin, item.origin)
    binding.translateLanguageTitle.setText(
      fragment.getString(
        when (item.id) {
          "EN" -> R.string.english
          "ES" -> R.string.spanish
          else -> R.string.french
        },
      ),
    )

    // A zero-elevation drawable gives the flag container 5dp rounded corners.
    val background = RoundedDrawable.create(receiver.context, 0.0f, null)
    val shapeModel = ShapeModel()
    val shapeBuilder = ShapeAppearanceBuilder(shapeModel)
    AppUtils.applyCornerSize(shapeBuilder, ViewHelpers.dpToPx(5), shapeBuilder, background)
    binding.translateFlagIconContainer.background = background

    val context: Context
    val colorRes: Int
    // Selected rows get a primary-coloured rounded background with white text; unselected rows
    // drop the background and use the primary text colour.
    if (item.selected) {
      val backgroundSelected = RoundedDrawable.create(receiver.context, 0.0f, null)
      backgroundSelected.setFillColor(ColorStateList.valueOf(ColorResolver.resolve(receiver.context, R.color.primary)))
      val selectedShapeModel = ShapeModel()
      val selectedShapeBuilder = ShapeAppearanceBuilder(selectedShapeModel)
      AppUtils.applyCornerSize(selectedShapeBuilder, ViewHelpers.dpToPx(5), selectedShapeBuilder, backgroundSelected)
      binding.translateContainer.background = backgroundSelected
      context = fragment.requireContext()
      colorRes = R.color.white
    } else {
      // Clearing the background matters because recycled views may still carry the selected
      // drawable.
      binding.translateContainer.background = null
      context = fragment.requireContext()
      colorRes = R.color.textColorPrimary
    }

    // One colour is applied to both title and origin so the pair always match.
    val textColors = ColorStateList.valueOf(ColorResolver.resolve(context, colorRes))
    binding.translateLanguageTitle.setTextColor(textColors)
    binding.translateLanguageOrigin.setTextColor(textColors)

    // The click handler is rebound on each bind so a recycled view acts on its current item.
    ViewHelpers.setOnClick(receiver, TranscriptionTranslateBottomSheetDialogItemClick(item))
    return Unit
  }
}
