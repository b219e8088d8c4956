/*
 * Value object for the call notes and tags view. It records which controls are visible or allowed,
 * the available tags, the call's tags and its notes text. equals and hashCode cover all six fields
 * in constructor order, so two states are equal only when every field matches.
 */
package com.rennotor.ringover.ui.incall;

import java.util.List;

public final class InCallNotesState {

    public final boolean isNoteAndTagVisible;
    public final boolean isCanAddTag;
    public final List tagList;
    /**
     * The only non-final field; changing it on a stored instance changes its hashCode and
     * equality.
     */
    public String callNotes;
    public final List callTags;
    public final boolean canAddNote;

    public InCallNotesState(boolean isNoteAndTagVisible, boolean isCanAddTag, List tagList, String callNotes, List callTags, boolean canAddNote) {
        this.isNoteAndTagVisible = isNoteAndTagVisible;
        this.isCanAddTag = isCanAddTag;
        this.tagList = tagList;
        this.callNotes = callNotes;
        this.callTags = callTags;
        this.canAddNote = canAddNote;
    }

    @Override
    public final String toString() {
        // Prints with the same State( prefix that InCallState uses, so log lines are told apart by
        // their field names.
        return  "State(isNoteAndTagVisible=" + this.isNoteAndTagVisible + ", isCanAddTag=" + this.isCanAddTag + ", tagList=" + this.tagList + ", callNotes=" + this.callNotes + ", callTags=" + this.callTags + ", canAddNote=" + this.canAddNote + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash. For example, with only isNoteAndTagVisible true and
        // nulls elsewhere, the result is 1 × 31^5 = 28629151.
        int result = this.isNoteAndTagVisible ? 1 : 0;
        result = result * 31 + (this.isCanAddTag ? 1 : 0);
        result = result * 31 + (this.tagList == null ? 0 : this.tagList.hashCode());
        result = result * 31 + (this.callNotes == null ? 0 : this.callNotes.hashCode());
        result = result * 31 + (this.callTags == null ? 0 : this.callTags.hashCode());
        result = result * 31 + (this.canAddNote ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object returns true at once. Otherwise null or any other type is unequal, and
        // the first differing field returns false.
        if (this != other) {
            if (other instanceof InCallNotesState) {
                InCallNotesState state = (InCallNotesState) other;
                if (this.isNoteAndTagVisible != state.isNoteAndTagVisible) {
                    return false;
                }
                if (this.isCanAddTag != state.isCanAddTag) {
                    return false;
                }
                if (!e7.t0_2.b(this.tagList, state.tagList)) {
                    return false;
                }
                if (!e7.t0_2.b(this.callNotes, state.callNotes)) {
                    return false;
                }
                if (!e7.t0_2.b(this.callTags, state.callTags)) {
                    return false;
                }
                if (this.canAddNote != state.canAddNote) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }
}
