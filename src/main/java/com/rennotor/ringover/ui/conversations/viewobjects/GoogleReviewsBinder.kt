/*
 * Binds a Google review row from the message view object. It sets the sender, the date, the review
 * text, the star rating, a rounded background and the event handlers. The object holds no state,
 * so a call depends only on the view and the item passed in.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import android.view.g
import android.view.n
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.databinding.ConversationMessageInGoogleReviewsBinding
import com.bumptech.glide.k
import java.util.Locale
import app.logging.Loggers
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.MaterialShapeDrawable

object GoogleReviewsBinder: (View, InConversationMessageItemViewObject) -> Unit {

    override fun invoke(view: View, data: InConversationMessageItemViewObject) {
        val binding = ConversationMessageInGoogleReviewsBinding.bind(view)
        Loggers.multiLogger.debug("InConversationMessageItem => googleReviewsDef, data: $data")

        binding.rating.n(data.rating > 0)
        binding.senderName.text = data.sender
        val picture = data.picture
        // With no picture, the default profile drawable is used.
        binding.senderPic.k(if (picture != null) picture else R.drawable.ic_default_profil)
        // Only the first character is title-cased with the default locale, so "lundi 3" becomes
        // "Lundi 3". A null date leaves the text null.
        binding.sendDate.text = data.date?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
        binding.review.text = data.message
        binding.rating.rating = data.rating.toFloat()

        // Background
        val shapeAppearanceModel2 = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f)
        val shapeAppearanceBuilder2 = ShapeAppearanceModel.builder()
        // The same builder is passed in twice, along with the drawable, which then becomes the
        // root background.
        AppUtils.applyCornerSize(shapeAppearanceBuilder2, 20.g(), shapeAppearanceBuilder2, shapeAppearanceModel2)
        binding.root.background = shapeAppearanceModel2

        // Events
        binding.review.movementMethod = InConversationMessageItemListener(data, 1)

        // The listener is attached only when the item has an onLongClick callback. It is tagged 3,
        // while the message binder uses tags 0 to 2.
        data.onLongClick?.also { binding.root.setOnLongClickListener(UnitLongClickListener(it, 3)) }
    }
}
