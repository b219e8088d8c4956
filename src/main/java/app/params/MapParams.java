/*
 * Wraps a HashMap so it can be compared and hashed by its contents.
 */
package app.params;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class MapParams {

    public final HashMap map;

    public MapParams(HashMap map) {
        // The map is neither null-checked nor copied, while hashCode requires a non-null map.
        this.map = map;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MapParams)) {
            return false;
        }
        // Null-aware equality, so two wrappers holding equal maps match even when the map objects
        // differ.
        if (Intrinsics.areEqual(this.map, ((MapParams) other).map)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(map=" + this.map + ")";
    }
}
