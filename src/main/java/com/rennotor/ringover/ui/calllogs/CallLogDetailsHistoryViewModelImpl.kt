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

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.LambdaObserver

import kotlin.jvm.internal.Ref

import java.util.Calendar

class CallLogDetailsHistoryViewModelImpl(
    private val context: Context,
    private val getCallLogQueryUseCase: GetCallLogQueryUseCase,
    private val getConversationsUseCase: GetConversationsUseCase,
    getChannelConversationsUseCase: GetChannelConversationsUseCase,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    private val getConversationMessagesUseCase: GetConversationMessagesUseCase
): CallLogsViewModel2() {

    var viewModel: CallFlowStateViewModel? = null
    var meViewModel: MeViewModel? = null

    var phoneNumber: String? = null
    var internalOnly: Boolean = false

    private val searchResults = MutableLiveData<MutableMap<String, MutableList<CallHistoryBinding>>>()
    private val callLogs = MutableLiveData<MutableMap<String, MutableList<CallHistoryBinding>>>()
    private val loading = MutableLiveData<Boolean>()

    private val disposables = CompositeDisposable()

    override fun getCallLogs(): LiveData<MutableMap<String, MutableList<CallHistoryBinding>>> {
        return callLogs
    }

    override fun getSearchResults(): LiveData<MutableMap<String, MutableList<CallHistoryBinding>>> {
        return searchResults
    }

    override fun getLoading(): LiveData<Boolean> {
        return loading
    }

    override fun search(number: String, internalOnly: Boolean) {
        // Keeps digits only, so "+33 6-12.34" becomes "3361234"; getHistory later calls toLong on
        // this, so an empty result would fail there.
        phoneNumber = number.replace("-", "").replace(".", "").replace(Regex("[^\\d.]"), "")
        this.internalOnly = internalOnly
    }

    override fun refresh() {
        getHistory(phoneNumber, internalOnly)
    }

    override fun openCallLog(viewModel: CallFlowStateViewModel, meViewModel: MeViewModel) {
        // Only the first call is taken; later calls keep the original call log, number and
        // internal flag.
        if(this.viewModel == null) {
            this.viewModel = viewModel
            this.meViewModel = meViewModel

            viewModel.getCallLog()?.value?.also {
                // A contact that is not a Ringover user, or no contact at all, means the history
                // is not internal-only.
                internalOnly = it.contact?.isRingover() ?: false
                phoneNumber = it.callNumberRaw
            }
        }
    }

    override fun onCleared() {
        disposables.d()
    }

    fun getHistory(number: String?, internalOnly: Boolean) {
        cc.c_2.a.a("getHistory => number: $number")

        // Without a number there is nothing to query, so no request is made and the loading state
        // is left unchanged.
        number ?: return
        // History is only loaded once the user response is present; before that the call does
        // nothing.
        meViewModel?.eventsLiveData?.value?.also { userResponse ->
            val now = Calendar.getInstance().timeInMillis

            val isUseUseCaseForTeamMembers = Ref.BooleanRef()
            // The cached team members file is used only while its age is below the long cache TTL
            // resource; otherwise the use case fetches fresh data.
            val teamMembersFromCachedApi: Observable<*> = if (DateUtils.elapsedBetween(CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"), now).toInt() < context.resources.getInteger(R.integer.default_long_cache_ttl)){
                    // try for cached file
                    val teamMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse
                    when {
                        teamMembers != null -> {
                            io.reactivex.internal.operators.observable.o_2(TeamMembersCallable(teamMembers, 0))
                        }
                        else -> {
                            // An unreadable or mistyped cache file falls back to the network, and
                            // the flag tells the zip callback that the result came from the use
                            // case.
                            isUseUseCaseForTeamMembers.element = true
                            getTeamMembersUseCase.fetch(null).i()
                        }
                    }
                } else {
                    // cached file is expired
                    isUseUseCaseForTeamMembers.element = true
                    getTeamMembersUseCase.fetch(null).i()
                }

            // The zip waits for team members, the first five unarchived conversations for this
            // number, a default value and the matching call logs, and emits once all four have
            // produced a value.
            val zipped = Observable.f(
                teamMembersFromCachedApi,
                // conversations
                getConversationsUseCase.execute(
                    MapParams(
                        hashMapOf<String, Any>(
                            "numbers" to longArrayOf(number.toLong()),
                            "archived_only" to false,
                            "unarchived_only" to true,
                            "limit_offset_setted" to 0,
                            "limit_count_setted" to 5,
                            "filters" to
                                    if (internalOnly) {
                                        // Internal history shows only internal conversations;
                                        // otherwise external and collaborative ones are shown
                                        // together.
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
                ).i(),
                io.reactivex.internal.operators.observable.o_2(DefaultValueCallable(0)),
                getCallLogQueryUseCase.execute(
                    CallLogQueryParams(
                        hashMapOf(
                            "status" to "called,answered,missed,voicemail_received",
                            "type" to "all",
                            "search_plain" to number
                        )
                    )
                ).i(),
                HistoryZipFunction(HistoryCacheCallback(isUseUseCaseForTeamMembers), 0)
            )
                .h(o9.c_2.a())
                .l(ca.e_2.b)

            val emptyAction = com.bumptech.glide.c_2.o
            // The paging callback runs on each zipped result before it reaches the result
            // observer.
            val source = io.reactivex.internal.operators.observable.e_2(
                zipped,
                CallbackWrapper(8, HistoryPagingCallback(this)),
                emptyAction,
                1
            )
            // Runs after either success or error, so loading-state cleanup does not depend on
            // which path ended the stream.
            val afterTerminate = HistoryTerminateAction(this, 0)
            val emptyConsumer = com.bumptech.glide.c_2.p
            val observer = LambdaObserver<Any>(
                CallbackWrapper(9, HistoryResultCallback(this, internalOnly, number, userResponse)),
                CallbackWrapper(10, HistoryErrorCallback(this))
            )
            try {
                source.j(
                    io.reactivex.internal.operators.observable.f_2(
                        observer,
                        emptyConsumer,
                        emptyConsumer,
                        emptyAction,
                        afterTerminate
                    )
                )
            } catch (e: NullPointerException) {
                // A NullPointerException from subscribing is rethrown unchanged; any other
                // throwable is wrapped before being thrown.
                throw e
            } catch (e: Throwable) {
                throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e)
            }
            // Registered so onCleared disposes the subscription and no result reaches a cleared
            // view model.
            disposables.c(observer)
        }
    }
}
