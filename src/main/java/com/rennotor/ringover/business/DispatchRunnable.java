/*
 * Runs one of eight completion actions chosen by caseIndex, casting first and second to the types
 * that case expects. Most cases log completion and then update a view model's state LiveData or
 * emit a one-off event. Whoever constructs the object fixes the pairing of caseIndex with argument
 * types, and a mismatch fails with ClassCastException only when run executes. run must be called
 * where LiveData.setValue is allowed, which is the main thread.
 */
package com.rennotor.ringover.business;

import actions.ResetAction;
import androidx.lifecycle.MutableLiveData;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.calllogs.CallLogDetailsViewModelImpl;
import com.rennotor.ringover.ui.calllogs.CallLogState2;
import com.rennotor.ringover.ui.conversations.ConversationMessagesViewModelImpl;
import com.rennotor.ringover.ui.conversations.ConversationTextAction;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesViewModelImpl;
import com.rennotor.ringover.ui.conversations.omnichannel.NewChannelConversationViewModelImpl;
import com.rennotor.ringover.ui.conversations.omnichannel.UuIdState;
import com.rennotor.ringover.ui.conversations.omnichannel.email.AttachmentEvent;
import com.rennotor.ringover.ui.conversations.omnichannel.email.ChannelConversationEmailMessagesViewModelImpl;
import com.rennotor.ringover.ui.conversations.omnichannel.email.ContentEvent;
import com.rennotor.ringover.ui.conversations.omnichannel.email.EmailUiState2;
import com.rennotor.ringover.ui.incall.InCallNotesState;
import com.rennotor.ringover.ui.incall.InCallTagsViewModelImpl;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;
import format.MessageFormatter;

import java.io.File;

// Completion callback shared by several view models; caseIndex selects the action to run.
public final class DispatchRunnable implements ResetAction {
    /**
     * Values 0 to 6 pick the explicit cases; any other value falls through to the default in-call
     * notes update.
     */
    public final int caseIndex;
    /**
     * Usually holds the owning view model; only case 6 puts the file path here and the view model
     * in second.
     */
    public final Object first;
    public final Object second;

    public DispatchRunnable(int caseIndex, Object first, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                // When the record toggle completes, this case refreshes the call id of the given
                // call through the view model.
                final SipViewModelImpl callController = (SipViewModelImpl) this.first;
                final RingoverCall ringoverCall = (RingoverCall) this.second;
                Intrinsics.checkNotNullParameter(callController, "this$0");
                Intrinsics.checkNotNullParameter(ringoverCall, "$ringoverCall");
                Loggers.multiLogger.debug("setToggleRecordCall => setToggleRecordUseCase completed");
                callController.updateCallId(ringoverCall);
                return;
            case 1:
                final CallLogDetailsViewModelImpl callLogViewModel = (CallLogDetailsViewModelImpl) this.first;
                final RingoverApiResponse.CallLogResponse.CallLogStar star = (RingoverApiResponse.CallLogResponse.CallLogStar) this.second;
                Intrinsics.checkNotNullParameter(callLogViewModel, "this$0");
                Intrinsics.checkNotNullParameter(star, "$star");
                Loggers.multiLogger.debug("setCallLogStar => setCallLogStarUseCase: completed");
                // Changes the existing state object in place and sets it again so that observers
                // fire. With no state, nothing changes and an error is logged instead.
                final CallLogState2 callLogState2 = (CallLogState2) callLogViewModel.stateLiveData.getValue();
                Unit result;
                if (callLogState2 != null) {
                    // For example, with a loaded state the new star replaces callLogStar, and the
                    // same object is published again.
                    callLogState2.callLogStar = star;
                    callLogViewModel.stateLiveData.setValue(callLogState2);
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                if (result == null) {
                    Loggers.multiLogger.error("setCallLogStar => Error, no state.");
                }
                return;
            case 2:
                final CallLogDetailsViewModelImpl callLogDetailsViewModel = (CallLogDetailsViewModelImpl) this.first;
                final String callId = (String) this.second;
                Intrinsics.checkNotNullParameter(callLogDetailsViewModel, "this$0");
                Intrinsics.checkNotNullParameter(callId, "$callId");
                Loggers.multiLogger.debug("setCallLogProcess => completed");
                // Fetches the call log again by the same id once the update has completed.
                callLogDetailsViewModel.getCallLogByCallId(callId);
                return;
            case 3:
                final ConversationMessagesViewModelImpl conversationViewModel = (ConversationMessagesViewModelImpl) this.first;
                final String number = (String) this.second;
                Intrinsics.checkNotNullParameter(conversationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(number, "$number");
                Loggers.multiLogger.debug("blockNumber => addNumberToBlackListUseCase: completed");
                // Sends the blocked number to observers as a one-off ConversationTextAction.
                conversationViewModel.eventLiveData.setValue(new ConversationTextAction(number));
                return;
            case 4:
                final ChannelConversationMessagesViewModelImpl channelConversationMessagesViewModelImpl = (ChannelConversationMessagesViewModelImpl) this.first;
                final RingoverApiResponse.ChannelConversationResponse channelResponse = (RingoverApiResponse.ChannelConversationResponse) this.second;
                // This case has no null checks and no log line; the static helper receives both
                // objects as given.
                ChannelConversationMessagesViewModelImpl.launchTemplateRequest(channelConversationMessagesViewModelImpl, channelResponse);
                return;
            case 5:
                final NewChannelConversationViewModelImpl newConversationViewModel = (NewChannelConversationViewModelImpl) this.first;
                final String uuId = (String) this.second;
                Intrinsics.checkNotNullParameter(newConversationViewModel, "this$0");
                Intrinsics.checkNotNullParameter(uuId, "$uuId");
                // Hands the new uuId to observers wrapped in a UuIdState.
                newConversationViewModel.events.setValue(new UuIdState(uuId));
                return;
            case 6:
                // Case 6 reverses the argument order, with path first and view model second; path
                // is not null-checked up front.
                final String path = (String) this.first;
                final ChannelConversationEmailMessagesViewModelImpl emailViewModel = (ChannelConversationEmailMessagesViewModelImpl) this.second;
                Intrinsics.checkNotNullParameter(emailViewModel, "this$0");
                Loggers.multiLogger.debug(MessageFormatter.format("downloadFile => Complete Downloaded: ", path));
                final File file = new File(path);
                // The resolved mime type may be null, and the checks below allow for that.
                final String mimeType = com.bumptech.glide.c_2.k(emailViewModel.context, file);
                Loggers.multiLogger.debug(MessageFormatter.format("downloadFile => mimeType: ", mimeType));
                if (mimeType != null) {
                    // Switches on the string hash and then confirms with equals, because different
                    // strings can share a hash. Only JPEG, GIF and PNG images open as a
                    // ContentEvent.
                    switch (mimeType.hashCode()) {
                        case -1487394660:
                            if (mimeType.equals("image/jpeg")) {
                                // Throws if path is null; files of other types reach
                                // AttachmentEvent without this check.
                                Intrinsics.checkNotNull(path);
                                emailViewModel.navigationEvents.setValue(new ContentEvent(path));
                                return;
                            }
                            break;
                        case -879267568:
                            if (mimeType.equals("image/gif")) {
                                Intrinsics.checkNotNull(path);
                                emailViewModel.navigationEvents.setValue(new ContentEvent(path));
                                return;
                            }
                            break;
                        case -879258763:
                            if (mimeType.equals("image/png")) {
                                Intrinsics.checkNotNull(path);
                                emailViewModel.navigationEvents.setValue(new ContentEvent(path));
                                return;
                            }
                            break;
                    }
                }
                final androidx.lifecycle.d0_2<EmailUiState2> navigationEvents = emailViewModel.navigationEvents;
                // A null mime type becomes an empty string. Every other file, for example
                // application/pdf, is sent as an AttachmentEvent carrying the File and its type.
                final String type = mimeType == null ? "" : mimeType;
                final AttachmentEvent attachmentEvent = new AttachmentEvent(file, type);
                navigationEvents.setValue(attachmentEvent);
                return;
            default:
                // Default case: stores the saved notes on the in-call state and republishes it; if
                // no state is present, it returns silently.
                final InCallTagsViewModelImpl inCallViewModel = (InCallTagsViewModelImpl) this.first;
                final String notes = (String) this.second;
                Intrinsics.checkNotNullParameter(inCallViewModel, "this$0");
                Intrinsics.checkNotNullParameter(notes, "$notes");
                Loggers.multiLogger.debug("addCallNotes => addCallLogNotesUseCase completed");
                final androidx.lifecycle.d0_2<InCallNotesState> callState = inCallViewModel.callState;
                final InCallNotesState inCallNotesState = callState.getValue();
                if (inCallNotesState != null) {
                    inCallNotesState.callNotes = notes;
                    callState.setValue(inCallNotesState);
                    return;
                } else {
                    return;
                }
        }
    }
}
