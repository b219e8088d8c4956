/*
 * Binds an outgoing Google review row. It looks up header, review, send date, sender name and
 * sender picture, then fills sender, picture, capitalised date and review text from the message
 * view object. It also sets a rounded root background, a link movement method and an optional
 * long-click listener. Lookups run in order and stop at the first missing child, whose resource
 * name goes into a NullPointerException. The root must be a ConstraintLayout.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.view.View
import android.view.g
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.bumptech.glide.k
import app.logging.Loggers
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import views.ViewBindings as ChildViewFinder
import java.util.Locale

internal object GoogleReviewsDefBinder: (View, OutConversationMessageItemViewObject) -> Unit  {

    override fun invoke(view: View, data: OutConversationMessageItemViewObject) {
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.header
        // missingId is updated just before each lookup, so a failure at any step reports that
        // step's view, e.g. a missing sender_pic reports sender_pic.
        if ((ChildViewFinder.find(R.id.header, view) as ConstraintLayout?) != null) {
            missingId = R.id.review
            val review = ChildViewFinder.find(R.id.review, view) as AppCompatTextView?
            if (review != null) {
                missingId = R.id.send_date
                val sendDate = ChildViewFinder.find(R.id.send_date, view) as AppCompatTextView?
                if (sendDate != null) {
                    missingId = R.id.sender_name
                    val senderName = ChildViewFinder.find(R.id.sender_name, view) as AppCompatTextView?
                    if (senderName != null) {
                        missingId = R.id.sender_pic
                        val senderPic = ChildViewFinder.find(R.id.sender_pic, view) as AppCompatImageView?
                        if (senderPic != null) {
                            // This cast runs only after every child lookup succeeded and throws
                            // ClassCastException for any other root type.
                            val root = view as ConstraintLayout
                            Loggers.multiLogger.debug("OutConversationMessageItemViewObject => googleReviewsDef, data: $data")

                            senderName.text = data.sender
                            // The default profile drawable is used when the item has no picture.
                            senderPic.k(when(val picture = data.picture) {
                                null -> R.drawable.ic_default_profil
                                else -> picture
                            })

                            // A null date sets null text. Only a lowercase first character is
                            // titlecased with the default locale, e.g. "tuesday" becomes
                            // "Tuesday". An empty string is kept as is.
                            sendDate.text = when(val date = data.date)  {
                                null -> null
                                else -> {
                                    if (date.isNotEmpty()) {
                                        val first = date.first()
                                        if (first.isLowerCase()) {
                                            StringBuilder(date).apply {
                                                deleteCharAt(0)
                                                // titlecase yields a String that may hold several
                                                // characters, hence delete-then-insert instead of a
                                                // single-character replacement.
                                                insert(0, first.titlecase(Locale.getDefault()))
                                            }.toString()
                                        }
                                        else date
                                    }
                                    else date
                                }
                            }

                            review.text = data.message

                            root.apply {
                                val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f)
                                val shapeBuilder = ShapeAppearanceModel.builder()
                                // The root background is rebuilt on every bind as a drawable with
                                // 20.g() corners.
                                AppUtils.applyCornerSize(shapeBuilder, 20.g(), shapeBuilder, shapeDrawable)
                                background = shapeDrawable
                            }

                            // Passes 2 here, where the email binder passes 1 and the generic
                            // binder 0.
                            review.movementMethod = OutConversationMessageItemListener(data, 2)

                            // No long-click listener is installed when onLongClick is null.
                            data.onLongClick?.let {
                                root.setOnLongClickListener(UnitLongClickListener(it, 8))
                            }
                            // The early return keeps a fully bound row from reaching the exception
                            // below.
                            return
                        }
                    }
                }
            }
        }
        // Only reached when some child lookup returned null; the id is turned into its full
        // package:type/name resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
