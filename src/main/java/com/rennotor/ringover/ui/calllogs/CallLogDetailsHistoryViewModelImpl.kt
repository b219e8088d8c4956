/*
 * Loads the combined history for one phone number and exposes rows, loading and errors to the call
 * log details screen. The number and internal-only flag are set by search or taken from the call
 * flow state in openCallLog, and refresh passes them to getHistory. getHistory zips team members,
 * recent conversations, a DefaultValueCallable source and matching call logs on an IO thread. On
 * the main thread it hands the result to CallLogsCombinedHandler, or a failure to
 * HistoryErrorHandler. Every subscription joins one CompositeDisposable that onCleared clears.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.params.MapParams

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.call.CallbackWrapper
import com.rennotor.appcore.business.calllogs.CallLogQueryParams
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationsUseCase
import com.rennotor.appcore.business.conversations.GetConversationMessagesUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.utils.DateUtils

import androidx.lifecycle.d0_2
import androidx.lifecycle.x_2
import app.logging.Loggers
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryItemViewObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.internal.Ref

import java.util.Calendar

class CallLogDetailsHistoryViewModelImpl(
    private val context: Context,
    private val getCallLogQueryUseCase: GetCallLogQueryUseCase,
    private val getConversationsUseCase: GetConversationsUseCase,
    getChannelConversationsUseCase: GetChannelConversationsUseCase,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    internal val getConversationMessagesUseCase: GetConversationMessagesUseCase
): CallLogsViewModel2() {

    /**
     * Set only by openCallLog; getHistory does nothing unless meViewModel's events value is a
     * UserResponse.
     */
    var viewModel: CallFlowStateViewModel? = null
    var meViewModel: MeViewModel? = null

    /**
     * Query state read by refresh; search stores a digits-only form, while openCallLog stores the
     * call's raw number unchanged.
     */
    var phoneNumber: String? = null
    var internalOnly: Boolean = false

    // The history screen reads errors through getSearchResults.
    internal val errorMessage = d0_2<ErrorMessage>()
    internal val historyItems = d0_2<List<HistoryItemViewObject>>()
    @JvmField internal val loading = d0_2<Boolean>()

    /**
     * Holds each subscription made by getHistory so onCleared can cancel loads still running.
     */
    internal val disposables = CompositeDisposable()

    override fun getCallLogs(): x_2<*> {
        return historyItems
    }

    override fun getSearchResults(): x_2<*> {
        return errorMessage
    }

    override fun getLoading(): x_2<*> {
        return loading
    }

    /**
     * Only stores the query; nothing is requested until refresh. Example: "+33 6-12.34" loses '-'
     * and '.' first, then the regex drops '+' and the space, leaving "3361234".
     */
    override fun search(number: String, internalOnly: Boolean) {
        phoneNumber = number.replace("-", "").replace(".", "").replace(Regex("[^\\d.]"), "")
        this.internalOnly = internalOnly
    }

    override fun refresh() {
        getHistory(phoneNumber, internalOnly)
    }

    /**
     * Binds the two view models on the first call only; later calls keep the first pair and do not
     * reread the state. When the state is a CallLogState2, a Ringover contact makes the history
     * internal-only, and a missing contact counts as not internal.
     */
    override fun openCallLog(viewModel: CallFlowStateViewModel, meViewModel: MeViewModel) {
        if(this.viewModel == null) {
            this.viewModel = viewModel
            this.meViewModel = meViewModel

            (viewModel.stateLiveData.value as? CallLogState2)?.also {
                internalOnly = it.contact?.isRingover ?: false
                phoneNumber = it.callNumberRaw
            }
        }
    }

    /**
     * Disposing the pending loads keeps their handlers from running after the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Returns without loading when number is null or no user response is available yet. number
     * must parse as a Long, because the conversation query sends it that way.
     */
    fun getHistory(number: String?, internalOnly: Boolean) {
        Loggers.multiLogger.debug("getHistory => number: $number")

        number ?: return
        (meViewModel?.eventsLiveData?.value as? RingoverApiResponse.UserResponse)?.also { userResponse ->
            val now = Calendar.getInstance().timeInMillis

            // Records whether team members come from the use case; the zip function runs later and
            // reads the choice made below.
            val isUseUseCaseForTeamMembers = Ref.BooleanRef()
            // The cache is fresh when its file changed fewer minutes ago than the
            // default_long_cache_ttl integer resource; a fresh file that holds no
            // TeamMembersResponse still falls back to the use case.
            val teamMembersFromCachedApi: Observable<Any> = if (DateUtils.minutesBetween(CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"), now).toInt() < context.resources.getInteger(R.integer.default_long_cache_ttl)){
                    // try for cached file
                    val teamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse
                    when {
                        teamMembers != null -> {
                            Observable.fromCallable(TeamMembersResponseCallable(teamMembers, 0))
                        }
                        else -> {
                            isUseUseCaseForTeamMembers.element = true
                            getTeamMembersUseCase.executeSingle(null).toObservable()
                        }
                    }
                } else {
                    // cached file is expired
                    isUseUseCaseForTeamMembers.element = true
                    getTeamMembersUseCase.executeSingle(null).toObservable()
                }

            // zip emits once all four sources have produced a value, giving one CallLogsResult per
            // load. An error from any source, or a failed cast inside the function, goes to
            // HistoryErrorHandler instead. Sources subscribe on an IO thread and results arrive on
            // the main thread.
            val zipped = Observable.zip(
                teamMembersFromCachedApi,
                // conversations
                getConversationsUseCase.executeSingle(
                    MapParams(
                        hashMapOf<String, Any>(
                            "numbers" to longArrayOf(number.toLong()),
                            "archived_only" to false,
                            "unarchived_only" to true,
                            "limit_offset_setted" to 0,
                            "limit_count_setted" to 5,
                            "filters" to
                                    if (internalOnly) {
                                        // Internal-only history asks for internal conversations,
                                        // otherwise external and collaborative ones; at most five
                                        // unarchived ones are requested from offset zero.
                                        arrayOf(
                                            RingoverApiResponse.ConversationResponse.conversationTypeString(
                                                RingoverApiResponse.ConversationResponse.ConversationType.Internal
                                            )
                                        )
                                    } else {
                                        arrayOf(
                                            RingoverApiResponse.ConversationResponse.conversationTypeString(
                                                RingoverApiResponse.ConversationResponse.ConversationType.External
                                            ),
                                            RingoverApiResponse.ConversationResponse.conversationTypeString(
                                                RingoverApiResponse.ConversationResponse.ConversationType.Collaborative
                                            )
                                        )
                                    }
                        )
                    )
                ).toObservable(),
                Observable.fromCallable(DefaultValueCallable(0)),
                getCallLogQueryUseCase.executeSingle(
                    CallLogQueryParams(
                        hashMapOf<String, Any>(
                            "status" to "called,answered,missed,voicemail_received",
                            "type" to "all",
                            "search_plain" to number
                        )
                    )
                ).toObservable(),
                Function4<Any, Any, Any, Any, CallLogsResult> { teamMembers, conversations, channelConversations, callLogs ->
                    // Team members that came from the use case are cached for the next history
                    // loads.
                    if (isUseUseCaseForTeamMembers.element) {
                        CacheHelper.instance.persistObjectToPath(teamMembers, "CONTACTS_TEAM_MEMBERS")
                    }
                    CallLogsResult(
                        (teamMembers as RingoverApiResponse.TeamMembersResponse).teamMembers,
                        conversations as RingoverApiResponse.ConversationsResponse,
                        channelConversations as RingoverApiResponse.ChannelConversationsResponse,
                        callLogs as List<*>
                    )
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

            // Loading is raised on subscription and cleared after either success or error.
            val observer = zipped
                .doOnSubscribe(HistoryLoadingHandler(this)::invoke)
                .doAfterTerminate { loading.value = false }
                .subscribe(
                    CallLogsCombinedHandler(this, internalOnly, number, userResponse)::invoke,
                    HistoryErrorHandler(this)::invoke
                )
            disposables.add(observer)
        }
    }
}
