/*
 * Holds four views passed in by the caller. It has no inflate or bind method and searches for
 * nothing, so the sheet must find the root, error text, list and validate button itself before
 * building it.
 */
package com.rennotor.ringover.databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the brand picker sheet (choose_from_brand_bottom_sheet): the error text, the
 * brand list and the validate button; the sheet looks its views up itself.
 */
public final class ChooseFromBrandBottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatTextView errorState;
    public final RecyclerView recycler;
    public final MaterialButton validateButton;

    /**
     * The constructor checks no argument, so a null passed in stays null in its field, and getRoot
     * returns exactly the root given.
     */
    public ChooseFromBrandBottomSheetBinding(LinearLayout root, AppCompatTextView errorState, RecyclerView recycler, MaterialButton validateButton) {
        this.root = root;
        this.errorState = errorState;
        this.recycler = recycler;
        this.validateButton = validateButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
