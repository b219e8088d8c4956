/*
 * A CallLogAction with one shared INSTANCE and no fields; every ShareAction is equal to every
 * other, hashes to one fixed constant and prints as "OnShare".
 */
package com.rennotor.ringover.ui.calllogs;

public final class ShareAction extends CallLogAction {
    public static final ShareAction INSTANCE = new ShareAction();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShareAction)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -256773797;
    }
    @Override
    public String toString() {
        return "OnShare";
    }
}
