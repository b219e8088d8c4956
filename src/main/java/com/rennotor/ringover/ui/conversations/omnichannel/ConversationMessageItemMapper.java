package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject;
import com.rennotor.ringover.ui.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Maps a WhatsApp, Instagram or Messenger message to its thread row: incoming messages are signed
 * with the conversation's contact, outgoing ones with the team member who sent them.
 */
public final class ConversationMessageItemMapper {
    private ConversationMessageItemMapper() {
    }

    /** The row of message, or null when it has no direction. channel names the origin. */
    public static ConversationMessageItemViewObject mapChannelConversationMessageItemViewObject(String channel,
            RingoverApiResponse.ChannelConversationResponse conversation,
            RingoverApiResponse.ChannelConversationMessageResponse message, List teamMembers) {
        RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection direction = message.getDirection();
        if (direction == null) {
            return null;
        }
        ConversationMessageItemViewObject.ConversationMessageOrigin origin;
        try {
            origin = ConversationMessageItemViewObject.ConversationMessageOrigin.valueOf(channel.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            origin = ConversationMessageItemViewObject.ConversationMessageOrigin.External;
        }
        List<RingoverApiResponse.AttachedFilesResponse> files = message.getAttachedFiles();
        RingoverApiResponse.AttachedFilesResponse file = files != null && !files.isEmpty() ? files.get(0) : null;
        Date created = message.getCreationDate();
        String date = created != null ? DateUtils.formatDateLabel(created, true, true) : null;
        String time = DateUtils.formatTime(created, true);
        String dayKey = DateUtils.formatDateKey(created);
        if (direction == RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection.Out) {
            RingoverApiResponse.ContactResponse member = null;
            for (Object candidate : teamMembers) {
                RingoverApiResponse.ContactResponse contact = (RingoverApiResponse.ContactResponse) candidate;
                if (message.getUserId() != null && contact.getId() == message.getUserId()) {
                    member = contact;
                }
            }
            return new OutConversationMessageItemViewObject(0L, 0L, message.getUuId(), message.getConversationUuId(), message.getData(),
                    message.getUserId(), member != null ? member.getConcatName() : null, member != null ? member.getPicture() : null,
                    date, time, created, dayKey, null, null, files, file != null ? file.getUrl() : null,
                    file != null ? file.getSize() : null, file != null ? file.getName() : null, null, false, origin, false, 0);
        }
        String sender = conversation.getUserName();
        if (conversation.getFirstName() != null || conversation.getLastName() != null) {
            sender = ((conversation.getFirstName() != null ? conversation.getFirstName() : "") + " "
                    + (conversation.getLastName() != null ? conversation.getLastName() : "")).trim();
        }
        return new InConversationMessageItemViewObject(0L, 0L, message.getUuId(), message.getConversationUuId(), message.getData(),
                null, sender, conversation.getProfilePicture(), date, time, created, dayKey, null, null, files,
                file != null ? file.getUrl() : null, file != null ? file.getSize() : null, file != null ? file.getName() : null, null,
                false, origin, false, 0);
    }
}
