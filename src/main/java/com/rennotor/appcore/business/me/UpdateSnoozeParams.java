/*
 * Value pair of two ints, type and value, with equality and hash over both.
 */
package com.rennotor.appcore.business.me;

public final class UpdateSnoozeParams {
    public final int type;
    public final int value;

    public UpdateSnoozeParams(int type, int value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateSnoozeParams)) {
            return false;
        }
        UpdateSnoozeParams updateSnoozeParams = (UpdateSnoozeParams) obj;
        return this.type == updateSnoozeParams.type && this.value == updateSnoozeParams.value;
    }

    @Override
    public int hashCode() {
        // For type 2 and value 30 the hash is 2*31 + 30 = 92; large inputs wrap around in int
        // arithmetic without error.
        return (this.type * 31) + this.value;
    }

    @Override
    public String toString() {
        return "Params(type=" + this.type + ", value=" + this.value + ")";
    }
}
