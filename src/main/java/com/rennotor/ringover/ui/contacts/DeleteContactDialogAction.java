/*
 * Stateless event asking for the delete-contact dialog. Any two instances are equal and share one
 * fixed hash code, so a freshly built instance behaves exactly like INSTANCE as a set member or
 * map key.
 */
package com.rennotor.ringover.ui.contacts;

public final class DeleteContactDialogAction extends ContactEvent {

    public static final DeleteContactDialogAction INSTANCE = new DeleteContactDialogAction();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteContactDialogAction)) {
            return false;
        }
        DeleteContactDialogAction other = (DeleteContactDialogAction) obj;
        return true;
    }

    @Override
    public int hashCode() {
        return -2008851498;
    }

    @Override
    public String toString() {
        return "OnDeleteContactDialog";
    }
}
