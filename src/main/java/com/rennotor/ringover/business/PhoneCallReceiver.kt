/*
 * Follows the device's native phone state broadcasts and puts the app's current call on hold when
 * a native call goes off-hook. onReceive turns the EXTRA_STATE string into a TelephonyManager call
 * state and acts only when it differs from the last one. It then classifies the transition as an
 * incoming call ringing, answered or ended, an outgoing call started or ended, or a missed call.
 * lastState and isIncomingCall live in the companion object, so every receiver instance shares
 * them and they persist between broadcasts. phoneNumber and callStartDate belong to the instance.
 */
package com.rennotor.ringover.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import app.logging.Loggers
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Date

class PhoneCallReceiver : BroadcastReceiver(), KoinComponent {

    companion object {
        /**
         * Starts at IDLE, so a first IDLE broadcast is skipped as a repeat.
         */
        private var lastState: Int = TelephonyManager.CALL_STATE_IDLE
        private var isIncomingCall = false
    }

    private var phoneNumber: String? = null
    private var callStartDate: Date? = null

    override fun onReceive(context: Context, intent: Intent) {
        Loggers.multiLogger.debug("onReceive => ")

        val extras = intent.extras
        if (extras != null) {
            val stateStr: String? = extras.getString(TelephonyManager.EXTRA_STATE)
            val intentAction: String? = intent.action
            // The outgoing-call broadcast carries the dialed number but no state change, so it
            // only records phoneNumber.
            if (intentAction == Intent.ACTION_NEW_OUTGOING_CALL) {
                phoneNumber = extras.getString(Intent.EXTRA_PHONE_NUMBER)
            } else {
                val incomingNumber = extras.getString(TelephonyManager.EXTRA_INCOMING_NUMBER)
                Loggers.multiLogger.debug("onReceive => stateStr: $stateStr, number: $incomingNumber")
                // Any other state string maps to null and the broadcast is ignored.
                val state = when (stateStr) {
                    TelephonyManager.EXTRA_STATE_IDLE -> TelephonyManager.CALL_STATE_IDLE
                    TelephonyManager.EXTRA_STATE_OFFHOOK -> TelephonyManager.CALL_STATE_OFFHOOK
                    TelephonyManager.EXTRA_STATE_RINGING -> TelephonyManager.CALL_STATE_RINGING
                    else -> null
                }
                if (state != null) {
                    Loggers.multiLogger.debug("onCallStateChanged => onReceive, state: $state, number: $incomingNumber, lastState: $lastState")
                    // Repeated broadcasts of the same state are skipped, so each transition is
                    // handled once.
                    if (lastState != state) {
                        when (state) {
                            TelephonyManager.CALL_STATE_IDLE -> {
                                Loggers.multiLogger.debug("onCallStateChanged => onReceive, state: TelephonyManager.CALL_STATE_IDLE")
                                // Order matters: a change from RINGING to IDLE counts as missed
                                // even though isIncomingCall is true. Example: the sequence
                                // RINGING, OFFHOOK, IDLE reaches here with lastState OFFHOOK and
                                // isIncomingCall true, so it logs an incoming call ended.
                                when {
                                    lastState == TelephonyManager.CALL_STATE_RINGING -> {
                                        // Missed call.
                                        Loggers.multiLogger.debug("onMissedCall => number: $phoneNumber, start: $callStartDate")
                                        resumeCurrentCall()
                                    }
                                    isIncomingCall -> {
                                        val now = Date()
                                        Loggers.multiLogger.debug("onIncomingCallEnded => number: $phoneNumber, start: $callStartDate, end: $now")
                                        resumeCurrentCall()
                                    }
                                    else -> {
                                        val now = Date()
                                        Loggers.multiLogger.debug("onOutgoingCallEnded => number: $phoneNumber, start: $callStartDate, end: $now")
                                        resumeCurrentCall()
                                    }
                                }
                            }
                            TelephonyManager.CALL_STATE_OFFHOOK -> {
                                Loggers.multiLogger.debug("onCallStateChanged => onReceive, state: TelephonyManager.CALL_STATE_OFFHOOK")
                                callStartDate = Date()
                                // OFFHOOK straight after RINGING means the incoming call was
                                // answered; coming from IDLE, it means an outgoing call. Both
                                // cases put the app's current call on hold.
                                if (lastState != TelephonyManager.CALL_STATE_RINGING) {
                                    // Outgoing call.
                                    isIncomingCall = false
                                    Loggers.multiLogger.debug("onOutgoingCallStarted => number: $phoneNumber, start: $callStartDate")
                                    pauseCurrentCall()
                                } else {
                                    // Incoming call
                                    isIncomingCall = true
                                    Loggers.multiLogger.debug("onIncomingCallAnswered => number: $phoneNumber, start: $callStartDate")
                                    pauseCurrentCall()
                                }
                            }
                            TelephonyManager.CALL_STATE_RINGING -> {
                                Loggers.multiLogger.debug("onCallStateChanged => onReceive, state: TelephonyManager.CALL_STATE_RINGING")
                                isIncomingCall = true
                                callStartDate = Date()
                                phoneNumber = incomingNumber
                                Loggers.multiLogger.debug("onIncomingCallReceived => number: $incomingNumber, start: $callStartDate")
                            }
                        }
                        // Saved only on a change, after the branch above has read the previous
                        // value.
                        lastState = state
                    }
                }
            }
        }
    }

    /**
     * If a current call exists, it is put on hold; nothing is done when there is no
     * call.
     */
    private fun pauseCurrentCall() {
        Loggers.multiLogger.debug("pauseCurrentCall => ")
        // Looked up from Koin on each pause rather than cached in the receiver.
        val callSettings = get<CallSettingsRepository>()
        Loggers.multiLogger.debug("pauseCurrentCall => SipViewModelImpl: $callSettings")
        val currentCall = callSettings.findCurrentCall()
        if (currentCall != null) {
            callSettings.setHold(currentCall, true)
        }
    }

    private fun resumeCurrentCall() {
        Loggers.multiLogger.debug("resumeCurrentCall => ")
    }

}
