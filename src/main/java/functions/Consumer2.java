package functions;

import io.reactivex.functions.Function;

/** The Rx mapping function (apply) of the adapters that also serve as consumers. */
@SuppressWarnings("rawtypes")
public interface Consumer2 extends Function {
}
