/*
 * Binds an outgoing email message row. It looks up the header, review, send date, sender name and
 * sender picture views, fills them from the message view object, gives the root a rounded
 * background and wires link handling and long click. The lookups run in a fixed order and stop at
 * the first missing view, which is reported by resource name in a NullPointerException. The root
 * view itself must be a ConstraintLayout.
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

internal object EmailDefBinder: (View, OutConversationMessageItemViewObject) -> Unit  {

    override fun invoke(view: View, data: OutConversationMessageItemViewObject) {
        // id of the child view looked up last, reported when it is missing
        var missingId = R.id.header
        // Each step records the id it is about to look up before the lookup, so a failed step
        // leaves missingId naming exactly that view; e.g. if send_date is absent, the message
        // names send_date, not review.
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
                            // The cast throws ClassCastException if the root is not a
                            // ConstraintLayout; it is reached only after all five children were
                            // found.
                            val root = view as ConstraintLayout
                            Loggers.multiLogger.debug("OutConversationMessageItemViewObject => eMailDef, data: $data")

                            senderName.text = data.sender
                            // A null picture falls back to the default profile drawable; any other
                            // value is passed through unchanged.
                            senderPic.k(when(val picture = data.picture) {
                                null -> R.drawable.ic_default_profil
                                else -> picture
                            })

                            // A null date clears the text. A non-empty date whose first character
                            // is lowercase gets that character titlecased in the default locale,
                            // e.g. "monday 14:02" becomes "Monday 14:02". Empty or already
                            // capitalised dates stay as they are.
                            sendDate.text = when(val date = data.date)  {
                                null -> null
                                else -> {
                                    if (date.isNotEmpty()) {
                                        val first = date.first()
                                        if (first.isLowerCase()) {
                                            StringBuilder(date).apply {
                                                deleteCharAt(0)
                                                // Char.titlecase returns a String that can be longer
                                                // than one character, so the first character is
                                                // deleted and the result inserted rather than
                                                // swapped one-for-one.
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
                                // A new shape drawable with 20.g() corners replaces the root
                                // background on every bind.
                                val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f)
                                val shapeBuilder = ShapeAppearanceModel.builder()
                                AppUtils.applyCornerSize(shapeBuilder, 20.g(), shapeBuilder, shapeDrawable)
                                background = shapeDrawable
                            }

                            // This binder passes 1; the generic binder and the Google reviews
                            // binder pass 0 and 2.
                            review.movementMethod = OutConversationMessageItemListener(data, 1)

                            // The long-click listener is set only when the item has an onLongClick
                            // callback.
                            data.onLongClick?.let {
                                root.setOnLongClickListener(UnitLongClickListener(it, 7))
                            }
                            // Returning here is the only path that skips the missing-view
                            // exception below.
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id in its full
        // package:type/name form.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
