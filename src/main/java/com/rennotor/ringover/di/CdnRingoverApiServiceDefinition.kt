/*
 * Exposes CdnRingoverApiService through Koin by creating its Retrofit proxy from the Retrofit
 * registered under the CdnRingover qualifier.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.network.CdnRingoverApiService
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import retrofit2.Retrofit

internal val cdnRingoverApiServiceDefinition: Definition<CdnRingoverApiService> = {
    (get(named("CdnRingover")) as Retrofit).create(CdnRingoverApiService::class.java)
}
