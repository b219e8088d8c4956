/*
 * Returns the given parent view model key unchanged, for use where a key-mapping function is
 * required.
 */
package com.rennotor.ringover.ui.contacts

internal object ParentViewModelIdentity : (String) -> String {
    override fun invoke(parentVmKey: String): String = parentVmKey
}
