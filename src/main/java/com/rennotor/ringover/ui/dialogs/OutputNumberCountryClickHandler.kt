/*
 * Handles a tap on a country row by passing that row's flag, which may be null, to setNumber on
 * the fragment's view model.
 */
package com.rennotor.ringover.ui.dialogs

import android.view.View
import kotlin.jvm.internal.Lambda

internal class OutputNumberCountryClickHandler(private val fragment: OutputNumberFilterCountryFragment, private val data: CountryResult) :
    Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.viewModel.value.setNumber(data.flag)
    }
}
