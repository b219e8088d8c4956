/*
 * Holds the single text view of a one-text row, found once from the row's root.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of a one-text row (item_simple_text).
 */
public final class ItemSimpleTextBinding implements ViewBinding {
    public final View root;
    public final TextView textview;

    private ItemSimpleTextBinding(View root) {
        this.root = root;
        // findViewById returns null when the row has no textview id; nothing checks it here.
        this.textview = root.findViewById(R.id.textview);
    }

    public static ItemSimpleTextBinding bind(View root) {
        return new ItemSimpleTextBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
