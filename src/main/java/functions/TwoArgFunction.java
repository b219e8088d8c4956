package functions;

import kotlin.jvm.functions.Function2;

/** A Kotlin function of two arguments, as the decompiled files use it untyped. */
@SuppressWarnings("rawtypes")
public interface TwoArgFunction extends Function2 {
}
