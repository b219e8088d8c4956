package com.rennotor.ringover.ui.conversations.omnichannel.email

import android.view.View
import android.view.onClick
import com.rennotor.appcore.network.RingoverApiResponse.UserEmailAccountResponse
import com.google.android.material.button.MaterialButton

/**
 * Item binder function.
 */
internal class OnViewCreatedItemBinder(
    private val dialog: ChooseUserEmailAccountBottomSheetDialog
) : (View, UserEmailAccountResponse) -> Unit {

    /**
     * Binder call.
     *
     * @param param1 The item view.
     * @param param2 The email account item.
     */
    override fun invoke(param1: View, param2: UserEmailAccountResponse) {
        // The cast throws ClassCastException if the item layout is not a MaterialButton, so the
        // layout must keep that root view type.
        with (param1 as MaterialButton) {
            text = param2.accountMailAddress
            // A single-click listener is used so that rapid repeated taps do not select the
            // account twice.
            onClick(OnViewCreatedClickListener(dialog, param2))
        }
    }
}
