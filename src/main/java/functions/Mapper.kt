package functions

/**
 * An untyped Rx mapping function, as the dialer adapter implements it.
 */
interface Mapper : io.reactivex.functions.Function<Any, Any?>
