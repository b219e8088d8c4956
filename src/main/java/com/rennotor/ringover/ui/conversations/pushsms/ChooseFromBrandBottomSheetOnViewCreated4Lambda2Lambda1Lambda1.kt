/*
 * Runs when a brand row is clicked. It stores the row's brand id as the sheet's selection, enables
 * the validate button, and redraws the whole list so the highlight moves to the new row.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse
import com.google.android.material.button.MaterialButton
import kotlin.jvm.internal.Lambda

internal class ChooseFromBrandBottomSheetOnViewCreated4Lambda2Lambda1Lambda1(
    private val sheet: ChooseFromBrandBottomSheet,
    private val response: RingoverApiResponse.BrandResponse
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as View
        val id = response.id
        Loggers.instance.debug("onSelectBrand => id: $id")
        sheet.selectedBrandId = id
        (sheet.binding.validateButton as MaterialButton).isEnabled = true
        // Redraw the list so the new selection gets its highlight
        val adapter = (sheet.binding.recycler as RecyclerView).adapter
        // With no adapter attached, the selection and button state still change, but no row is
        // redrawn.
        if (adapter != null) {
            adapter.notifyDataSetChanged()
        }
        return Unit
    }
}
