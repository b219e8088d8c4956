/*
 * Rebuilds the output-number list the fragment shows each time an ItemsState arrives. Each view
 * object is paired with the item definition for its type, in the order of state.items. The new
 * list replaces fragment.currentItems before the recycler's adapter is refreshed.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.dialogs.viewobjects.CustomOutputNumberItemDefinitions
import com.rennotor.ringover.ui.dialogs.viewobjects.CustomOutputNumberItemViewObject
import com.rennotor.ringover.ui.dialogs.viewobjects.HeaderOutputNumberItemDefinitions
import com.rennotor.ringover.ui.dialogs.viewobjects.HeaderOutputNumberItemViewObject
import com.rennotor.ringover.ui.dialogs.viewobjects.NumberItemViewObject
import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemDefinitions
import com.rennotor.ringover.ui.dialogs.viewobjects.OutputNumberItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper

class OutputNumbersObserver(private val fragment: OutputNumberFragment) : (ItemsState) -> Unit {

    override fun invoke(state: ItemsState) {
        val list = mutableListOf<ViewObjectWrapper>()
        for (viewObject in state.items) {
            // Header, output-number and custom rows each get their own definition; any other view
            // object type maps to null and is left out of the list.
            val item = when (viewObject) {
                is HeaderOutputNumberItemViewObject -> ViewObjectWrapper(
                    HeaderOutputNumberItemDefinitions.headerOutputNumberItem, viewObject
                )
                is OutputNumberItemViewObject -> ViewObjectWrapper(
                    OutputNumberItemDefinitions.outputNumberItem, viewObject
                )
                is CustomOutputNumberItemViewObject -> ViewObjectWrapper(
                    CustomOutputNumberItemDefinitions.customOutputNumberItem, viewObject
                )
                else -> null
            }
            item?.let {
                list.add(it)
            }
        }
        // The list is stored on the fragment first, so whatever reads currentItems during the
        // refresh sees the new rows. The safe cast skips the refresh when the adapter is missing
        // or is not a ContactListAdapter.
        fragment.currentItems = list
        (fragment.binding.recyclerOutNumbers.adapter as? ContactListAdapter)?.refresh()
    }
}
