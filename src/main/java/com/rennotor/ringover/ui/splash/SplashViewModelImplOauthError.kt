/*
 * Failure callback for the OAuth use case: it logs the error and posts SplashDone, so the splash
 * still proceeds.
 */
package com.rennotor.ringover.ui.splash

import app.logging.Loggers

class SplashViewModelImplOauthError(private val viewModel: SplashViewModelImpl) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        Loggers.multiLogger.error("init => oauthFromPersistentUseCase error: $e")
        viewModel.stateLiveData.postValue(SplashDone.INSTANCE)
    }
}
