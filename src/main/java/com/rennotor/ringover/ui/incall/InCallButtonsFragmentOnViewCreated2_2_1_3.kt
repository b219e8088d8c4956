/*
 * Stateless singleton click callback; invoking it with any view performs no action.
 */
package com.rennotor.ringover.ui.incall

import android.view.View
import kotlin.jvm.internal.Lambda

internal object InCallButtonsFragmentOnViewCreated2_2_1_3 : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(p1: View) {
    }
}
