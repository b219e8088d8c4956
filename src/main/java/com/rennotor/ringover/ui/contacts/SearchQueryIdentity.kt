/*
 * Returns the search query unchanged, as a function object.
 */
package com.rennotor.ringover.ui.contacts

object SearchQueryIdentity : (String) -> String {
    override fun invoke(query: String) = query
}
