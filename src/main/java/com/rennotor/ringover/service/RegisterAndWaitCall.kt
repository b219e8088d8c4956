package com.rennotor.ringover.service

import android.content.Context
import android.content.Intent
import app.logging.Loggers
import com.rennotor.appcore.sipmanager.CallError
import com.rennotor.appcore.sipmanager.CallFailed
import com.rennotor.appcore.sipmanager.CallHungUp
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.appcore.sipmanager.SipEventListener
import sip.SipCallState
import tagging.TaggingManager

/**
 * The SIP listener set when an incoming_call push arrives: it waits, once the account is
 * registered, for the call to ring and then opens intent (the in-call screen) on it. The screen's
 * call view model takes over the listener from there.
 */
class RegisterAndWaitCall(
    private val pjSipManager: PjSipManager,
    private val taggingManager: TaggingManager,
    private val intent: Intent,
    private val context: Context
) : SipEventListener {

    /** The account is registered (see SipCallListener for the names of these callbacks). */
    override fun onCallEnded() {
        Loggers.multiLogger.debug("onSipManagerRegisterSuccess => wait incoming call")
        taggingManager.logEvent("sip_register_success_in", "sip_event", "sip_register_success_in")
    }

    /** Every registration URI failed: there is no call to wait for. */
    override fun onError() {
        Loggers.multiLogger.debug("onSipManagerRegisterFailed => ")
        taggingManager.logEvent("sip_register_failed", "sip_event", "sip_register_failed")
        pjSipManager.shutdown()
    }

    override fun onCallStarted() {
        Loggers.multiLogger.debug("onSipManagerStop => ")
    }

    override fun onStateChanged(state: SipCallState) {
        Loggers.multiLogger.debug("onCallStateChanged => state: $state")
        when (state) {
            is CallHungUp -> {
                // The call rings: the in-call screen opens on it.
                intent.putExtra("RINGOVER_CALL_ID", state.callId)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            is CallFailed, is CallError -> {
                // The caller hung up before the call was shown.
                Loggers.multiLogger.debug("onCallStateChanged => call ended before answer")
                pjSipManager.shutdown()
            }
            else -> {}
        }
    }
}
