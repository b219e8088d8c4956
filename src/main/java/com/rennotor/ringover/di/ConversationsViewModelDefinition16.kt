/*
 * Builds a PushSmsViewModelImpl from four dependencies that the given Koin scope resolves by type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.pushsms.PushSmsViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition16 : Function2<Scope, a_2, PushSmsViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): PushSmsViewModelImpl {
        // Each invocation constructs a new instance.
        return PushSmsViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
