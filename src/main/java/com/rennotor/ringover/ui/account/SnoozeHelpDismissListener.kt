/*
 * A view callback that dismisses the given SnoozeHelpDialog, ignoring the view it receives.
 */
package com.rennotor.ringover.ui.account

import android.view.View

class SnoozeHelpDismissListener(private val fragment: SnoozeHelpDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.dismiss()
    }
}
