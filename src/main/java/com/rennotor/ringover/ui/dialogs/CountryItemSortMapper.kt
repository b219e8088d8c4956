/*
 * Maps a country string to a CountryResult for sorting by delegating to
 * OutputNumberFilterCountryFragment.toCountryItem with the captured fragment.
 */
package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class CountryItemSortMapper(private val fragment: OutputNumberFilterCountryFragment) :
    Lambda<CountryResult>(1), (String) -> CountryResult {
    override fun invoke(p1: String) = OutputNumberFilterCountryFragment.toCountryItem(fragment, p1)
}
