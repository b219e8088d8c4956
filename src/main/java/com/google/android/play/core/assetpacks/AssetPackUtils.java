/*
 * Gives readable names to l0_2's list builders and Koin lookup, and holds no state of its own.
 * asList and the array form of listOf make the same call to l0_2.u, and getViewModel and
 * resolveViewModel both reach l0_2.p, so each pair behaves identically. owner must be a
 * ViewModelStoreOwner and qualifier a Koin Qualifier or null, because l0_2.p casts them.
 */
package com.google.android.play.core.assetpacks;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Named forms of the l0_2 list builders and Koin view-model lookup. */
public final class AssetPackUtils {

    private AssetPackUtils() {
    }

    public static <T> List<T> asList(T[] elements) {
        return l0_2.u(elements);
    }

    public static <T> List<T> listOf(T element) {
        return l0_2.t(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return l0_2.u(elements);
    }

    public static <T> T getViewModel(Object owner, KClass<T> clazz, Object qualifier, Function0 parameters) {
        return l0_2.p(owner, clazz, qualifier, parameters);
    }

    public static <T> T resolveViewModel(Object owner, KClass<T> clazz, Object qualifier, Function0 parameters) {
        return l0_2.p(owner, clazz, qualifier, parameters);
    }
}
