/*
 * Binds one call-forwarding card from a view that the caller has already found, through bind().
 * Every lookup is scoped to that view's subtree, so the same card layout can be included twice in
 * one screen with identical child ids, and each binding still gets only its own card's views.
 * Header, title and switch sit alongside the transfer-type Spinner and the target views:
 * placeholder, user row, avatar, custom text, name and number field. Every field is final and is
 * set once, in the constructor.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.SaveableEditText;

/**
 * View binding of one call-forwarding card (call_forwarding_container): its switch, the transfer
 * type chooser and the chosen target (IVR, group, user or number).
 */
public final class CallForwardingContainerBinding implements ViewBinding {
    public final View root;
    public final View header;
    public final TextView title;
    public final SwitchCompat switchButton;
    public final Spinner chooser;
    public final TextView subtitle;
    public final FrameLayout holder;
    public final View placeholder;
    public final View user;
    public final ImageView avatar;
    public final TextView customView;
    public final TextView userName;
    public final SaveableEditText phoneNumber;
    public final View disableLayout;
    public final View disableParentLayout;

    private CallForwardingContainerBinding(View root) {
        // root may be any View, since nothing here casts it.
        this.root = root;
        this.header = root.findViewById(R.id.header);
        this.title = root.findViewById(R.id.title);
        // An id absent from this card's subtree leaves its field null; a view outside the subtree
        // is never returned, even when it has the same id.
        this.switchButton = root.findViewById(R.id.switch_button);
        this.chooser = root.findViewById(R.id.chooser);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.holder = root.findViewById(R.id.holder);
        this.placeholder = root.findViewById(R.id.placeholder);
        this.user = root.findViewById(R.id.user);
        this.avatar = root.findViewById(R.id.avatar);
        this.customView = root.findViewById(R.id.custom_view);
        this.userName = root.findViewById(R.id.user_name);
        // The number field is typed as SaveableEditText, so the layout must declare that class for
        // this id, or the implicit cast in the assignment throws ClassCastException.
        this.phoneNumber = root.findViewById(R.id.phone_number);
        this.disableLayout = root.findViewById(R.id.disable_layout);
        this.disableParentLayout = root.findViewById(R.id.disable_parent_layout);
    }

    /**
     * bind() does no cast and no inflation, so any view whose subtree holds the card's ids can be
     * wrapped.
     */
    public static CallForwardingContainerBinding bind(View root) {
        return new CallForwardingContainerBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
