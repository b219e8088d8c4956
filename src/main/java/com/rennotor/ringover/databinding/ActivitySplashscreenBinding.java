/*
 * Inflates the splash layout with no parent and keeps only its FrameLayout root, looking up no
 * children. The cast in inflate throws ClassCastException if the layout's root is another view
 * type.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the splash screen (activity_splashscreen): its root only.
 */
public final class ActivitySplashscreenBinding implements ViewBinding {
    public final FrameLayout root;

    private ActivitySplashscreenBinding(FrameLayout root) {
        this.root = root;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivitySplashscreenBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_splashscreen, null, false);
        return new ActivitySplashscreenBinding((FrameLayout) root);
    }
}
