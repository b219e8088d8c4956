package callbacks;

import io.reactivex.functions.Function;

/**
 * An untyped Rx mapping function, as the use case adapters implement it.
 */
@SuppressWarnings("rawtypes")
public interface Mapper extends Function {
}
