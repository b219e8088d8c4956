/*
 * Subscription callback that marks the view model as loading by setting its loading LiveData to
 * true, ignoring the emitted value.
 */
package com.rennotor.ringover.ui.contacts

internal class PhoneContactsViewModelImplGetPhoneContacts1(
    private val viewModel: PhoneContactsViewModelImpl
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (viewModel.loading as androidx.lifecycle.MutableLiveData<Boolean>).value = true
    }
}
