package com.rennotor.ringover.ui.conversations.components

/**
 * Supplies the current list of file items, or an empty list when none is loaded yet.
 */
internal class MediaFilesListSupplier(vm: ConversationEffect) : () -> List<*> by {
    /**
     * The cast fails at runtime unless the view model is a MediaFilesViewVMImpl; a null value
     * yields an empty list.
     */
    with(vm as MediaFilesViewVMImpl) {
        (filesData.value ?: listOf<Any>()) as List<*>
    }
}
