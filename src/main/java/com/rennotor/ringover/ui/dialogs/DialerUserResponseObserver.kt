/*
 * When a user response arrives, rebuilds the number field's formatting watcher using the current
 * user's language.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.business.MeViewModel

import com.rennotor.appcore.network.RingoverApiResponse

internal class DialerUserResponseObserver(private val owner: DialerBottomSheetDialog) : Function1<RingoverApiResponse.UserResponse, Unit> {
    override fun invoke(it: RingoverApiResponse.UserResponse)
    {
        // The old watcher is removed first, so repeated responses don't stack several formatters
        // on the same field.
        owner.phoneNumberFormattingTextWatcher?.let { owner.binding.numberInput.removeTextChangedListener(it) }
        // A null language falls back to an empty string.
        owner.phoneNumberFormattingTextWatcher = PhoneNumberWatcher( (owner.`meViewModel$delegate`.value as MeViewModel).getCurrentLanguage() ?: "" )
        owner.binding.numberInput.addTextChangedListener( owner.phoneNumberFormattingTextWatcher )
    }
}
