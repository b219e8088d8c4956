package com.rennotor.uicore

import android.view.View

/**
 * The row definition a [BaseRecyclerAdapter] is given.
 */
class ItemDelegate<T>(layoutId: Int, items: () -> List<T>, bind: View.(T) -> Unit) :
    AdapterItemDefinition<T>(layoutId, items, bind)
