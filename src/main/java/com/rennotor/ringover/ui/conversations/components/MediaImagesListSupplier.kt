package com.rennotor.ringover.ui.conversations.components

/**
 * Supplies the current list of image items, or an empty list when none is loaded yet.
 */
internal class MediaImagesListSupplier(vm: ConversationViewMarker) : () -> List<*> by {
    /**
     * The cast fails unless the view model is a MediaImagesViewVMImpl; a null value yields an
     * empty list.
     */
    with(vm as MediaImagesViewVMImpl) {
        (imagesLiveData.value ?: listOf<Any>()) as List<*>
    }
}
