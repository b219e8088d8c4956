/*
 * Holds the list of numbers sent to GetExternalContactsFromNumbersUseCase, with value equality
 * based on the list.
 */
package com.rennotor.appcore.business.contacts;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NumbersParams {
    public final List<Long> numbers;

    public NumbersParams(List<Long> numbers) {
        this.numbers = numbers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NumbersParams)) return false;

        NumbersParams that = (NumbersParams) o;

        // List equality compares the numbers in order, so the same numbers in a different order
        // are not equal.
        if (!Intrinsics.areEqual(numbers, that.numbers)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Needs a non-null list, though equals treats two null lists as equal.
        return numbers.hashCode();
    }

    @Override
    public String toString() {
        return "Params(" +
                "numbers=" + numbers +
                ')';
    }
}
