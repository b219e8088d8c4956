/*
 * Builds navigation intents and one fragment for account and conversation screens. An instance
 * holds an int type that chooses which activity newIntent targets, and which extra keys it fills.
 * Two static helpers build a conversation intent and a NotAllowedFragment without needing an
 * instance. Every intent is created from the application context returned by
 * ToastUtils.getAppContext and sets no flags.
 */
package com.rennotor.ringover.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.logging.Loggers;
import com.rennotor.ringover.ui.account.statistics.StatisticsFiltersActivity;
import com.rennotor.ringover.ui.components.NotAllowedFragment;
import com.rennotor.ringover.ui.contacts.NewAddEditContactActivity;
import com.rennotor.ringover.ui.conversations.ConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.external.NewConversationExternalActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity;

import utils.ToastUtils;

public final class NavigationIntentFactory {
    /**
     * Read only by the two newIntent methods; the constructors write it, and only the two-int
     * constructor limits it to 0..29.
     */
    public int type;

    public NavigationIntentFactory(int type) {
        assignType(type);
    }

    /**
     * The id is stored as a long extra, so a reader must use getLongExtra under CONVERSATION_ID to
     * get it back.
     */
    public static Intent createConversationIntent(long conversationId, String conversationType) {
        Loggers.multiLogger.debug("newInstance => conversationId: " + conversationId + ", type: " + conversationType);
        Context context = ToastUtils.getAppContext();
        Intent intent = new Intent(context, ConversationMessagesActivity.class);
        intent.putExtra("CONVERSATION_ID", conversationId);
        intent.putExtra("CONVERSATION_TYPE", conversationType);
        return intent;
    }

    /**
     * Title and description travel in the arguments bundle, while appBarTitle and showAppBar go
     * through the constructor.
     */
    public static NotAllowedFragment newNotAllowedFragment(String title, String description, String appBarTitle, boolean showAppBar) {
        Loggers.multiLogger.debug("newInstance => showAppBar: " + showAppBar + ", appBarTitle: " + appBarTitle);
        NotAllowedFragment notAllowedFragment = new NotAllowedFragment(appBarTitle, showAppBar);
        Bundle bundle = new Bundle();
        bundle.putString("NOT_ALLOWED_TITLE", title);
        bundle.putString("NOT_ALLOWED_DESCRIPTION", description);
        notAllowedFragment.setArguments(bundle);
        return notAllowedFragment;
    }

    /**
     * Example: type 5 gives StatisticsFiltersActivity and type 11 gives NewAddEditContactActivity.
     * Any other type, including 0 and 17, gives NewConversationExternalActivity. None of these
     * intents carries extras.
     */
    public Intent newIntent() {
        switch (this.type) {
            case 5: {
                Context context = ToastUtils.getAppContext();
                return new Intent(context, StatisticsFiltersActivity.class);
            }
            case 11: {
                Context context = ToastUtils.getAppContext();
                return new Intent(context, NewAddEditContactActivity.class);
            }
            default: {
                Loggers.multiLogger.debug("newInstance => ");
                Context context = ToastUtils.getAppContext();
                return new Intent(context, NewConversationExternalActivity.class);
            }
        }
    }

    /**
     * The two arguments swap roles by type. With type 17 and ("x", "y"), "y" goes under
     * CONVERSATION_UUID and "x" under CONVERSATION_CHANNEL. With any other type, "x" goes under
     * PUSHSMSMESSAGE_UUID and "y" under PUSHSMSMESSAGE_TO_NUMBER.
     */
    public Intent newIntent(String first, String second) {
        switch (this.type) {
            case 17: {
                // first is the channel, second the conversation uuid
                Loggers.multiLogger.debug("newInstance => conversationUuId: " + second + ", channel: " + first);
                Context context = ToastUtils.getAppContext();
                Intent intent = new Intent(context, ChannelConversationMessagesActivity.class);
                intent.putExtra("CONVERSATION_UUID", second);
                intent.putExtra("CONVERSATION_CHANNEL", first);
                return intent;
            }
            default: {
                // first is the uuid, second the destination number
                Loggers.multiLogger.debug("newInstance => uuId: " + first + ", toNumber: " + second);
                Context context = ToastUtils.getAppContext();
                Intent intent = new Intent(context, PushSmsMessageActivity.class);
                intent.putExtra("PUSHSMSMESSAGE_UUID", first);
                intent.putExtra("PUSHSMSMESSAGE_TO_NUMBER", second);
                return intent;
            }
        }
    }

    /**
     * The second argument is passed on to assignKnownType, which does not read it.
     */
    public NavigationIntentFactory(int type, int extra) {
        assignKnownType(type, extra);
    }

    /**
     * The id and source are ignored, and the type is stored without the range check that the
     * two-int constructor applies.
     */
    public NavigationIntentFactory(long id, int type, androidx.emoji2.text.w_2 source) {
        this.type = type;
    }

    private void assignType(int type) {
        this.type = type;
    }

    // Types outside 1..29 fall back to 0
    private void assignKnownType(int type, int extra) {
        // The raw value is written first and then overwritten by the switch, so the field ends
        // equal to the input for 1..29 and 0 otherwise. For example, 30 or -1 end as 0, and 0
        // itself reaches default and stays 0.
        this.type = type;
        // Each case assigns its own label, so the switch only filters the range. A type above 29
        // needs its own case here, or it collapses to 0, which newIntent() treats as its default
        // activity.
        switch (type) {
            case 1:
                assignType(1);
                return;
            case 2:
                assignType(2);
                return;
            case 3:
                assignType(3);
                return;
            case 4:
                assignType(4);
                return;
            case 5:
                assignType(5);
                return;
            case 6:
                assignType(6);
                return;
            case 7:
                assignType(7);
                return;
            case 8:
                assignType(8);
                return;
            case 9:
                assignType(9);
                return;
            case 10:
                assignType(10);
                return;
            case 11:
                assignType(11);
                return;
            case 12:
                assignType(12);
                return;
            case 13:
                assignType(13);
                return;
            case 14:
                assignType(14);
                return;
            case 15:
                assignType(15);
                return;
            case 16:
                assignType(16);
                return;
            case 17:
                assignType(17);
                return;
            case 18:
                assignType(18);
                return;
            case 19:
                assignType(19);
                return;
            case 20:
                assignType(20);
                return;
            case 21:
                assignType(21);
                return;
            case 22:
                assignType(22);
                return;
            case 23:
                assignType(23);
                return;
            case 24:
                assignType(24);
                return;
            case 25:
                assignType(25);
                return;
            case 26:
                assignType(26);
                return;
            case 27:
                assignType(27);
                return;
            case 28:
                assignType(28);
                return;
            case 29:
                assignType(29);
                return;
            default:
                assignType(0);
                return;
        }
    }
}
