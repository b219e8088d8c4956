/*
 * Extracts the flag from an OutputNumberItemViewObject and returns it as a nullable String.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemViewObject
import kotlin.jvm.internal.Lambda

internal object OutputNumberFlagSelector : Lambda<String?>(1), (OutputNumberItemViewObject) -> String? {
    override fun invoke(p1: OutputNumberItemViewObject) = p1.flag
}
