/*
 * Supplies an empty module configuration, so invoking it leaves the passed Module unchanged.
 */
package com.rennotor.ringover.di

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module

// Declares no definitions.
internal class ConversationsRepositoryModule : Lambda<Unit>(1), (Module) -> Unit{
    override fun invoke(p1: Module) : Unit {}
}
