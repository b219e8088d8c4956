/*
 * Fixed set of ringtone choices, each a shared instance with no data of its own, plus the mapping
 * from a choice to the string key stored in the user's settings. Instances are told apart only by
 * identity, so key compares with == and loadState assigns these same instances back.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

import android.content.Context;

import com.rennotor.ringover.R;

import ringtones.Ringtone;

public final class RingtoneOption extends Ringtone {


    /**
     * The eight choices. defaultTone has no branch of its own in key and reaches the default key
     * through the final else, like any unlisted tone.
     */
    public static final RingtoneOption awake = new RingtoneOption();
    public static final RingtoneOption melody = new RingtoneOption();
    public static final RingtoneOption mountain = new RingtoneOption();
    public static final RingtoneOption defaultTone = new RingtoneOption();
    public static final RingtoneOption shine = new RingtoneOption();
    public static final RingtoneOption sunrise = new RingtoneOption();
    public static final RingtoneOption urban = new RingtoneOption();
    public static final RingtoneOption world = new RingtoneOption();

    /**
     * The key the user's settings store for a ringtone under "ringtone_name"; loadState reads it
     * back the same way. Any other ringtone is the default one.
     */
    public static String key(Context context, Ringtone ringtone) {
        // key holds a string resource id that is resolved through the context only at the end, so
        // the stored text comes from the app's resources.
        int key;
        if (ringtone == awake) {
            key = R.string.ringtone_awake_key;
        } else if (ringtone == melody) {
            key = R.string.ringtone_melody_key;
        } else if (ringtone == mountain) {
            key = R.string.ringtone_mountain_key;
        } else if (ringtone == shine) {
            key = R.string.ringtone_shine_key;
        } else if (ringtone == sunrise) {
            key = R.string.ringtone_sunrise_key;
        } else if (ringtone == urban) {
            key = R.string.ringtone_urban_key;
        } else if (ringtone == world) {
            key = R.string.ringtone_world_key;
        } else {
            key = R.string.ringtone_default_key;
        }
        return context.getString(key);
    }
}
