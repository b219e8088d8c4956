/*
 * Passes the error, attempt number and fixed trace keys to c_2.B, and returns c_2.w's result for
 * c_2.n over a prefix, the error and the number.
 */
package com.rennotor.appcore.business.conversations

object GetConversationFilesUseCaseErrorLogger : (Throwable, Int) -> Any {

    override fun invoke(t: Throwable, u: Int): Any {
        android.support.v4.media.c_2.B(t, "error", u, "attempt", "error_api_trace", "error_get_conversation_files_request", 1L)
        return android.support.v4.media.c_2.w(
            cc.c_2.a,
            android.support.v4.media.c_2.n("GetConversationFilesUseCase => error: ", t, ", attempt: ", u),
            arrayOf<Any>(),
            t,
            u
        )
    }
}
