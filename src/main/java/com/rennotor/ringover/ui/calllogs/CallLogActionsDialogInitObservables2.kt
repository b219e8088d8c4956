/*
 * Reacts to one-shot CallLogAction events for the actions dialog. ShowMessage opens an alert.
 * Every other event closes the dialog, and for some of them the dialog's optional callback is
 * called first. With no callback set, the dialog still closes, but nothing is shared, deleted or
 * reported.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.appcompat.app.AlertDialog.Builder as MessageDialogBuilder
import com.rennotor.ringover.R
import kotlin.jvm.internal.Lambda

internal class CallLogActionsDialogInitObservables2(private val dialog :CallLogActionsDialog) : Lambda<Unit>(1), (CallLogAction) -> Unit {
    override fun invoke(param: CallLogAction) {
        when (param) {
            is ShowMessage -> with(MessageDialogBuilder(dialog.requireContext())) {
                setMessage(param.message)
                setPositiveButton(R.string.ok, null)

                show()
            }
            is OnFinishEvent -> dialog.dismiss()

            is ShareAction -> {
                dialog.callback?.shareCallLog()
                dialog.dismiss()
            }

            is OnBlockEvent -> {
                dialog.callback?.showMessage(dialog.getString(R.string.calllogs_block_number_successfull))
                dialog.dismiss()
            }

            is OnNumberAlreadyBlockEvent -> {
                dialog.callback?.showMessage(dialog.getString(R.string.calllogs_already_block_number))
                dialog.dismiss()
            }

            is OnDeleteEvent -> {
                // The delete is forwarded before the success message and the dismiss.
                dialog.callback?.deleteCallLog()
                dialog.callback?.showMessage(dialog.getString(R.string.calllogs_delete_call_log_successfull))
                dialog.dismiss()
            }
        }
    }
}
