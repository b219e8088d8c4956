/*
 * For a refreshed user, builds the output numbers, publishes the user on meLiveData and applies
 * its language, passing null when settings are absent. Last, it hands the user to the view model's
 * tagging manager.
 */
package com.rennotor.ringover.business

import app.logging.Loggers
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse

class RefreshMeSuccessHandler(private val viewModel: MeViewModelImpl) : (UserResponse) -> Unit {

    override fun invoke(me: UserResponse) {
        val logger = Loggers.multiLogger
        logger.debug("refreshMe => getMeUseCase: completed")

        viewModel.buildOutputNumbers(me)
        viewModel.meLiveData.setValue(me)
        MeViewModelImpl.setAppLanguage(me.settings?.lang)
        viewModel.taggingManager.setUser(me)
    }

}
