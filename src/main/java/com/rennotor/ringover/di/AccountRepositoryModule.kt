/*
 * Declares an empty Koin module, so loading it registers no bindings.
 */
package com.rennotor.ringover.di

import org.koin.dsl.module

internal val accountRepositoryModule = module {
}
