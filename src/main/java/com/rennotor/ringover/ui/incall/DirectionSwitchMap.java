/*
 * Holds a table, sized to the number of CallDirection constants, for switches on a call direction:
 * slot 0 maps to case 1 and slot 1 to case 2, and any further slots stay 0.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.business.SipViewModelInterface;

public abstract class DirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection;

    static {
        int[] is = new int[SipViewModelInterface.CallDirection.values().length];
        // A NoSuchFieldError from reading the constant is caught so the class still loads, leaving
        // that slot at 0.
        try {
            SipViewModelInterface.CallDirection direction = SipViewModelInterface.CallDirection.Incoming;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SipViewModelInterface.CallDirection direction = SipViewModelInterface.CallDirection.Incoming;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection = is;
    }
}
