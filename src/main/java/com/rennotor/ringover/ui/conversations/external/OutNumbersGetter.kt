/*
 * Returns the sheet's outNumbers list, reading it again on every call.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.ringover.business.OutputNumber

class OutNumbersGetter(private val sheet: OutboundNumberBottomSheet) : Function0<List<OutputNumber>> {
    override fun invoke(): List<OutputNumber> {
        return sheet.outNumbers
    }
}
