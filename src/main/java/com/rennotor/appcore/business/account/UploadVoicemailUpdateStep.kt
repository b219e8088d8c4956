/*
 * Turns an upload response into the Completable that sends its file name to the use case's
 * voicemail update.
 */
package com.rennotor.appcore.business.account

import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Completable

class UploadVoicemailUpdateStep(private val useCase: UploadVoicemailUseCase) : (RingoverApiResponse.UploadFileResponse) -> Completable {
    override fun invoke(response: RingoverApiResponse.UploadFileResponse): Completable {
        return useCase.updateVoicemailUseCase.createCompletable(response.fileName)
    }
}
