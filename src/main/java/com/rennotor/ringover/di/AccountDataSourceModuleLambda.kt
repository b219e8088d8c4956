package com.rennotor.ringover.di

import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

/**
 * Koin module lambda with arity 1, applied to a Module; its body declares nothing, so applying it
 * registers no definitions.
 */
internal object AccountDataSourceModuleLambda : Lambda<Unit>(1), Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // No account data sources are declared in this module.
  }
}
