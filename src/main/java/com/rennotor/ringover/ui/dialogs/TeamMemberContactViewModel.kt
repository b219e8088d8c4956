package com.rennotor.ringover.ui.dialogs

import android.content.Context
import androidx.lifecycle.LiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberParams
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tagging.TaggingManager

/** The team-member sheet's view model under the name its loading and result handlers use. */
typealias InCallTeamContactBottomSheetDialogViewModelImpl = TeamMemberContactViewModel

/**
 * View model of the in-call team-member sheet: toggleItem(id) looks the member up in the cached
 * team list, falls back to a request by id, and publishes the header (name, job title, picture).
 * Failures go out through getItems() as a DialogMessage; nameLiveData is true while loading. Its
 * dependencies are those of its sibling ExternalContactViewModelImpl.
 */
class TeamMemberContactViewModel(
    context: Context,
    private val getTeamMemberByIdUseCase: GetTeamMemberByIdUseCase,
    taggingManager: TaggingManager
) : ItemSelectionViewModel() {

    @JvmField
    val nameLiveData = androidx.lifecycle.d0_2<Boolean>()
    internal val statusLiveData = androidx.lifecycle.d0_2<Any>()
    private val selectedLiveData = androidx.lifecycle.d0_2<ListItemState>()
    private val disposables = CompositeDisposable()

    override fun getItems(): LiveData<Any> = statusLiveData

    override fun getSelected(): LiveData<ListItemState> = selectedLiveData

    override fun toggleItem(j: Long) {
        disposables.add(
            Single.fromCallable {
                (CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse)
                    ?: RingoverApiResponse.TeamMembersResponse()
            }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(CacheContactTeamLoadingStarted(this))
                .doFinally(ClearFlagRunnable(this, 0))
                .subscribe({ CacheContactTeamResponseHandler(this, j).invoke(it) }, CacheContactTeamErrorHandler(this, j))
        )
    }

    internal fun fetchContact(contactId: Long) {
        @Suppress("UNCHECKED_CAST")
        val request = getTeamMemberByIdUseCase.createSingle(GetTeamMemberParams(contactId)) as Single<RingoverApiResponse.ContactResponse>
        disposables.add(
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ContactTeamLoadingStarted(this))
                .doFinally(ClearFlagRunnable(this, 1))
                .subscribe({ ContactTeamResponseHandler(this).invoke(it) }, ContactTeamErrorHandler(this))
        )
    }

    internal fun publishContact(contact: RingoverApiResponse.ContactResponse) {
        val name = contact.concatName ?: listOfNotNull(contact.firstName, contact.lastName).joinToString(" ")
        selectedLiveData.i(ListItemState(name, contact.jobTitle, contact.picture ?: contact.profilePicture))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
