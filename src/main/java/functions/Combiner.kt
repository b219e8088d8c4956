/*
 * Lets Kotlin code supply a two-value function with nullable types, while RxJava calls apply,
 * which forwards to combine.
 */
package functions

/**
 * An untyped Rx function of two values whose body is [combine], as the dialer adapter implements
 * it for zipWith.
 */
interface Combiner : io.reactivex.functions.BiFunction<Any, Any, Any> {
    /**
     * combine may return null, but apply turns a null result into a NullPointerException through
     * !!.
     */
    fun combine(t1: Any?, t2: Any?): Any?

    override fun apply(t1: Any, t2: Any): Any = combine(t1, t2)!!
}
