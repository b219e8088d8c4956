/*
 * Builds, once at class load, an int table with one slot per CallDirection constant for switch
 * lookups on the call direction. Only slot 0 is set, to 1, and every other slot stays 0.
 */
package com.rennotor.ringover.ui.incall.components;

import com.rennotor.ringover.business.SipViewModelInterface;

public abstract class CallDirectionMapping {
    public static final int[] $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection;

    static {
        int[] mapping = new int[SipViewModelInterface.CallDirection.values().length];
        // If the Incoming constant is absent at runtime, the NoSuchFieldError is swallowed and
        // slot 0 stays 0.
        try {
            SipViewModelInterface.CallDirection direction = SipViewModelInterface.CallDirection.Incoming;
            // slot 0 holds the Incoming direction
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection = mapping;
    }
}
