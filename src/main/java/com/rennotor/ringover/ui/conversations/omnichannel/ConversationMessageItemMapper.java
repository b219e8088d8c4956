/*
 * Turns one channel message response into a thread row, choosing between an email row, an outgoing
 * row and an incoming row. The channel string decides both the origin enum and whether the email
 * path is taken. Otherwise the direction decides who signs the row. The date label, time and day
 * key are computed once and passed to every row type. Only the first attached file fills a row's
 * url, size and name fields, while the full list is still passed along.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationEmailMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject;
import com.rennotor.ringover.ui.utils.DateUtils;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * Maps a WhatsApp, Instagram, Messenger or Google review message to its thread row: incoming
 * messages are signed with the conversation's contact, outgoing ones with the team member who sent
 * them. A MAIL message becomes an email row, signed with its From recipient.
 */
public final class ConversationMessageItemMapper {
    /**
     * The class has only static methods and is never instantiated.
     */
    private ConversationMessageItemMapper() {
    }

    /** The row of a message of the email thread (channel "MAIL") or of another channel's thread. */
    public static ConversationMessageItemViewObject create(String channel, RingoverApiResponse.ChannelConversationResponse conversation,
            RingoverApiResponse.ChannelConversationMessageResponse message, List teamMembers) {
        // Delegates unchanged, so both entry points return the same row, including null for a
        // message without a direction.
        return mapChannelConversationMessageItemViewObject(channel, conversation, message, teamMembers);
    }

    /** The row of message, or null when it has no direction. channel names the origin. */
    public static ConversationMessageItemViewObject mapChannelConversationMessageItemViewObject(String channel,
            RingoverApiResponse.ChannelConversationResponse conversation,
            RingoverApiResponse.ChannelConversationMessageResponse message, List teamMembers) {
        RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection direction = message.getDirection();
        // A message without a direction yields no row on any path, including MAIL.
        if (direction == null) {
            return null;
        }
        ConversationMessageItemViewObject.ConversationMessageOrigin origin;
        try {
            // The channel is upper-cased and dashes become underscores, so "google-review" becomes
            // GOOGLE_REVIEW and matches only an enum constant of exactly that name. Any unknown
            // name falls back to External. channel must not be null, because only
            // IllegalArgumentException is caught.
            origin = ConversationMessageItemViewObject.ConversationMessageOrigin.valueOf(channel.toUpperCase(Locale.ROOT).replace('-', '_'));
        } catch (IllegalArgumentException e) {
            origin = ConversationMessageItemViewObject.ConversationMessageOrigin.External;
        }
        List<RingoverApiResponse.AttachedFilesResponse> files = message.getAttachedFiles();
        // A null or empty list gives no file, so every file-derived field below becomes null.
        RingoverApiResponse.AttachedFilesResponse file = files != null && !files.isEmpty() ? files.get(0) : null;
        Date created = message.getCreationDate();
        // The date label is computed only when a creation date exists; time and day key are always
        // requested from DateUtils.
        String date = created != null ? DateUtils.formatDateLabel(created, true, true) : null;
        String time = DateUtils.formatTime(created, true);
        String dayKey = DateUtils.formatDateKey(created);
        // The check is case-insensitive and comes before the direction check, so every MAIL
        // message becomes an email row whether it is incoming or outgoing.
        if ("MAIL".equalsIgnoreCase(channel)) {
            return mapEmail(conversation, message, member(message, teamMembers), origin, files, file, date, time, created, dayKey);
        }
        if (direction == RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection.Out) {
            RingoverApiResponse.ContactResponse member = member(message, teamMembers);
            // The sender name and picture stay null when no team member matches the message's user
            // id.
            return new OutConversationMessageItemViewObject(0L, 0L, message.getUuId(), message.getConversationUuId(), message.getData(),
                    message.getUserId(), member != null ? member.getConcatName() : null, member != null ? member.getPicture() : null,
                    date, time, created, dayKey, null, null, files, file != null ? file.getUrl() : null,
                    file != null ? file.getSize() : null, file != null ? file.getName() : null, null, false, origin, false, 0);
        }
        String sender = conversation.getUserName();
        // The user name is used only when both name parts are null. If one part is present, the
        // joined text is trimmed, so a first name with no last name gives just the first name
        // without a trailing space.
        if (conversation.getFirstName() != null || conversation.getLastName() != null) {
            sender = ((conversation.getFirstName() != null ? conversation.getFirstName() : "") + " "
                    + (conversation.getLastName() != null ? conversation.getLastName() : "")).trim();
        }
        return new InConversationMessageItemViewObject(0L, 0L, message.getUuId(), message.getConversationUuId(), message.getData(),
                null, sender, conversation.getProfilePicture(), date, time, created, dayKey, null, null, files,
                file != null ? file.getUrl() : null, file != null ? file.getSize() : null, file != null ? file.getName() : null, null,
                false, origin, false, 0);
    }

    /** The team member who sent message, or null. */
    private static RingoverApiResponse.ContactResponse member(RingoverApiResponse.ChannelConversationMessageResponse message, List teamMembers) {
        // A linear scan where the first match wins. teamMembers must be non-null and hold
        // ContactResponse elements, or the cast fails. A message with a null user id never
        // matches.
        for (Object candidate : teamMembers) {
            RingoverApiResponse.ContactResponse contact = (RingoverApiResponse.ContactResponse) candidate;
            if (message.getUserId() != null && contact.getId() == message.getUserId()) {
                return contact;
            }
        }
        return null;
    }

    /**
     * The email row: each recipient type lists its names (else addresses), the sender is the From
     * recipient (else the team member who sent it, else the conversation's contact) and the avatar
     * shows the sender's initials. The HTML body is loaded later.
     */
    private static ConversationEmailMessageItemViewObject mapEmail(RingoverApiResponse.ChannelConversationResponse conversation,
            RingoverApiResponse.ChannelConversationMessageResponse message, RingoverApiResponse.ContactResponse member,
            ConversationMessageItemViewObject.ConversationMessageOrigin origin, List<RingoverApiResponse.AttachedFilesResponse> files,
            RingoverApiResponse.AttachedFilesResponse file, String date, String time, Date created, String dayKey) {
        // LinkedHashMap keeps recipient types in the order first seen. merge joins repeated types,
        // so two To recipients named A and B become "A, B". The address replaces a null or empty
        // name, and recipients with no type or no usable text are dropped.
        Map<RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType, String> recipients = new LinkedHashMap<>();
        if (message.getMailRecipients() != null) {
            for (RingoverApiResponse.ChannelConversationMailRecipientResponse recipient : message.getMailRecipients()) {
                String name = recipient.getRecipientName() == null || recipient.getRecipientName().isEmpty()
                        ? recipient.getRecipientAddress() : recipient.getRecipientName();
                if (recipient.getRecipientType() != null && name != null) {
                    recipients.merge(recipient.getRecipientType(), name, (a, b) -> a + ", " + b);
                }
            }
        }
        // If several From recipients exist, the sender is their joined list.
        String sender = recipients.get(RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.From);
        if (sender == null && member != null) {
            sender = member.getConcatName();
        } else if (sender == null) {
            sender = ((conversation.getFirstName() != null ? conversation.getFirstName() : "") + " "
                    + (conversation.getLastName() != null ? conversation.getLastName() : "")).trim();
        }
        StringBuilder nickName = new StringBuilder();
        // Takes the first letter of at most two whitespace-separated words, so "A B C" gives "AB".
        // A sender made only of spaces splits to one empty word and gives empty initials.
        for (String word : sender.trim().split("\\s+")) {
            if (!word.isEmpty() && nickName.length() < 2) {
                nickName.append(word.charAt(0));
            }
        }
        return new ConversationEmailMessageItemViewObject(0L, 0L, message.getUuId(), message.getConversationUuId(), message.getData(),
                message.getUserId(), sender, null, date, time, created, dayKey, false, null, null,
                files != null ? files : new java.util.ArrayList<>(), file != null ? file.getUrl() : null, file != null ? file.getSize() : null,
                file != null ? file.getName() : null, new java.util.ArrayList<>(), false, origin, false, nickName.toString(), recipients, null, 0);
    }
}
