/*
 * Handles a click on the validate button: when a brand is selected, it passes that brand's id to
 * the host activity's view model and closes the sheet. With no selection it only logs.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.view.View
import app.logging.Loggers
import kotlin.jvm.internal.Lambda

internal class ChooseFromBrandBottomSheetOnViewCreated1(
    private val sheet: ChooseFromBrandBottomSheet
) : Lambda<Unit>(1),
    (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit {
        p1 as View
        Loggers.instance.debug("clickOnValidate => id: ${sheet.selectedBrandId}")
        val selectedId = sheet.selectedBrandId
        if (selectedId != null) {
            // toLong turns the stored id into the Long value handed to setFromBrand.
            val id = selectedId.toLong()
            val listener = sheet.host
            if (listener != null) {
                listener.activity.viewModel.setFromBrand(id)
            }
            // The sheet is dismissed even when no host is attached, so the selection never reaches
            // a view model in that case.
            sheet.dismiss()
        }
        return Unit
    }
}
