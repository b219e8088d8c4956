/*
 * Gives a size hint for presizing a list: a Collection reports its real size, while any other
 * Iterable, whose length is unknown without iterating it, gets the caller's default.
 */
package kotlin.collections;

import java.util.Collection;

/** The app's shrunk copy of the collection helpers used when sizing a new list. */
public final class k_2 {

    private k_2() {
    }

    /** collectionSizeOrDefault: the size of a Collection, else the given default. */
    public static int K(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
