/*
 * Routes popup menu clicks to the view model of the screen that owns the menu. menuType picks the
 * screen, and each branch casts activity to that screen's class before calling the matching
 * handler.
 */
package com.rennotor.ringover.ui.contacts;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesActivity;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity;

public final class ContactMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * 0 is contact details, 1 is channel conversation messages, 2 is email conversation and 3 is
     * Google reviews. Any other value falls to the push SMS screen.
     */
    public final int menuType;
    /**
     * Must be an instance of the class that menuType selects, or the cast in onMenuItemClick
     * throws ClassCastException.
     */
    public final BaseActivity activity;

    public ContactMenuItemClickListener(BaseActivity activity, int menuType) {
        this.menuType = menuType;
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int menuType = this.menuType;
        BaseActivity activity = this.activity;
        switch (menuType) {
            case 0:
                // Only contact_delete and contact_edit trigger an action here; other ids are
                // ignored.
                ContactDetailsActivity contactDetailsActivity = (ContactDetailsActivity) activity;
                int id = item.getItemId();
                if (id != R.id.contact_delete) {
                    if (id == R.id.contact_edit) {
                        contactDetailsActivity.getViewModel().onEditContactClick();
                    }
                } else {
                    contactDetailsActivity.getViewModel().onDeleteContactClick();
                }
                return true;
            case 1:
                ChannelConversationMessagesActivity messagesActivity = (ChannelConversationMessagesActivity) activity;
                id = item.getItemId();
                if (id != R.id.export_messages) {
                    if (id == R.id.info_group) {
                        messagesActivity.getViewModel().clickOnInfoGroup();
                    }
                } else {
                    messagesActivity.getViewModel().clickOnExport();
                }
                return true;
            case 2:
                ChannelConversationEmailMessagesActivity emailActivity = (ChannelConversationEmailMessagesActivity) activity;
                // On the email screen the archive item calls clickOnDeleteConversation.
                if (item.getItemId() == R.id.archive) {
                    emailActivity.getViewModel().clickOnDeleteConversation();
                }
                return true;
            case 3:
                ChannelConversationGoogleReviewsMessagesActivity googleReviewsActivity = (ChannelConversationGoogleReviewsMessagesActivity) activity;
                if (item.getItemId() == R.id.export_messages) {
                    googleReviewsActivity.getViewModel().exportMessages();
                }
                return true;
            default:
                // This branch covers every menuType other than 0 to 3. Here archive, call and
                // call_with each lead to a separate view model action.
                PushSmsMessageActivity pushSmsActivity = (PushSmsMessageActivity) activity;
                id = item.getItemId();
                if (id != R.id.archive) {
                    if (id != R.id.call) {
                        if (id == R.id.call_with) {
                            pushSmsActivity.getViewModel().clickOnCallWith();
                        }
                    } else {
                        pushSmsActivity.getViewModel().clickOnCall();
                    }
                } else {
                    pushSmsActivity.getViewModel().clickOnArchiveMessage();
                }
                return true;
        }
    }
}
