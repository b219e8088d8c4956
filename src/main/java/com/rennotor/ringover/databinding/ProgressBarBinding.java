package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the progress overlay (progress_bar): a frame holding a spinner.
 */
public final class ProgressBarBinding implements ViewBinding {
    public final FrameLayout root;

    /** kind is the form the screens build it in; 14 is the only one. */
    public ProgressBarBinding(FrameLayout root, int kind) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ProgressBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressBarBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new ProgressBarBinding((FrameLayout) root, 14);
    }
}
