/*
 * Two shared navigation effects, going back and opening the ringtone screen; they carry no data,
 * so receivers tell them apart by identity.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls;

public final class IncomingCallsNavEffect extends IncomingCallsEffect {
    public static final IncomingCallsNavEffect goBackEffect = new IncomingCallsNavEffect();
    public static final IncomingCallsNavEffect openRingtoneEffect = new IncomingCallsNavEffect();
}
