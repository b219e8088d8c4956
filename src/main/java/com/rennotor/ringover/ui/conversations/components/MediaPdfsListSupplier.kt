package com.rennotor.ringover.ui.conversations.components

/**
 * Supplies the current list of PDF items, or an empty list when none is loaded yet.
 */
internal class MediaPdfsListSupplier(vm: MediaViewModel) : () -> List<*> by {
    /**
     * The cast fails unless the view model is a MediaPdfsViewVMImpl; a null value yields an empty
     * list.
     */
    with(vm as MediaPdfsViewVMImpl) {
        (pdfsLiveData.value ?: listOf<Any>()) as List<*>
    }
}
