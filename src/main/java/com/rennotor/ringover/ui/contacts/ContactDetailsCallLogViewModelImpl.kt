/*
 * Runs the contact's call-log query on the io scheduler and hands each stage to a handler that
 * holds this view model: GetContactCallLogResultHandler at subscribe, CallLogsLoadedHandler (with
 * the user) on success, CallLogsErrorHandler on failure, and CompletionAction when the query ends.
 * The filter methods rebuild the shown list from allCallLogs without a new request.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.d0_2
import com.rennotor.appcore.business.calllogs.CallLogQueryParams
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.settings.account.CompletionAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads a contact's call logs (GET log-book with the contact's id), keeps those the user answered
 * in allCallLogs and shows the ones that pass the chosen filter.
 */
class ContactDetailsCallLogViewModelImpl(
    val context: Context,
    private val getCallLogQueryUseCase: GetCallLogQueryUseCase,
) : ContactDetailsCallLogViewModelInterface() {

    var contactId: Long? = null
    private var meViewModel: MeViewModel? = null

    /** Every loaded call log of the contact that the user answered, whatever the filter. */
    val allCallLogs = ArrayList<CallLogItemState>()
    val filterLiveData = d0_2<ContactsState>()
    @JvmField
    val callLogsLiveData = d0_2<Boolean>()
    val errorLiveData = d0_2<ContactsAction>()
    private val disposables = CompositeDisposable()

    /**
     * The exposed names differ from the field names: loadingState is the filtered list, loading is
     * the busy flag, and actions is the action stream.
     */
    override val loadingState: LiveData<ContactsState> get() = filterLiveData
    override val loading: LiveData<Boolean> get() = callLogsLiveData
    override val actions: LiveData<ContactsAction> get() = errorLiveData

    override fun initialize(contactId: Long, meViewModel: MeViewModel) {
        // contactId starts as null, so the first call always proceeds; the same id again returns
        // before meViewModel is replaced.
        if (this.contactId == contactId) return
        this.contactId = contactId
        this.meViewModel = meViewModel
        refresh()
    }

    override fun refresh() {
        // If there is no contact yet, no request is made.
        val id = contactId ?: return
        // The calls are kept only once the user is known: the list holds the calls they answered.
        val me = meViewModel?.eventsLiveData?.value as? RingoverApiResponse.UserResponse ?: return
        disposables.add(
            getCallLogQueryUseCase.executeSingle(CallLogQueryParams(hashMapOf<String, Any>("contact_id" to id)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(GetContactCallLogResultHandler(this)::invoke)
                .doAfterTerminate(CompletionAction(this, 6))
                .subscribe(CallLogsLoadedHandler(this, me)::invoke, CallLogsErrorHandler(this)::invoke)
        )
    }

    override fun addContact() = show(FilterView.Missed)

    override fun onSearchClosed() = show(FilterView.Voicemail)

    private fun show(filter: FilterView) {
        // Example: a Missed call, a VoicemailReceived call and a third call with isVoicemailDrop
        // true give one row for Missed, two for Voicemail and all three for All.
        val shown = allCallLogs.filter {
            when (filter) {
                FilterView.All -> true
                FilterView.Missed -> it.status == RingoverApiResponse.CallLogResponse.CallLogStatus.Missed
                FilterView.Voicemail -> it.isVoicemailDrop ||
                    it.status == RingoverApiResponse.CallLogResponse.CallLogStatus.VoicemailReceived
            }
        }
        // The list is sent together with the filter that built it.
        filterLiveData.i(ContactsState(shown, filter))
    }

    override fun onCleared() {
        // clear disposes a running query, so none of its handlers run after the view model is
        // gone.
        disposables.clear()
    }
}
