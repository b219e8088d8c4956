/*
 * Keeps every IVR row privately and publishes sorted, optionally filtered copies through
 * filteredIvrsLiveData. setSelectedTags must run first: it fills the rows and records the selected
 * ids that isValid compares against. search and save only republish rows and never change that
 * recorded selection.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator
import tagging.TaggingManager

/**
 * Holds every IVR given to the sheet, the rows shown (all of them, or those whose title holds the
 * search) and the ids selected when the sheet opened.
 */
class IVRChooserViewModelImpl(context: Context, tags: TaggingManager) : IvrChooserViewModel() {
    val taggingManager: TaggingManager = tags
    val filteredIvrsLiveData = MutableLiveData<List<IvrContactItemViewObject>>()
    private val never = MutableLiveData<Nothing>()
    private val allIvrs = ArrayList<IvrContactItemViewObject>()
    private var seedIds: List<Long> = emptyList()

    override fun getSelectedTags(): LiveData<List<IvrContactItemViewObject>> = filteredIvrsLiveData

    override fun getFilteredTags(): LiveData<Nothing> = never

    /**
     * Replaces any earlier rows, and items of any other type are skipped.
     */
    override fun setSelectedTags(ivrList: List<*>) {
        allIvrs.clear()
        ivrList.filterIsInstance<IvrContactItemViewObject>().forEach { ivr ->
            val action = IvrSelectionAction(this, ivr)
            ivr.onClickItem = object : () -> Any? {
                override fun invoke(): Any? = action()
            }
            allIvrs.add(ivr)
        }
        // Taken after the loop so that it reflects the incoming isSelected flags.
        seedIds = selectedIds()
        filteredIvrsLiveData.value = allIvrs.sortedWith(ViewObjectComparator(7))
    }

    /**
     * Both lists are sorted. A seed of [3, 5] against a current [5] gives true, and selecting 5
     * again gives false.
     */
    override fun isValid(): Boolean = selectedIds() != seedIds

    /**
     * A null title counts as empty text, and both sides are lowercased, so "sup" matches
     * "Support".
     */
    override fun search(query: String) {
        filteredIvrsLiveData.value = allIvrs
            .filter { (it.title ?: "").lowercase().contains(query.lowercase()) }
            .sortedWith(ViewObjectComparator(7))
    }

    override fun save() {
        // The empty query matches every row.
        search("")
    }

    private fun selectedIds(): List<Long> = allIvrs.filter { it.isSelected }.map { it.id }.sorted()
}
