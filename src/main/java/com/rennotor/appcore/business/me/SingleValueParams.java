/*
 * Immutable holder for a single string, compared through ObservableUseCase.areEqual on that
 * string.
 */
package com.rennotor.appcore.business.me;

import core.ObservableUseCase;
import format.MessageFormatter;

public final class SingleValueParams {

    public final String value;

    @Override
    public String toString() {
        return MessageFormatter.build(new StringBuilder("Params(base54="), this.value, ")");
    }

    public SingleValueParams(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleValueParams)) {
            return false;
        }
        return ObservableUseCase.areEqual(this.value, ((SingleValueParams) obj).value);
    }

    @Override
    public int hashCode() {
        // Equal instances hash alike because equals and hashCode both depend only on value.
        return this.value.hashCode();
    }
}
