package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class CountryItemMapper(private val fragment: OutputNumberFilterCountryFragment) : Lambda<CountryItem>(1),
    (String) -> CountryItem {
    /**
     * Converts each string to a CountryItem through the fragment's toCountryItem.
     */
    override fun invoke(p1: String) = p1.let(fragment::toCountryItem)
}
