/*
 * Binds one template row by writing the template's data into the title and giving the title a
 * filled, rounded background drawable. The drawable has a 1 dp stroke that marks selection. The
 * stroke color comes from comparing the row's uuId with the sheet's selectedUuId, so a new
 * selection shows only after rows are rebound, which the click handler triggers with
 * notifyDataSetChanged. Each bind installs a fresh click handler that captures this row's
 * template.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationNumberTemplateResponse
import com.rennotor.ringover.R
import android.view.dpToPx
import android.view.onClick
import android.view.toCornerRadius
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import databinding.ChannelConversationNumberTemplateItemBinding

internal class ChooseNumberTemplateBottomSheetOnViewCreated52(
  private val `this$0`: ChooseNumberTemplateBottomSheet,
) : (View, ChannelConversationNumberTemplateResponse) -> Unit {
  override fun invoke(view: View, state: ChannelConversationNumberTemplateResponse) {
    val binding = ChannelConversationNumberTemplateItemBinding.bind(view)
    binding.title.text = state.`data`
    // Created at zero elevation, and the fill is then set explicitly to backgroundColorCinq.
    val materialShapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0.0f)
    materialShapeDrawable.setFillColor(ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.backgroundColorCinq)))
    // The selected template gets a highlighted border
    if (this.`this$0`.selectedUuId == state.uuId) {
      materialShapeDrawable.setStroke(dpToPx(1).toFloat(), ContextCompat.getColor(view.context, R.color.whatsAppColor))
    } else {
      // Unselected rows get a stroke of the same width in the fill color, so the border blends
      // into the background.
      materialShapeDrawable.setStroke(dpToPx(1).toFloat(), ContextCompat.getColor(view.context, R.color.backgroundColorCinq))
    }

    // All four corners share the size from 10.toCornerRadius(), applied on top of the fill and
    // stroke already set.
    val shapeAppearance = ShapeAppearanceModel().toBuilder()
    shapeAppearance.setAllCornerSizes(10.toCornerRadius())
    materialShapeDrawable.shapeAppearanceModel = shapeAppearance.build()
    binding.title.background = materialShapeDrawable
    view.onClick(ChooseNumberTemplateBottomSheetOnViewCreated5221(`this$0`, state))
  }
}
