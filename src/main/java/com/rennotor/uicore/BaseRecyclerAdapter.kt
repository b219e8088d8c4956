package com.rennotor.uicore

/**
 * A [BindableAdapter] built from item delegates.
 */
class BaseRecyclerAdapter(delegates: List<ItemDelegate<*>>) : BindableAdapter(delegates)
