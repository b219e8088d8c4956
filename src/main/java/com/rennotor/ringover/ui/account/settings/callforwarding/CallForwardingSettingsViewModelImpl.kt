/*
 * Backs the call forwarding settings screen. It toggles the transfer-all and transfer-on-no-answer
 * flags, picks their targets (group, IVR, number or user) and builds the lists the user chooses
 * from. Every write goes through MeViewModel.updateFieldMe with a settings key and, for targets, a
 * transfer type string. clearErrors loads team members and standards from a file cache when fresh,
 * or from the network otherwise, zips them with user groups and hands the result to the Update1
 * and Update4 helpers. setMeViewModel must run before anything reaches meViewModel, and results
 * reach the view through three LiveData: navigation events, loading flag and state.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import errors.ErrorLogger
import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.account.ErrorMapper
import com.rennotor.appcore.business.account.FunctionConsumerAdapter
import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse.UserSettingsTransferType
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.TeamMembersCallable
import com.rennotor.ringover.business.TeamStandardsCallable
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.settings.account.CompletionAction
import com.rennotor.ringover.ui.components.GroupItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable as ObservableWrapper
import schedulers.SchedulerProvider
import disposables.CompositeDisposable
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * The three use cases feed clearErrors, and the Context is used only to read the cache TTL
 * resource.
 */
class CallForwardingSettingsViewModelImpl(
    private val context: Context,
    private val getTeamUserGroupsUseCase: GetTeamUserGroupsUseCase,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    private val getTeamStandardsUseCase: GetTeamStandardsUseCase
) : CallForwardingViewModel() {

    /**
     * lateinit, so any method that reaches this before setMeViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var meViewModel: MeViewModel
    /**
     * Set once by setAccountViewModel; while it is null, onBackClicked skips goBack but still
     * posts its navigation event.
     */
    private var parentViewModel: AccountViewModel3? = null

    /**
     * Carries navigation payloads of several unrelated event types, hence Any; exposed read-only
     * by getAllEvents.
     */
    internal val navigationEvents = MutableLiveData<Any>()
    /**
     * Goes true when clearErrors subscribes and back to false on its error path; exposed as
     * getNoAnswerEvents.
     */
    val loadingState = MutableLiveData<Boolean>()
    /**
     * Screen state; the two toggles mutate it in place and re-post it, and the list builders and
     * setters do nothing while it is null.
     */
    internal val stateLiveData = MutableLiveData<CallForwardingState>()

    /**
     * Holds clearErrors' subscriptions so onCleared can stop a load that is still in flight from
     * writing to LiveData.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Asks the parent to go back first, then posts CallForwardingLoading.instance as the
     * navigation event.
     */
    override fun onBackClicked() {
        Loggers.multiLogger.debug("clickOnBack => ")
        parentViewModel?.goBack()
        navigationEvents.value = CallForwardingLoading.instance
    }

    /**
     * Toggles transfer-all; does nothing if no state is held yet.
     */
    override fun onSaveClicked() {
        Loggers.multiLogger.debug("clickOnTransferAll => old value: ${stateLiveData.value?.isTransferAll}")

        // With no transfer-all target, only the local flag flips and nothing is sent:
        // isTransferAll false with transferAll null becomes true, and true with null becomes
        // false.
        stateLiveData.value?.let { state ->
            if (!state.isTransferAll && state.transferAll == null) {
                state.isTransferAll = true
            } else if (state.isTransferAll && state.transferAll == null) {
                state.isTransferAll = false
            } else {
                // With a target set, the negated flag is sent as is_transfer_all and the local
                // state is left for the server round trip to change.
                val value = !state.isTransferAll

                meViewModel.updateFieldMe(value, "is_transfer_all", null)

                Loggers.multiLogger.debug("clickOnTransferAll => new value: ${!state.isTransferAll}")
                // Returns from onSaveClicked itself because let is inline, so the re-post below
                // runs only on the two local branches.
                return
            }

            // Re-assigning the same mutated object still notifies observers, which is how the
            // local flip reaches the view.
            stateLiveData.value = state
        }
    }

    /**
     * Sends the team user groups as GroupItemViewObjects in a CallForwardingContactsLoaded event;
     * an element that is not a UserGroupResponse throws ClassCastException.
     */
    override fun loadContacts() {
        Loggers.multiLogger.debug("clickOnTransferAllSelectUser =>")
        stateLiveData.value?.run {
            navigationEvents.value = CallForwardingContactsLoaded(userGroups.map {
                (it as RingoverApiResponse.UserGroupResponse).let { group -> GroupItemViewObject(group.id, group.name) }
            }.toCollection(ArrayList()))
        }
    }

    /**
     * Maps standards to contact view objects, drops those the mapper returns null for, casts the
     * rest to IvrContactItemViewObject and sends them as CallForwardingUserGroupsLoaded.
     */
    override fun resetForm() {
        Loggers.multiLogger.debug("clickOnTransferAllSelectIvr => ")
        stateLiveData.value?.run {
            navigationEvents.value = CallForwardingUserGroupsLoaded(standards
                .mapNotNull { ContactItemViewObjectMapper.toContactItemViewObject(null, it as RingoverApiResponse.ContactResponse) }
                .map { it as IvrContactItemViewObject }.toCollection(ArrayList()))
        }
    }

    /**
     * Maps members to contact view objects, dropping null results, and sends them as
     * CallForwardingTransferOptionsLoaded, without the IVR cast.
     */
    override fun onDiscardClicked() {
        Loggers.multiLogger.debug("clickOnTransferAllSelectUser =>")
        stateLiveData.value?.run {
            navigationEvents.value = CallForwardingTransferOptionsLoaded(members
                .mapNotNull { ContactItemViewObjectMapper.toContactItemViewObject(null, it as RingoverApiResponse.ContactResponse) }.toCollection(ArrayList()))
        }
    }

    /**
     * Same rule as onSaveClicked, applied to the no-answer flag and its transferNoAnswer target,
     * and sent as is_transfer_noanswer.
     */
    override fun onConfirmClicked() {
        Loggers.multiLogger.debug("clickOnTransferNoAnswer => old value: ${stateLiveData.value?.isTransferNoAnswer}")

        stateLiveData.value?.let { state ->
            Loggers.multiLogger.debug("clickOnTransferNoAnswer => it.transferNoAnswer: ${state.transferNoAnswer}")

            if (!state.isTransferNoAnswer && state.transferNoAnswer == null) {
                state.isTransferNoAnswer = true
            } else if (state.isTransferNoAnswer && state.transferNoAnswer == null) {
                state.isTransferNoAnswer = false
            } else {
                val value = !state.isTransferNoAnswer

                meViewModel.updateFieldMe(value, "is_transfer_noanswer", null)

                Loggers.multiLogger.debug("clickOnTransferNoAnswer => new value: ${!state.isTransferNoAnswer}")
                return
            }

            stateLiveData.value = state
        }
    }

    /**
     * Same mapping as loadContacts, but posted as a CallForwardingIvrContactsLoaded event.
     */
    override fun onAddMember() {
        Loggers.multiLogger.debug("clickOnTransferNoAnswerSelectUser =>")
        stateLiveData.value?.run {
            navigationEvents.value = CallForwardingIvrContactsLoaded(userGroups.map {
                (it as RingoverApiResponse.UserGroupResponse).let { group -> GroupItemViewObject(group.id, group.name) }
            }.toCollection(ArrayList()))
        }
    }

    /**
     * Same standards mapping as resetForm, but posted as a CallForwardingMembersLoaded event.
     */
    override fun onRemoveMember() {
        Loggers.multiLogger.debug("clickOnTransferNoAnswerSelectIvr => ")
        stateLiveData.value?.run {
            navigationEvents.value = CallForwardingMembersLoaded(standards
                .mapNotNull { ContactItemViewObjectMapper.toContactItemViewObject(null, it as RingoverApiResponse.ContactResponse) }
                .map { it as IvrContactItemViewObject }.toCollection(ArrayList()))
        }
    }

    /**
     * Same members mapping as onDiscardClicked, but posted as a CallForwardingContactsUpdated
     * event.
     */
    override fun onDialogDismissed() {
        Loggers.multiLogger.debug("clickOnTransferNoAnswerSelectUser =>")
        stateLiveData.value?.run {
            navigationEvents.value = CallForwardingContactsUpdated(members
                .mapNotNull { ContactItemViewObjectMapper.toContactItemViewObject(null, it as RingoverApiResponse.ContactResponse) }.toCollection(ArrayList()))
        }
    }

    /**
     * These three getters expose the mutable fields as read-only LiveData: loading flag,
     * navigation events and screen state.
     */
    override fun getNoAnswerEvents(): LiveData<Boolean> = loadingState
    override fun getAllEvents(): LiveData<Any> = navigationEvents
    override fun getSaveEvents(): LiveData<CallForwardingState> = stateLiveData

    override fun setMeViewModel(meViewModel: MeViewModel) {
        Loggers.multiLogger.debug("initState => ")
        this.meViewModel = meViewModel
    }

    override fun setAccountViewModel(viewModel: AccountViewModel3) {
        // Keeps the first view model given and ignores later calls.
        if (parentViewModel == null) {
            parentViewModel = viewModel
        }
    }

    /**
     * Does nothing until MeViewModel has published user data. Zip emits only once all three
     * sources have emitted, and an error from any source skips the success path. loadingState goes
     * true on subscribe and back to false on error, while the zipped data goes to Update4.
     */
    override fun clearErrors() {
        Loggers.multiLogger.debug("updateState => ")
        if (meViewModel.eventsLiveData.value != null) {
            Loggers.multiLogger.debug("update => ")

            // A single timestamp serves both cache age checks, so both ages are measured against
            // the same instant.
            val now = Calendar.getInstance().timeInMillis

            // Set when the data comes from the network, so that the result gets cached
            var shouldCacheMembers = false

            // Age of the members cache file in whole minutes, cut down to Int.
            val membersFileLastModified = DateUtils.minutesBetween(
                CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"),
                now
            ).toInt()

            // The cache is used only when younger than the TTL and the stored object is a
            // TeamMembersResponse. With a TTL of 60, a file 30 minutes old is read (30 < 60),
            // while one 60 minutes old is refetched. A failed cast gives null and falls back to
            // the network.
            val getTeamMembers: ObservableWrapper<*> = if (membersFileLastModified < context.resources.getInteger(R.integer.default_long_cache_ttl)) {
                val response: RingoverApiResponse.TeamMembersResponse? =
                    CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse

                if (response != null) {
                    ObservableWrapper.fromCallable(TeamMembersCallable(response, 1))
                } else {
                    shouldCacheMembers = true
                    getTeamMembersUseCase.createSingle(null).toObservable()
                }
            } else {
                shouldCacheMembers = true
                getTeamMembersUseCase.createSingle(null).toObservable()
            }

            // Standards follow the same cache rule as members, under the TEAM_STANDARDS key.
            var shouldCacheStandards = false

            val standardsFileLastModified = DateUtils.minutesBetween(
                CacheHelper.instance.getFileLastModified("TEAM_STANDARDS"),
                now
            ).toInt()

            val getTeamStandards: ObservableWrapper<*> = if (standardsFileLastModified < context.resources.getInteger(R.integer.default_long_cache_ttl)) {
                val response: RingoverApiResponse.TeamStandardsResponse? =
                    CacheHelper.instance.getObjectFromPath("TEAM_STANDARDS") as? RingoverApiResponse.TeamStandardsResponse

                if (response != null) {
                    ObservableWrapper.fromCallable(TeamStandardsCallable(response, 2))
                } else {
                    shouldCacheStandards = true
                    getTeamStandardsUseCase.createSingle(null).toObservable()
                }
            } else {
                shouldCacheStandards = true
                getTeamStandardsUseCase.createSingle(null).toObservable()
            }

            // User groups are never cached and are always fetched from the network.
            val getTeamUserGroups: ObservableWrapper<*> = getTeamUserGroupsUseCase.createSingle(null).toObservable()

            // A null result from any source becomes an empty list, and null entries are filtered
            // out before caching and before mapping.
            disposables.add(
                ObservableWrapper.zip(getTeamMembers, getTeamStandards, getTeamUserGroups) { teamMembers: Any?, teamStandards: Any?, teamUserGroups: Any? ->

                    val membersProfiles = (teamMembers as RingoverApiResponse.TeamMembersResponse? ?: RingoverApiResponse.TeamMembersResponse(
                        emptyList()
                    )).teamMembers.filterNotNull()
                    val standardProfiles = (teamStandards as RingoverApiResponse.TeamStandardsResponse? ?: RingoverApiResponse.TeamStandardsResponse(
                        emptyList()
                    )).standards.filterNotNull()

                    // Only network results are persisted, already stripped of null entries, so a
                    // cache hit is never written back.
                    if (shouldCacheMembers) {
                        CacheHelper.instance.persistObjectToPath(
                            RingoverApiResponse.TeamMembersResponse(
                                teamMembers = membersProfiles
                            ), "CONTACTS_TEAM_MEMBERS"
                        )
                    }

                    if (shouldCacheStandards) {
                        CacheHelper.instance.persistObjectToPath(
                            RingoverApiResponse.TeamStandardsResponse(
                                standards = standardProfiles
                            ), "TEAM_STANDARDS"
                        )
                    }

                    val userSettings = (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings

                    // Standards become IVR contacts and each mode's target contact is looked up
                    // in them (Update1, then Update4 when it is published); caching is done above.
                    CallForwardingSettingsViewModelImplUpdate1(Ref.BooleanRef(), Ref.BooleanRef(), this).invoke(
                        RingoverApiResponse.TeamMembersResponse(membersProfiles), RingoverApiResponse.TeamStandardsResponse(standardProfiles),
                        teamUserGroups as RingoverApiResponse.UserGroupsResponse? ?: RingoverApiResponse.UserGroupsResponse(emptyList())
                    )
                }
                .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(ErrorLogger.scheduler)
                    .doOnSubscribe(FunctionConsumerAdapter(28) { _: Any? ->
                        loadingState.value = true
                    })
                    .doAfterTerminate(CompletionAction(this, 2))
                    .subscribe(FunctionConsumerAdapter(29) { data: CallForwardingContactsData ->
                        CallForwardingSettingsViewModelImplUpdate4(this).invoke(data)
                    }, ErrorMapper(0) { _: Throwable ->
                        loadingState.value = false
                    })
            )
        }
    }

    /**
     * Sends the id to transfer_all with the Group type; unlike the user and number setters, it
     * does not switch is_transfer_all on.
     */
    override fun setTransferNoAnswerId(transferAllId: Long) {
        Loggers.multiLogger.debug("updateTransferAllGroup => groupId: $transferAllId")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferAllId, "transfer_all",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.Group))
        }
    }

    /**
     * Sends the id to transfer_all with the Ivr type and leaves the transfer-all flag as it is.
     */
    override fun setTransferAllId(transferAllIvrId: Long) {
        Loggers.multiLogger.debug("updateTransferAllIvr => ivrId: $transferAllIvrId")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferAllIvrId, "transfer_all",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.Ivr))
        }
    }

    /**
     * Sends the number to transfer_all with the Number type, and switches transfer-all on as
     * choosing a user does.
     */
    override fun setTransferNoAnswerNumber(transferAllNumber: String) {
        Loggers.multiLogger.debug("updateTransferAllNumber => number: $transferAllNumber")
        // Like every setter here, it sends nothing while stateLiveData holds no state.
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferAllNumber, "transfer_all",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.Number))

            // When the user or settings are missing, the comparison is null == false, which is
            // false, so the flag is sent only when it is known to be off.
            if ((meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse?)?.settings?.isTransferAll == false) {
                meViewModel.updateFieldMe(true, "is_transfer_all", null)
            }
        }
    }

    /**
     * Sends the user id to transfer_all with the User type, then, in a second call, switches
     * transfer-all on if it is known to be off.
     */
    override fun setMemberId(transferAllUserId: Long) {
        Loggers.multiLogger.debug("updateTransferAllUser => contactId: $transferAllUserId")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferAllUserId, "transfer_all",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.User))

            if ((meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse?)?.settings?.isTransferAll == false) {
                meViewModel.updateFieldMe(true, "is_transfer_all", null)
            }
        }
    }

    /**
     * Sends the group id to transfer_noanswer with the Group type and leaves the no-answer flag as
     * it is.
     */
    override fun setStandardId(transferNoAnswerId: Long) {
        Loggers.multiLogger.debug("updateTransferNoAnswerGroup => groupId: $transferNoAnswerId")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferNoAnswerId, "transfer_noanswer",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.Group))
        }
    }

    /**
     * Sends the IVR id to transfer_noanswer with the Ivr type and leaves the no-answer flag as it
     * is.
     */
    override fun setUserGroupId(transferNoAnswerIvrId: Long) {
        Loggers.multiLogger.debug("updateTransferNoAnswerIvr => ivrId: $transferNoAnswerIvrId")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferNoAnswerIvrId, "transfer_noanswer",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.Ivr))
        }
    }

    /**
     * The parameter name does not match the key: this sends the number to transfer_noanswer, and
     * switches no-answer transfer on as choosing a user does.
     */
    override fun setTransferAllNumber(transferNoAnswerNumber: String) {
        Loggers.multiLogger.debug("updateTransferNoAnswerNumber => number: $transferNoAnswerNumber")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferNoAnswerNumber, "transfer_noanswer",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.Number))

            // Reads the flag from MeViewModel's published user, not from stateLiveData, so a
            // pending local toggle is not taken into account.
            if ((meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse?)?.settings?.isTransferNoAnswer == false) {
                meViewModel.updateFieldMe(true, "is_transfer_noanswer", null)
            }
        }
    }

    /**
     * Sends the user id to transfer_noanswer with the User type, then switches no-answer transfer
     * on if the published settings show it off.
     */
    override fun removeMemberId(transferNoAnswerUserId: Long) {
        Loggers.multiLogger.debug("updateTransferNoAnswerUser => contactId: $transferNoAnswerUserId")
        stateLiveData.value?.run {
            meViewModel.updateFieldMe(transferNoAnswerUserId, "transfer_noanswer",
                RingoverApiResponse.UserSettingsResponse.transferTypeString(UserSettingsTransferType.User))

            if ((meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse?)?.settings?.isTransferNoAnswer == false) {
                meViewModel.updateFieldMe(true, "is_transfer_noanswer", null)
            }
        }
    }
}
