/*
 * Routes focus changes to one of three targets chosen by id: a SaveableEditText, a clear-text end
 * icon delegate or a dropdown end icon delegate. The target is stored as an Object and cast on
 * each call, so an id paired with the wrong target type throws ClassCastException when focus
 * changes.
 */
package com.rennotor.ringover.ui.components;

import android.view.View;

import textfield.ClearTextEndIconDelegate;
import textfield.DropdownMenuEndIconDelegate;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    // Selects which kind of target this listener handles.
    public final int id;
    public final Object target;

    public FocusChangeDispatcher(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0: {
                SaveableEditText editText = (SaveableEditText) target;
                // Id 0 refreshes the save button on every focus change, gaining or losing.
                editText.updateSaveButtonVisibility();
                break;
            }
            case 1: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                // The clear icon's visibility is recomputed from the delegate's own state;
                // hasFocus is not passed in.
                delegate.animateIcon(delegate.shouldBeVisible());
                break;
            }
            default: {
                DropdownMenuEndIconDelegate delegate = (DropdownMenuEndIconDelegate) target;
                // The flag is stored before refreshIconState runs, so any read of editTextHasFocus
                // during the refresh gets the new value. Every id other than 0 and 1 comes here.
                delegate.editTextHasFocus = hasFocus;
                delegate.refreshIconState();
                // When focus is lost, the end icon is unchecked and the popup's dirty flag is
                // cleared. Gaining focus leaves both unchanged.
                if (!hasFocus) {
                    delegate.setEndIconChecked(false);
                    delegate.dropdownPopupDirty = false;
                }
                break;
            }
        }
    }
}
