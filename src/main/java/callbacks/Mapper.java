package callbacks;

import io.reactivex.functions.Function;

/**
 * An untyped Rx mapping function, as the use case adapters implement it.
 */
public interface Mapper extends Function<Object, Object> {
}
