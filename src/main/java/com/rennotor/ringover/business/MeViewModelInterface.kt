package com.rennotor.ringover.business

/**
 * Types shared by the signed-in user's view model and the settings screens.
 */
interface MeViewModelInterface {

    companion object {

        /** The languages the app can be shown in, paired with their codes in MeViewModel.LANGUAGES. */
        enum class AppLanguage {
            En,
            Fr,
            Es
        }
    }
}
