/*
 * Returns the sheet's brands, or an empty list while brands is null, so the caller always gets a
 * non-null list.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import kotlin.jvm.internal.Lambda

internal class ChooseFromBrandBottomSheetOnViewCreated4Lambda1(
    private val sheet: ChooseFromBrandBottomSheet
) : Lambda<Any?>(0),
    () -> Any? {
    override fun invoke(): Any? {
        return sheet.brands ?: emptyList<Any>()
    }
}
