package com.rennotor.ringover.di

import org.koin.dsl.module

/**
 * 인증 데이터 소스 모듈
 */
val authDataSourceModule = module {
}
