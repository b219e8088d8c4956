package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class CountryItemSortMapper(private val fragment: OutputNumberFilterCountryFragment) :
    Lambda<CountryItem>(1), (String) -> CountryItem {
    /**
     * Same string-to-CountryItem conversion as CountryItemMapper, through the fragment's
     * toCountryItem.
     */
    override fun invoke(p1: String) = p1.let(fragment::toCountryItem)
}
