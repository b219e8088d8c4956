/*
 * Immutable value holding what the dialer screen shows: the output number, the IVR name and
 * colour, whether the power dialer is visible, and its status. equals and hashCode cover all five
 * fields, so two states built from the same values compare equal and hash alike.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import kotlin.jvm.internal.Intrinsics;

public final class DialerViewState {
    public final String outputNumber;
    public final String ivrName;
    public final String ivrColor;
    public final boolean isPowerDialerVisible;
    /**
     * Must be non-null, because hashCode calls its hashCode directly; the three strings, by
     * contrast, may be null.
     */
    public final DialerFragmentViewModelInterface.PowerDialerStatus powerDialerStatus;

    public DialerViewState(String outputNumber, String ivrName, String ivrColor, boolean isPowerDialerVisible, DialerFragmentViewModelInterface.PowerDialerStatus powerDialerStatus) {
        this.outputNumber = outputNumber;
        this.ivrName = ivrName;
        this.ivrColor = ivrColor;
        this.isPowerDialerVisible = isPowerDialerVisible;
        this.powerDialerStatus = powerDialerStatus;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DialerViewState)) {
            return false;
        }
        DialerViewState dialerViewState = (DialerViewState) other;
        // The strings are compared with null-safe equality, while the status is compared by
        // identity through !=.
        if (!Intrinsics.areEqual(this.outputNumber, dialerViewState.outputNumber) || !Intrinsics.areEqual(this.ivrName, dialerViewState.ivrName) || !Intrinsics.areEqual(this.ivrColor, dialerViewState.ivrColor) || this.isPowerDialerVisible != dialerViewState.isPowerDialerVisible || this.powerDialerStatus != dialerViewState.powerDialerStatus) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Uses a 31-multiplier fold in which null strings count as 0. For example, with all three
        // strings null the result is powerDialerStatus.hashCode() when not visible, and that value
        // plus 31 when visible.
        int hashCode = ((this.outputNumber == null ? 0 : this.outputNumber.hashCode()) * 31) + (this.ivrName == null ? 0 : this.ivrName.hashCode());
        String str = this.ivrColor;
        if (str != null) {
            i = str.hashCode();
        }
        int hashCode2 = ((hashCode * 31) + i) * 31;
        boolean visible = this.isPowerDialerVisible;
        return this.powerDialerStatus.hashCode() + ((hashCode2 + (visible ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        // Output is labelled State(...) rather than with the class name, and lists each field in
        // declaration order.
        return "State(outputNumber=" + this.outputNumber + ", ivrName=" + this.ivrName + ", ivrColor=" + this.ivrColor + ", isPowerDialerVisible=" + this.isPowerDialerVisible + ", powerDialerStatus=" + this.powerDialerStatus + ")";
    }
}
