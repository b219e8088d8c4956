/*
 * Reads fragment.viewObjects on each call, so callers see the list most recently assigned.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.uicore.ViewObjectWrapper

internal class IvrContactsFragmentOnViewCreatedViewObjects(private val fragment: IvrContactsFragment):() -> List<ViewObjectWrapper> {
    override fun invoke(): List<ViewObjectWrapper> {
       return fragment.viewObjects

    }
}
