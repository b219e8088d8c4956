/*
 * On each call, returns the fragment's current currentItems list, which may be null.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.uicore.ViewObjectWrapper

class CurrentItemsProvider(private val fragment: OutputNumberFragment) : () -> List<ViewObjectWrapper>? {

    override fun invoke() = fragment.currentItems
}
