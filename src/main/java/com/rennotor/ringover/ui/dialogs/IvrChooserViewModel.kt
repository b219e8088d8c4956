/*
 * Declares the sheet's view-model operations. IVRChooserViewModelImpl is the implementation shown,
 * and it publishes its rows through getSelectedTags.
 */
package com.rennotor.ringover.ui.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * Contract of the IVR pick-list sheet (ChooseIvrsDialog): setSelectedTags seeds the list, search
 * and save narrow or restore it, isValid tells whether the selection changed since the seed.
 */
abstract class IvrChooserViewModel : ViewModel() {
    /** The rows shown, with their selected flags. */
    abstract fun getSelectedTags(): LiveData<*>

    /** Never set: the sheet observes it only to keep the contract of the tag sheet. */
    abstract fun getFilteredTags(): LiveData<*>

    /**
     * Takes an untyped list. The implementation shown keeps only IVR rows and records their
     * selection as the baseline.
     */
    abstract fun setSelectedTags(ivrList: List<*>)

    abstract fun isValid(): Boolean

    abstract fun search(query: String)

    abstract fun save()
}
