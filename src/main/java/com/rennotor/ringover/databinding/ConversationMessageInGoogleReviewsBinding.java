/*
 * Binds one incoming review item from a view handed to bind(), resolving the rating, the sender's
 * picture and name, the date and the review text once. bind() does no cast, so the item's root may
 * be any View type.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of an incoming review (item_conversation_channel_google_reviews_in): rating,
 * reviewer's picture and name, date and text.
 */
public final class ConversationMessageInGoogleReviewsBinding implements ViewBinding {
    public final View root;
    public final RatingBar rating;
    public final ImageView senderPic;
    public final TextView senderName;
    public final TextView sendDate;
    public final TextView review;

    private ConversationMessageInGoogleReviewsBinding(View root) {
        this.root = root;
        // Each id is searched within this item's subtree only, so items with the same layout never
        // pick up each other's views; an id the layout lacks leaves its field null.
        this.rating = root.findViewById(R.id.rating);
        this.senderPic = root.findViewById(R.id.sender_pic);
        this.senderName = root.findViewById(R.id.sender_name);
        this.sendDate = root.findViewById(R.id.send_date);
        this.review = root.findViewById(R.id.review);
    }

    /**
     * The constructor is private, so bind() is the only way to build this binding.
     */
    public static ConversationMessageInGoogleReviewsBinding bind(View root) {
        return new ConversationMessageInGoogleReviewsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
