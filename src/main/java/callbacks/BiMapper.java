package callbacks;

import io.reactivex.functions.BiFunction;

/**
 * An untyped Rx function of two values, as the use case adapters implement it.
 */
@SuppressWarnings("rawtypes")
public interface BiMapper extends BiFunction {
}
