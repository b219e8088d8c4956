/*
 * Supplies the attachment list to the adapter, returning the held list itself rather than a copy.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import java.util.ArrayList

class ConversationEmailAttachedFilesSupplier(
    private val attachedFiles: ArrayList<AttachedFileItem>,
) : () -> List<AttachedFileItem> {
    override fun invoke(): List<AttachedFileItem> = attachedFiles
}
