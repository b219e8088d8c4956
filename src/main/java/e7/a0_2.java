/*
 * Static helpers that each hand off to one library or extension call.
 */
package e7;

import kotlin.comparisons.ComparisonsKt;

import kotlinx.coroutines.CoroutineScopeKt;

/** A screen's coroutine scope, Kotlin's null-safe comparison and the picture model for Glide. */
public final class a0_2 {

    private a0_2() {
    }

    /** A scope on the main thread whose jobs fail one by one. */
    public static kotlinx.coroutines.internal.d_2 c() {
        // Each call creates a fresh MainScope, so every scope has its own job, and cancelling one
        // leaves the others running.
        return new kotlinx.coroutines.internal.d_2(CoroutineScopeKt.MainScope().getCoroutineContext());
    }

    /** Compares two values of which either may be null; null comes first. */
    public static int h(Comparable<?> first, Comparable<?> second) {
        // h(null, 5) is negative and h(null, null) is 0; otherwise first.compareTo(second)
        // decides.
        return ComparisonsKt.compareValues(first, second);
    }

    /** The model Glide loads an avatar or flag picture from: a web address or a path. */
    public static Object t(String picture) {
        return extensions.ImageModelsKt.toImageModel(picture);
    }
}
