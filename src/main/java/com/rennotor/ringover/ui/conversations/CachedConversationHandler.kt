/*
 * Turns the cached conversation list into the header state for the conversation whose id matches.
 * Groups get a title and subtitle built from the name, the purpose and the participant names. A
 * single participant gets a header from that user, plus a contact lookup that combines a
 * team-member result with an external-contact result. A match then triggers loading of the
 * conversation's files.
 */
package com.rennotor.ringover.ui.conversations

import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetExternalContactParams
import com.rennotor.appcore.business.contacts.GetTeamMemberParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R

class CachedConversationHandler(
    private val conversationId: Long?,
    private val viewModel: ConversationInfoViewModel
) :
    Function1<List<RingoverApiResponse.ConversationResponse>?, Unit> {

    /**
     * Nothing happens when the list or conversationId is null, or when no entry matches. Only the
     * first match is used, and getConversationFiles runs only after a match.
     */
    override fun invoke(it: List<RingoverApiResponse.ConversationResponse>?) {
        Loggers.multiLogger.debug("get cached conversations => completed: $it")
        it?.find {
            conversationId != null && it.conversationId == conversationId
        }?.also {
            Loggers.multiLogger.debug("get cached find conversation => $it")
            conversationFromInternalUser(it)
        }?.also {
            viewModel.getConversationFiles()
        }
    }

    private fun conversationFromInternalUser(response: RingoverApiResponse.ConversationResponse) {
        var headerState: ConversationHeaderState? = null
        // A null target list counts as empty, so zero or one target takes the single-user branch.
        if ((response.targets ?: emptyList()).size > 1) {
            Loggers.multiLogger.debug("conversationFromInternalUser => conversation multi user")
            // comma separated names of all participants
            var names: String? = null
            response.targets?.forEach { target ->
                names = names?.let { it + ", " + target.user?.concatName } ?: target.user?.concatName
            }
            // Example: targets Ann and Bob with name Sales and no purpose give title Sales and
            // subtitle "Ann, Bob". With no name, the title is "Ann, Bob" and the subtitle is null.
            val title = response.name ?: names
            val subtitle = response.purpose ?: if (response.name != null) names else null
            Loggers.multiLogger.debug("conversationFromInternalUser => conversation multi user, title: $title, subtitle: $subtitle")
            // (currentView, isSingleConversation, contact, isUserRingover, userName, userSubtitle, userPicture, defaults)
            headerState = ConversationHeaderState("MEDIA_IMAGES", false, null, false, title, subtitle, null, 0)
        } else {
            // With no targets this block is skipped, headerState stays null and infoState is left
            // unchanged.
            response.targets?.firstOrNull()?.let { target ->
                Loggers.multiLogger.debug("conversationFromInternalUser => contact: ${target.user}")
                target.user?.let { getContact(it) }
                val title = target.user?.concatName
                    ?: viewModel.context.getString(R.string.unknown_contact)
                headerState = ConversationHeaderState("MEDIA_IMAGES", true, null, true, title, null, target.user?.picture, 0)
            }
        }
        headerState?.let { viewModel.infoState.value = it }
    }

    private fun getContact(user: RingoverApiResponse.ContactResponse) {
        // Example: user id 10042 gives contact id 42, which both lookups below use.
        val contactId = user.id - 10000
        Loggers.multiLogger.debug("getContact => contactId: $contactId")
        // A missing or differently typed cache entry makes the as? cast null, and the team member
        // is then fetched through the use case.
        val teamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS")
                as? RingoverApiResponse.TeamMembersResponse
        // cached team member when present, else fetched through the use case
        val teamContact = teamMembers?.teamMembers?.find { it.id == contactId }
            ?.let { io.reactivex.internal.operators.observable.o_2<RingoverApiResponse.ContactResponse>(ContactCallable(it, 0)) }
            ?: viewModel.getTeamMemberByIdUseCase.executeSingle(GetTeamMemberParams(contactId)).toObservable()
        (n9.f_2.e(
            teamContact,
            viewModel.getExternalContactByIdUseCase.executeSingle(GetExternalContactParams(contactId)).toObservable(),
            ContactResultCombiner
        ) as n9.f_2<ContactResult>)
            .h(o9.c_2.a())
            .l(ca.e_2.b)
            .subscribe(
                GetContactSuccessHandler(viewModel),
                GetContactErrorHandler(viewModel)
            ).also {
                viewModel.disposables.add(it)
            }
    }
}
