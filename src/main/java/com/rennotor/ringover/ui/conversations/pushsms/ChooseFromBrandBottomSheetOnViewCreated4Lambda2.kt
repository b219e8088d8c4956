package com.rennotor.ringover.ui.conversations.pushsms

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewHelpers
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.binding.ShapeAppearanceBuilder
import app.binding.StrokedShapeDrawable
import app.support.SearchBarBinding
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import compat.ContextColorResolver
import functions.TwoArgFunction
import kotlin.jvm.internal.Lambda
import shape.CornerShapeBuilder
import views.ViewBindings as ChildViewFinder

internal class ChooseFromBrandBottomSheetOnViewCreated4Lambda2(
    private val sheet: ChooseFromBrandBottomSheet
) : Lambda<Any>(2),
    TwoArgFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any {
        val view = p1 as View
        val response = p2 as RingoverApiResponse.BrandResponse
        // Tracks which required child was looked up last, so the thrown message names the one that
        // was missing.
        var missingId = R.id.container
        val container = ChildViewFinder.find(R.id.container, view) as LinearLayout?
        if (container != null) {
            missingId = R.id.title
            val title = ChildViewFinder.find(R.id.title, view) as AppCompatTextView?
            if (title != null) {
                // The row root must be a LinearLayout; any other view type fails the cast here.
                val itemBinding = SearchBarBinding(view as LinearLayout, container, title, 24)
                (itemBinding.title as AppCompatTextView).text = response.name
                val drawable = StrokedShapeDrawable.create(view.context, 0.0f, null)
                val context = view.context
                drawable.setFill(ColorStateList.valueOf(ContextColorResolver.getColor(context, R.color.backgroundColorCinq)))
                val selectedId = sheet.selectedBrandId
                val brandId = response.id
                val strokeWidth: Float
                val strokeColor: Int
                // The selected brand gets a primary-coloured stroke
                if (selectedId == null || selectedId != brandId) {
                    strokeWidth = ViewHelpers.dpToPx(1)
                    strokeColor = ContextColorResolver.getColor(view.context, R.color.backgroundColorCinq)
                } else {
                    strokeWidth = ViewHelpers.dpToPx(1)
                    strokeColor = ContextColorResolver.getColor(view.context, R.color.primary)
                }
                drawable.setStroke(strokeWidth, strokeColor)
                val appearanceBuilder = ShapeAppearanceBuilder()
                val corners = CornerShapeBuilder(appearanceBuilder)
                // Corners are rounded by 10 dp on the same drawable that carries the fill and the
                // stroke.
                AppUtils.applyCorners(corners, ViewHelpers.dpToPx(10), corners, drawable)
                (itemBinding.container as LinearLayout).background = drawable
                // A new click handler is set on every bind, so it always refers to the brand
                // currently in this row.
                ViewHelpers.setOnClick(view, ChooseFromBrandBottomSheetOnViewCreated4Lambda2Lambda1Lambda1(sheet, response))
                return Unit
            }
        }
        // Reached only when the container or the title child is missing from the row layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
