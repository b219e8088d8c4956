/*
 * Callback that sets the view model's loading LiveData to true regardless of the value it
 * receives.
 */
package com.rennotor.ringover.ui.contacts

internal class PhoneContactsViewModelImplGetPhoneContacts5(
    private val viewModel: PhoneContactsViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (viewModel.loading as androidx.lifecycle.MutableLiveData<Boolean>).value = true
    }
}
