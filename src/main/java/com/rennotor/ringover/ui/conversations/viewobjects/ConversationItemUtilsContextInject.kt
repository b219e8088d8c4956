/*
 * Resolves an Android Context from the given Koin scope each time it is invoked, using no
 * qualifier.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.Context
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier as KoinQualifier

class ConversationItemUtilsContextInject(private val scope: Scope) : () -> Any? {
    private val qualifier: KoinQualifier? = null
    private val parameters: (() -> Any?)? = null

    override fun invoke(): Any? {
        // Koin's get throws if the scope has no unqualified Context definition.
        return scope.get(Context::class, qualifier, null)
    }
}
