/*
 * Inflates the Google review thread layout and resolves its header, list, two input rows and
 * progress overlay into final fields in one pass. The private constructor leaves inflate as the
 * only entry point. The edit row (cancel, text and validate) and the post row (container, text and
 * send) are distinct view groups, each with its own EditText, so text held in one is never in the
 * other. The progress overlay is an included layout and gets its own ProgressBarBinding.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.rennotor.ringover.R;

/**
 * View binding of the Google review thread (activity_conversation_channel_google_reviews_messages):
 * header with the reviewer, the messages, the reply and edit bars and the progress overlay.
 */
public final class ActivityConversationChannelGoogleReviewsMessagesBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView conversationBack;
    public final ImageView conversationUserAvatar;
    public final TextView conversationUserName;
    public final TextView conversationUserNameSubtitle;
    public final ImageView conversationMenuBtn;
    public final RecyclerView recyclerView;
    public final LinearLayout conversationEditMessageLayout;
    public final ImageView conversationEditMessageCancel;
    public final EditText conversationEditMessage;
    public final ImageView conversationEditMessageValidate;
    public final LinearLayout conversationPostMessageLayout;
    public final LinearLayout conversationPostMessageContainer;
    public final EditText conversationPostMessage;
    public final ImageView conversationPostMessageBtn;
    public final ProgressBarBinding conversationProgressBar;

    private ActivityConversationChannelGoogleReviewsMessagesBinding(FrameLayout root) {
        this.root = root;
        // Each lookup searches the whole subtree under root once; an id missing from the layout
        // yields null, and a view inserted later is not reflected in these fields.
        this.conversationBack = root.findViewById(R.id.conversation_back);
        this.conversationUserAvatar = root.findViewById(R.id.conversation_user_avatar);
        this.conversationUserName = root.findViewById(R.id.conversation_user_name);
        this.conversationUserNameSubtitle = root.findViewById(R.id.conversation_user_name_subtitle);
        this.conversationMenuBtn = root.findViewById(R.id.conversation_menu_btn);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        // The edit row's cancel, text and validate views are looked up from root, not from inside
        // this LinearLayout, so they resolve wherever the layout places them.
        this.conversationEditMessageLayout = root.findViewById(R.id.conversation_edit_message_layout);
        this.conversationEditMessageCancel = root.findViewById(R.id.conversation_edit_message_cancel);
        this.conversationEditMessage = root.findViewById(R.id.conversation_edit_message);
        this.conversationEditMessageValidate = root.findViewById(R.id.conversation_edit_message_validate);
        // The post row is looked up as two separate groups, the layout and the container, and both
        // are kept for callers that need either level.
        this.conversationPostMessageLayout = root.findViewById(R.id.conversation_post_message_layout);
        this.conversationPostMessageContainer = root.findViewById(R.id.conversation_post_message_container);
        this.conversationPostMessage = root.findViewById(R.id.conversation_post_message);
        this.conversationPostMessageBtn = root.findViewById(R.id.conversation_post_message_btn);
        // The container view found by its include id is handed to ProgressBarBinding, so that
        // binding works on the included subtree.
        this.conversationProgressBar = ProgressBarBinding.bind(root.findViewById(R.id.conversation_progress_bar));
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityConversationChannelGoogleReviewsMessagesBinding inflate(LayoutInflater inflater) {
        // A null parent means the root gets no LayoutParams from its layout_ attributes, and
        // nothing is attached; the view must be added by the caller.
        View root = inflater.inflate(R.layout.activity_conversation_channel_google_reviews_messages, null, false);
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ActivityConversationChannelGoogleReviewsMessagesBinding((FrameLayout) root);
    }
}
