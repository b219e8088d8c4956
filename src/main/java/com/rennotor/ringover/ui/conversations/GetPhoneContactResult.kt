/*
 * Picks one device contact for a phone number. A later contact is dropped when a kept contact
 * already has that number, and the conversation is finished only when exactly one contact remains.
 */
package com.rennotor.ringover.ui.conversations

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Loggers.multiLogger

class GetPhoneContactResult(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val number: String
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as List<RingoverApiResponse.ContactResponse>
        multiLogger.debug("getPhoneContact => completed: $p1")
        val res = mutableListOf<RingoverApiResponse.ContactResponse>()
        // The first contact is always kept because res starts empty. Example: "+33 6-12.34" loses
        // its dashes and dots and then every non-digit, which gives 3361234 to compare with each
        // number id.
        p1.forEach { contact ->
            val find = res.filter { c ->
                c.phoneNumbers.any { n ->
                    val regex = "[^\\d.]".toRegex()
                    val cleanNumber = number.replace("-", "").replace(".", "").replace(regex, "")
                    // A number with no digits leaves an empty string, and toLong then throws
                    // NumberFormatException.
                    n.id == cleanNumber.toLong()
                }
            }
            multiLogger.debug("getPhoneContact => completed find: $find")
            if(find.isEmpty()) {
                res.add(contact)
            }
        }
        multiLogger.debug("getPhoneContact => completed res: ${res.size}, $res")
        // An empty result, or two or more surviving contacts, leaves the conversation without a
        // contact.
        if(res.size == 1) {
            viewModel.finalizeConversationWithUser(res.first())
        }
    }
}
