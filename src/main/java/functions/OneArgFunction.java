package functions;

import kotlin.jvm.functions.Function1;

/** A Kotlin function of one argument, as the decompiled files use it untyped. */
@SuppressWarnings("rawtypes")
public interface OneArgFunction extends Function1 {
}
