/*
 * Runs two RxJava lookups: toggleItem fetches all team members and hands them, with the wanted id,
 * to CacheContactTeamResponseHandler, and fetchContact asks for one member by id. Both lookups
 * report their start and errors through handler objects and run a ClearFlagRunnable at the end.
 * publishContact turns a contact response into the header state that getSelected exposes.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberParams
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The handlers of the team contact sheet name its view model so. */
typealias InCallTeamContactBottomSheetDialogViewModelImpl = TeamMemberContactViewModel

/**
 * View model of the in-call team contact sheet: finds the contact among the team members, else
 * asks for it by id, and publishes its header (name, "@ company", picture).
 */
class TeamMemberContactViewModel(
    context: Context,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    private val getTeamMemberByIdUseCase: GetTeamMemberByIdUseCase,
) : ItemSelectionViewModel() {

    /** True while a lookup runs. */
    @JvmField val nameLiveData = MutableLiveData<Boolean>()

    /** The sheet's messages (a failed lookup). */
    @JvmField val statusLiveData = MutableLiveData<Any>()

    private val selectedLiveData = MutableLiveData<ListItemState>()
    /**
     * Holds every lookup that has been started. Finished ones are not removed, and all of them are
     * cleared together in onCleared.
     */
    private val disposables = CompositeDisposable()

    override fun getItems(): LiveData<Any> = statusLiveData

    override fun getSelected(): LiveData<ListItemState> = selectedLiveData

    override fun toggleItem(j: Long) {
        val loading = CacheContactTeamLoadingStarted(this)
        val onResponse = CacheContactTeamResponseHandler(this, j)
        val onError = CacheContactTeamErrorHandler(this, j)
        // Handlers run on the main thread because of observeOn, which lets them set LiveData
        // values. doFinally runs ClearFlagRunnable after success, error or disposal.
        disposables.add(
            getTeamMembersUseCase.executeSingle(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading(it as p9.b_2) }
                .doFinally(ClearFlagRunnable(this, 0))
                .subscribe({ onResponse(it as RingoverApiResponse.TeamMembersResponse?) }, { onError(it as Throwable) })
        )
    }

    /**
     * Same chain as toggleItem, but for one member by id. Its ClearFlagRunnable takes 1 instead of
     * 0.
     */
    fun fetchContact(contactId: Long) {
        val loading = ContactTeamLoadingStarted(this)
        val onResponse = ContactTeamResponseHandler(this)
        val onError = ContactTeamErrorHandler(this)
        disposables.add(
            getTeamMemberByIdUseCase.executeSingle(GetTeamMemberParams(contactId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loading(it as p9.b_2) }
                .doFinally(ClearFlagRunnable(this, 1))
                .subscribe({ onResponse(it as RingoverApiResponse.ContactResponse?) }, { onError(it as Throwable) })
        )
    }

    fun publishContact(contact: RingoverApiResponse.ContactResponse) {
        // concatName wins when present. Otherwise the non-null parts are joined with a space:
        // first "A" with a null last name gives "A", and both null give an empty name.
        val name = contact.concatName ?: listOfNotNull(contact.firstName, contact.lastName).joinToString(" ")
        val company = contact.company
        // A null or blank company gives no subtitle, and company "Blue" gives "@ Blue".
        val subtitle = if (!company.isNullOrBlank()) "@ $company" else null
        // picture falls back to profilePicture, and if both are null, null is passed.
        selectedLiveData.value = ListItemState(name, subtitle, contact.picture ?: contact.profilePicture)
    }

    override fun onCleared() {
        // Disposes every running lookup, so no handler fires after the view model is cleared.
        disposables.clear()
    }
}
