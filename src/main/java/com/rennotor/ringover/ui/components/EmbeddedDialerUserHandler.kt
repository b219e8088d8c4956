/*
 * When a user response arrives, swaps the phone number formatter on the fragment's number field
 * for a new one. The new formatter is built from the me view model's current language, or from an
 * empty string when that is null.
 */
package com.rennotor.ringover.ui.components

import com.rennotor.appcore.network.RingoverApiResponse

internal class EmbeddedDialerUserHandler(
    private val fragment: EmbeddedDialerFragment
) : Function1<RingoverApiResponse.UserResponse, Unit> {
    override fun invoke(
        user: RingoverApiResponse.UserResponse
    ) {
        // replace the previous formatter so the new user's country is used
        fragment.numberWatcher?.let {
            fragment.binding.numberInput.removeTextChangedListener(it)
        }
        // The new watcher is stored on the fragment before it is added, so the next call can find
        // it and remove it.
        fragment.numberWatcher = PhoneNumberTextWatcher(
            fragment.meViewModel.value.currentLanguage ?: ""
        )
        fragment.binding.numberInput.addTextChangedListener(fragment.numberWatcher!!)
    }
}
