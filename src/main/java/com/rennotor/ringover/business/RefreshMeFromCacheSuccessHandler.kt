/*
 * For a user loaded from cache, builds the output numbers from it, then publishes it on
 * meLiveData. Finally it applies the user's language, passing null when settings are absent.
 */
package com.rennotor.ringover.business

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse

class RefreshMeFromCacheSuccessHandler(private val viewModel: MeViewModelImpl) : (UserResponse) -> Unit {

    override fun invoke(me: UserResponse) {
        val logger = Loggers.multiLogger
        logger.debug("refreshMeFromCache => getMeUseCase: completed")

        viewModel.buildOutputNumbers(me)
        viewModel.meLiveData.setValue(me)
        MeViewModelImpl.setAppLanguage(me.settings?.lang)
    }

}
