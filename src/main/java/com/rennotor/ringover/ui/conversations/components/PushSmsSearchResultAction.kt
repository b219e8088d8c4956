/*
 * Fills one conversation row with a name and picture after an external contact lookup returns,
 * then republishes the list. A contact taken from the lookup result sets the title and picture;
 * failing that, a local contact with a phone number id equal to the message's oNumber is used and
 * the row is marked local. If neither is found the row stays unchanged.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserPushSmsMessageResponse
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.PushSmsConversationItemViewObject
import kotlin.collections.n_2
import kotlin.text.m_2
import app.logging.Loggers

class PushSmsSearchResultAction(
    private val viewModel: PushSmsViewVMImpl,
    private val vo: ConversationItemViewObject,
    private val phoneContacts: List<ContactResponse>,
    private val pushSmsMessage: UserPushSmsMessageResponse,
) : (List<ContactResponse>) -> Unit {
    override fun invoke(res: List<ContactResponse>) {
        Loggers.debug("getExternalContactsFromNumbersUseCase => res: $res")

        (n_2.U(res) as ContactResponse?)?.apply {
            vo.title = concatName
            val picture = profilePicture
            // Missing or default pictures are shown as no picture
            vo.setPicture(if (picture.isNullOrEmpty() || m_2.Z(picture, "default.jpg", false)) null else picture)
        } ?: phoneContacts.firstOrNull { contact ->
                contact.phoneNumbers.any { phoneNumber -> phoneNumber.id.toString() == pushSmsMessage.oNumber }
            }?.apply {
                (vo as PushSmsConversationItemViewObject).markContactLocal()
                vo.title = name?.formatted
                vo.setPicture(profilePicture)
            }

        // Reapplying the active search keeps a filtered list filtered after the row changes; with
        // no query the whole list is posted so the update appears.
        viewModel.searchQuery?.let(viewModel::search) ?: run {
            viewModel.conversationsLiveData.postValue(ConversationsState(viewModel.conversationItems))
        }
    }
}
