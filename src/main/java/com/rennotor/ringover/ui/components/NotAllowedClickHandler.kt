/*
 * On a click, casts the fragment's view model to AccountViewModel3 and calls its onChildBack; the
 * cast throws if the view model is of any other type.
 */
package com.rennotor.ringover.ui.components

import android.view.View
import com.rennotor.ringover.ui.account.AccountViewModel3

internal class NotAllowedClickHandler(private val fragment: NotAllowedFragment) :
    Function1<View, Unit> {
    override fun invoke(view: View) {
        (fragment.viewModel.value as AccountViewModel3).onChildBack()
    }
}
