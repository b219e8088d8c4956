/*
 * Wraps an inflated email item view and looks up its sender, date, recipient, preview, HTML body,
 * attachment list and action buttons once, so callers reach them as fields instead of repeating id
 * searches. bind is the only way in. It neither inflates nor checks anything, and getRoot hands
 * back the same view it was given.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of one email of a thread (item_conversation_channel_email_message): sender, date,
 * recipients, the HTML body or its plain preview, the attached files and the reply-all and menu
 * buttons.
 */
public final class ConversationEmailMessageItemBinding implements ViewBinding {
    public final View root;
    public final View conversationEmailMessageSenderContainer;
    public final TextView conversationEmailMessageAvatar;
    public final TextView conversationEmailMessageSenderName;
    public final TextView conversationEmailMessageSendDate;
    public final TextView conversationEmailMessageRecipient;
    public final TextView conversationEmailMessagePreview;
    public final WebView conversationEmailMessageHtml;
    public final RecyclerView conversationEmailMessageAttachedFilesRecyclerView;
    public final ImageView conversationMessageInReplyAllBtn;
    public final ImageView conversationMessageInMenuBtn;

    /**
     * Each lookup is a plain findViewById over the whole subtree, so a view missing from the
     * layout leaves its field null instead of failing here, and callers first meet it as null when
     * they use it.
     */
    private ConversationEmailMessageItemBinding(View root) {
        this.root = root;
        this.conversationEmailMessageSenderContainer = root.findViewById(R.id.conversation_email_message_sender_container);
        this.conversationEmailMessageAvatar = root.findViewById(R.id.conversation_email_message_avatar);
        this.conversationEmailMessageSenderName = root.findViewById(R.id.conversation_email_message_sender_name);
        this.conversationEmailMessageSendDate = root.findViewById(R.id.conversation_email_message_send_date);
        this.conversationEmailMessageRecipient = root.findViewById(R.id.conversation_email_message_recipient);
        this.conversationEmailMessagePreview = root.findViewById(R.id.conversation_email_message_preview);
        this.conversationEmailMessageHtml = root.findViewById(R.id.conversation_email_message_html);
        this.conversationEmailMessageAttachedFilesRecyclerView = root.findViewById(R.id.conversation_email_message_attached_files_recycler_view);
        this.conversationMessageInReplyAllBtn = root.findViewById(R.id.conversation_message_in_reply_all_btn);
        this.conversationMessageInMenuBtn = root.findViewById(R.id.conversation_message_in_menu_btn);
    }

    /**
     * Does no type or presence checks on root; a view of another class under one of these ids
     * fails with ClassCastException at its assignment in the constructor.
     */
    public static ConversationEmailMessageItemBinding bind(View root) {
        return new ConversationEmailMessageItemBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
