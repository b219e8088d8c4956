/*
 * Removes the attached file with the given uuId from the current mail state and republishes that
 * state; a null state does nothing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import app.logging.Loggers

internal class RemoveAttachedFileAction(
    private val viewModel: PostEmailViewModelImpl,
    private val uuId: String
) : () -> Unit {
    override fun invoke() {
        Loggers.logger.debug("removeAttachedFile => uuId: $uuId")
        val liveData = viewModel.mailLiveData
        val state = liveData.value
        if (state != null) {
            val attachedFiles = state.attachedFiles
            // Each element is cast to AttachedFile2, so an element of another type throws
            // ClassCastException. Only the first match is removed.
            val firstOrNull = attachedFiles.firstOrNull { (it as AttachedFile2).uuId == uuId }
            if (firstOrNull != null) {
                attachedFiles.remove(firstOrNull)
            }// same state, fired too
            liveData.value = state
        }
    }
}
