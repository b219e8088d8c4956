/*
 * Fills one row of the outbound number list in OutboundNumberBottomSheet. It highlights the
 * selected number, picks a flag or privacy icon, shows the number, and for Standard numbers shows
 * the label on a background tinted with the number's color. A tap sets that number as the
 * activity's from-number unless it is already selected, then closes the sheet.
 */
package com.rennotor.ringover.ui.conversations.external

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.View

import compat.DrawableResolver
import common.CoroutineUtils
import app.logging.Loggers
import app.support.ChannelInternalNumberItemBinding

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.OutputNumber

class NumberItemBinder(val sheet: OutboundNumberBottomSheet) : Function2<View, OutputNumber, Unit> {
    override fun invoke(view: View, number: OutputNumber) {
        with(ChannelInternalNumberItemBinding.bind(view)) {
            android.view.c_2.h(outputNumberStandard)
            // Unselected rows get a null background, so a reused view does not keep an earlier
            // highlight.
            view.background = if (number.selected) DrawableResolver.getDrawable(sheet.requireContext(), R.color.selected) else null

            // If there is no iconUrl, a number with an id shows flag_world and one without an id
            // shows ic_privacy.
            number.iconUrl?.let { iconUrl ->
                com.bumptech.glide.e_2.l(
                    outputNumberCountry,
                    CoroutineUtils.flagUrl(iconUrl),
                    R.drawable.flag_world
                )
            } ?: outputNumberCountry.setImageResource(
                if (number.id != null) R.drawable.flag_world else R.drawable.ic_privacy
            )

            outputNumberText.text = number.number

            if (number.type == RingoverApiResponse.PhoneNumberResponse.PhoneNumberType.Standard) {
                number.color?.let { color ->
                    val colorInt = Color.parseColor(color)
                    // mutate() keeps the tint from changing other views that share the same
                    // drawable state. Drawable types not listed here are left untinted.
                    when (val background = outputNumberStandard.background?.mutate()) {
                        is ShapeDrawable -> background.paint.color = colorInt
                        is GradientDrawable -> background.setColor(colorInt)
                        is ColorDrawable -> background.color = colorInt
                    }
                }
                outputNumberStandard.text = number.label
                android.view.c_2.p(outputNumberStandard)
            }

            android.view.c_2.l(view) {
                val id = number.id
                Loggers.multiLogger.log("clickOnNumber => id: $id")
                // Looks up the number by id in sheet.outNumbers. When no entry matches, the result
                // is null, which is not true, so the from-number is still set. A null
                // number.number skips this step.
                if (sheet.outNumbers.firstOrNull { it.id == id }?.selected != true) number.number?.let { fromNumber ->
                    sheet.viewModel?.let { listener ->
                        Loggers.multiLogger.log("ChooseFromNumberBottomSheet => onChooseFromNumber: $fromNumber")
                        listener.activity.viewModel.setFromNumber(fromNumber)
                    }
                }
                // Runs on every tap, whether or not a from-number was set.
                sheet.dismiss()
            }
        }
    }
}
