/*
 * Applies a new list of call-log stars to the dialog's five check views, pairing each view with
 * its star value and letting updateStarAlpha decide from the list how that view looks.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse.CallLogStar

class ChooseStarsListObserver(private val dialog: ChooseStarsDialog) : (Any?) -> Any? {
    override operator fun invoke(s: Any?) : Any? {
        // Only the List type is checked at run time; element types are not, and a non-list
        // argument throws here.
        val list = s as List<CallLogStar>
        dialog.updateStarAlpha(list, dialog.binding.checkStar1, CallLogStar.Star1)
		dialog.updateStarAlpha(list, dialog.binding.checkStar2, CallLogStar.Star2)
		dialog.updateStarAlpha(list, dialog.binding.checkStar3, CallLogStar.Star3)
		dialog.updateStarAlpha(list, dialog.binding.checkWarning, CallLogStar.Warning)
		dialog.updateStarAlpha(list, dialog.binding.checkCheck, CallLogStar.Check)
		return Unit
    }
}
