package com.rennotor.ringover.ui.contacts

import kotlin.jvm.functions.Function1 as OneArgFunction

/**
 * Passes the query through unchanged where a mapping step is required.
 */
object SearchQueryIdentity : OneArgFunction<String, String> {
    override fun invoke(query: String) = query
}
