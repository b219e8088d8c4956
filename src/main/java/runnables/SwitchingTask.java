/*
 * Runs one of two small tasks, chosen by kind, when called.
 */
package runnables;

import androidx.appcompat.widget.g4_2;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Shrinker output: small tasks merged into one class, the kind picking which. 1 gives the value
 * back (a cached user read by fromCallable); 7 stores the crash reporter's user id when it is
 * marked as changed and clears the mark.
 */
public final class SwitchingTask implements Callable<Object> {
    public final Object value;
    public final int kind;

    public SwitchingTask(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1:
                return value;
            case 7: {
                // For kind 7, value must be a g4_2 whose field o holds an AtomicMarkableReference;
                // otherwise the cast throws ClassCastException.
                AtomicMarkableReference userId = (AtomicMarkableReference) ((g4_2) value).o;
                // Locking the reference makes the mark test and the clear a single step for any
                // code that locks the same object.
                synchronized (userId) {
                    if (!userId.isMarked()) {
                        return null;
                    }
                    Object stored = userId.getReference();
                    // Keeps the reference and drops the mark, so a second call returns null until
                    // something marks it again.
                    userId.set(stored, false);
                    return stored;
                }
            }
            default:
                // For example, kind 3 throws IllegalStateException with the message "Unknown task
                // kind 3".
                throw new IllegalStateException("Unknown task kind " + kind);
        }
    }
}
