/*
 * Holds the views of one conversation row, found under a LinearLayout root by bind and checked one
 * by one, so a layout lacking any of them fails at once with the missing id's resource name. The
 * constructor also fills second names for three views: peopleName and message point at title and
 * subtitle, and date and sendDate both point at updateDate, so writing through either name changes
 * the same view. Callers that already hold the views can use the public constructor directly,
 * which runs no checks.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennotor.ringover.R;

/**
 * View binding of a conversation row (item_conversation): avatar or group avatars, title, last message, date, unread count and rating.
 */
public final class ConversationItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView avatar;
    public final AppCompatTextView customView;
    public final LinearLayout avatarsContainer;
    public final AppCompatImageView avatar1;
    public final AppCompatImageView avatar2;
    public final AppCompatImageView avatar3;
    public final AppCompatTextView avatar4;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView updateDate;
    public final AppCompatTextView unreadMessagesCount;
    public final AppCompatRatingBar rating;
    /**
     * These are aliases set in the constructor, not separate views: setting text on date, sendDate
     * or updateDate edits one TextView, and the last write wins.
     */
    public final AppCompatTextView peopleName;
    public final AppCompatTextView message;
    public final AppCompatTextView date;
    public final AppCompatTextView sendDate;

    /**
     * Stores the arguments as given, nulls included, and derives the four aliases from title,
     * subtitle and updateDate.
     */
    public ConversationItemBinding(LinearLayout root, AppCompatImageView avatar, AppCompatTextView customView, LinearLayout avatarsContainer, AppCompatImageView avatar1, AppCompatImageView avatar2, AppCompatImageView avatar3, AppCompatTextView avatar4, AppCompatTextView title, AppCompatTextView subtitle, AppCompatTextView updateDate, AppCompatTextView unreadMessagesCount, AppCompatRatingBar rating) {
        this.root = root;
        this.avatar = avatar;
        this.customView = customView;
        this.avatarsContainer = avatarsContainer;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.avatar4 = avatar4;
        this.title = title;
        this.subtitle = subtitle;
        this.updateDate = updateDate;
        this.unreadMessagesCount = unreadMessagesCount;
        this.rating = rating;
        this.peopleName = title;
        this.message = subtitle;
        this.date = updateDate;
        this.sendDate = updateDate;
    }

    /**
     * Typed as LinearLayout, matching the cast that bind makes.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static ConversationItemBinding bind(View root) {
        // findChildViewById searches the children of root, not root itself. The checks run in
        // field order, so with both avatar and title absent the message names avatar.
        AppCompatImageView avatar = ViewBindings.findChildViewById(root, R.id.avatar);
        if (avatar == null) {
            throw missing(root, R.id.avatar);
        }
        AppCompatTextView customView = ViewBindings.findChildViewById(root, R.id.custom_view);
        if (customView == null) {
            throw missing(root, R.id.custom_view);
        }
        LinearLayout avatarsContainer = ViewBindings.findChildViewById(root, R.id.avatars_container);
        if (avatarsContainer == null) {
            throw missing(root, R.id.avatars_container);
        }
        AppCompatImageView avatar1 = ViewBindings.findChildViewById(root, R.id.avatar1);
        if (avatar1 == null) {
            throw missing(root, R.id.avatar1);
        }
        AppCompatImageView avatar2 = ViewBindings.findChildViewById(root, R.id.avatar2);
        if (avatar2 == null) {
            throw missing(root, R.id.avatar2);
        }
        AppCompatImageView avatar3 = ViewBindings.findChildViewById(root, R.id.avatar3);
        if (avatar3 == null) {
            throw missing(root, R.id.avatar3);
        }
        AppCompatTextView avatar4 = ViewBindings.findChildViewById(root, R.id.avatar4);
        if (avatar4 == null) {
            throw missing(root, R.id.avatar4);
        }
        AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title == null) {
            throw missing(root, R.id.title);
        }
        AppCompatTextView subtitle = ViewBindings.findChildViewById(root, R.id.subtitle);
        if (subtitle == null) {
            throw missing(root, R.id.subtitle);
        }
        AppCompatTextView updateDate = ViewBindings.findChildViewById(root, R.id.update_date);
        if (updateDate == null) {
            throw missing(root, R.id.update_date);
        }
        AppCompatTextView unreadMessagesCount = ViewBindings.findChildViewById(root, R.id.unread_messages_count);
        if (unreadMessagesCount == null) {
            throw missing(root, R.id.unread_messages_count);
        }
        AppCompatRatingBar rating = ViewBindings.findChildViewById(root, R.id.rating);
        if (rating == null) {
            throw missing(root, R.id.rating);
        }
        // root is cast to LinearLayout only after every child is found, so a root of another class
        // still passes the checks and then fails here with ClassCastException.
        return new ConversationItemBinding((LinearLayout) root, avatar, customView, avatarsContainer, avatar1, avatar2, avatar3, avatar4, title, subtitle, updateDate, unreadMessagesCount, rating);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw and the
     * compiler sees the branch end. The message carries the id's full name in the
     * package:type/entry form that getResourceName gives.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
