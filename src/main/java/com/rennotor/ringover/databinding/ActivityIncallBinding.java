/*
 * Wraps an in-call layout that has already been inflated elsewhere. bind() is the only entry
 * point, so this class never inflates anything and only resolves children from the given view. The
 * call header is an included layout wrapped in a CallItemBinding, and the actions fragment is
 * placed into a FrameLayout container.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rennotor.ringover.R;

import app.binding.CallItemBinding;

/**
 * View binding of the in-call screen (activity_incall): the call header, the pick-up, hang-up and
 * power-dialer buttons, the container of the actions fragment and the registration text.
 */
public final class ActivityIncallBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final CallItemBinding statusView;
    public final FloatingActionButton pickup;
    public final FloatingActionButton hangup;
    public final FloatingActionButton powerDialerBtn;
    public final FrameLayout recyclerView;
    public final AppCompatTextView progressView;
    public final AppCompatTextView actionButton;

    private ActivityIncallBinding(ConstraintLayout root) {
        this.root = root;
        // rootLayout is the root object itself, not a child lookup, so both fields reach the same
        // ConstraintLayout.
        this.rootLayout = root;
        // The status view is looked up by its include id and handed whole to CallItemBinding, so
        // the header's own ids are resolved inside that subtree.
        this.statusView = CallItemBinding.bind(root.findViewById(R.id.status_view));
        this.pickup = root.findViewById(R.id.pickup);
        this.hangup = root.findViewById(R.id.hangup);
        this.powerDialerBtn = root.findViewById(R.id.power_dialer_btn);
        this.recyclerView = root.findViewById(R.id.incall_fragment_container);
        this.progressView = root.findViewById(R.id.progress_text);
        // progressView and actionButton are looked up with the same id, so both fields hold the
        // one view with id progress_text, and a change made through either shows in both.
        this.actionButton = root.findViewById(R.id.progress_text);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityIncallBinding bind(View root) {
        // The cast throws ClassCastException unless the given view is a ConstraintLayout.
        return new ActivityIncallBinding((ConstraintLayout) root);
    }
}
