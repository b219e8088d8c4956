/*
 * Click handler for the contact entry: casts the header source to InCallHeaderViewModel and, when
 * it holds a call, passes that call to onContactClick, if set.
 */
package com.rennotor.ringover.ui.incall.components

import android.view.View
import app.logging.Loggers

internal class ClickContactLambda(private val vm: InCallHeaderSource) : (View) -> Unit {
    override fun invoke(p1: View) {
        val headerVm = vm as InCallHeaderViewModel
        Loggers.multiLogger.debug("clickOnContact => InCallHeaderVMImpl")
        val ringoverCall = headerVm.ringoverCall
        if (ringoverCall != null) {
            headerVm.onContactClick?.invoke(ringoverCall)
        }
    }
}
