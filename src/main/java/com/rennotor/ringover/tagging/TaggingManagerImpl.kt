/*
 * Forwards analytics events and the user id to the FirebaseAnalytics instance it is given. Each
 * event's category, label and optional extra params are packed into one Bundle of strings. The
 * nested enums supply fixed source names for call start and call end events.
 */
package com.rennotor.ringover.tagging

import android.content.Context
import android.os.Bundle
import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import com.google.firebase.analytics.FirebaseAnalytics
import tagging.TaggingManager

/** Sends the app's events to Firebase Analytics, each with its category and label. */
class TaggingManagerImpl(private val firebaseAnalytics: FirebaseAnalytics, private val context: Context) : TaggingManager {

    override fun logEvent(eventName: String, category: String, label: String, params: Map<String, String>?) {
        Loggers.multiLogger.debug("logEvent => eventName: $eventName, category: $category, label: $label, params: $params")
        val bundle = Bundle()
        // category and label are put in before params, so a params entry keyed "category" or
        // "label" replaces them. With null params the bundle holds only these two.
        bundle.putString("category", category)
        bundle.putString("label", label)
        params?.forEach { (key, value) -> bundle.putString(key, value) }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun setUser(user: RingoverApiResponse.UserResponse) {
        Loggers.multiLogger.debug("setUser => id: ${user.id}")
        // The numeric id is sent as its decimal string, so 42 becomes "42".
        firebaseAnalytics.setUserId(user.id.toString())
    }

    companion object {
        /** Where a call was started from; [value] is what the SIP view model and the events get. */
        enum class SipMakeCallSource(val sourceName: String) {
            FromCallLogActions("call_log_actions"),
            FromCallLogDetails("call_log_details"),
            FromContactDetailsNumber("contact_details_number"),
            FromConversationMessageNumberLinked("conversation_message_number_linked"),
            FromConversationMessages("conversation_messages"),
            FromPowerDialer("power_dialer");

            /**
             * value only returns sourceName, so FromPowerDialer.value is "power_dialer".
             */
            val value: String get() = sourceName
        }

        /** Where a call was ended from. */
        enum class SipCallTerminateSource(val sourceName: String) {
            FromInCallActivity("in_call_activity"),
            FromNotificationsIntentService("notifications_intent_service");

            val value: String get() = sourceName
        }
    }
}
