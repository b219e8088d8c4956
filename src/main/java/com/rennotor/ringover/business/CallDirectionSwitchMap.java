/*
 * Builds a table indexed by CallDirection ordinal for switch dispatch: Incoming maps to 1, and
 * every other direction keeps 0, as does Incoming when its constant is missing at runtime.
 */
package com.rennotor.ringover.business;

public abstract class CallDirectionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection;

    static {
        int[] mapping = new int[SipViewModelInterface.CallDirection.values().length];
        try {
            mapping[SipViewModelInterface.CallDirection.Incoming.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$rennotor$ringover$business$SipViewModelInterface$CallDirection = mapping;
    }
}
