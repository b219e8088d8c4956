/*
 * Reacts to a tap in a small chooser shown for a phone number on one of four screens picked by
 * kind, with owner cast to that screen's class. Position 0 starts a call to the formatted number,
 * position 1 shares the plain number as text through the system share chooser, and any other
 * position only logs the choice. In kinds 1 to 3 the call goes through SipViewModel.startCall with
 * the user's hide-number setting, while kind 0 hands the number to the details screen's view
 * model. Every path dismisses the dialog after acting.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.DialogInterface;
import android.content.Intent;

import app.logging.Loggers;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.tagging.TaggingManagerImpl;
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipMakeCallSource;
import com.rennotor.ringover.ui.conversations.ConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.googlereviews.ChannelConversationGoogleReviewsMessagesActivity;

import utils.ToastUtils;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;

import kotlin.Pair;

public final class NumberLinkChooserListener implements DialogInterface.OnClickListener {

    // 0: call log details, 1: conversation, 2: channel conversation, otherwise Google reviews conversation
    public final int kind;
    /**
     * Items shown in the chooser, indexed by the click position; an item is only logged and never
     * picks the action.
     */
    public final ArrayList fileTypeList;
    /**
     * Its second element is cast to String and used as the number to call, while the plain number
     * field is what gets shared.
     */
    public final Pair formattedNumber;
    /**
     * The screen that opened the chooser; it must be of the class that kind selects, or the cast
     * in onClick throws ClassCastException.
     */
    public final Object owner;
    public final String number;

    /**
     * Argument order differs from field order: kind comes last.
     */
    public NumberLinkChooserListener(ArrayList fileTypeList, Pair formattedNumber, Object owner, String number, int kind) {
        this.kind = kind;
        this.fileTypeList = fileTypeList;
        this.formattedNumber = formattedNumber;
        this.owner = owner;
        this.number = number;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                CallLogDetailsInfoFragment
                        callLogDetailsInfoFragment = (CallLogDetailsInfoFragment) owner;
                ArrayList fileTypeArrayList = fileTypeList;
                Pair pair = formattedNumber;
                String sharedNumber = number;
                // Fetched only for the debug log below.
                Object choice = fileTypeArrayList.get(which);
                Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => choose: ", choice));
                // Position 0 means call and 1 means share; for example which=2 skips both and goes
                // straight to dismiss.
                if (which != 0) {
                    if (which == 1) {
                        // The share branch uses the plain number, not the formatted one used for
                        // calls.
                        Loggers.multiLogger.debug("showNumberLinkChooser => Share: ".concat(sharedNumber));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        // The share text is the string resource with the plain number put in as
                        // its format argument.
                        intent.putExtra("android.intent.extra.TEXT", callLogDetailsInfoFragment.getString(R.string.conversation_message_share_number, new Object[]{sharedNumber}));
                        intent.setType("text/plain");
                        // Passing null as the title lets the system chooser use its default title.
                        callLogDetailsInfoFragment.startActivity(Intent.createChooser(intent, null));
                    }
                } else {
                    // In call log details, "call" hands the formatted number to the view model,
                    // which asks the screen to place the call (makeCallFromNote).
                    Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => Call: ", pair.getSecond()));
                    // A second element that is not a String makes this cast throw
                    // ClassCastException before anything reaches the view model.
                    String callNumber = (String) pair.getSecond();
                    callLogDetailsInfoFragment.getViewModel().setSearchText(callNumber);
                }
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                ConversationMessagesActivity conversationMessagesActivity = (ConversationMessagesActivity) owner;
                ArrayList fileTypeArrayList = fileTypeList;
                Pair pair = formattedNumber;
                String sharedNumber = number;
                Object choice = fileTypeArrayList.get(which);
                Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => choose: ", choice));
                if (which != 0) {
                    if (which == 1) {
                        Loggers.multiLogger.debug("showNumberLinkChooser => Share: ".concat(sharedNumber));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", conversationMessagesActivity.getString(R.string.conversation_message_share_number, new Object[]{sharedNumber}));
                        intent.setType("text/plain");
                        conversationMessagesActivity.startActivity(Intent.createChooser(intent, null));
                    }
                } else {
                    Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => Call: ", pair.getSecond()));
                    // This activity keeps its SipViewModel in the field named contactRepository
                    // and its MeViewModel in userRepository.
                    SipViewModel sipViewModel = conversationMessagesActivity.contactRepository;
                    MeViewModel meViewModel = conversationMessagesActivity.userRepository;
                    String callNumber = (String) pair.getSecond();
                    boolean numberHidden = false;
                    // Reads the current user from the LiveData without observing it; if no user or
                    // no settings are loaded yet, numberHidden stays false for the call.
                    RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) conversationMessagesActivity.userRepository.getEventsLiveData().getValue();
                    if (userResponse != null) {
                        RingoverApiResponse.UserSettingsResponse userSettingsResponse = userResponse.getSettings();
                        if (userSettingsResponse != null) {
                            numberHidden = userSettingsResponse.getONumberHidden();
                        }
                    }
                    // The null argument is passed as is, and the call source tag is built from
                    // SipMakeCallSource.FromConversationMessageNumberLinked, the same tag used in
                    // kind 2 and the fallback path.
                    SipViewModel.startCall(sipViewModel, meViewModel, callNumber, numberHidden, null, ToastUtils.toTagName(SipMakeCallSource.FromConversationMessageNumberLinked));
                }
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                ChannelConversationMessagesActivity channelConversationMessagesActivity = (ChannelConversationMessagesActivity) owner;
                ArrayList fileTypeArrayList = fileTypeList;
                Pair pair = formattedNumber;
                String sharedNumber = number;
                Object choice = fileTypeArrayList.get(which);
                Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => choose: ", choice));
                if (which != 0) {
                    if (which == 1) {
                        Loggers.multiLogger.debug("showNumberLinkChooser => Share: ".concat(sharedNumber));
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.TEXT", channelConversationMessagesActivity.getString(R.string.conversation_message_share_number, new Object[]{sharedNumber}));
                        intent.setType("text/plain");
                        channelConversationMessagesActivity.startActivity(Intent.createChooser(intent, null));
                    }
                } else {
                    Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => Call: ", pair.getSecond()));
                    // Unlike kind 1, the SipViewModel is fetched from Koin with
                    // KoinJavaComponent.get rather than taken from the activity, while the
                    // MeViewModel still comes from the activity's meViewModel field.
                    SipViewModel sipViewModel = KoinJavaComponent.get(SipViewModel.class);
                    MeViewModel meViewModel = channelConversationMessagesActivity.meViewModel;
                    String callNumber = (String) pair.getSecond();
                    boolean numberHidden = false;
                    RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) channelConversationMessagesActivity.meViewModel.getEventsLiveData().getValue();
                    if (userResponse != null) {
                        RingoverApiResponse.UserSettingsResponse userSettingsResponse = userResponse.getSettings();
                        if (userSettingsResponse != null) {
                            numberHidden = userSettingsResponse.getONumberHidden();
                        }
                    }
                    SipViewModel.startCall(sipViewModel, meViewModel, callNumber, numberHidden, null, ToastUtils.toTagName(SipMakeCallSource.FromConversationMessageNumberLinked));
                }
                dialogInterface.dismiss();
                return;
            }
        }
        // Each case returns, so control reaches here only for kinds other than 0, 1 and 2; a
        // negative kind lands here too.
        ChannelConversationGoogleReviewsMessagesActivity googleMessagesActivity = (ChannelConversationGoogleReviewsMessagesActivity) owner;
        ArrayList fileTypeArrayList = fileTypeList;
        Pair pair = formattedNumber;
        String sharedNumber = number;
        Object choice = fileTypeArrayList.get(which);
        Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => choose: ", choice));
        if (which != 0) {
            if (which == 1) {
                Loggers.multiLogger.debug("showNumberLinkChooser => Share: ".concat(sharedNumber));
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", googleMessagesActivity.getString(R.string.conversation_message_share_number, new Object[]{sharedNumber}));
                intent.setType("text/plain");
                googleMessagesActivity.startActivity(Intent.createChooser(intent, null));
            }
        } else {
            Loggers.multiLogger.debug(AppUtils.concatObject("showNumberLinkChooser => Call: ", pair.getSecond()));
            // Here the SipViewModel comes from getService() and the MeViewModel from
            // getRepository(), cast to MeViewModel; a repository of any other type would throw
            // ClassCastException.
            SipViewModel sipViewModel = googleMessagesActivity.getService();
            MeViewModel meViewModel = (MeViewModel) googleMessagesActivity.getRepository();
            String callNumber = (String) pair.getSecond();
            boolean numberHidden = false;
            // The hide-number lookup works as in the other call branches and falls back to false.
            RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) ((MeViewModel) googleMessagesActivity.getRepository()).getEventsLiveData().getValue();
            if (userResponse != null) {
                RingoverApiResponse.UserSettingsResponse userSettingsResponse = userResponse.getSettings();
                if (userSettingsResponse != null) {
                    numberHidden = userSettingsResponse.getONumberHidden();
                }
            }
            SipViewModel.startCall(sipViewModel, meViewModel, callNumber, numberHidden, null, ToastUtils.toTagName(SipMakeCallSource.FromConversationMessageNumberLinked));
        }
        dialogInterface.dismiss();
    }
}
