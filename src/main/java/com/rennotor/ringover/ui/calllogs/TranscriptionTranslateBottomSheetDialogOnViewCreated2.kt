/*
 * Binds one StateItem to a row view of the translation language list. It fills the flag icon, the
 * origin text and the language title, and gives the flag container a shaped background. It then
 * styles the row by selection: a selected item gets a filled primary-colour background and white
 * text, while any other item clears the container background and uses textColorPrimary. The
 * handler attached at the end runs the item's onClick.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import androidx.fragment.app.Fragment
import app.logging.Loggers
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.databinding.ItemTranscriptionTranslateBinding
import compat.ContextColorResolver
import compat.DrawableResolver
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

internal class TranscriptionTranslateBottomSheetDialogOnViewCreated2(
  private val dialog: TranscriptionTranslateBottomSheetDialog,
) : (Any?, Any?) -> Any {
  override fun invoke(p1: Any?, p2: Any?): Any {
    val receiver: View = p1 as View
    val item: StateItem = p2 as StateItem

    val binding = ItemTranscriptionTranslateBinding.bind(receiver)
    val fragment: Fragment = dialog

    Loggers.multiLogger.debug("ItemTranscriptionTranslateBinding => $item")

    binding.translateFlagIcon.setImageDrawable(DrawableResolver.resolve(fragment.requireContext(), item.flag))
    android.view.c_2.n(binding.translateLanguageOrigin, item.origin)
    // Only "EN" and "ES" have their own strings; any other id, such as "FR" or an unknown code,
    // shows the French name.
    binding.translateLanguageTitle.setText(
      fragment.getString(
        when (item.id) {
          "EN" -> R.string.english
          "ES" -> R.string.spanish
          else -> R.string.french
        },
      ),
    )

    // A new drawable with zero elevation is made on each call, so rows never share one background
    // instance.
    val background = MaterialShapeDrawable.createWithElevationOverlay(receiver.context, 0.0f)
    val shapeModel = ShapeAppearanceModel()
    val shapeBuilder = shapeModel.toBuilder()
    AppUtils.applyCornerSize(shapeBuilder, android.view.c_2.g(5), shapeBuilder, background)
    binding.translateFlagIconContainer.background = background

    val context: Context
    val colorRes: Int
    // Both branches set the container background and the text colour, so a view bound earlier for
    // another item keeps none of its old look.
    if (item.selected) {
      val backgroundSelected = MaterialShapeDrawable.createWithElevationOverlay(receiver.context, 0.0f)
      backgroundSelected.setFillColor(ColorStateList.valueOf(ContextColorResolver.getColor(receiver.context, R.color.primary)))
      val selectedShapeModel = ShapeAppearanceModel()
      val selectedShapeBuilder = selectedShapeModel.toBuilder()
      AppUtils.applyCornerSize(selectedShapeBuilder, android.view.c_2.g(5), selectedShapeBuilder, backgroundSelected)
      binding.translateContainer.background = backgroundSelected
      context = fragment.requireContext()
      colorRes = R.color.white
    } else {
      binding.translateContainer.background = null
      context = fragment.requireContext()
      colorRes = R.color.textColorPrimary
    }

    // One colour list serves both the title and the origin text, so the two always match.
    val textColors = ColorStateList.valueOf(ContextColorResolver.getColor(context, colorRes))
    binding.translateLanguageTitle.setTextColor(textColors)
    binding.translateLanguageOrigin.setTextColor(textColors)

    android.view.c_2.l(receiver) { TranscriptionTranslateBottomSheetDialogItemClick(item).invoke(it) }
    return Unit
  }
}
