/*
 * Flattens several row definitions into one RecyclerView list by walking a position across the
 * definitions' item counts to find which definition owns it and the offset inside that definition.
 * getItemViewType returns that definition's index, onCreateViewHolder inflates the layout at that
 * index, and onBindViewHolder repeats the walk to bind the item at the offset.
 */
package com.rennotor.uicore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the items of each definition in turn, the first definition's items first. The items are
 * read on every count and bind, so a data change only needs notifyDataSetChanged.
 */
open class BindableAdapter(val definitions: List<AdapterItemDefinition<*>>) :
    RecyclerView.Adapter<BindableAdapter.Holder>() {

    override fun getItemCount(): Int = definitions.sumOf { it.items().size }

    /** The view type is the index of the definition that holds the position. */
    override fun getItemViewType(position: Int): Int {
        // Example: with definitions holding 2 and 3 items, position 3 is not below 2, so the
        // offset becomes 1, which is below 3 and gives index 1.
        var offset = position
        definitions.forEachIndexed { index, definition ->
            val size = definition.items().size
            if (offset < size) return index
            offset -= size
        }
        throw IndexOutOfBoundsException("No item at $position")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(definitions[viewType].layoutId, parent, false))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        var offset = position
        for (definition in definitions) {
            val items = definition.items()
            if (offset < items.size) {
                (definition as AdapterItemDefinition<Any?>).bind(holder.itemView, items[offset])
                return
            }
            offset -= items.size
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}
