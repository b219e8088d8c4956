/*
 * Reduces a list of call log responses to its first element, or to null when the list is empty;
 * later elements are dropped.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse.CallLogResponse

object CallLogByCallIdMapper : (List<CallLogResponse>) -> CallLogResponse? {

    override fun invoke(data: List<CallLogResponse>): CallLogResponse? {
        return if (data.isEmpty()) null else data[0]
    }
}
