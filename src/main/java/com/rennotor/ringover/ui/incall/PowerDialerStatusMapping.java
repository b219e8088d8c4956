/*
 * Holds a lookup table sized to the number of PowerDialerStatus constants, in which only slot 0
 * holds 1 and every other slot stays 0.
 */
package com.rennotor.ringover.ui.incall;

public abstract class PowerDialerStatusMapping {

    public static final int[] $SwitchMap$com$rennotor$ringover$ui$incall$InCallViewModelInterface$PowerDialerStatus;

    static {
        // A NoSuchFieldError while touching Stopped is swallowed, which leaves the table all zeros
        // but still assigned.
        int[] mapping = new int[InCallViewModelInterface.PowerDialerStatus.values().length];
        try {
            // Stopped is the first constant, so it maps at index 0.
            InCallViewModelInterface.PowerDialerStatus status = InCallViewModelInterface.PowerDialerStatus.Stopped;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$rennotor$ringover$ui$incall$InCallViewModelInterface$PowerDialerStatus = mapping;
    }
}
