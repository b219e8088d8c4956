/*
 * Click handler that passes the tapped view and the awake option to the dialog's shared
 * onRingtoneClicked handler.
 */
package com.rennotor.ringover.ui.account.settings.incomingcalls

import android.view.View

class ChooseRingtoneDialogOnViewCreated3(
    private val dialog: ChooseRingtoneDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        ChooseRingtoneDialog.onRingtoneClicked(dialog, view, RingtoneOption.awake)
    }
}
