/*
 * Builds a PushSmsMessageViewModelImpl from eight dependencies that the given Koin scope resolves
 * by type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageViewModelImpl
import org.koin.core.scope.Scope
import sb.a_2

internal object ConversationsViewModelDefinition17 : Function2<Scope, a_2, PushSmsMessageViewModelImpl> {
    override fun invoke(p1: Scope, p2: a_2): PushSmsMessageViewModelImpl {
        // Each get() takes its type by inference from the matching constructor parameter, so no
        // type arguments are written.
        return PushSmsMessageViewModelImpl(
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get(),
            p1.get()
        )
    }
}
