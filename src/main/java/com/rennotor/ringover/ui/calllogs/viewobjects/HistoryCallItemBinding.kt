/*
 * Fills one call row of the history list from a HistoryCallItemViewObject. Each required child
 * view is fetched first, and a NullPointerException naming the resource is thrown if any comes
 * back null. The connector lines, texts, badge colour, avatar source and status icon are then set
 * from the item. A HistoryCallItemClickHandler is built last so a click can reach the item's
 * onClick.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R

internal object HistoryCallItemBinding : (View, HistoryCallItemViewObject) -> Unit {
    override fun invoke(p1: View, p2: HistoryCallItemViewObject)  {
        val avatar = e6.b_2.i(R.id.avatar, p1) as AppCompatImageView? ?: throw missingView(p1, R.id.avatar)
        e6.b_2.i(R.id.avatar_container, p1) as FrameLayout? ?: throw missingView(p1, R.id.avatar_container)
        val status = e6.b_2.i(R.id.call_status, p1) as AppCompatImageView? ?: throw missingView(p1, R.id.call_status)
        val custom = e6.b_2.i(R.id.custom_view, p1) as AppCompatTextView? ?: throw missingView(p1, R.id.custom_view)
        val bottomPosition: View = e6.b_2.i(R.id.dash_line_bottom, p1) ?: throw missingView(p1, R.id.dash_line_bottom)
        val position: View = e6.b_2.i(R.id.dash_line_top, p1) ?: throw missingView(p1, R.id.dash_line_top)
        val time: TextView = e6.b_2.i(R.id.date, p1) as AppCompatTextView? ?: throw missingView(p1, R.id.date)
        val subtitle: TextView = e6.b_2.i(R.id.subtitle, p1) as AppCompatTextView? ?: throw missingView(p1, R.id.subtitle)
        val title: TextView = e6.b_2.i(R.id.title, p1) as AppCompatTextView? ?: throw missingView(p1, R.id.title)
        // The root view must be a ConstraintLayout; the cast throws otherwise.
        p1 as ConstraintLayout

        android.view.c_2.n(subtitle, p2.subtitle != null)
        android.view.c_2.n(custom, p2.customViewText != null)

        // Start makes the top line INVISIBLE, End the bottom one, and a null position both;
        // INVISIBLE keeps each line's space, so row height stays the same.
        when (p2.position) {
            HistoryCallItemViewObject.HistoryItemPosition.Start -> {
                position.visibility = View.INVISIBLE
                android.view.c_2.p(bottomPosition)
            }
            HistoryCallItemViewObject.HistoryItemPosition.End -> {
                android.view.c_2.p(position)
                bottomPosition.visibility = View.INVISIBLE
            }
            HistoryCallItemViewObject.HistoryItemPosition.Middle -> {
                android.view.c_2.p(position)
                android.view.c_2.p(bottomPosition)
            }
            null -> {
                position.visibility = View.INVISIBLE
                bottomPosition.visibility = View.INVISIBLE
            }
            else -> {
            }
        }

        title.text = p2.title
        subtitle.text = p2.subtitle
        custom.text = p2.customViewText
        // The colour is stored without '#', so "FF0000" becomes "#FF0000"; Color.parseColor throws
        // IllegalArgumentException on text it cannot parse.
        p2.customViewColor?.also {
            custom.background.setColorFilter(Color.parseColor("#".plus(it)), PorterDuff.Mode.SRC_ATOP)
        }

        val avatarUrl = p2.avatarUrl
        com.bumptech.glide.e_2.k(avatar, if (avatarUrl != null) e7.a0_2.t(avatarUrl) else R.drawable.ic_default_profil)

        val isVoicemailDrop = p2.isVoicemailDrop
        val callState = p2.status
        val callDirection = p2.direction
        // Checks run in order: a voicemail drop wins over a received voicemail, which wins over
        // missed. Otherwise only Outbound gives the outbound icon; Inbound, any other direction
        // and null all give the inbound one.
        status.setImageResource(
            when {
                isVoicemailDrop -> R.drawable.ic_voicemaildrop
                callState == RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived -> R.drawable.ic_voicemail
                callState == RingoverApiResponse.CallLogResponse.CallLogStatus.Missed -> R.drawable.ic_missed
                else -> {
                    if (
                        callDirection == RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound
                        || callDirection != RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound
                    ) {
                        //inbound
                        R.drawable.ic_inbound_call
                    } else {
                        //outbound
                        R.drawable.ic_outbound_call
                    }
                }
            }
        )

        time.text = p2.date

        android.view.c_2.l(p1, HistoryCallItemClickHandler(p2))
    }

    /**
     * Returns rather than throws, so callers can throw it after the elvis operator;
     * getResourceName gives the full package:type/name.
     */
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
