/*
 * Handler that takes a UseCaseResult and ignores it entirely.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email

import usecase.UseCaseResult

internal object UploadMessageContentIgnoredResult : (UseCaseResult) -> Unit {
    override fun invoke(useCaseResult: UseCaseResult) {}
}
