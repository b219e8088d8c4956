/*
 * Observer for one-off InCallEvent values that dispatches on the subtype. An info message opens an
 * error dialog with a refresh button, a participants list opens ChooseTagsDialog, and a toast
 * message goes through ToastUtils. Any other event does nothing.
 */
package com.rennotor.ringover.ui.incall

import androidx.appcompat.app.AlertDialog
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.dialogs.ChooseTagsDialog
import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentInitObservables4(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val event = o as InCallEvent
        when (event) {
            is InfoMessage -> {
                val builder = AlertDialog.Builder(owner.requireContext())
                // Back presses and outside taps do not dismiss this dialog, so the user has to act
                // on it through the button.
                builder.setCancelable(false)
                builder.setTitle(owner.requireContext().getString(R.string.main_dialog_error_title))
                builder.setMessage(event.message)
                builder.setPositiveButton(R.string.refresh, DialogActionListener(owner, 0))
                builder.show()
            }
            is ParticipantsList -> {
                val dial = ChooseTagsDialog(event.participants)
                // The listener is attached before the dialog is handed to d_2.F, so it is already
                // in place when the dialog is passed on.
                dial.listener = TagsSelectedListener(owner)
                com.bumptech.glide.d_2.F(owner.childFragmentManager, dial)
            }
            is ToastMessage -> {
                val act = MainApplication.currentActivity
                utils.ToastUtils.show(owner.requireContext(), event.message)
            }
        }
    }
}
