/*
 * Supplies the captured country list, or an empty list when it is null, so callers never receive
 * null.
 */
package com.rennotor.ringover.ui.dialogs

import kotlin.jvm.internal.Lambda

internal class SortedObjectsProvider(private val sortedObjects: List<CountryResult>?) :
    Lambda<List<CountryResult>>(0), () -> List<CountryResult> {
    override fun invoke() = sortedObjects ?: emptyList()
}
