/*
 * Inflates the e-mail thread layout and wraps its FrameLayout root, finding each named child once
 * so callers read fields instead of searching the tree. The constructor is private, so inflate is
 * the only way in. The progress overlay is an included layout, so it is wrapped in its own
 * ProgressBarBinding rather than held as a single view. Every field is final and is set before the
 * binding is returned.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.rennotor.ringover.R;

/**
 * View binding of the e-mail thread screen (activity_conversation_channel_email_messages): header
 * with back, subject and menu, the messages, the reply buttons and the progress overlay.
 */
public final class ActivityConversationChannelEmailMessagesBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView conversationBack;
    public final TextView conversationSubject;
    public final ImageView conversationMenuBtn;
    public final RecyclerView recyclerView;
    public final Button conversationMessageReplyBtn;
    public final Button conversationMessageReplyAllBtn;
    public final ProgressBarBinding conversationProgressBar;

    private ActivityConversationChannelEmailMessagesBinding(FrameLayout root) {
        this.root = root;
        // findViewById searches the root and all its descendants and returns null for an id the
        // layout lacks, which would leave that field null; views added after construction are
        // never picked up.
        this.conversationBack = root.findViewById(R.id.conversation_back);
        this.conversationSubject = root.findViewById(R.id.conversation_subject);
        this.conversationMenuBtn = root.findViewById(R.id.conversation_menu_btn);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.conversationMessageReplyBtn = root.findViewById(R.id.conversation_message_reply_btn);
        this.conversationMessageReplyAllBtn = root.findViewById(R.id.conversation_message_reply_all_btn);
        this.conversationProgressBar = ProgressBarBinding.bind(root.findViewById(R.id.conversation_progress_bar));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityConversationChannelEmailMessagesBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflater builds no LayoutParams for the root's layout_ attributes,
        // and attachToRoot false keeps the view detached, so whoever adds it to a window or parent
        // supplies them.
        View root = inflater.inflate(R.layout.activity_conversation_channel_email_messages, null, false);
        // The cast throws ClassCastException if the layout's root element is not a FrameLayout.
        return new ActivityConversationChannelEmailMessagesBinding((FrameLayout) root);
    }
}
