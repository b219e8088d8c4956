/*
 * For each Retrofit response, builds a RecordFileDownloader with pathToSaveFile and returns it
 * wrapped through the single operator a_2.
 */
package com.rennotor.appcore.business.calllogs

import retrofit2.Response

class RecordFileResponseMapper(
    private val useCase: GetCallLogRecordUseCase,
    private val pathToSaveFile: String
) : (Response<*>) -> Any {
        override fun invoke(response: Response<*>): Any {
            val task = RecordFileDownloader(response, pathToSaveFile, 0)
            return io.reactivex.internal.operators.single.a_2<Any>(task, 0)
        }
}
