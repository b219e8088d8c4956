/*
 * Immutable header data (name, subtitle and picture), any of which may be null. Value-based equals
 * and hashCode make two states with the same three strings compare equal.
 */
package com.rennotor.ringover.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class ContactHeaderState {
    public final String name;
    public final String picture;
    public final String subtitle;

    public ContactHeaderState(String name, String subtitle, String picture) {
        this.name = name;
        this.subtitle = subtitle;
        this.picture = picture;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the fields are compared as name,
        // subtitle, picture with null-safe equality, so two nulls match.
        if (this != other) {
            if (other instanceof ContactHeaderState) {
                ContactHeaderState state = (ContactHeaderState) other;
                if (!Intrinsics.areEqual(this.name, state.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.subtitle, state.subtitle)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.picture, state.picture)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, name "a" (hash 97) with a null subtitle and picture
        // gives (97*31+0)*31+0 = 93217.
        int result = ((this.name == null ? 0 : this.name.hashCode()) * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
        String picture = this.picture;
        return result + (picture != null ? picture.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "State(name=" + this.name + ", subtitle=" + this.subtitle + ", picture=" + this.picture + ")";
    }
}
