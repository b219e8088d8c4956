/*
 * Callback that writes each string it receives into the binding's duration text view.
 */
package com.rennotor.ringover.ui.incall.components

import app.binding.CallItemBinding

internal class SetDurationTextLambda(
    private val thisApply: CallItemBinding
) : (String) -> Unit {
    override fun invoke(p1: String) {
        thisApply.durationText.text = p1
    }
}
