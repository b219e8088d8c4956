/*
 * Supplies ChooseSnoozeBottomSheetDialogViewModelImpl to Koin, and its three dependencies resolve
 * by type when the lambda runs, not when it is declared.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.dialogs.ChooseSnoozeBottomSheetDialogViewModelImpl
import org.koin.core.definition.Definition

val ChooseSnoozeBottomSheetDialogViewModelDefinition: Definition<ChooseSnoozeBottomSheetDialogViewModelImpl> =
    { ChooseSnoozeBottomSheetDialogViewModelImpl(get(), get(), get()) }
