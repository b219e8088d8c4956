/*
 * A stateless static facade: every method passes its argument unchanged to the matching
 * CollectionsKt function, so results on empty input, null elements and element order are exactly
 * those of the Kotlin standard library.
 */
package kotlin.collections;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * The app's shrunk copy of the collection extensions (first, last, sorted, ...): each member hands
 * on to the Kotlin standard library.
 */
public final class n_2 {

    private n_2() {
    }

    /** filterNotNull */
    public static List R(Iterable iterable) {
        // Returns a new list with the null elements dropped and the other elements kept in order.
        return CollectionsKt.filterNotNull(iterable);
    }

    /** first: throws NoSuchElementException on an empty list. */
    public static Object T(List list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull */
    public static Object U(List list) {
        // Returns null both for an empty list and for a list whose first element is null, so a
        // null result does not prove that the list is empty.
        return CollectionsKt.firstOrNull(list);
    }

    /** last: throws NoSuchElementException on an empty list. */
    public static Object Y(List list) {
        return CollectionsKt.last(list);
    }

    /** lastOrNull */
    public static Object Z(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** sorted, by the elements' natural order. */
    public static List b0(Iterable iterable) {
        // The elements must be mutually Comparable; a mix of types that cannot be compared throws
        // ClassCastException. Equal elements keep their relative order.
        return CollectionsKt.sorted(iterable);
    }

    /** sortedWith */
    public static List c0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** toMutableList of an Iterable */
    public static List i0(Iterable iterable) {
        // Always returns a new list, so the caller may change it without affecting the source.
        return CollectionsKt.toMutableList(iterable);
    }

    /** toMutableList of a Collection */
    public static List j0(Collection collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
