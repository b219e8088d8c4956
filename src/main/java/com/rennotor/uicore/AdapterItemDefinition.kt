package com.rennotor.uicore

import android.view.View

/**
 * One kind of row of a [BindableAdapter]: its layout, the current items (read on every count and
 * bind) and the function that binds one item to a view inflated from the layout.
 */
open class AdapterItemDefinition<T>(
    val layoutId: Int,
    val items: () -> List<T>,
    val bind: View.(T) -> Unit
)
