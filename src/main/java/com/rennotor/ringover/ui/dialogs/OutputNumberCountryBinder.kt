/*
 * Binds one CountryResult to a country row by finding its flag and name child views, showing the
 * flag image, setting the name text and attaching a click handler that sends the country's flag to
 * the view model. If either child view is missing, it throws a NullPointerException instead.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.rennotor.ringover.R
import kotlin.jvm.internal.Lambda

internal class OutputNumberCountryBinder(private val fragment: OutputNumberFilterCountryFragment) :
    Lambda<Unit>(2), (View, CountryResult) -> Unit {

    override fun invoke(view: View, data: CountryResult) {
        // viewId holds the ID of the child being looked up, so the exception names whichever view
        // was missing first: the flag if both are absent, otherwise the name.
        var viewId = R.id.output_number_country_flag
        val iconView = e6.b_2.i(R.id.output_number_country_flag, view) as AppCompatImageView?
        if (iconView != null) {
            viewId = R.id.output_number_country_name
            val titleView: TextView? = e6.b_2.i(R.id.output_number_country_name, view) as AppCompatTextView?
            if (titleView != null) {
                // The item's root view is expected to be a LinearLayout
                view as LinearLayout
                // A null flag skips the image loader and shows the bundled world drawable instead.
                data.flag?.let { com.bumptech.glide.e_2.m(iconView, e7.a0_2.t(it), android.view.c_2.e(15)) }
                    ?: iconView.setImageResource(R.drawable.flag_world)
                titleView.text = data.countryName

                android.view.c_2.l(view, OutputNumberCountryClickHandler(fragment, data))
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }
}
