/*
 * Binds a backend notification row by finding the notification_msg text view and asking
 * ConversationItemBinder to build text from the message and team members. When that text is
 * non-null, the row is passed to c_2.p, the text is shown, and the view gets a rounded filled
 * background and the tertiary text colour. When the builder returns null, only c_2.h(root) runs
 * and the text view is left as it was.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.res.ColorStateList
import android.view.View
import android.view.c_2
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.rennotor.ringover.R
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

object BackendNotificationConversationMessageItemDef1
    : (View, BackendNotificationConversationMessageItemViewObject) -> Unit {
    override fun invoke(
        view: View,
        data: BackendNotificationConversationMessageItemViewObject
    ) {
        // Throws with the resource name of the missing ID, so a layout without notification_msg
        // fails with a clear message.
        val notificationMsg = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.notification_msg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.notification_msg)
            )
        // The cast throws ClassCastException if the bound row's root is not a ConstraintLayout.
        val root = view as ConstraintLayout

        val teamMembers = data.teamMembers
        // A null message is built as an empty string. Inside apply, this is the built text, and
        // apply returns it, so the elvis branch runs only on a null result.
        ConversationItemBinder.instance.buildNotificationText(data.message.orEmpty(), teamMembers)?.apply {
            c_2.p(root)
            notificationMsg.text = this

            MaterialShapeDrawable.createWithElevationOverlay(view.context, 4F).apply {
                fillColor = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.backgroundColorBackendNotificationConversation
                    )
                )

                shapeAppearanceModel = ShapeAppearanceModel.Builder(ShapeAppearanceModel())
                    .setAllCornerSizes(c_2.g(20).toFloat())
                    .build()

                notificationMsg.background = this
            }

            notificationMsg.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        view.context,
                        R.color.textColorTertiary
                    )
                )
            )
        } ?: c_2.h(root)
    }
}
