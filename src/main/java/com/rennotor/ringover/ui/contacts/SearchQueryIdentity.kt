package com.rennotor.ringover.ui.contacts

import functions.OneArgFunction

/**
 * Passes the query through unchanged where a mapping step is required.
 */
object SearchQueryIdentity : OneArgFunction<String, String> {
    override fun invoke(query: String) = query
}
