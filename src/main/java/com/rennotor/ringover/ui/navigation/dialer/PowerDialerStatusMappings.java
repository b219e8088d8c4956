/*
 * Table sized to the number of PowerDialerStatus values, mapping a status slot to a switch case
 * number.
 */
package com.rennotor.ringover.ui.navigation.dialer;

public abstract class PowerDialerStatusMappings {
    // Switch lookup table for power dialer statuses
    public static final int[] $SwitchMap$com$rennotor$ringover$ui$navigation$dialer$DialerFragmentViewModelInterface$PowerDialerStatus;

    static {
        int[] mapping = new int[DialerFragmentViewModelInterface.PowerDialerStatus.values().length];
        try {
            DialerFragmentViewModelInterface.PowerDialerStatus status = DialerFragmentViewModelInterface.PowerDialerStatus.Stopped;
            // Slot 0 becomes case 1 and other slots stay 0; a missing Stopped constant leaves the
            // table all zero.
            mapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$rennotor$ringover$ui$navigation$dialer$DialerFragmentViewModelInterface$PowerDialerStatus = mapping;
    }
}
