/*
 * Selects an OutputNumber's iconUrl and returns it as a nullable String.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.business.OutputNumber
import kotlin.jvm.internal.Lambda

internal object OutputNumberIconSelector : Lambda<String?>(1), (OutputNumber) -> String? {
    override fun invoke(p1: OutputNumber) = p1.iconUrl
}
