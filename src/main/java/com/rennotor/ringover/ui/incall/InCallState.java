/*
 * Snapshot of the in-call controls: pickup and hang-up buttons, merge flag, power dialer
 * visibility and status, and the script panel. The constructor sets only the button and power
 * dialer fields. Script fields start hidden, disabled and null and are set afterwards. equals and
 * hashCode cover all ten fields.
 */
package com.rennotor.ringover.ui.incall;

public final class InCallState  {

    /**
     * Most fields are public and mutable, so changing one after the state is placed in a
     * hash-based collection changes its hash.
     */
    public boolean isPickUpBtnVisible;
    public boolean isPickUpBtnEnabled;

    public boolean isHangUpBtnEnabled;
    /**
     * Final and set to false by the only constructor, so every instance reports no merge.
     */
    public final boolean inMergeCalls;
    public boolean isPowerDialerVisible;
    public InCallViewModelInterface.PowerDialerStatus powerDialerStatus;

    public boolean isScriptVisible;

    public boolean isScriptEnabled;
    public String scriptTitle;
    public String scriptData;

    public InCallState(boolean isPickUpBtnVisible, boolean isPickUpBtnEnabled, boolean isHangUpBtnEnabled, boolean isPowerDialerVisible, InCallViewModelInterface.PowerDialerStatus powerDialerStatus) {
        this.isPickUpBtnVisible = isPickUpBtnVisible;
        this.isPickUpBtnEnabled = isPickUpBtnEnabled;
        this.isHangUpBtnEnabled = isHangUpBtnEnabled;
        this.inMergeCalls = false;
        this.isPowerDialerVisible = isPowerDialerVisible;
        this.powerDialerStatus = powerDialerStatus;
        this.isScriptVisible = false;
        this.isScriptEnabled = false;
        this.scriptTitle = null;
        this.scriptData = null;
    }

    @Override
    public final String toString() {
        // Prints all ten fields, script data included.
        return "State(isPickUpBtnVisible=" + this.isPickUpBtnVisible + ", isPickUpBtnEnabled=" + this.isPickUpBtnEnabled + ", isHangUpBtnEnabled=" + this.isHangUpBtnEnabled + ", inMergeCalls=" + this.inMergeCalls + ", isPowerDialerVisible=" + this.isPowerDialerVisible + ", powerDialerStatus=" + this.powerDialerStatus + ", isScriptVisible=" + this.isScriptVisible + ", isScriptEnabled=" + this.isScriptEnabled + ", scriptTitle=" + this.scriptTitle + ", scriptData=" + this.scriptData + ")";
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over all ten fields in declaration order, with int arithmetic
        // wrapping on overflow. For example, with only isScriptEnabled true and everything else
        // false or null, the 1 is multiplied by 31 twice more, giving 961.
        int result = this.isPickUpBtnVisible ? 1 : 0;
        result = result * 31 + (this.isPickUpBtnEnabled ? 1 : 0);
        result = result * 31 + (this.isHangUpBtnEnabled ? 1 : 0);
        result = result * 31 + (this.inMergeCalls ? 1 : 0);
        result = result * 31 + (this.isPowerDialerVisible ? 1 : 0);
        result = result * 31 + (this.powerDialerStatus == null ? 0 : this.powerDialerStatus.hashCode());
        result = result * 31 + (this.isScriptVisible ? 1 : 0);
        result = result * 31 + (this.isScriptEnabled ? 1 : 0);
        result = result * 31 + (this.scriptTitle == null ? 0 : this.scriptTitle.hashCode());
        result = result * 31 + (this.scriptData == null ? 0 : this.scriptData.hashCode());
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object returns true at once. Null or any other type is unequal, and fields are
        // checked in declaration order, with the first mismatch returning false.
        if (this != other) {
            if (other instanceof InCallState) {
                InCallState state = (InCallState) other;
                if (this.isPickUpBtnVisible != state.isPickUpBtnVisible) {
                    return false;
                }

                if (this.isPickUpBtnEnabled != state.isPickUpBtnEnabled) {
                    return false;
                }

                if (this.isHangUpBtnEnabled != state.isHangUpBtnEnabled) {
                    return false;
                }

                if (this.inMergeCalls != state.inMergeCalls) {
                    return false;
                }

                if (this.isPowerDialerVisible != state.isPowerDialerVisible) {
                    return false;
                }

                // powerDialerStatus is compared with !=, by identity, so equal states must share
                // the same status object.
                if (this.powerDialerStatus != state.powerDialerStatus) {
                    return false;
                }

                if (this.isScriptVisible != state.isScriptVisible) {
                    return false;
                }

                if (this.isScriptEnabled != state.isScriptEnabled) {
                    return false;
                }

                if (!e7.t0_2.b(this.scriptTitle, state.scriptTitle)) {
                    return false;
                }

                if (!e7.t0_2.b(this.scriptData, state.scriptData)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
