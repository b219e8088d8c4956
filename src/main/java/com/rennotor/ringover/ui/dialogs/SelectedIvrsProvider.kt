/*
 * Returns the dialog's selectedIvrs on each call, so callers see whatever IvrListObserver last
 * assigned, cast unchecked.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.uicore.ViewObjectWrapper

class SelectedIvrsProvider(private val dialog: ChooseIvrsDialog) : () -> List<ViewObjectWrapper> {
    override fun invoke(): List<ViewObjectWrapper> {
        @Suppress("UNCHECKED_CAST")
        return dialog.selectedIvrs as List<ViewObjectWrapper>
    }
}
