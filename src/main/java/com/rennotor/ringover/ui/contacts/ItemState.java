/*
 * Holds a pair of nullable strings, key and value, both final after construction. Equality,
 * hashing and toString all use both fields, so two instances with the same key and value are
 * interchangeable in sets and as map keys.
 */
package com.rennotor.ringover.ui.contacts;

import kotlin.jvm.internal.Intrinsics;
import format.MessageFormatter;

public final class ItemState {
    public final String key;
    public final String value;

    @Override
    public final String toString() {
        return MessageFormatter.finish(new StringBuilder("ItemState(key=").append(key).append(", value="), value, ")");
    }

    public ItemState(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ItemState)) {
            return false;
        }
        ItemState other = (ItemState) o;
        String otherKey = other.key;
        // Intrinsics.areEqual is null-safe, so two null keys count as equal and a null key never
        // equals a non-null one.
        if (!Intrinsics.areEqual(this.key, otherKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // Null fields hash as 0; for example, key null and value "x" give 0 * 31 + 120 = 120.
        int result = (key == null ? 0 : key.hashCode()) * 31;
        String value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }
}
