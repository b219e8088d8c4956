/*
 * Fills one conversation message row from its view object. Required child views are fetched, and a
 * NullPointerException naming a missing id is thrown. The reply icon is then set and turned by
 * direction, and the message text and display date are copied in.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R

internal object HistoryExternalConversationMessageItemBinding : (View, HistoryExternalConversationMessageItemViewObject) -> Unit {
    override fun invoke(p1: View, p2: HistoryExternalConversationMessageItemViewObject) {
        val date: TextView = e6.b_2.i(R.id.date, p1) as AppCompatTextView? ?: throw missingView(p1, R.id.date)
        val direction = e6.b_2.i(R.id.direction, p1) as AppCompatImageView? ?: throw missingView(p1, R.id.direction)
        val title: TextView = e6.b_2.i(R.id.title, p1) as AppCompatTextView? ?: throw missingView(p1, R.id.title)
        // The root must be a ConstraintLayout, or the cast throws.
        p1 as ConstraintLayout

        // Messages sent by me mirror the reply arrow horizontally. Other rows reset the rotation,
        // so a reused row does not carry it over to the next item.
        if (p2.direction == RingoverApiResponse.ConversationMessageResponse.ConversationMessageDirection.SentByMe) {
            direction.rotationY = 180f
        } else {
            direction.rotationY = 0f
        }

        // The drawable is set on every bind, so the icon never depends on what the row showed
        // before.
        direction.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(p1.context, R.drawable.ic_reply))
        title.text = p2.message
        date.text = p2.displayDate

        android.view.c_2.l(p1, HistoryExternalConversationMessageItemClickHandler(p2))
    }

    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
