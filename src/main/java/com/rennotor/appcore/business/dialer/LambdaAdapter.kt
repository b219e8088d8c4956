/*
 * Adapts untyped Kotlin lambdas to two callback shapes. combine calls a two-argument lambda and
 * apply calls a one-argument one.
 */
package com.rennotor.appcore.business.dialer

import functions.Combiner
import org.reactivestreams.Publisher as ApiResult

// Wraps a Kotlin function; kind selects the result type expected from a one-argument function
@Suppress("UNCHECKED_CAST")
class LambdaAdapter(@JvmField val function: Function<*>, @JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any?>, Combiner {
    override fun combine(t1: Any?, t2: Any?): Any? {
        // Generic types are erased, so this cast checks only that the function takes two
        // arguments, not that it returns a Pair.
        val lambda = function as (Any?, Any?) -> Pair<*, *>?
        return lambda(t1, t2)
    }

    override fun apply(t: Any): Any? {
        // The kind only names the expected result type. Every branch calls the lambda with t and
        // returns its result unchanged; the retry decider, for example, is used with kind 0.
        return when (kind) {
            0 -> {
                val lambda = function as (Any?) -> Throwable?
                lambda(t)
            }

            1, 2, 3 -> {
                val lambda = function as (Any?) -> Map<*, *>?
                lambda(t)
            }

            4 -> {
                val lambda = function as (Any?) -> List<*>?
                lambda(t)
            }
            else -> {
                val lambda = function as (Any?) -> ApiResult<*>?
                lambda(t)
            }
        }
    }
}
