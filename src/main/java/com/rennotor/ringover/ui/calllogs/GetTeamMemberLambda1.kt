/*
 * Sets the view model's call flow LiveData to true once the UseCaseResult arrives; the result
 * itself is ignored.
 */
package com.rennotor.ringover.ui.calllogs

import kotlin.jvm.internal.Lambda
import usecase.UseCaseResult

internal class GetTeamMemberLambda1(private val viewModel: CallLogDetailsCallFlowViewModel) :
    Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val it = p1 as UseCaseResult?
        viewModel.callFlowLiveData.value = true
        return Unit
    }
}
