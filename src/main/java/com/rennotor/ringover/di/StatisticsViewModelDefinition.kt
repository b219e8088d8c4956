/*
 * Builds StatisticsViewModelImpl for Koin, and all five constructor arguments are resolved by
 * parameter type.
 */
package com.rennotor.ringover.di

import com.rennotor.ringover.ui.account.statistics.StatisticsViewModelImpl
import org.koin.core.definition.Definition

val StatisticsViewModelDefinition: Definition<StatisticsViewModelImpl> =
    { StatisticsViewModelImpl(get(), get(), get(), get(), get()) }
