/*
 * Callable that returns the list it was built with, unchanged. The constructor also stores an
 * index that call() switches on. However, each of the fourteen numbered cases (0 to 13) and the
 * default all return the same list reference. So the result never depends on the index, and call()
 * does no work and throws nothing.
 */
package com.rennotor.ringover.ui.contacts;

import java.util.List;
import java.util.concurrent.Callable;

public final class ImmediateListCallable implements Callable {
    public final List items;
    public final int index;


    /**
     * A null list is accepted and is then what call() returns.
     */
    public ImmediateListCallable(int index, List items) {
        this.index = index;
        this.items = items;
    }

    @Override
    public final Object call() {

        int index = this.index;
        List it = this.items;

        switch (index) {
            case 0 :
                return it;
            case 1 :
                return it;
            case 2 :
                return it;
            case 3 :
                return it;
            case 4 :
                return it;
            case 5 :
                return it;
            case 6 :
                return it;
            case 7 :
                return it;
            case 8 :
                return it;
            case 9 :
                return it;
            case 10 :
                return it;
            case 11 :
                return it;
            case 12 :
                return it;
            case 13 :
                return it;
            default :
                return it;
        }
    }
}
