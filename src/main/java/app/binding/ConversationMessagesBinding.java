/*
 * Binds the activity_conversation_messages layout to typed view references. The static inflate
 * method inflates the layout without a parent and looks up each required id in a fixed order, with
 * each lookup nested inside the success of the one before it. Only when every lookup succeeds does
 * it call the constructor, which stores the references in public final fields. The first id that
 * is not found breaks the chain and is reported by its resource name in a NullPointerException. A
 * few ids are looked up only to require that they exist, and no field keeps them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * Instances come either from inflate, which guarantees every stored view was found, or from the
 * constructor directly, where the caller is responsible for supplying each view. The fields never
 * change after construction.
 */
public final class ConversationMessagesBinding {

    /**
     * Top view of the inflated layout, cast to CoordinatorLayout in inflate. Every other view
     * stored here was found beneath it, so the whole tree hangs from this reference.
     */
    public final CoordinatorLayout root;

    /**
     * Taken from id avatar. The next four avatar fields use numbered ids whose suffix is one less
     * than the field's position.
     */
    public final AppCompatImageView avatar;

    /**
     * Taken from id avatar_1, so the second avatar field maps to suffix 1.
     */
    public final AppCompatImageView avatarSecondary;

    /**
     * Taken from id avatar_2.
     */
    public final AppCompatImageView avatarThird;

    /**
     * Taken from id avatar_3.
     */
    public final AppCompatImageView avatarFourth;

    /**
     * Taken from id avatar_4. It is a text view, unlike the four image avatars, so it carries text
     * rather than an image. A layout that puts an image view under avatar_4 would fail the cast in
     * inflate.
     */
    public final AppCompatTextView avatarFifth;

    /**
     * Taken from id avatars_container. It is a ConstraintLayout holding the avatar views by its
     * name, but nothing here enforces that nesting.
     */
    public final ConstraintLayout avatarsContainer;

    /**
     * Taken from id channel_conversation_template_btn. It is a Material button rather than an
     * AppCompat one, so it has the Material button API.
     */
    public final MaterialButton channelTemplateButton;

    /**
     * Taken from id channel_conversation_waiting_for_reply.
     */
    public final AppCompatTextView channelWaitingForReply;

    /**
     * Taken from id conversation_add_files.
     */
    public final AppCompatImageButton addFilesButton;

    /**
     * Taken from id conversation_back. It is a ConstraintLayout, not a button, so any click
     * handling attaches to a layout.
     */
    public final ConstraintLayout backLayout;

    /**
     * Taken from id conversation_call_btn.
     */
    public final AppCompatImageButton callButton;

    /**
     * Taken from id conversation_container.
     */
    public final LinearLayout conversationContainer;

    /**
     * Taken from id conversation_edit_message. It is one of two editable text fields here; the
     * other is postMessageInput.
     */
    public final AppCompatEditText editMessageInput;

    /**
     * Taken from id conversation_edit_message_cancel.
     */
    public final AppCompatImageButton editMessageCancelButton;

    /**
     * Taken from id conversation_edit_message_layout.
     */
    public final ConstraintLayout editMessageLayout;

    /**
     * Taken from id conversation_edit_message_validate. It is an image view, not an image button.
     */
    public final AppCompatImageView editMessageValidateIcon;

    /**
     * Taken from id conversation_error.
     */
    public final AppCompatTextView errorText;

    /**
     * Taken from id conversation_menu_btn.
     */
    public final AppCompatImageButton menuButton;

    /**
     * Taken from id conversation_message_counter.
     */
    public final AppCompatTextView messageCounterText;

    /**
     * Taken from id conversation_page_name.
     */
    public final AppCompatTextView pageNameText;

    /**
     * Taken from id conversation_post_message.
     */
    public final AppCompatEditText postMessageInput;

    /**
     * Taken from id conversation_post_message_btn.
     */
    public final AppCompatImageButton postMessageButton;

    /**
     * Taken from id conversation_post_message_container. It has the same LinearLayout type as
     * postMessageLayout, so these two are easy to swap in the constructor without any compile
     * error.
     */
    public final LinearLayout postMessageContainer;

    /**
     * Taken from id conversation_post_message_layout.
     */
    public final LinearLayout postMessageLayout;

    /**
     * Taken from id conversation_post_message_reply_container. The reply_border view checked in
     * inflate is required but is not kept beside it.
     */
    public final ConstraintLayout postMessageReplyContainer;

    /**
     * Taken from id conversation_post_message_reply_message.
     */
    public final AppCompatTextView postMessageReplyMessage;

    /**
     * Taken from id conversation_post_message_reply_remove.
     */
    public final AppCompatImageButton postMessageReplyRemoveButton;

    /**
     * Taken from id conversation_post_message_reply_user_name.
     */
    public final AppCompatTextView postMessageReplyUserName;

    /**
     * Taken from id conversation_post_message_vocal_background.
     */
    public final AppCompatImageView postMessageVocalBackground;

    /**
     * Taken from id conversation_post_message_vocal_btn. It is a FrameLayout rather than a button
     * type.
     */
    public final FrameLayout postMessageVocalButton;

    /**
     * A nested binding built in inflate around the view found under conversation_progress_bar, not
     * the view itself.
     */
    public final ProgressBarBinding progressBar;

    /**
     * Taken from id conversation_user_container.
     */
    public final LinearLayout userContainer;

    /**
     * Taken from id conversation_user_name.
     */
    public final AppCompatTextView userNameText;

    /**
     * Taken from id conversation_user_name_subtitle.
     */
    public final AppCompatTextView userNameSubtitleText;

    /**
     * Taken from id conversation_user_status.
     */
    public final AppCompatImageView userStatusIcon;

    /**
     * Taken from id conversation_user_status_layout.
     */
    public final FrameLayout userStatusLayout;

    /**
     * Taken from id custom_view. It is typed as a text view, so a layout placing another view
     * class under that id fails in inflate.
     */
    public final AppCompatTextView customView;

    /**
     * Taken from id ic_conversation_channel.
     */
    public final AppCompatImageView conversationChannelIcon;

    /**
     * Taken from id recycler_view, the last id inflate checks before building the binding.
     */
    public final RecyclerView recyclerView;

    /**
     * Stores each argument in its field without checks. Many parameters share a type, so
     * correctness rests on position. inflate passes its locals in exactly this order, and any
     * change to the parameter list must be mirrored there.
     */
    public ConversationMessagesBinding(CoordinatorLayout root, AppCompatImageView avatar,
            AppCompatImageView avatarSecondary, AppCompatImageView avatarThird,
            AppCompatImageView avatarFourth, AppCompatTextView avatarFifth,
            ConstraintLayout avatarsContainer, MaterialButton channelTemplateButton,
            AppCompatTextView channelWaitingForReply, AppCompatImageButton addFilesButton,
            ConstraintLayout backLayout, AppCompatImageButton callButton,
            LinearLayout conversationContainer, AppCompatEditText editMessageInput,
            AppCompatImageButton editMessageCancelButton, ConstraintLayout editMessageLayout,
            AppCompatImageView editMessageValidateIcon, AppCompatTextView errorText,
            AppCompatImageButton menuButton, AppCompatTextView messageCounterText,
            AppCompatTextView pageNameText, AppCompatEditText postMessageInput,
            AppCompatImageButton postMessageButton, LinearLayout postMessageContainer,
            LinearLayout postMessageLayout, ConstraintLayout postMessageReplyContainer,
            AppCompatTextView postMessageReplyMessage,
            AppCompatImageButton postMessageReplyRemoveButton,
            AppCompatTextView postMessageReplyUserName, AppCompatImageView postMessageVocalBackground,
            FrameLayout postMessageVocalButton, ProgressBarBinding progressBar,
            LinearLayout userContainer, AppCompatTextView userNameText,
            AppCompatTextView userNameSubtitleText, AppCompatImageView userStatusIcon,
            FrameLayout userStatusLayout, AppCompatTextView customView,
            AppCompatImageView conversationChannelIcon, RecyclerView recyclerView) {
        this.root = root;
        this.avatar = avatar;
        this.avatarSecondary = avatarSecondary;
        this.avatarThird = avatarThird;
        this.avatarFourth = avatarFourth;
        this.avatarFifth = avatarFifth;
        this.avatarsContainer = avatarsContainer;
        this.channelTemplateButton = channelTemplateButton;
        this.channelWaitingForReply = channelWaitingForReply;
        this.addFilesButton = addFilesButton;
        this.backLayout = backLayout;
        this.callButton = callButton;
        this.conversationContainer = conversationContainer;
        this.editMessageInput = editMessageInput;
        this.editMessageCancelButton = editMessageCancelButton;
        this.editMessageLayout = editMessageLayout;
        this.editMessageValidateIcon = editMessageValidateIcon;
        this.errorText = errorText;
        this.menuButton = menuButton;
        this.messageCounterText = messageCounterText;
        this.pageNameText = pageNameText;
        this.postMessageInput = postMessageInput;
        this.postMessageButton = postMessageButton;
        this.postMessageContainer = postMessageContainer;
        this.postMessageLayout = postMessageLayout;
        this.postMessageReplyContainer = postMessageReplyContainer;
        this.postMessageReplyMessage = postMessageReplyMessage;
        this.postMessageReplyRemoveButton = postMessageReplyRemoveButton;
        this.postMessageReplyUserName = postMessageReplyUserName;
        this.postMessageVocalBackground = postMessageVocalBackground;
        this.postMessageVocalButton = postMessageVocalButton;
        this.progressBar = progressBar;
        this.userContainer = userContainer;
        this.userNameText = userNameText;
        this.userNameSubtitleText = userNameSubtitleText;
        this.userStatusIcon = userStatusIcon;
        this.userStatusLayout = userStatusLayout;
        this.customView = customView;
        this.conversationChannelIcon = conversationChannelIcon;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns a fully populated binding or throws. It never returns null, and it never returns a
     * binding with a missing view.
     */
    public static ConversationMessagesBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated tree detached from any
        // hierarchy. The root's layout params are not resolved against a parent, and the caller
        // has to attach the view itself.
        View view = inflater.inflate(R.layout.activity_conversation_messages, null, false);
        // id tracks the lookup in progress. Each step sets it before searching, so when a search
        // returns null, id still names that failing view as control falls out of every enclosing
        // block to the throw. Example: if avatar_2 is absent, id is set to avatar_2, the test on
        // avatarThird fails, and the exception names avatar_2.
        int id = R.id.app_bar_layout;
        // The app bar is looked up only to require that it exists. No field or constructor
        // argument keeps it.
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.avatar;
            // The result type is inferred from the assignment target. A view of a different class
            // under this id therefore throws ClassCastException here, not the missing-view error
            // at the end.
            AppCompatImageView avatar = ViewBindings.findChildViewById(view, R.id.avatar);
            if (avatar != null) {
                id = R.id.avatar_1;
                AppCompatImageView avatarSecondary = ViewBindings.findChildViewById(view, R.id.avatar_1);
                if (avatarSecondary != null) {
                    id = R.id.avatar_2;
                    AppCompatImageView avatarThird = ViewBindings.findChildViewById(view, R.id.avatar_2);
                    if (avatarThird != null) {
                        id = R.id.avatar_3;
                        AppCompatImageView avatarFourth = ViewBindings.findChildViewById(view, R.id.avatar_3);
                        if (avatarFourth != null) {
                            id = R.id.avatar_4;
                            AppCompatTextView avatarFifth = ViewBindings.findChildViewById(view, R.id.avatar_4);
                            if (avatarFifth != null) {
                                id = R.id.avatars_container;
                                ConstraintLayout avatarsContainer = ViewBindings.findChildViewById(view, R.id.avatars_container);
                                if (avatarsContainer != null) {
                                    id = R.id.channel_conversation_template_btn;
                                    // The order of these lookups decides which id is reported when
                                    // several are missing: only the first absent one in this
                                    // sequence is named.
                                    MaterialButton channelTemplateButton = ViewBindings.findChildViewById(view, R.id.channel_conversation_template_btn);
                                    if (channelTemplateButton != null) {
                                        id = R.id.channel_conversation_waiting_for_reply;
                                        AppCompatTextView channelWaitingForReply = ViewBindings.findChildViewById(view, R.id.channel_conversation_waiting_for_reply);
                                        if (channelWaitingForReply != null) {
                                            id = R.id.conversation_add_files;
                                            AppCompatImageButton addFilesButton = ViewBindings.findChildViewById(view, R.id.conversation_add_files);
                                            if (addFilesButton != null) {
                                                id = R.id.conversation_back;
                                                ConstraintLayout backLayout = ViewBindings.findChildViewById(view, R.id.conversation_back);
                                                if (backLayout != null) {
                                                    id = R.id.conversation_call_btn;
                                                    AppCompatImageButton callButton = ViewBindings.findChildViewById(view, R.id.conversation_call_btn);
                                                    if (callButton != null) {
                                                        id = R.id.conversation_container;
                                                        LinearLayout conversationContainer = ViewBindings.findChildViewById(view, R.id.conversation_container);
                                                        if (conversationContainer != null) {
                                                            id = R.id.conversation_edit_message;
                                                            AppCompatEditText editMessageInput = ViewBindings.findChildViewById(view, R.id.conversation_edit_message);
                                                            if (editMessageInput != null) {
                                                                id = R.id.conversation_edit_message_cancel;
                                                                AppCompatImageButton editMessageCancelButton = ViewBindings.findChildViewById(view, R.id.conversation_edit_message_cancel);
                                                                if (editMessageCancelButton != null) {
                                                                    id = R.id.conversation_edit_message_layout;
                                                                    ConstraintLayout editMessageLayout = ViewBindings.findChildViewById(view, R.id.conversation_edit_message_layout);
                                                                    if (editMessageLayout != null) {
                                                                        id = R.id.conversation_edit_message_validate;
                                                                        AppCompatImageView editMessageValidateIcon = ViewBindings.findChildViewById(view, R.id.conversation_edit_message_validate);
                                                                        if (editMessageValidateIcon != null) {
                                                                            id = R.id.conversation_error;
                                                                            AppCompatTextView errorText = ViewBindings.findChildViewById(view, R.id.conversation_error);
                                                                            if (errorText != null) {
                                                                                id = R.id.conversation_image_back;
                                                                                // Required but not stored. Its absence still aborts
                                                                                // inflation with this id named.
                                                                                ImageView conversationImageBack = ViewBindings.findChildViewById(view, R.id.conversation_image_back);
                                                                                if (conversationImageBack != null) {
                                                                                    id = R.id.conversation_menu_btn;
                                                                                    AppCompatImageButton menuButton = ViewBindings.findChildViewById(view, R.id.conversation_menu_btn);
                                                                                    if (menuButton != null) {
                                                                                        id = R.id.conversation_message_counter;
                                                                                        AppCompatTextView messageCounterText = ViewBindings.findChildViewById(view, R.id.conversation_message_counter);
                                                                                        if (messageCounterText != null) {
                                                                                            id = R.id.conversation_page_name;
                                                                                            AppCompatTextView pageNameText = ViewBindings.findChildViewById(view, R.id.conversation_page_name);
                                                                                            if (pageNameText != null) {
                                                                                                id = R.id.conversation_post_message;
                                                                                                AppCompatEditText postMessageInput = ViewBindings.findChildViewById(view, R.id.conversation_post_message);
                                                                                                if (postMessageInput != null) {
                                                                                                    id = R.id.conversation_post_message_btn;
                                                                                                    AppCompatImageButton postMessageButton = ViewBindings.findChildViewById(view, R.id.conversation_post_message_btn);
                                                                                                    if (postMessageButton != null) {
                                                                                                        id = R.id.conversation_post_message_container;
                                                                                                        LinearLayout postMessageContainer = ViewBindings.findChildViewById(view, R.id.conversation_post_message_container);
                                                                                                        if (postMessageContainer != null) {
                                                                                                            id = R.id.conversation_post_message_layout;
                                                                                                            LinearLayout postMessageLayout = ViewBindings.findChildViewById(view, R.id.conversation_post_message_layout);
                                                                                                            if (postMessageLayout != null) {
                                                                                                                id = R.id.conversation_post_message_reply_border;
                                                                                                                // A plain View that must exist but is not kept.
                                                                                                                // Removing it from the layout would make every
                                                                                                                // inflate fail, even though no field reads it.
                                                                                                                View postMessageReplyBorder = ViewBindings.findChildViewById(view, R.id.conversation_post_message_reply_border);
                                                                                                                if (postMessageReplyBorder != null) {
                                                                                                                    id = R.id.conversation_post_message_reply_container;
                                                                                                                    ConstraintLayout postMessageReplyContainer = ViewBindings.findChildViewById(view, R.id.conversation_post_message_reply_container);
                                                                                                                    if (postMessageReplyContainer != null) {
                                                                                                                        id = R.id.conversation_post_message_reply_message;
                                                                                                                        AppCompatTextView postMessageReplyMessage = ViewBindings.findChildViewById(view, R.id.conversation_post_message_reply_message);
                                                                                                                        if (postMessageReplyMessage != null) {
                                                                                                                            id = R.id.conversation_post_message_reply_remove;
                                                                                                                            AppCompatImageButton postMessageReplyRemoveButton = ViewBindings.findChildViewById(view, R.id.conversation_post_message_reply_remove);
                                                                                                                            if (postMessageReplyRemoveButton != null) {
                                                                                                                                id = R.id.conversation_post_message_reply_user_name;
                                                                                                                                AppCompatTextView postMessageReplyUserName = ViewBindings.findChildViewById(view, R.id.conversation_post_message_reply_user_name);
                                                                                                                                if (postMessageReplyUserName != null) {
                                                                                                                                    id = R.id.conversation_post_message_vocal_background;
                                                                                                                                    AppCompatImageView postMessageVocalBackground = ViewBindings.findChildViewById(view, R.id.conversation_post_message_vocal_background);
                                                                                                                                    if (postMessageVocalBackground != null) {
                                                                                                                                        id = R.id.conversation_post_message_vocal_btn;
                                                                                                                                        FrameLayout postMessageVocalButton = ViewBindings.findChildViewById(view, R.id.conversation_post_message_vocal_btn);
                                                                                                                                        if (postMessageVocalButton != null) {
                                                                                                                                            id = R.id.conversation_progress_bar;
                                                                                                                                            // Fetched as a plain View because it is wrapped
                                                                                                                                            // rather than stored directly. It is then cast to
                                                                                                                                            // FrameLayout, which throws ClassCastException if
                                                                                                                                            // the root under this id is another class.
                                                                                                                                            View progressBarRoot = ViewBindings.findChildViewById(view, R.id.conversation_progress_bar);
                                                                                                                                            if (progressBarRoot != null) {
                                                                                                                                                // The wrapper is built as soon as its root is found,
                                                                                                                                                // before the remaining lookups. If a later lookup
                                                                                                                                                // fails, this object is created and then dropped
                                                                                                                                                // along with everything else.
                                                                                                                                                ProgressBarBinding progressBar = new ProgressBarBinding((FrameLayout) progressBarRoot, 14);
                                                                                                                                                id = R.id.conversation_user_avatar_layout;
                                                                                                                                                // Required for the chain to continue, but not passed
                                                                                                                                                // to the constructor.
                                                                                                                                                FrameLayout userAvatarLayout = ViewBindings.findChildViewById(view, R.id.conversation_user_avatar_layout);
                                                                                                                                                if (userAvatarLayout != null) {
                                                                                                                                                    id = R.id.conversation_user_container;
                                                                                                                                                    LinearLayout userContainer = ViewBindings.findChildViewById(view, R.id.conversation_user_container);
                                                                                                                                                    if (userContainer != null) {
                                                                                                                                                        id = R.id.conversation_user_name;
                                                                                                                                                        AppCompatTextView userNameText = ViewBindings.findChildViewById(view, R.id.conversation_user_name);
                                                                                                                                                        if (userNameText != null) {
                                                                                                                                                            id = R.id.conversation_user_name_subtitle;
                                                                                                                                                            AppCompatTextView userNameSubtitleText = ViewBindings.findChildViewById(view, R.id.conversation_user_name_subtitle);
                                                                                                                                                            if (userNameSubtitleText != null) {
                                                                                                                                                                id = R.id.conversation_user_status;
                                                                                                                                                                AppCompatImageView userStatusIcon = ViewBindings.findChildViewById(view, R.id.conversation_user_status);
                                                                                                                                                                if (userStatusIcon != null) {
                                                                                                                                                                    id = R.id.conversation_user_status_layout;
                                                                                                                                                                    FrameLayout userStatusLayout = ViewBindings.findChildViewById(view, R.id.conversation_user_status_layout);
                                                                                                                                                                    if (userStatusLayout != null) {
                                                                                                                                                                        id = R.id.custom_view;
                                                                                                                                                                        AppCompatTextView customView = ViewBindings.findChildViewById(view, R.id.custom_view);
                                                                                                                                                                        if (customView != null) {
                                                                                                                                                                            id = R.id.flow;
                                                                                                                                                                            // Flow is a ConstraintLayout helper. Like the other
                                                                                                                                                                            // unstored lookups, it only has to be present for
                                                                                                                                                                            // inflation to succeed.
                                                                                                                                                                            Flow flow = ViewBindings.findChildViewById(view, R.id.flow);
                                                                                                                                                                            if (flow != null) {
                                                                                                                                                                                id = R.id.ic_conversation_channel;
                                                                                                                                                                                AppCompatImageView conversationChannelIcon = ViewBindings.findChildViewById(view, R.id.ic_conversation_channel);
                                                                                                                                                                                if (conversationChannelIcon != null) {
                                                                                                                                                                                    id = R.id.recycler_view;
                                                                                                                                                                                    // Last check. Reaching the return below means every
                                                                                                                                                                                    // lookup in the chain, stored or not, returned
                                                                                                                                                                                    // non-null.
                                                                                                                                                                                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                                                                                                                                                                                    if (recyclerView != null) {
                                                                                                                                                                                        // The root is cast to CoordinatorLayout, so the
                                                                                                                                                                                        // layout's top element must be that class or this
                                                                                                                                                                                        // throws ClassCastException. The arguments follow
                                                                                                                                                                                        // the constructor's parameter order one for one.
                                                                                                                                                                                        return new ConversationMessagesBinding((CoordinatorLayout) view, avatar, avatarSecondary,
                                                                                                                                                                                            avatarThird, avatarFourth, avatarFifth, avatarsContainer,
                                                                                                                                                                                            channelTemplateButton, channelWaitingForReply, addFilesButton,
                                                                                                                                                                                            backLayout, callButton, conversationContainer, editMessageInput,
                                                                                                                                                                                            editMessageCancelButton, editMessageLayout, editMessageValidateIcon,
                                                                                                                                                                                            errorText, menuButton, messageCounterText, pageNameText,
                                                                                                                                                                                            postMessageInput, postMessageButton, postMessageContainer,
                                                                                                                                                                                            postMessageLayout, postMessageReplyContainer,
                                                                                                                                                                                            postMessageReplyMessage, postMessageReplyRemoveButton,
                                                                                                                                                                                            postMessageReplyUserName, postMessageVocalBackground,
                                                                                                                                                                                            postMessageVocalButton, progressBar, userContainer,
                                                                                                                                                                                            userNameText, userNameSubtitleText, userStatusIcon,
                                                                                                                                                                                            userStatusLayout, customView, conversationChannelIcon,
                                                                                                                                                                                            recyclerView);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full resource name of the form package:type/entry, so the message identifies the
        // view by name rather than by number.
        String missingId = view.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException carrying that name. Callers cannot
        // tell this case apart from other null failures by exception type alone.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
