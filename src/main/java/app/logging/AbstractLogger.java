/*
 * Base for loggers. Each level method copies its varargs and calls log with a fixed priority:
 * verbose 2, debug 3, info 4, error and exception 6. log builds one string and passes it to the
 * subclass's printLog. Because log is final, subclasses only choose where the text goes.
 */
package app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public abstract class AbstractLogger {

    /**
     * Per-thread value that log removes on every call.
     */
    public final ThreadLocal<String> tag = new ThreadLocal<>();

    /**
     * Captures printStackTrace output in memory. Flushing before toString makes sure the buffered
     * text is included.
     */
    public static String stackTraceToString(Exception ex) {
        StringWriter stringWriter = new StringWriter(256);
        PrintWriter printWriter = new PrintWriter(stringWriter, false);
        ex.printStackTrace(printWriter);
        printWriter.flush();
        String sw = stringWriter.toString();
        return sw;
    }

    public void debug(String message, Object... args) {
        log(3, null, message, Arrays.copyOf(args, args.length));
    }

    public void d(String message, Object... args) {
        debug(message, args);
    }

    public void exception(Exception ex) {
        log(6, ex, null);
    }

    public void error(String message, Object... args) {
        log(6, null, message, Arrays.copyOf(args, args.length));
    }

    public void info(String message, Object... args) {
        log(4, null, message, Arrays.copyOf(args, args.length));
    }

    /**
     * Builds the final message (formatted with args when there are any, followed by the stack trace
     * of ex when given) and hands it to {@link #printLog}. Nothing is logged without message and exception.
     */
    public final void log(int priority, Exception ex, String message, Object... args) {
        if (this.tag.get() != null) {
            this.tag.remove();
        }
        // exception(ex) lands here because it passes a null message, so only the stack trace is
        // logged.
        if (message == null || message.length() == 0) {
            if (ex == null) {
                return;
            }
            message = stackTraceToString(ex);
        } else {
            // With no args, formatting is skipped and a percent sign prints as is. With args, a
            // format that does not match them throws from String.format.
            if (args.length != 0) {
                Object[] copyOf = Arrays.copyOf(args, args.length);
                message = String.format(message, Arrays.copyOf(copyOf, copyOf.length));
            }
            if (ex != null) {
                message = message + "\n" + stackTraceToString(ex);
            }
        }
        printLog(priority, message, ex);
    }

    public abstract void printLog(int priority, String message, Exception exception);

    public void verbose(String message, Object... args) {
        log(2, null, message, Arrays.copyOf(args, args.length));
    }
}
