/*
 * One listener object serves number-template, external-contact and string callbacks for the
 * new-conversation, push SMS and messages screens. Each callback casts the stored activity
 * according to type and forwards the value to that screen's view model. The contact and number
 * callbacks map type 0 to NewChannelConversationActivity and any other value to
 * NewPushSmsActivity. onMessageAction instead maps type 0 to ChannelConversationMessagesActivity
 * and other values to NewChannelConversationActivity. An instance therefore works only for the
 * callbacks whose mapping matches its activity.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.external.ExternalContactListener;
import com.rennotor.ringover.ui.conversations.pushsms.NewPushSmsActivity;
import com.rennotor.ringover.ui.dialogs.StringConsumer;
import e7.Intrinsics;

public final class ConversationActionListener implements NumberTemplateListener, ExternalContactListener, StringConsumer {
    // Selects which activity the callbacks are forwarded to
    public final int type;
    /**
     * Every callback casts this without a check, so a mismatch between it and type raises
     * ClassCastException.
     */
    public final BaseActivity activity;

    @Override
    public void onContactChosen(long j) {
        // An external contact id goes to setToContactExternal, whereas onOneWayContactChosen hands
        // its id to setToContactPhone.
        switch (type) {
            case 0: {
                NewChannelConversationActivity channelActivity = (NewChannelConversationActivity) this.activity;
                channelActivity.getViewModel().setToContactExternal(j);
                return;
            }
            default: {
                NewPushSmsActivity pushSmsActivity = (NewPushSmsActivity) this.activity;
                pushSmsActivity.getViewModel().setToContactExternal(j);
                return;
            }
        }
    }

    public ConversationActionListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(String str) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "number");
                NewChannelConversationActivity channelActivity = (NewChannelConversationActivity) this.activity;
                channelActivity.getViewModel().setDialerNumber(str);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "number");
                NewPushSmsActivity pushSmsActivity = (NewPushSmsActivity) this.activity;
                pushSmsActivity.getViewModel().setDialerNumber(str);
                return;
            }
        }
    }

    @Override
    public void onOneWayContactChosen(long j) {
        switch (type) {
            case 0: {
                NewChannelConversationActivity channelActivity = (NewChannelConversationActivity) this.activity;
                channelActivity.getViewModel().setToContactPhone(j);
                return;
            }
            default: {
                NewPushSmsActivity pushSmsActivity = (NewPushSmsActivity) this.activity;
                pushSmsActivity.getViewModel().setToContactPhone(j);
                return;
            }
        }
    }

    /**
     * Type 0 posts the template by uuid alone and ignores str2; other types store both strings as
     * the chosen number template.
     */
    public void onMessageAction(String str, String str2) {
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(str, "uuId");
                ChannelConversationMessagesActivity messagesActivity = (ChannelConversationMessagesActivity) this.activity;
                messagesActivity.getViewModel().postTemplate(str);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(str, "uuId");
                NewChannelConversationActivity channelActivity = (NewChannelConversationActivity) this.activity;
                channelActivity.getViewModel().setNumberTemplate(str, str2);
                return;
            }
        }
    }
}
