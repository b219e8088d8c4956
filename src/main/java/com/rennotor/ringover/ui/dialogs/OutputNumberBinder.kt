/*
 * Fills one row view from an OutputNumber. The row is disabled when the dialog commits on dismiss,
 * and the flag image is loaded from the item's iconUrl or replaced by a tinted privacy icon.
 * Standard numbers also get their label with a background painted in the item's color, and each
 * bind installs a click listener carrying the item.
 */
package com.rennotor.ringover.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.view.c_2

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.OutputNumber

import android.support.v4.media.o_2
import com.bumptech.glide.e_2
import compat.ContextColorResolver
import common.CoroutineUtils.flagImage as iconCanon

class OutputNumberBinder(private val dialog: ChooseMyNumbersDialog) : (Any?, Any?) -> Any? {
    override operator fun invoke(itemView: Any?, item: Any?) : Any? {
        val view = itemView as View
        val outputNumber = item as OutputNumber
        val binding = o_2.a(view)
        c_2.h(binding.i as AppCompatTextView)
        // Rows accept clicks only while commitOnDismiss is false; the same flag goes to c_2.n with
        // view d, and the item's selected flag goes to c_2.n with view f.
        binding.c().isEnabled = dialog.commitOnDismiss.not()
        c_2.n(binding.f as AppCompatImageView, outputNumber.selected)
        c_2.n(binding.d as View, dialog.commitOnDismiss)
        val iconUrl = outputNumber.iconUrl
        // Clearing the filter matters because the else branch tints this same image view, so a
        // view first bound without an iconUrl would otherwise keep that tint on a later flag.
        // flag_world is passed to e_2.l together with the converted URL.
        if (iconUrl != null) {
            (binding.g as AppCompatImageView).clearColorFilter()
            e_2.l(binding.g as AppCompatImageView, iconCanon(iconUrl), R.drawable.flag_world)
        } else {
            (binding.g as AppCompatImageView).setImageResource(R.drawable.ic_privacy)
            (binding.g as AppCompatImageView).setColorFilter(ContextColorResolver.getColor(view.context, R.color.textColorQuad))
        }
        (binding.h as AppCompatTextView).text = outputNumber.number
        // Only Standard numbers set the label view here. A null color skips painting, an
        // unparsable color string makes Color.parseColor throw IllegalArgumentException, and
        // mutate() keeps the change off drawable state shared with other views. Other background
        // drawable types, or none, are left as they were.
        if (outputNumber.type == PhoneNumberResponse.PhoneNumberType.Standard) {
            outputNumber.color?.let { color ->
                val bright = Color.parseColor(color)
                when (val background = (binding.i as AppCompatTextView).background?.mutate()) {
                    is ShapeDrawable -> background.paint.color = bright
                    is GradientDrawable -> background.setColor(bright)
                    is ColorDrawable -> background.color = bright
                }
            }
            (binding.i as AppCompatTextView).text = outputNumber.label
            c_2.p(binding.i as AppCompatTextView)
        }
        // setOnClickListener replaces any listener from a previous bind, so a click always refers
        // to the item bound last.
        view.setOnClickListener(ClickListener(dialog, outputNumber, 0))
		return Unit
    }
}
