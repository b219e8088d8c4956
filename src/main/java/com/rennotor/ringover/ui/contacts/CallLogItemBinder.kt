/*
 * Binds one call log row's child views from a CallLogItemState, called with the row view and its
 * state. Each call looks up the required children by ID, failing with the resource name if one is
 * missing. It then shows or hides the optional sections, picks the status icon, and fills the
 * title, subtitle, IVR, note and tags. The owning fragment supplies the localized connector word
 * and the editable flag that decides whether the row gets a click action.
 */
package com.rennotor.ringover.ui.contacts

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.components.TagsFlow
import com.rennotor.ringover.ui.utils.DateUtils

class CallLogItemBinder(
    private val fragment: ContactDetailsCallLogFragment
) : (View, CallLogItemState) -> Unit {
    override fun invoke(
        view: View,
        callLogState: CallLogItemState
    ) {
        val ivrColor: AppCompatImageView =
            view.findRequiredView(R.id.item_contact_call_log_ivr_color)
        val ivrContainer: LinearLayout =
            view.findRequiredView(R.id.item_contact_call_log_ivr_container)
        val ivrTitle: TextView =
            view.findRequiredView<AppCompatTextView>(R.id.item_contact_call_log_ivr_title)
        val note: TextView =
            view.findRequiredView<AppCompatTextView>(R.id.item_contact_call_log_note)
        val noteContainer: LinearLayout =
            view.findRequiredView(R.id.item_contact_call_log_note_container)
        val status: AppCompatImageView =
            view.findRequiredView(R.id.item_contact_call_log_status)
        val subtitle: TextView =
            view.findRequiredView<AppCompatTextView>(R.id.item_contact_call_log_subtitle)
        val tagsContainer: LinearLayout =
            view.findRequiredView(R.id.item_contact_call_log_tags_container)
        val tagsFlow: TagsFlow =
            view.findRequiredView(R.id.item_contact_call_log_tags_flow)
        val tagsFlowContainer: ConstraintLayout =
            view.findRequiredView(R.id.item_contact_call_log_tags_flow_container)
        val title: TextView =
            view.findRequiredView<AppCompatTextView>(R.id.item_contact_call_log_title)
        // The item root is expected to be a ConstraintLayout
        view as ConstraintLayout

        // Optional sections are hidden rather than left empty: subtitle, IVR and note show only
        // for non-null values, and tags only for a non-empty list.
        subtitle.isVisible = callLogState.subTitle != null
        ivrContainer.isVisible = callLogState.ivrName != null
        noteContainer.isVisible =
            callLogState.callNotes != null
        tagsContainer.isVisible =
            callLogState.callTags.isNotEmpty()

        // Duration arrives in seconds and is scaled to milliseconds before formatting, so 75
        // becomes 75000; a null duration stays null.
        val callTimeDuration = callLogState.callDuration?.toLong()
            ?.times(1000) // convert from seconds to milliseconds
            ?.let { DateUtils.formatDurationHms(it) }

        val callStatus = callLogState.status
        val callDirection = callLogState.direction
        // Checks run in order: a voicemail drop wins over any status, then received voicemail,
        // then missed, and only after those does direction pick the arrow.
        status.setImageResource(
            when {
                callLogState.isVoicemailDrop -> R.drawable.ic_voicemaildrop
                callStatus == RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived ->
                    R.drawable.ic_voicemail
                callStatus == RingoverApiResponse.CallLogResponse.CallLogStatus.Missed -> R.drawable.ic_missed
                // Together these two tests hold for every direction except Outbound, including
                // null, so only an explicit Outbound reaches the outbound icon.
                callDirection == RingoverApiResponse.CallLogResponse.CallLogDirection.Inbound ||
                    callDirection != RingoverApiResponse.CallLogResponse.CallLogDirection.Outbound -> {
                    R.drawable.ic_inbound_call
                }

                else -> R.drawable.ic_outbound_call
            }
        )
        val txtFor = fragment.getString(R.string.textfor)
        // The title joins the call date, the localized connector and the formatted duration with
        // single spaces.
        title.text =
            "${callLogState.callDate} ${txtFor} $callTimeDuration"
        subtitle.text = callLogState.subTitle
        ivrTitle.text = callLogState.ivrName
        // Color.parseColor throws IllegalArgumentException for text it cannot parse; a null color
        // skips the filter.
        callLogState.ivrColor
            ?.let(Color::parseColor)
            ?.let { color ->
                ivrColor.background.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        note.text = callLogState.callNotes
        tagsFlow.setup(
            tagsFlowContainer,
            callLogState.callTags,
            null
        )
        // In editable mode no row click is attached here; otherwise a click runs the state's
        // onClickItem, and a null callback makes the click do nothing.
        if (!fragment.isEditable) {
            view.setOnClickListener {
                callLogState.onClickItem?.invoke()
            }
        }
    }

    // Looks up a required child view and fails with the resource name when it is missing
    private fun <T : View> View.findRequiredView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(id))
            )
}
