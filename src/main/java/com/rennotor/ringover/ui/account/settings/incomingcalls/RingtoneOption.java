package com.rennotor.ringover.ui.account.settings.incomingcalls;

import ringtones.Ringtone;

/**
 * Each option is a distinct singleton; defaultTone covers missing or unrecognized ringtone keys.
 */
public final class RingtoneOption extends Ringtone {


    public static final RingtoneOption awake = new RingtoneOption();
    public static final RingtoneOption melody = new RingtoneOption();
    public static final RingtoneOption mountain = new RingtoneOption();
    public static final RingtoneOption defaultTone = new RingtoneOption();
    public static final RingtoneOption shine = new RingtoneOption();
    public static final RingtoneOption sunrise = new RingtoneOption();
    public static final RingtoneOption urban = new RingtoneOption();
    public static final RingtoneOption world = new RingtoneOption();
}
