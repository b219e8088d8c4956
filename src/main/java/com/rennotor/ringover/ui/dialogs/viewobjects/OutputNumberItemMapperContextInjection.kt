/*
 * Resolves an Android Context from a Koin scope each time it is invoked, with no qualifier and no
 * parameters, so nothing is cached between calls.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects

import android.content.Context
import org.koin.core.qualifier.Qualifier as KoinQualifier
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope

class OutputNumberItemMapperContextInjection(
        private val scope : Scope
) : Function0<Context> {
    private val qualifier: KoinQualifier? = null
    private val parameters: ParametersDefinition? = null
    override fun invoke() : Context = scope.get(Context::class, qualifier, parameters)
}
