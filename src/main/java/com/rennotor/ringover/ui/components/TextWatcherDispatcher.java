/*
 * One TextWatcher class that serves three view types chosen by id: a SaveableEditText, a
 * SearchView and a TextInputLayout. The group is cast on each callback, so the id must match the
 * view's actual type, or a ClassCastException follows.
 */
package com.rennotor.ringover.ui.components;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;
import com.google.android.material.textfield.TextInputLayout;

public final class TextWatcherDispatcher implements TextWatcher {
    // Selects which kind of view this watcher handles.
    public final int id;
    public final ViewGroup group;

    public TextWatcherDispatcher(ViewGroup group, int id) {
        this.id = id;
        this.group = group;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int id = this.id;
        ViewGroup group = this.group;
        switch (id) {
            case 0:
                ((SaveableEditText) group).updateSaveButtonVisibility();
                break;
            // The SearchView is handled in onTextChanged, so nothing happens here after the
            // change.
            case 1:
                break;
            default: {
                TextInputLayout layout = (TextInputLayout) group;
                layout.updateLabelState(!layout.restoringSavedState, false);
                // The counter and the placeholder are refreshed only when the layout has them
                // enabled. The label state is updated on every change.
                if (layout.counterEnabled) {
                    layout.updateCounter(editable);
                }
                if (layout.placeholderEnabled) {
                    layout.updatePlaceholderText(editable);
                }
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only id 1 acts here. The SearchView's clear button is VISIBLE (0) for any non-empty text
        // and GONE (8) otherwise, so typing one character shows it and deleting that character
        // hides it.
        switch (this.id) {
            case 1:
                ((SearchView) this.group).clearButton.setVisibility(charSequence.length() > 0 ? 0 : 8);
                break;
            default:
                break;
        }
    }
}
