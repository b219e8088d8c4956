/*
 * Routes a popup-menu choice on an email message to the matching callback on its view object:
 * forward, reply or reply all. Each callback is read from the view object at click time rather
 * than stored here. A callback may be null, and then nothing runs. The click is still reported as
 * handled.
 */
package com.rennotor.ringover.ui.conversations.viewobjects;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.rennotor.ringover.R;

import e7.Intrinsics;

public final class EmailMessageMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final ConversationEmailMessageItemViewObject data;

    public EmailMessageMenuListener(ConversationEmailMessageItemViewObject data) {
        this.data = data;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ConversationEmailMessageItemViewObject conversationEmailMessageItemViewObject = this.data;
        Intrinsics.l(conversationEmailMessageItemViewObject, "$data");
        // The item id is checked against forward, then reply, then reply all. Any other id reaches
        // the early return, so every path returns true and the PopupMenu never sees an unhandled
        // click.
        int i = menuItem.getItemId();
        kotlin.jvm.functions.Function0 clickAction = null;
        if (i != R.id.forward) {
            if (i != R.id.reply) {
                if (i != R.id.reply_all) {
                    return true;
                }
                // A null callback is skipped rather than invoked. This also holds for the reply
                // and forward branches below.
                clickAction = conversationEmailMessageItemViewObject.getOnClickReplyAll();
                if (clickAction != null) {
                    clickAction.invoke();
                    return true;
                }
                return true;
            }
            clickAction = conversationEmailMessageItemViewObject.getOnClickReply();
            if (clickAction != null) {
                clickAction.invoke();
                return true;
            }
            return true;
        }
        clickAction = conversationEmailMessageItemViewObject.getOnClickForward();
        if (clickAction != null) {
            clickAction.invoke();
            return true;
        }
        return true;
    }
}
