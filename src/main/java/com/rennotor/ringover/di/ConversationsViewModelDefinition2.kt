/*
 * Builds a ConversationsInternalViewModelImpl from four dependencies resolved by type in the given
 * Koin scope.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.internal.ConversationsInternalViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition2 : Function2<Scope, a_2, ConversationsInternalViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): ConversationsInternalViewModelImpl {
        // The four get() calls must match the four constructor parameters in order and type.
        return ConversationsInternalViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
