/*
 * Binds one brand row. Given the row view and a BrandResponse, it puts the brand name in the title
 * and builds a rounded background whose stroke colour marks the currently selected brand. It then
 * attaches a click handler that selects this row's brand. The selection is read from
 * sheet.selectedBrandId when the row is bound, so a row's highlight changes only when the list is
 * redrawn. A row missing its container or title view fails with a NullPointerException that names
 * the missing resource.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.support.SearchBarBinding
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import compat.ContextColorResolver
import kotlin.jvm.internal.Lambda
import views.ViewBindings as ChildViewFinder

internal class ChooseFromBrandBottomSheetOnViewCreated4Lambda2(
    private val sheet: ChooseFromBrandBottomSheet
) : Lambda<Any?>(2),
    (Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        val view = p1 as View
        val response = p2 as RingoverApiResponse.BrandResponse
        // missingId is updated before each lookup, so the error below names the lookup that
        // returned null.
        var missingId = R.id.container
        val container = ChildViewFinder.find(R.id.container, view) as LinearLayout?
        if (container != null) {
            missingId = R.id.title
            val title = ChildViewFinder.find(R.id.title, view) as AppCompatTextView?
            if (title != null) {
                val itemBinding = SearchBarBinding(view as LinearLayout, container, title, 24)
                (itemBinding.title as AppCompatTextView).text = response.name
                val drawable = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0.0f)
                val context = view.context
                // The fill uses the same colour as the unselected stroke, so unselected rows show
                // no visible border and only the primary-coloured stroke stands out.
                drawable.fillColor = (ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.backgroundColorCinq)))
                val selectedId = sheet.selectedBrandId
                val brandId = response.id
                val strokeWidth: Float
                val strokeColor: Int
                // The selected brand gets a primary-coloured stroke
                if (selectedId == null || selectedId != brandId) {
                    strokeWidth = android.view.c_2.g(1)
                    strokeColor = ContextColorResolver.getColor(view.context, R.color.backgroundColorCinq)
                } else {
                    strokeWidth = android.view.c_2.g(1)
                    strokeColor = ContextColorResolver.getColor(view.context, R.color.primary)
                }
                drawable.setStroke(strokeWidth, strokeColor)
                drawable.shapeAppearanceModel = ShapeAppearanceModel.builder()
                    .setAllCorners(CornerFamily.ROUNDED, android.view.c_2.g(10)).build()
                (itemBinding.container as LinearLayout).background = drawable
                @Suppress("UNCHECKED_CAST")
                android.view.c_2.l(view, ChooseFromBrandBottomSheetOnViewCreated4Lambda2Lambda1Lambda1(sheet, response) as (View) -> Unit)
                return Unit
            }
        }
        // This is reached only when a lookup failed. For example, if the container is found but
        // the title is missing, missingId is already R.id.title and the message names the title
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
