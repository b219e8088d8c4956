/*
 * Acts as a predicate that accepts only OutputNumberItemViewObject instances. Any other value,
 * including null, yields false.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemViewObject
import kotlin.jvm.internal.Lambda

object OutputNumberItemFilter : Lambda<Boolean>(1), (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return p1 is OutputNumberItemViewObject
    }
}
