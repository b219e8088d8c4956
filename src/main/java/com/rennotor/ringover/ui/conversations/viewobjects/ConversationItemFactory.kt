/*
 * Turns one API conversation into its list row, or gives null when the conversation has no type.
 * The date text and the participant list are worked out first and used by both branches. An
 * external conversation is described by its first participant only. An internal one resolves every
 * participant to a contact, then takes its title, avatars and overflow count from how many members
 * remain.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import com.rennotor.ringover.ui.utils.DateUtils

/**
 * Builds the list row of a conversation: team chats and group chats give an internal row, SMS
 * conversations an external one. options are the team members, used to complete a member the
 * conversation names only by id.
 */
object ConversationItemFactory {
    /** Avatars drawn for a group before the "+n" badge. */
    private const val SHOWN_TARGETS = 3

    @JvmStatic
    fun create(options: List<*>, conversation: ConversationResponse): ConversationItemViewObject? {
        // A null updateDate gives a null date text, and the formatter is not called.
        val date = conversation.updateDate?.let { DateUtils.formatTimeOrDate(it, "dd/MM/yyyy", true) }
        // targets wins whenever it is non-null, even when it is empty, so an empty targets list
        // does not fall back to internal. With both null, others is empty and every
        // per-participant field of the row is null.
        val others = conversation.targets ?: conversation.internal.orEmpty()
        return when (conversation.type) {
            ConversationResponse.ConversationType.External -> {
                val target = others.firstOrNull()
                val contact = target?.contact
                // The title is the first non-null of the contact's formatted name, its concatName,
                // the international number and the e164 number. With no participant, picture and
                // title are both null.
                ExternalConversationItemViewObject(
                    conversation.conversationId,
                    contact?.profilePicture,
                    contact?.name?.formatted ?: contact?.concatName ?: target?.number?.international ?: target?.number?.e164,
                    conversation.purpose,
                    conversation.unreadMessagesCount,
                    date,
                    conversation.updateDate
                )
            }
            null -> null
            else -> {
                // Members without a user are dropped. A user whose id matches a ContactResponse in
                // options is replaced by that contact, otherwise the user itself is kept. Entries
                // of options that are not ContactResponse never match.
                val members = others.mapNotNull { member ->
                    member.user?.let { user -> options.firstOrNull { (it as? ContactResponse)?.id == user.id } as ContactResponse? ?: user }
                }
                // Set only when exactly one member is left, so a group of two or more gets no
                // single picture and no single name.
                val single = members.singleOrNull()
                // Example: 5 members and no conversation name give a title joining the five names
                // with ", ", targets holding the first 3 pictures, and a remaining count of 2.
                // With 3 members the count is null. With 1 member targets is null and the title is
                // that member's name.
                InternalConversationItemViewObject(
                    conversation.conversationId,
                    single?.profilePicture,
                    conversation.name ?: single?.concatName ?: members.joinToString(", ") { it.concatName.orEmpty() },
                    conversation.purpose,
                    conversation.unreadMessagesCount,
                    date,
                    conversation.updateDate,
                    if (members.size > 1) members.take(SHOWN_TARGETS).map { it.profilePicture } else null,
                    if (members.size > SHOWN_TARGETS) members.size - SHOWN_TARGETS else null,
                    null
                )
            }
        }
    }
}
