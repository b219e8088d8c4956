/*
 * A no-op handler that takes a b_2 and discards it.
 */
package com.rennotor.ringover.ui.contacts

import p9.b_2

internal val externalConversationResultIgnored: (b_2) -> Unit =
    {/* ignore*/ }
