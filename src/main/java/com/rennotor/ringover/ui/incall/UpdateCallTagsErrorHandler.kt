/*
 * Error callback for updating call tags, which sets errorState to false and turns the failure into
 * a user message.
 */
package com.rennotor.ringover.ui.incall

import retrofit2.HttpException

internal class UpdateCallTagsErrorHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(e: Any?): Any? {
        e as Throwable
        viewModel.errorState.i(false)

        cc.c_2.a.c("updateCallTags => merge error: $e")
        // Retrofit HTTP errors show the code and the error body, with 403 and 451 getting an info
        // message that suggests a tag refresh and other codes a toast, while a missing body prints
        // as empty.
        if (e is HttpException) {
            val msg = e.response()?.errorBody()?.string() ?: ""
            val code = e.code()

            cc.c_2.a.a("updateCallTags => merge error, errorCode: $code, errorBody: $msg")

            if (code == 403 || code == 451) {
                viewModel.tagsState.i(InfoMessage("Code error: $code\n\n$msg\n\nRefresh tag list resolve this issue."))
            } else viewModel.tagsState.i(ToastMessage("Code error: $code\n\n$msg"))
        } else viewModel.tagsState.i(ToastMessage("Ringover error\nupdateCallTags => Failed: msg: ${e.message}"))
        return Unit
    }
}
