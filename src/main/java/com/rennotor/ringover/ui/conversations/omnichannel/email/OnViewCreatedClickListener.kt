package com.rennotor.ringover.ui.conversations.omnichannel.email

import android.view.View
import com.rennotor.appcore.network.RingoverApiResponse.UserEmailAccountResponse

/**
 * Click listener for each account item.
 */
internal class OnViewCreatedClickListener(
    private val sheet: ChooseUserEmailAccountBottomSheetDialog,
    private val response: UserEmailAccountResponse
) : (View) -> Unit {

    /**
     * Click item call.
     *
     * @param param The view parameter.
     */
    override fun invoke(param: View) {
        // When no listener is set, nothing is selected, but the sheet is still dismissed below.
        sheet.hostActivity?.let {
            val flag = PostEmailMessageActivity.defaultFlag
            it.activity.getEmailViewModel().onFromChanged(response.uuId)
        }
        // Dismissal runs on every click, whether or not a selection was made.
        sheet.dismiss()
    }
}
