/*
 * Builds NotificationsViewModelImpl for Koin, pulling its only constructor argument from the
 * container by type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.settings.notifications.NotificationsViewModelImpl
import org.koin.core.definition.Definition

val NotificationsViewModelDefinition: Definition<NotificationsViewModelImpl> =
    { NotificationsViewModelImpl(get()) }
