/*
 * Turns a combined CallLogDetails into the screen state. It caches the call log under
 * CALL_LOG_DETAILS_ plus its id, derives a display name, the other party's number, date texts and
 * permission flags, and passes one CallLogState2 to stateLiveData.i. When the log has a
 * processedUserId, it then looks that user up, in the cached team members first, else through
 * getTeamMemberByIdUseCase. GetTeamMemberSuccess later patches processedUserName into the state
 * already sent, so the state must be sent before that lookup starts.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamMemberParams
import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogDirection
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import app.logging.Loggers

class GetCallLogSuccess(
    private val viewModel: CallLogDetailsViewModelImpl,
) : (CallLogDetails) -> Unit {

    override fun invoke(data: CallLogDetails) {
        Loggers.multiLogger.apply {
            debug("getCallLog => getCallLog: completed: $data")
        }
        val cacheHelper = CacheHelper.instance
        // A later load of the same call log overwrites this entry, as the key depends only on the
        // id.
        cacheHelper.persistObjectToPath(data.callLog, "CALL_LOG_DETAILS_${data.callLog.id}")

        // Load Call Details UI
        val startDate = data.callLog.createdOn ?: Date()

        // Name priority: formattedCompany when both it and formatted are non-blank, then
        // formatted, then company, then the first phone number's e164. No contact, or a null at
        // the chosen step, gives an empty string; for example formatted blank and company set
        // yields company.
        val contactName = if (data.callLog.contact != null) {
            when {
                !data.callLog.contact!!.name?.formatted.isNullOrBlank() &&
                        !data.callLog.contact!!.name?.formattedCompany.isNullOrBlank() ->
                    data.callLog.contact!!.name?.formattedCompany

                !data.callLog.contact!!.name?.formatted.isNullOrBlank() ->
                    data.callLog.contact!!.name?.formatted

                !data.callLog.contact!!.company.isNullOrBlank() ->
                    data.callLog.contact!!.company

                // any() guards the index; if format exists but its e164 is null, the when yields
                // null and the outer elvis gives an empty string rather than reaching else.
                data.callLog.contact!!.phoneNumbers.any() && data.callLog.contact!!.phoneNumbers[0].format != null ->
                    data.callLog.contact!!.phoneNumbers[0].format?.e164

                else -> ""
            } ?: ""
        } else ""

        // A missing direction is handled like inbound, so the from number is shown; outbound calls
        // show the to number.
        val callDirection = when (data.callLog.direction) {
            CallLogDirection.Inbound, null -> data.callLog.from
            CallLogDirection.Outbound -> data.callLog.to
        }
        Loggers.multiLogger.debug("getCallLog => callDirection: $callDirection")

        // With a contact, voicemail is enabled if the contact is flagged isRingover or the user is
        // authenticated; without one, authentication alone decides. meViewModel must already be
        // set, as it is read here without a guard.
        val isVoicemailEnabled = data.callLog.contact?.let {
            it.isRingover || viewModel.meViewModel.isAuthenticated()
        } ?: viewModel.meViewModel.isAuthenticated()

        // Both permission flags come from the current eventsLiveData value; if it is not a
        // UserResponse or any link is null, missedCalls and isBlackList become false.
        // selectedTagList falls back to an empty list when the log has no tags.
        viewModel.stateLiveData.i(
            CallLogState2(
                /* id = */ data.callLog.id,
                /* isAnonymous = */ data.callLog.isAnonymous,
                /* unProcessed = */ data.callLog.unProcessed,
                /* processedType = */ data.callLog.processedType,
                /* isVoicemailDrop = */ data.callLog.isVoicemailDrop,
                /* status = */ data.callLog.status,
                /* isVoicemailEnabled = */ isVoicemailEnabled,
                /* direction = */ data.callLog.direction,
                /* contact = */ data.callLog.contact,

                /* answeredBy = */ data.callLog.answeredBy,
                /* from = */ data.callLog.from,
                /* to = */ data.callLog.to,

                /* tagList = */ data.tagList,
                /* ivrList = */ data.ivrList,
                /* selectedTagList = */ data.callLog.tags?.tagList ?: listOf<Any>(),

                /* callContactName = */ contactName,
                /* callInternational = */ callDirection.international,
                /* callNumber = */ callDirection.raw,
                /* callNumberFormatted = */ callDirection.e164,
                /* callDate = */ startDate,
                /* callDateFormatted = */ DateUtils.formatRelativeDay(
                    /* context = */ viewModel.context,
                    /* date = */ startDate,
                    /* noDateText = */ false,
                    /* todayShortName = */ false
                ),
                /* callTimeFormatted = */ DateUtils.formatTime(
                    /* date = */ startDate,
                    /* hours24 = */ false
                ),
                /* callDurationFormatted = */ data.callLog.duration,
                /* callNotes = */ data.callLog.notes,

                /* callVoicemail = */ data.callLog.voicemail,
                /* callRecording = */ data.callLog.recording,
                /* callTranscription = */ data.callLog.transcription,

                /* callStar = */ data.callLog.star,

                /* callFlow = */ data.callFlow,

                /* standardId = */ data.callLog.standardId,
                /* standard = */ data.callLog.standard,
                /* standardColor = */ data.callLog.standardColor,

                /* missedCalls = */ (viewModel.meViewModel.eventsLiveData.value as? UserResponse)?.team?.permissions?.isCallsMissedDetails ?: false,

                /* isBlackList = */ (viewModel.meViewModel.eventsLiveData.value as? UserResponse)?.permissions?.isBlacklist ?: false
            )
        )

        // loadTeamMember
        data.callLog.processedUserId?.toLong()?.let { userId ->
            Loggers.multiLogger.debug("getTeamMember => userId: $userId")
            // Reached only when processedUserId is non-null; the cached team members are used only
            // if stored as a TeamMembersResponse.
            val persistedTeamMemberList = cacheHelper.getObjectFromPath("CONTACTS_TEAM_MEMBERS")
            val teamMemberList = persistedTeamMemberList as? TeamMembersResponse

            // A cached member with the same id is wrapped by ContactResponseCallable with 1;
            // otherwise the use case's Single for userId is turned into an Observable, so both
            // sources share one chain. Results arrive on the main thread, work subscribes on io,
            // and CallLogDetailActionRunnable with 9 runs after success or failure. Each item is
            // cast to ContactResponse before GetTeamMemberSuccess.
            viewModel.getTeamMemberByIdUseCase
                .let { useCase ->
                    teamMemberList
                        ?.teamMembers
                        ?.firstOrNull { it.id == userId }
                        ?.let { Observable.fromCallable(ContactResponseCallable(it, 1)) }
                        ?: useCase.createSingle(GetTeamMemberParams(userId)).toObservable()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(GetTeamMemberLoading(viewModel))
                .doAfterTerminate(CallLogDetailActionRunnable(viewModel, 9))
                .subscribe(
                    { GetTeamMemberSuccess(viewModel)(it as ContactResponse) },
                    GetTeamMemberError(viewModel)::invoke
                )
                .let { viewModel.disposables.c(it) }
        }
    }
}
