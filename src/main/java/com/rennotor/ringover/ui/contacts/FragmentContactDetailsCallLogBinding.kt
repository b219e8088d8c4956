/*
 * Inflates fragment_contact_details_call_log and looks up each of its views once, so the fragment
 * reaches them as typed properties.
 */
package com.rennotor.ringover.ui.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.rennotor.ringover.R

/** View binding of a contact's call-log tab (fragment_contact_details_call_log). */
class FragmentContactDetailsCallLogBinding(
    val root: LinearLayout,
    val contactDetailsCallLogToggleGroup: MaterialButtonToggleGroup,
    val contactDetailsCallLogAllButton: MaterialButton,
    val contactDetailsCallLogMissedButton: MaterialButton,
    val contactDetailsCallLogVoicemailButton: MaterialButton,
    val contactDetailsCallLogRecyclerView: RecyclerView,
    val contactDetailsCallLogEmptyState: TextView,
    val contactDetailsCallLogProgressBar: ProgressBar,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentContactDetailsCallLogBinding {
            // attachToRoot is false: the parent only supplies layout params, and the caller
            // returns root for the fragment system to attach.
            val root = inflater.inflate(R.layout.fragment_contact_details_call_log, parent, false)
            // The cast throws ClassCastException if the layout's root is not a LinearLayout; the
            // type of each find call is taken from the matching constructor parameter.
            return FragmentContactDetailsCallLogBinding(
                root as LinearLayout,
                root.find(R.id.contact_details_call_log_toggle_group),
                root.find(R.id.contact_details_call_log_all_button),
                root.find(R.id.contact_details_call_log_missed_button),
                root.find(R.id.contact_details_call_log_voicemail_button),
                root.find(R.id.contact_details_call_log_recycler_view),
                root.find(R.id.contact_details_call_log_empty_state),
                root.find(R.id.contact_details_call_log_progress_bar),
            )
        }

        /**
         * A missing id throws at inflation, with the exception naming the missing resource,
         * instead of leaving a null to fail later when the view is used.
         */
        private fun <T : View> View.find(id: Int): T = findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
}
