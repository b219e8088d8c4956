/*
 * Turns the screen off while something covers the proximity sensor during a call, by holding a
 * proximity wake lock stored in the CallAlertManager it was given. A reading of exactly 0.0
 * acquires the lock once. Any other reading releases it and clears the field, so the next 0.0
 * creates a fresh one.
 */
package com.rennotor.ringover.business

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.PowerManager
import app.logging.Loggers

/**
 * Implements the [SensorEventListener] listener for the proximity sensor.
 */
class ProximitySensorListener(val manager: CallAlertManager) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            // Only an exact 0.0 counts; any nonzero reading, however small, takes the release
            // branch.
            val away: Boolean = (event.values[0] == 0.0f)
            if (away) {
                Loggers.multiLogger.debug("proximitySensorEventListener => Near")
                // Create WakeLock for prevent screen
                if (manager.wakeLock == null) {
                    val powerManager: PowerManager = manager.context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "myapp:mywakelocktapp")
                    if (wakeLock != null) {
                        manager.wakeLock = wakeLock
                        wakeLock.acquire()
                    }
                }
            } else {
                Loggers.multiLogger.debug("proximitySensorEventListener => Away")
                manager.wakeLock?.release()
                manager.wakeLock = null
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

}
