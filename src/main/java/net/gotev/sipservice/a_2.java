/*
 * Reads PJSIP tuning values from one private shared-preferences file, with one static getter per
 * key that returns the stored value or a fixed fallback. Nothing is cached here, so every call
 * reads the preferences again and a newly written value shows up on the next read without a
 * restart. The getters are independent of each other and can be called in any order.
 */
package net.gotev.sipservice;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shrunk PJSIP settings reader: each getter reads one value of
 * RINGOVER_PJSIP_SHARED_PREFERENCES_FILE (the file the debug screen writes), with the PJSIP default
 * when it was never set or after a reset.
 */
public final class a_2 {
    /**
     * Private so the class is used only through its static getters.
     */
    private a_2() {
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Android keeps one SharedPreferences instance per file name,
     * so looking it up in every getter does not reload the file each time.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("RINGOVER_PJSIP_SHARED_PREFERENCES_FILE", 0);
    }

    public static float a(Context context) {
        // If this key holds a value of another type, getFloat throws ClassCastException instead of
        // returning the 1.0f fallback, and the same holds for every getter here.
        return prefs(context).getFloat("RINGOVER_PJSIP_AUDIO_MEDIA_RX_LEVEL_VALUE", 1.0f);
    }

    public static float b(Context context) {
        return prefs(context).getFloat("RINGOVER_PJSIP_AUDIO_MEDIA_TX_LEVEL_VALUE", 1.0f);
    }

    public static int c(Context context) {
        // The four jitter-buffer getters c to f share the fallback -1, so an unset key and an
        // explicitly stored -1 read the same.
        return prefs(context).getInt("RINGOVER_PJSIP_SHARED_JB_INIT_VALUE", -1);
    }

    public static int d(Context context) {
        return prefs(context).getInt("RINGOVER_PJSIP_SHARED_JB_MAX_VALUE", -1);
    }

    public static int e(Context context) {
        return prefs(context).getInt("RINGOVER_PJSIP_SHARED_JB_MAX_PRE_VALUE", -1);
    }

    public static int f(Context context) {
        return prefs(context).getInt("RINGOVER_PJSIP_SHARED_JB_MIN_PRE_VALUE", -1);
    }

    public static int g(Context context) {
        return prefs(context).getInt("RINGOVER_PJSIP_LOG_LEVEL_VALUE", 4);
    }

    public static int h(Context context) {
        return prefs(context).getInt("RINGOVER_PJSIP_SHARED_OPUS_COMPLEXITY_VALUE", 10);
    }

    public static long i(Context context) {
        // Read as a long, so a tail length stored with putInt under this key throws
        // ClassCastException rather than being widened.
        return prefs(context).getLong("RINGOVER_PJSIP_SHARED_PJMEDIA_EC_TAIL_LEN", 200L);
    }

    public static boolean j(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_AUDIO_MEDIA_RECORD_ENABLED", false);
    }

    public static boolean k(Context context) {
        // k, l, m and n each read their own key, and only m falls back to true, so when none has
        // been written m alone reads as set.
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_AGGRESSIVE", false);
    }

    public static boolean l(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_CONSERVATIVE", false);
    }

    public static boolean m(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_DEFAULT", true);
    }

    public static boolean n(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_AGGRESSIVENESS_MODERATE", false);
    }

    public static boolean o(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_SIMPLE", false);
    }

    public static boolean p(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_SPEEX", false);
    }

    public static boolean q(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_GAIN_CONTROLLER", false);
    }

    public static boolean r(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_NOISE_SUPPRESSOR", false);
    }

    public static boolean s(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_SW_ECHO", false);
    }

    public static boolean t(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_USE_SIMPLE_FIFO", false);
    }

    public static boolean u(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_WEBRTC_AEC3", false);
    }

    public static boolean v(Context context) {
        // Among the echo-canceller keys o, p, u and v, only v falls back to true.
        return prefs(context).getBoolean("RINGOVER_PJSIP_SHARED_PJMEDIA_ECHO_WEBRTC", true);
    }

    public static boolean w(Context context) {
        return prefs(context).getBoolean("RINGOVER_PJSIP_RECORD_LOG_ENABLED", false);
    }
}
