/*
 * Collects small stateless steps that other code shares: concatenation in fixed orders,
 * StringBuilder steps for toString texts, hash steps, logging before returning a value, storing a
 * preference flag, and counting a trace metric. Each method works only on its arguments. The
 * debug-logging helpers pass the logger a copy of the argument array. The expression texts given
 * to the Kotlin null checks are what the resulting failure names when a platform call returns
 * null.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;

import app.logging.AbstractLogger;

import java.util.Arrays;
import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import tracing.PerformanceTracer;

/**
 * Outlined steps the files share: string building, hash steps, logging a retry step and
 * storing a preference.
 */
public final class c_2 {

    private c_2() {
    }

    /** One step of a data class hash: adds the value's hash, then multiplies. */
    public static int a(Object value, int hash, int multiplier) {
        // Objects.hashCode gives 0 for null, so a null field still shifts the hash through the
        // multiplication: hash 3, null and multiplier 31 give 93.
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** One step of a data class hash for a list field. */
    public static int b(Object list, int hash, int multiplier) {
        // Uses the same arithmetic as a. When the value is a List, its hashCode depends on its
        // elements in order, so equal lists add the same amount.
        return (hash + Objects.hashCode(list)) * multiplier;
    }

    /** Logs the message and gives the application context, checked to be there. */
    public static Context c(AbstractLogger logger, String message, Object[] args, Context context, String expression) {
        // Arrays.copyOf hands the logger a fresh array of the same length rather than the caller's
        // own.
        logger.debug(message, Arrays.copyOf(args, args.length));
        Context applicationContext = context.getApplicationContext();
        // The check fails, naming expression, if the application context comes back null;
        // otherwise the longer-lived application context is returned instead of the given one.
        Intrinsics.checkNotNullExpressionValue(applicationContext, expression);
        return applicationContext;
    }

    /** Logs the message and gives the error of the (error, attempt) pair, to be thrown. */
    public static <A> A d(AbstractLogger logger, String message, Object[] args, Pair<A, ?> errorAndAttempt, String expression) {
        logger.debug(message, Arrays.copyOf(args, args.length));
        // Only the first element is returned; the attempt in the pair is dropped.
        A error = errorAndAttempt.getFirst();
        Intrinsics.checkNotNullExpressionValue(error, expression);
        return error;
    }

    public static String f(String prefix, Object value) {
        // Concatenation writes a null value as "null", so f("id=", null) gives "id=null".
        return prefix + value;
    }

    public static String g(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    public static String h(String prefix, Object value) {
        return prefix + value;
    }

    public static String j(String prefix, Object value) {
        return prefix + value;
    }

    public static String k(String prefix, Object value) {
        return prefix + value;
    }

    public static String l(String prefix, Object value, String suffix) {
        // Wraps the value between prefix and suffix: l("(", 3, ")") gives "(3)".
        return prefix + value + suffix;
    }

    public static String m(String prefix, Object value) {
        return prefix + value;
    }

    public static String n(String first, Object second, String third, Object fourth) {
        return first + second + third + fourth;
    }

    public static String o(String prefix, Object value) {
        return prefix + value;
    }

    public static String p(String prefix, boolean value) {
        // The boolean is written as true or false, so p("on=", true) gives "on=true".
        return prefix + value;
    }

    public static String q(StringBuilder builder, Object first, String second, Object third) {
        // Appends the last three parts and returns the whole text. The builder keeps that text and
        // stays usable.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder s(String first, Object second, String third, Object fourth, String fifth) {
        // Starts a builder holding five parts in order. v hands on to this with the same
        // arguments.
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }

    public static StringBuilder t(String first, Object second, String third, Object fourth) {
        // Used by DataClassHelpers.startBuilder: t("A(x=", 1, ", y=", 2) holds "A(x=1, y=2", ready
        // for more pairs.
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder;
    }

    public static StringBuilder v(String first, Object second, String third, Object fourth, String fifth) {
        return s(first, second, third, fourth, fifth);
    }

    /** Logs the message and gives the (error, attempt) pair back, for the retry counting. */
    public static <A, B> Pair<A, B> w(AbstractLogger logger, String message, Object[] args, A error, B attempt) {
        logger.debug(message, Arrays.copyOf(args, args.length));
        // The pair holds the same error and attempt objects that were passed in.
        return new Pair<>(error, attempt);
    }

    /** Stores the flag under the key in the named preferences. */
    public static void x(Context context, String name, int mode, String expression, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        // The check fails, naming expression, if the preferences object is null. apply then writes
        // the flag to memory at once and to disk in the background.
        Intrinsics.checkNotNullExpressionValue(preferences, expression);
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Fails with a NullPointerException when the value is null. */
    public static void y(Object value) {
        // The result of requireNonNull is discarded; only its throw on null matters.
        Objects.requireNonNull(value);
    }

    public static void z(StringBuilder builder, Object first, String second, Object third, String fourth) {
        // Appends four parts in order with no separator; A hands on to this.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Checks the failed request's error and attempt number, then adds the count to the trace's
     * error metric.
     */
    public static void B(Object error, String errorName, Object attempt, String attemptName, String traceName, String metricName, long count) {
        // Both checks run before the metric, so a null error or attempt throws and nothing is
        // counted.
        Intrinsics.checkNotNullParameter(error, errorName);
        Intrinsics.checkNotNullParameter(attempt, attemptName);
        PerformanceTracer.incrementMetric(traceName, metricName, count);
    }

    public static void A(StringBuilder builder, Object first, String second, Object third, String fourth) {
        z(builder, first, second, third, fourth);
    }
}
