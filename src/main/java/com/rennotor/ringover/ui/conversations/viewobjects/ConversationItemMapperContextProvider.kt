/*
 * On each call, resolves a Context from the given Koin scope.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.Context
import org.koin.core.parameter.DefinitionParameters as ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ConversationItemMapperContextProvider(private val scope: Scope) :
    () -> Context {
    /**
     * A null qualifier and null parameters ask the scope for its default Context definition.
     */
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null
    override fun invoke(): Context = scope.get(Context::class, qualifier, parameters)
}
