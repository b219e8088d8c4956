/*
 * Holds the editable state of one time slot row: a start and end value and whether each shows as
 * text or as a picker, plus whether the row may be deleted. Every field but the delete flag can
 * change after construction. equals and hashCode both read the mutable fields, so an instance
 * changed while stored in a hash-based collection is then looked up under a different hash.
 */
package com.rennotor.ringover.ui.account.settings.workinghours;

import e7.t0_2;

public final class TimeSlotState {
    /**
     * Nullable; a null value adds 0 to hashCode.
     */
    public Integer fromTimeValue;
    public boolean isFromTimeTextVisible;
    public boolean isFromTimePickerVisible;
    public Integer toTimeValue;
    public boolean isToTimeTextVisible;
    public boolean isToTimePickerVisible;
    /**
     * Fixed at construction; the only field that cannot change later.
     */
    public final boolean isDeleteBtnVisible;

    public TimeSlotState(Integer fromTimeValue, Integer toTimeValue, boolean isDeleteBtnVisible) {
        this.fromTimeValue = fromTimeValue;
        // A new slot starts with both times shown as text and both pickers hidden.
        this.isFromTimeTextVisible = true;
        this.isFromTimePickerVisible = false;
        this.toTimeValue = toTimeValue;
        this.isToTimeTextVisible = true;
        this.isToTimePickerVisible = false;
        this.isDeleteBtnVisible = isDeleteBtnVisible;
    }

    /**
     * Prints the from and to text labels with no value after them.
     */
    public String toString() {
        return "State(fromTimeText=, fromTimeValue=" + this.fromTimeValue + ", isFromTimeTextVisible=" + this.isFromTimeTextVisible + ", isFromTimePickerVisible=" + this.isFromTimePickerVisible + ", toTimeText=, toTimeValue=" + this.toTimeValue + ", isToTimeTextVisible=" + this.isToTimeTextVisible + ", isToTimePickerVisible=" + this.isToTimePickerVisible + ", isDeleteBtnVisible=" + this.isDeleteBtnVisible + ')';
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof TimeSlotState)) {
            return false;
        }
        // Returns true only when every boolean flag matches and each t0_2.b check passes, stopping
        // at the first check that fails.
        TimeSlotState other = (TimeSlotState) that;
        if (!t0_2.b("", "")) {
            return false;
        } else if (!t0_2.b(this.fromTimeValue, other.fromTimeValue)) {
            return false;
        } else if (this.isFromTimeTextVisible != other.isFromTimeTextVisible) {
            return false;
        } else if (this.isFromTimePickerVisible != other.isFromTimePickerVisible) {
            return false;
        } else if (!t0_2.b("", "")) {
            return false;
        } else if (!t0_2.b(this.toTimeValue, other.toTimeValue)) {
            return false;
        } else if (this.isToTimeTextVisible != other.isToTimeTextVisible) {
            return false;
        } else if (this.isToTimePickerVisible != other.isToTimePickerVisible) {
            return false;
        } else {
            return this.isDeleteBtnVisible == other.isDeleteBtnVisible;
        }
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 after each one. For example,
     * with both times null and only isToTimePickerVisible true, that flag adds 1, one last
     * multiply gives 31, and the delete flag adds 0, so the result is 31. With only the delete
     * flag true the result is 1.
     */
    public int hashCode() {
        int hashcode = 0;
        int hashcode2 = this.fromTimeValue == null ? 0 : this.fromTimeValue.hashCode();
        hashcode = (hashcode + hashcode2) * 31;
        hashcode2 = this.isFromTimeTextVisible ? 1 : 0;
        hashcode = (hashcode + hashcode2) * 31;
        hashcode2 = this.isFromTimePickerVisible ? 1 : 0;
        hashcode = (hashcode + hashcode2) * 31;
        // This step adds a constant 0, so this position in the order never changes the result.
        hashcode2 = 0;
        hashcode = (hashcode + hashcode2) * 31;
        hashcode2 = this.toTimeValue == null ? 0 : this.toTimeValue.hashCode();
        hashcode = (hashcode + hashcode2) * 31;
        hashcode2 = this.isToTimeTextVisible ? 1 : 0;
        hashcode = (hashcode + hashcode2) * 31;
        hashcode2 = this.isToTimePickerVisible ? 1 : 0;
        hashcode = (hashcode + hashcode2) * 31;
        hashcode2 = this.isDeleteBtnVisible ? 1 : 0;
        return hashcode + hashcode2;
    }

}
