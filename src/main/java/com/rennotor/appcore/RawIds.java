/*
 * Holds 14 named int compile-time constants; sorted by name, their values rise from 2131886080 to
 * 2131886095, and no field uses 2131886082 or 2131886086.
 */
package com.rennotor.appcore;

public abstract class RawIds {
    public static final int firebase_common_keep = 2131886080;
    public static final int hangup = 2131886081;
    public static final int ring = 2131886085;
    public static final int linphonerc_default = 2131886083;
    public static final int linphonerc_factory = 2131886084;
    public static final int rootca = 2131886095;
    /**
     * The eight ringtone_ fields run from 2131886087 to 2131886094 in name order.
     */
    public static final int ringtone_awake = 2131886087;
    public static final int ringtone_melody = 2131886088;
    public static final int ringtone_mountain = 2131886089;
    public static final int ringtone_ringover = 2131886090;
    public static final int ringtone_shine = 2131886091;
    public static final int ringtone_sunrise = 2131886092;
    public static final int ringtone_urban = 2131886093;
    public static final int ringtone_world = 2131886094;
}
