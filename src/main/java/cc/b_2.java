/*
 * Adapts Timber's four-argument log callback to one abstract method.
 */
package cc;

import timber.log.Timber;

/** A Timber tree whose subclasses receive each log line as f(priority, message, exception). */
public abstract class b_2 extends Timber.Tree {

    public abstract void f(int level, String message, Exception ex);

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // The tag is dropped. t passes through when it is null or already an Exception; any other
        // Throwable, such as an OutOfMemoryError, is wrapped in new Exception(t), so f always gets
        // an Exception or null.
        f(priority, message, t == null || t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
