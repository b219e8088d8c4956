/*
 * Runnable that swaps which of two image buttons is visible. Variant 0 hides the first and shows
 * the second; any other variant does the reverse.
 */
package com.rennotor.ringover.ui.utils;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public final class ViewVisibilityToggle implements Runnable {
    public final int variant;
    public final View firstView;
    public final View secondView;

    public ViewVisibilityToggle(AppCompatImageButton appCompatImageButton, AppCompatImageButton appCompatImageButton2, int i) {
        this.variant = i;
        this.firstView = appCompatImageButton;
        this.secondView = appCompatImageButton2;
    }

    @Override
    public final void run() {
        View view = this.firstView;
        View view2 = this.secondView;
        switch (this.variant) {
            case 0:
                // 8 is View.GONE, so the hidden button also gives up its layout space; 0 is
                // View.VISIBLE.
                view.setVisibility(8);
                view2.setVisibility(0);
                return;
            default:
                view.setVisibility(0);
                view2.setVisibility(8);
                return;
        }
    }
}
