/*
 * Toggles the clicked IVR's selection in the view model's filtered list and republishes that list
 * with selected items first. It logs the click, sends a tagging event through l0_2.k, then
 * rebuilds the list from the LiveData's current value.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator
import com.google.android.play.core.assetpacks.l0_2
import app.logging.Loggers

class IvrSelectionAction(
    private val viewModel: IVRChooserViewModelImpl,
    private val ivr: IvrContactItemViewObject
) : () -> Unit {
    override fun invoke() {
        val ivrId = ivr.id
        Loggers.multiLogger.debug("clickOnIvr => id = $ivrId")
        l0_2.k(
            viewModel.taggingManager,
            "call_logs_filter_select_IVR",
            "callLogs_filters_event",
            "call_logs_filter_select_IVR",
            null,
            56
        )
        val liveData = viewModel.filteredIvrsLiveData
        // A null current value yields null, so nothing is posted; an id with no match toggles
        // nothing but the list is still re-sorted.
        val updatedList = liveData.value?.let { oldList ->
            // Toggle the selected state of the clicked IVR
            oldList.find { it.id == ivrId }?.let {
                it.isSelected = !it.isSelected
            }
            // Re-sort the list: selected items first
            val selected = oldList.filter { it.isSelected }
            val unselected = oldList.filter { !it.isSelected }
            val newList = mutableListOf<IvrContactItemViewObject>().apply {
                // Each group is sorted on its own, selected with comparator 5 and unselected with
                // 6; toggling C in [A selected, B, C] gives the sorted [A, C] followed by [B].
                addAll(selected.sortedWith(ViewObjectComparator(5)))
                addAll(unselected.sortedWith(ViewObjectComparator(6)))
            }
            newList
        }
        updatedList?.let { liveData.value = it }
    }
}
