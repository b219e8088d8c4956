/*
 * Binds a regular output-number row from an OutputNumberItemViewObject. It first finds seven child
 * views by id and stops with an exception naming the first one missing. It then sets visibility
 * from isSelected, the colour and the number type, loads the country flag, applies the colour and
 * fills the title and label. Views are bound again on every call, and no state is kept between
 * calls.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects

import android.support.v4.media.o_2
import android.view.View
import android.view.c_2
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.toColorInt
import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType
import com.rennotor.ringover.R
import com.bumptech.glide.e_2
import common.CoroutineUtils.flagUrl
import views.ViewBindings as ViewFinder

object OutputNumberItemDef : ((View, OutputNumberItemViewObject) -> Unit) {
    override fun invoke(view: View, data: OutputNumberItemViewObject) {
        // Binds the item layout; every child view is required
        val binding = run {
            // id is reassigned before each lookup so that, when a lookup returns null, the
            // exception below names exactly that view; lookups run in a fixed order and stop at
            // the first missing one.
            var id = R.id.output_number_country
            val outputNumberCountry = ViewFinder.findChildViewById(id, view) as AppCompatImageView?
            if (outputNumberCountry != null) {
                id = R.id.output_number_icon_selected
                val outputNumberIconSelected = ViewFinder.findChildViewById(id, view) as AppCompatImageButton?
                if (outputNumberIconSelected != null) {
                    id = R.id.output_number_libelle
                    val outputNumberLibelle = ViewFinder.findChildViewById(id, view) as AppCompatTextView?
                    if (outputNumberLibelle != null) {
                        id = R.id.output_number_title
                        val outputNumberTitle = ViewFinder.findChildViewById(id, view) as AppCompatTextView?
                        if (outputNumberTitle != null) {
                            id = R.id.output_number_type_icon
                            val outputNumberTypeIcon = ViewFinder.findChildViewById(id, view) as AppCompatImageButton?
                            if (outputNumberTypeIcon != null) {
                                id = R.id.sep
                                val sep: View? = ViewFinder.findChildViewById(id, view)
                                if (sep != null) {
                                    id = R.id.sep_container
                                    val sepContainer = ViewFinder.findChildViewById(id, view) as FrameLayout?
                                    if (sepContainer != null) {
                                        // Reached only when all seven lookups succeed; the root
                                        // view is cast to LinearLayout, so a layout with a
                                        // different root type fails here with ClassCastException.
                                        return@run o_2(
                                            view as LinearLayout, outputNumberCountry, outputNumberIconSelected,
                                            outputNumberLibelle, outputNumberTitle, outputNumberTypeIcon, sep,
                                            sepContainer, 5
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Falling out of the nested checks means a view was missing, and id still holds its
            // id; for example, if only the title lookup returned null, the message names
            // output_number_title.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // For a selected item this call gets false and the next gets true, whatever color holds;
        // an unselected item with color "#00AA00" gets true here and false next.
        c_2.n(binding.i as FrameLayout, data.color != null && !data.isSelected)
        c_2.n(binding.d as AppCompatImageButton, data.isSelected)
        // Any type other than Mobile, Fixe and Phone maps to null, which passes false below and
        // skips setImageResource.
        val icon = when (data.phoneNumberType) {
            PhoneNumberType.Mobile -> R.drawable.ic_mobile
            PhoneNumberType.Fixe -> R.drawable.ic_fix
            PhoneNumberType.Phone -> R.drawable.ic_call
            else -> null
        }
        c_2.n(binding.g as AppCompatImageButton, icon != null && !data.isSelected)
        icon?.let {
            (binding.g as AppCompatImageButton).setImageResource(icon)
        }
        // A null flag skips the load, leaving whatever image the view already had.
        data.flag?.let {
            e_2.m(binding.c as AppCompatImageView, flagUrl(it), c_2.e(15))
        }
        // Parsed as in the header row, so a malformed string throws; a null color leaves the
        // previous background colour in place.
        data.color?.let {
            (binding.h as View).setBackgroundColor(it.toColorInt())
        }
        (binding.f as AppCompatTextView).text = data.title
        // orEmpty() makes a null libelle count as empty, so null and "" both pass false here,
        // while the text is still assigned next.
        c_2.n(binding.e as AppCompatTextView, data.libelle.orEmpty().isNotEmpty())
        (binding.e as AppCompatTextView).text = data.libelle
        c_2.l(view) {
            data.onClickItem?.invoke()
        }
    }
}
