/*
 * Routes popup menu clicks on the conversation screen to the activity's view model. Each of the
 * five known item ids calls its matching clickOn method. The listener returns true for every item,
 * so even an unknown id counts as handled and nothing else processes it.
 */
package com.rennotor.ringover.ui.conversations;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.rennotor.ringover.R;

public final class ConversationMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ConversationMessagesActivity activity;

    public ConversationMenuClickListener(ConversationMessagesActivity conversationMessagesActivity) {
        this.activity = conversationMessagesActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int defaultValue = ConversationMessagesActivity.DEFAULT_VALUE;
        ConversationMessagesActivity conversationMessagesActivity = this.activity;
        // An id that matches no case falls through with no call made.
        switch (menuItem.getItemId()) {
            case R.id.block_number:
                conversationMessagesActivity.getViewModel().clickOnBlockNumber();
                break;
            case R.id.call:
                conversationMessagesActivity.getViewModel().clickOnCall();
                break;
            case R.id.call_with:
                conversationMessagesActivity.getViewModel().clickOnCallWith();
                break;
            case R.id.export_messages:
                conversationMessagesActivity.getViewModel().clickOnExport();
                break;
            case R.id.info_group:
                conversationMessagesActivity.getViewModel().clickOnInfoGroup();
                break;
        }
        return true;
    }
}
