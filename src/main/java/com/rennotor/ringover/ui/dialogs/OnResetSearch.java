/*
 * Singleton event that clearState in OutputNumberFragmentViewModelImpl hands to resetEvent.
 * Equality depends only on the type, so any OnResetSearch equals INSTANCE.
 */
package com.rennotor.ringover.ui.dialogs;

public final class OnResetSearch extends AttachedFileDialogBase {
    public static final OnResetSearch INSTANCE = new OnResetSearch();

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        } else if (!(that instanceof OnResetSearch)) {
            return false;
        } else {
            OnResetSearch other = (OnResetSearch) that;
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A fixed value that stays consistent with the type-only equals above.
        return 376109048;
    }

    @Override
    public final String toString() {
        return "OnResetSearch";
    }
}
