/*
 * Drives the sounds, vibration and screen handling around a call. startRinging loops a raw sound
 * until stopRinging ends it. playSound stops any ring and vibration, and for soundType 0 plays the
 * hang-up sound once. start attaches the call-state and proximity listeners and stop detaches
 * them. The shared state is the ringing flag and mediaPlayer: ringing is true only while a loop
 * started by startRinging is active, while mediaPlayer can also hold a hang-up sound with ringing
 * false. ProximitySensorListener receives this manager and keeps its wake lock in wakeLock.
 */
package com.rennotor.ringover.business

import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.Ringtone
import android.os.PowerManager
import android.os.Vibrator
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import app.logging.Loggers
import com.rennotor.ringover.R

class CallAlertManager(val context: Context) {

    /**
     * Held by ProximitySensorListener while the proximity reading is 0.0; null when no lock is
     * held.
     */
    var wakeLock: PowerManager.WakeLock? = null
    /**
     * Keeps startRinging from starting a second player and stopRinging from releasing twice.
     */
    var ringing = false
    var mediaPlayer: MediaPlayer? = null
    var ringtonePlayer: Ringtone? = null

    val phoneStateListener = CallStateListener(this)
    val proximityListener = ProximitySensorListener(this)
    val notificationManager: NotificationManager
    val audioManager: AudioManager
    val vibrator: Vibrator
    val sensorManager: SensorManager
    /**
     * Null on devices without a proximity sensor; start then registers only the call-state
     * listener.
     */
    val proximitySensor: Sensor?

    init {
        Loggers.multiLogger.debug("init => $this")
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
    }

    fun stopVibrate() {
        Loggers.multiLogger.debug("stopVibrate => $this")
        vibrator.cancel()
    }

    /** Loops the raw sound of that name until stopRinging; unknown names ring nothing. */
    fun startRinging(ringtone: String) {
        Loggers.multiLogger.debug("startRinging => ringtone: $ringtone, is ringing: $ringing")
        if (ringing) return
        // getIdentifier yields 0 when no raw resource has this name, and MediaPlayer.create can
        // return null. In both cases ringing stays false, so a later call can try again.
        val resId = context.resources.getIdentifier(ringtone, "raw", context.packageName)
        val player = if (resId != 0) MediaPlayer.create(context, resId) else null
        if (player != null) {
            player.isLooping = true
            player.start()
            mediaPlayer = player
            ringing = true
        }
    }

    fun stopRinging() {
        Loggers.multiLogger.debug("stopRinging => is ringing: $ringing")
        if (!ringing) {
            // Avoid multiple calls or not ringing.
            return
        }

        // Both players are cleared here, so stopRinging ends whichever one is set.
        if (this.mediaPlayer != null) {
            Loggers.multiLogger.debug("stopRinging => mediaPlayer is ringing")
            mediaPlayer!!.stop()
            mediaPlayer!!.release()
            mediaPlayer = null
        }
        if (this.ringtonePlayer != null) {
            Loggers.multiLogger.debug("stopRinging => ringtonePlayer is ringing")
            ringtonePlayer!!.stop()
            ringtonePlayer = null
        }
        ringing = false
    }

    fun playSound(soundType: Int) {
        // Ring and vibration are stopped for every soundType, not only 0, so the hang-up sound
        // never plays over a looping ring.
        this.stopRinging()
        this.stopVibrate()

        // Play the hang-up sound when the call is terminated.
        if (soundType == 0) {
            try {
                // stopRinging returns early when ringing is false, so an earlier hang-up player,
                // stored with ringing false, is released here instead. Example: two playSound(0)
                // calls in a row release the first hang-up player before creating the second.
                val mediaPlayer = this.mediaPlayer
                if (mediaPlayer != null) {
                    mediaPlayer.stop()
                    mediaPlayer.release()
                    this.mediaPlayer = null
                    ringing = false
                }

                val player = MediaPlayer.create(context, R.raw.hangup)
                if (player != null) {
                    player.isLooping = false
                    player.start()
                    // Kept in mediaPlayer without setting ringing, so stopRinging will not release
                    // it; the next playSound(0) does.
                    this.mediaPlayer = player
                }
            } catch (e: Exception) {
                Loggers.multiLogger.debug("playSoundOnTerminateCall => error: $e")
            }
        }
    }

    /** Listens to the phone's call state and to the proximity sensor while the calls last. */
    fun start() {
        Loggers.multiLogger.debug("start => Registering phone state listener")
        try {
            // If listen throws, the exception is only logged and the proximity registration after
            // it is skipped.
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)
            proximitySensor?.let { sensorManager.registerListener(proximityListener, it, SensorManager.SENSOR_DELAY_NORMAL) }
        } catch (e: Exception) {
            Loggers.multiLogger.error("start => Error registering phone state listener: $e")
        }
    }

    fun stop() {
        // Unregister the phone state listener
        Loggers.multiLogger.debug("stop => Unregistering phone state listener")
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // LISTEN_NONE detaches the same listener object that start gave. The sensor listener
            // is unregistered after it, so a throw here leaves the sensor listener registered.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)

            this.sensorManager.unregisterListener(proximityListener)

        } catch (e: Exception) {
            Loggers.multiLogger.error("stop => Error unregistering phone state listener: $e")
        }
    }

}
