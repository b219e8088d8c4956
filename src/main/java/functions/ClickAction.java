package functions;

import kotlin.jvm.functions.Function0;

/** A Kotlin function of no argument (a click or long-click handler), as the decompiled files use it untyped. */
@SuppressWarnings("rawtypes")
public interface ClickAction extends Function0 {
}
