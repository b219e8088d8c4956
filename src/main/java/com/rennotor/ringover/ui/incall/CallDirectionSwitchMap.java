/*
 * Holds a table, sized to the number of CallDirection constants, that maps slot 0 to case number 1
 * for switches on a call direction; every other slot stays 0.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.business.SipViewModelInterface;

public abstract class CallDirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection;

    static {
        int[] is = new int[SipViewModelInterface.CallDirection.values().length];
        try {
            SipViewModelInterface.CallDirection direction = SipViewModelInterface.CallDirection.Incoming;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection = is;
    }
}
