/*
 * Koin module configurer that adds no definitions to the module it receives.
 */
package com.rennotor.ringover.di

import org.koin.core.module.Module

internal object CallLogsRepositoryModuleLambda : Function1<Module, Unit> {
    override fun invoke(module: Module) {
    }
}
