/*
 * Forwards a row click to the item's onClick callback; a null callback does nothing.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects

import android.view.View

internal class HistoryCallItemClickHandler(
    private val data: HistoryCallItemViewObject
) : (View) -> Unit {

    override fun invoke(p1: View) {
        data.onClick?.invoke()
    }
}
