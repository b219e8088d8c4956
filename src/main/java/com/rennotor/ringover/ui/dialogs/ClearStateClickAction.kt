/*
 * Turns a view click into a call to clearState on the fragment's view model.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View

class ClearStateClickAction(private val fragment: OutputNumberFragment) : (View) -> Unit {

    override fun invoke(unused: View) {
        fragment.getViewModel().clearState()
    }
}
