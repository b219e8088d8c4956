/*
 * Declares the network Koin module, in which every entry is a lazily created singleton. The
 * service definitions look up their Retrofit by the qualifier strings used here, so a renamed
 * qualifier must be changed in both places.
 */
package com.rennotor.ringover.di

import org.koin.core.qualifier.named
import org.koin.dsl.module

val netModule = module {

    // Shared HTTP client for the Retrofit instances
    single(named("InterceptorHttpClient"), definition = interceptorHttpClientDefinition)

    // Retrofit
    single(named("RingoverApi"), definition = ringoverApiRetrofitDefinition)
    // Configured exactly like RingoverApi, with the same base URL; only the qualifier differs.
    single(named("RingoverApiContact"), definition = ringoverApiContactRetrofitDefinition)
    single(named("RingoverApiV4"), definition = ringoverApiV4RetrofitDefinition)

    single(named("CdnRingover"), definition = cdnRingoverRetrofitDefinition)

    // APIs
    single (definition = ringoverApiServiceDefinition)

    single (definition = ringoverApiContactServiceDefinition)

    single (definition = ringoverApiV4ServiceDefinition)

    single (definition = cdnRingoverApiServiceDefinition)

    // OkHttp client
    single (definition = okHttpClientDefinition)
}
