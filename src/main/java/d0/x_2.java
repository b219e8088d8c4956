/*
 * Static forwarders to NotificationChannel's constructor and setters, one per setting, so that
 * channel setup calls go through a single class. Each setter changes the given channel in place.
 * The settings take effect only once the channel is registered with NotificationManager, and after
 * that the system ignores later changes to most of them.
 */
package d0;

import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;

/** The NotificationChannel calls (API 26 and above) made while a channel is set up. */
public final class x_2 {

    private x_2() {
    }

    /**
     * Importance is one of NotificationManager's IMPORTANCE_ constants.
     */
    public static NotificationChannel c(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void p(NotificationChannel channel, String description) {
        channel.setDescription(description);
    }

    public static void q(NotificationChannel channel, String groupId) {
        channel.setGroup(groupId);
    }

    public static void s(NotificationChannel channel, boolean showBadge) {
        channel.setShowBadge(showBadge);
    }

    public static void t(NotificationChannel channel, Uri sound, AudioAttributes audioAttributes) {
        channel.setSound(sound, audioAttributes);
    }

    public static void d(NotificationChannel channel, boolean lights) {
        channel.enableLights(lights);
    }

    public static void r(NotificationChannel channel, int argb) {
        channel.setLightColor(argb);
    }

    public static void u(NotificationChannel channel, long[] pattern) {
        channel.setVibrationPattern(pattern);
    }

    public static void e(NotificationChannel channel, boolean vibration) {
        channel.enableVibration(vibration);
    }
}
