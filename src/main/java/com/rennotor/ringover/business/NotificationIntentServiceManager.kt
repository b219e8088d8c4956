/*
 * Handles actions fired from call notifications, one intent at a time on the IntentService worker.
 * onHandleIntent dispatches on the action string: accept goes to clickOnAcceptCall, while decline
 * and terminate both go to clickOnTerminateCall. Each handler reads the call id extra, finds the
 * first matching entry in the call settings' activeCalls and forwards it with a source tag.
 * Unknown ids and missing extras are only logged. terminateCallIntent builds an intent whose
 * action and extra key match what this service reads.
 */
package com.rennotor.ringover.business

import android.app.IntentService
import android.content.Intent
import app.logging.Loggers
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipCallTerminateSource
import org.koin.android.ext.android.inject

class NotificationIntentServiceManager : IntentService("NotificationIntentServiceManager") {

    /**
     * Resolved from Koin on first use inside a click handler, not when the service is created.
     */
    private val callSettingsLazy = inject<CallSettingsRepository>()

    companion object {
        const val DEFAULT_FLAG = 0

        /** What the in-call notification's hang-up action starts: this service, on the call callId. */
        fun terminateCallIntent(context: android.content.Context, callId: String): Intent =
            Intent(context, NotificationIntentServiceManager::class.java)
                .setAction("notification_service.in_call.terminate")
                .putExtra("intent.parse.ringover_call_id", callId)
    }

    override fun onHandleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }

        // An intent without an action is dropped, and any action not matched below is ignored
        // without logging.
        intent.action ?: return

        when (intent.action) {
            "notification_service.in_call_incoming.accept" -> {
                Loggers.multiLogger.debug("NotificationIntentService => NOTIFICATION_SERVICE_IN_CALL_INCOMING_ACCEPT")
                clickOnAcceptCall(intent)
            }
            "notification_service.in_call_incoming.decline" -> {
                Loggers.multiLogger.debug("NotificationIntentService => NOTIFICATION_SERVICE_IN_CALL_INCOMING_DECLINE")
                clickOnTerminateCall(intent)
            }
            "notification_service.in_call.terminate" -> {
                Loggers.multiLogger.debug("NotificationIntentService => NOTIFICATION_SERVICE_IN_CALL_TERMINATE")
                clickOnTerminateCall(intent)
            }
        }
    }

    private fun clickOnAcceptCall(intent: Intent?) {
        Loggers.multiLogger.debug("clickOnAcceptCall => ")

        val ringoverCallId = intent?.getStringExtra("intent.parse.ringover_call_id")
        if (ringoverCallId != null) {
            Loggers.multiLogger.debug("clickOnAcceptCall => ringoverCallId: $ringoverCallId")
            val callSettings by callSettingsLazy
            // If several active calls share the id, only the first is used.
            val ringoverCallIdFound = callSettings.activeCalls.firstOrNull { it.callId == ringoverCallId }
            if (ringoverCallIdFound != null) {
                val tag = "FromNotificationsIntentService"
                // Accept goes through onCallEvent with a plain string tag. Terminate instead calls
                // updateCallState with a tag derived from SipCallTerminateSource.
                callSettings.onCallEvent(ringoverCallIdFound, tag)
            } else {
                Loggers.multiLogger.error("clickOnAcceptCall => no ringover call with id: $ringoverCallId")
            }

        } else {
            Loggers.multiLogger.error("clickOnAcceptCall => intent is null or ringover id is null.")
        }
    }

    /**
     * Declining an incoming call and hanging up an ongoing one take this same path and differ only
     * in the action logged before it.
     */
    private fun clickOnTerminateCall(intent: Intent?) {
        Loggers.multiLogger.debug("clickOnTerminateCall => ")

        val ringoverCallId = intent?.getStringExtra("intent.parse.ringover_call_id")
        if (ringoverCallId != null) {
            Loggers.multiLogger.debug("clickOnTerminateCall => ringoverCallId: $ringoverCallId")
            val callSettings by callSettingsLazy
            val ringoverCallIdFound = callSettings.activeCalls.firstOrNull { it.callId == ringoverCallId }
            if (ringoverCallIdFound != null) {
                val tag = utils.ToastUtils.toTerminateSourceName(SipCallTerminateSource.FromNotificationsIntentService)
                callSettings.updateCallState(ringoverCallIdFound, tag)
            } else {
                Loggers.multiLogger.error("clickOnTerminateCall => no ringover call with id: $ringoverCallId")
            }

        } else {
            Loggers.multiLogger.error("clickOnTerminateCall => intent is null or ringover id is null.")
        }
    }

}
