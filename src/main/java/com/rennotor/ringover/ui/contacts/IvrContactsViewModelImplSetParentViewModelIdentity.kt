/*
 * Identity mapping that returns the given string unchanged.
 */
package com.rennotor.ringover.ui.contacts

internal object IvrContactsViewModelImplSetParentViewModelIdentity: (String) -> String {
    override fun invoke(identity: String) : String {

        return identity

    }
}
