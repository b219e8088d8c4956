/*
 * Turns a view click into a call to reset on the fragment's view model.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

class ResetButtonClickAction(private val fragment: OutputNumberFragment) : (View) -> Unit {

    override fun invoke(unused: View) {
        fragment.getViewModel().reset()
    }
}
