package com.rennotor.ringover.ui.contacts

import usecase.UseCaseResult
import kotlin.jvm.functions.Function1 as OneArgFunction

class ExternalContactsLoadingFunction(private val viewModel: ExternalContactsViewModelImpl) : OneArgFunction<UseCaseResult, Unit> {
    override fun invoke(loading: UseCaseResult) {
        // The argument is ignored; any call sets the loading flag to true.
        viewModel.loadingState.value = true
    }
}
