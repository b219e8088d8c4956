/*
 * Resolves a Context from the given Koin scope on every invocation, with no qualifier and no
 * definition parameters.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects

import android.content.Context

import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class HistoryItemMapperInjection(private val scope: Scope): () -> Any? {
    private val qualifier: Qualifier? = null
    private val parameters: (() -> org.koin.core.parameter.DefinitionParameters)? = null

    override fun invoke(): Any? = scope.get(Context::class, qualifier, parameters)
}
