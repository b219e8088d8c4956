/*
 * Gives Koin a factory lambda for ContactDialogViewModelImpl, whose one dependency resolves by
 * type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.dialogs.ContactDialogViewModelImpl
import org.koin.core.definition.Definition

val ContactDialogViewModelDefinition: Definition<ContactDialogViewModelImpl> =
    { ContactDialogViewModelImpl(get()) }
