/*
 * Inflates the received SMS layout and binds the header, the message card and the progress overlay
 * to final fields in one pass. The constructor is private, so inflate is the only entry point. The
 * progress overlay is an included layout, so it is wrapped in its own ProgressBarBinding instead
 * of being kept as one view.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the received push SMS screen (activity_push_sms_message): the correspondent's
 * header with its buttons, the message card and the progress overlay.
 */
public final class ActivityPushSmsMessageBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatImageButton backBtn;
    public final AppCompatImageButton callBtn;
    public final AppCompatImageButton settingsBtn;
    public final AppCompatImageView toUserAvatar;
    public final AppCompatTextView toUserName;
    public final AppCompatTextView toUserNumber;
    public final AppCompatTextView fromName;
    public final AppCompatTextView messageDate;
    public final AppCompatTextView messageTime;
    public final AppCompatTextView messageData;
    public final ProgressBarBinding progressBar;

    private ActivityPushSmsMessageBinding(FrameLayout root) {
        this.root = root;
        // These assignments omit "this." but still set the final fields, since no parameter shares
        // their names.
        backBtn = root.findViewById(R.id.back_btn);
        callBtn = root.findViewById(R.id.call_btn);
        settingsBtn = root.findViewById(R.id.settings_btn);
        toUserAvatar = root.findViewById(R.id.to_user_avatar);
        toUserName = root.findViewById(R.id.to_user_name);
        toUserNumber = root.findViewById(R.id.to_user_number);
        fromName = root.findViewById(R.id.from_name);
        // Date, time and body are three separate text views, so each is set on its own and none is
        // derived from another.
        messageDate = root.findViewById(R.id.message_date);
        messageTime = root.findViewById(R.id.message_time);
        messageData = root.findViewById(R.id.message_data);
        // The include's container is passed whole, so the overlay's own ids are resolved inside
        // that subtree.
        progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityPushSmsMessageBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached and without
        // LayoutParams.
        View root = inflater.inflate(R.layout.activity_push_sms_message, null, false);
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        return new ActivityPushSmsMessageBinding((FrameLayout) root);
    }
}
