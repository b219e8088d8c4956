/*
 * Resolves the RingoverApi Retrofit from Koin and creates the RingoverApiService proxy from it.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.RingoverApiService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val ringoverApiServiceDefinition: Definition<RingoverApiService> = {
    (get(named("RingoverApi")) as Retrofit).create(RingoverApiService::class.java)
}
