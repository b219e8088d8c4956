/*
 * Keeps the form's four strings, fills them from a loaded contact, and on save sends them as one
 * contact body: an add when contactId is null, a modify when it is set. Requests run on the io
 * scheduler and report on the main thread into savedState or errorState.
 */
package com.rennotor.ringover.ui.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.logging.Loggers
import com.rennotor.appcore.business.contacts.AddExternalContactUseCase
import com.rennotor.appcore.business.contacts.ContactParams
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactParams
import com.rennotor.appcore.business.contacts.ModifyExternalContactParams
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The add/edit contact form: a new contact is posted under "contacts", a loaded one (contactId set)
 * is modified in place. savedState gets the contact's id once the server has it.
 */
class NewAddEditContactViewModelImpl(
    private val addExternalContactUseCase: AddExternalContactUseCase,
    private val modifyExternalContactUseCase: ModifyExternalContactUseCase,
    private val getExternalContactByIdUseCase: GetExternalContactByIdUseCase,
) : ViewModel() {
    val contactState = MutableLiveData<RingoverApiResponse.ContactResponse>()
    val savedState = MutableLiveData<Long>()
    val errorState = MutableLiveData<Throwable>()

    var contactId: Long? = null
    private var firstName = ""
    private var lastName = ""
    private var company = ""
    private var number = ""
    private val disposables = CompositeDisposable()

    fun loadContact(id: Long) {
        contactId = id
        // contactId is set before the load ends, so a save made during loading already takes the
        // modify branch.
        disposables.add((getExternalContactByIdUseCase.createSingle(GetExternalContactParams(id)) as Single<RingoverApiResponse.ContactResponse>)
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ contact ->
                firstName = contact.firstName ?: ""
                lastName = contact.lastName ?: ""
                company = contact.company ?: ""
                // Only the first number's E.164 form is kept; if there is none, number stays empty
                // and save stays blocked.
                number = contact.phoneNumbers.firstOrNull()?.format?.e164 ?: ""
                // Posted after the fields are stored, so the activity's setText calls send back
                // the same values.
                contactState.value = contact
            }, { errorState.value = it }))
    }

    fun setFirstName(value: String) { firstName = value }

    fun setLastName(value: String) { lastName = value }

    fun setCompany(value: String) { company = value }

    fun setNumber(value: String) { number = value }

    /** A contact needs a name or a company and a number; otherwise nothing is sent. */
    fun isInputFilled(): Boolean =
        (firstName.isNotEmpty() || lastName.isNotEmpty() || company.isNotEmpty()) && number.isNotEmpty()

    fun onButtonClicked() {
        // Example: empty names, company Acme and number 0123 pass. The same input with an empty
        // number fails, and so does a number with all three name fields empty; in both failing
        // cases nothing is sent.
        if (!isInputFilled()) return
        // Empty strings are sent as well, and the body always holds exactly one number, typed
        // Mobile.
        val contact = hashMapOf<String, Any>(
            "firstname" to firstName,
            "lastname" to lastName,
            "company" to company,
            "numbers" to listOf(mapOf(
                "number" to number,
                "type" to RingoverApiResponse.PhoneNumberResponse.addContactPhoneNumberTypeString(
                    RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Mobile)
            ))
        )
        val id = contactId
        Loggers.multiLogger.debug("onButtonClicked => contactId: $id")
        // Both branches give a Single<Long>, so one subscriber posts the id: the add result for a
        // new contact, or the known id through toSingleDefault for an edit.
        val request: Single<Long> = if (id == null) {
            // The use case answers with the new contact's id.
            (addExternalContactUseCase.createSingle(ContactParams(hashMapOf("contacts" to listOf(contact)))) as Single<*>)
                .map { it as Long }
        } else {
            (modifyExternalContactUseCase.createCompletable(ModifyExternalContactParams(id, contact)) as Completable)
                .toSingleDefault(id)
        }
        // observeOn keeps the LiveData setters on the main thread, and subscribeOn moves the
        // request to io wherever it sits in the chain. A failed cast in map also ends in
        // errorState.
        disposables.add(request.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ savedState.value = it }, { errorState.value = it }))
    }

    override fun onCleared() {
        // clear drops a pending request, so no result is set after the view model is gone.
        disposables.clear()
    }
}
