/*
 * Creates ConversationsNewMenuViewModelImpl with only a Context taken from the Koin scope.
 */
package com.rennotor.ringover.di

import android.content.Context

import com.rennotor.ringover.ui.conversations.ConversationsNewMenuViewModelImpl

import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class ConversationsViewModelModule10 : Lambda<ConversationsNewMenuViewModelImpl>(2), (Scope, DefinitionParameters) -> ConversationsNewMenuViewModelImpl{
    /**
     * p2 is unused. Context must have a definition in the container or this call throws.
     */
    override fun invoke(p1: Scope, p2: DefinitionParameters) : ConversationsNewMenuViewModelImpl  = ConversationsNewMenuViewModelImpl(p1.get<Context>(
        )
    )
}
