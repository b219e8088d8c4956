/*
 * Stateless static helpers for hash mixing, boolean SharedPreferences access and Firebase
 * Performance traces. Also here are Kotlin null checks that log first, and many builders that
 * append mixed values onto a prefix. Each method works only on its arguments. Those returning
 * StringBuilder leave it open for further appends.
 */
package android.support.v4.media;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.MulticastLogger;

import com.rennotor.appcore.PersistenceManager;
import com.google.firebase.perf.metrics.Trace;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public abstract class MediaUtils {

    /**
     * Adds the string's hash before multiplying: hash 1, base 31 and an id whose hashCode is 5
     * give (1+5)*31 = 186. A null id throws NullPointerException, and large values wrap on int
     * overflow.
     */
    public static int hashCombine(String id, int hash, int base) {
        return (hash + id.hashCode()) * base;
    }

    /**
     * Same mixing with the list's hashCode, which for a java.util.List depends on its elements and
     * their order.
     */
    public static int hashCombine(List sourceUrls, int hash, int base) {
        return (hash + sourceUrls.hashCode()) * base;
    }

    /**
     * label is only the message for Kotlin's null check on the preferences object. apply() updates
     * memory at once but writes to disk asynchronously.
     */
    public static void putBooleanPreference(Context context, String name, int mode, String label, String key, boolean value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, label);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * defaultValue is returned when key is absent. A non-boolean value stored under key makes
     * getBoolean throw ClassCastException.
     */
    public static boolean getBooleanPreference(Context context, String name, int mode, String label, String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, label);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Throws for every non-null argument and returns normally only for null.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj != null) throw new ClassCastException();
    }

    /**
     * Only metricName, value and durationMs reach the trace. A fresh trace is started, its counter
     * named value is raised by durationMs, and it is stopped at once. throwable and code are only
     * checked for null, with the label strings used as parameter names in the error.
     */
    public static void recordTrace(Throwable throwable, String throwableLabel, Integer code, String logMessage, String metricName, String value, long durationMs) {
        Intrinsics.checkNotNullParameter(throwable, throwableLabel);
        Intrinsics.checkNotNullParameter(code, logMessage);
        Trace trace = Trace.create(metricName);
        trace.start();
        trace.incrementMetric(value, durationMs);
        trace.stop();
    }

    /**
     * Throws ClassCastException for every input, null included.
     */
    public static void throwClassCast(Object input) {
        throw new ClassCastException();
    }

    public static String concatString(String prefix, String suffix) {
        return prefix + suffix;
    }

    /**
     * Logs first, then returns the application context reached through the manager's context
     * rather than that context itself.
     */
    public static Context getContextLogged(MulticastLogger multicastLogger, String logMessage, Object[] args, PersistenceManager persistenceManager, String label) {
        multicastLogger.info(logMessage, args);
        Context context = persistenceManager.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, label);
        return context;
    }

    /**
     * Produces " <view>, adapter:<adapter>, layout:<manager>, context:<context>", where a missing
     * adapter or layout manager prints as "null".
     */
    public static String appendRecyclerView(RecyclerView recyclerView, StringBuilder inputBuilder) {
        // Mutates the caller's builder as well as returning its full contents.
        // RecyclerView's exceptionLabel() is package-private: the same text from its public getters.
        inputBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:"
                + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return inputBuilder.toString();
    }

    public static void appendFourStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * For example, prefix "size ", 3, "x", 4 yields "size 3x4".
     */
    public static String concatIntAndString(String prefix, int first, String separator, int second) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(first);
        stringBuilder.append(separator);
        stringBuilder.append(second);
        return stringBuilder.toString();
    }


    /**
     * Logs at error level, then packs error and code into a Kotlin Pair; either may be null.
     */
    public static Pair errorPair(MulticastLogger logger, String stage, Object[] args, Throwable error, Integer code) {
        logger.error(stage, args);
        return new Pair<>(error, code);
    }

    /**
     * The pair's first element must be non-null, or the check throws with label as its message.
     */
    public static Object getFirstLogged(MulticastLogger logger, String stage, Object[] args, Pair state, String label) {
        logger.error(stage, args);
        Object result = state.getFirst();
        Intrinsics.checkNotNullExpressionValue(result, label);
        return result;
    }



    /**
     * Booleans print as true/false, so true, "a", false, "b" gives "trueafalseb".
     */
    public static void appendBoolsAndStrings(StringBuilder sb, boolean flag1, String value1, boolean flag2, String value2) {
        sb.append(flag1);
        sb.append(value1);
        sb.append(flag2);
        sb.append(value2);
    }

    public static String concatStrings(String first, String second, String third) {
        StringBuilder stringBuilder = new StringBuilder(first);
        stringBuilder.append(second);
        stringBuilder.append(third);
        return stringBuilder.toString();
    }

    /**
     * A null throwable appends "null"; otherwise its toString(), which is the class name followed
     * by any message.
     */
    public static String concatThrowable(String str, Throwable throwable) {
        return (new StringBuilder(str)).append(throwable).toString();
    }

    /**
     * For example, "err: ", an exception, " code=", 404 gives "err: <exception> code=404", and a
     * null code prints "null".
     */
    public static String concatThrowableAndInteger(String str, Throwable throwable, String separator, Integer code) {
        return (new StringBuilder(str)).append(throwable).append(separator).append(code).toString();
    }

    public static String concatList(String str, ArrayList list) {
        return (new StringBuilder(str)).append(list).toString();
    }

    public static String concatBoolean(String str, boolean flag) {
        return (new StringBuilder(str)).append(flag).toString();
    }

    public static String concatUri(String str, Uri uri) {
        return (new StringBuilder(str)).append(uri).toString();
    }

    public static String concatFragment(String str, Fragment fragment, String suffix) {
        return (new StringBuilder(str)).append(fragment).append(suffix).toString();
    }

    public static String concatException(String str, Exception exception) {
        return (new StringBuilder(str)).append(exception).toString();
    }

    public static String concatInt(String str, int n) {
        return (new StringBuilder(str)).append(n).toString();
    }

    /**
     * Returned unbuilt so callers can keep appending; "n=", 5, ";" holds "n=5;".
     */
    public static StringBuilder newBuilderIntString(String prefix, int n, String suffix) {
        return (new StringBuilder(prefix)).append(n).append(suffix);
    }

    public static StringBuilder newBuilderIntStringIntString(String prefix, int first, String separator, int second, String suffix) {
        return (new StringBuilder(prefix)).append(first).append(separator).append(second).append(suffix);
    }

    /**
     * The long is written in decimal: "t=", 12L, "ms", "!" holds "t=12ms!".
     */
    public static StringBuilder newBuilderLongStrings(String prefix, long number, String middle, String suffix) {
        return (new StringBuilder(prefix)).append(number).append(middle).append(suffix);
    }

    public static StringBuilder newBuilderStrings(String first, String second, String third) {
        return (new StringBuilder(first)).append(second).append(third);
    }

    /**
     * Takes five strings and appends all five in order.
     */
    public static StringBuilder newBuilderFourStrings(String first, String second, String third, String fourth, String fifth) {
        return (new StringBuilder(first)).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Appends to the caller's builder in place and returns its entire contents, including any text
     * it held before.
     */
    public static String appendThreeAndBuild(StringBuilder sb, String first, String second, String third) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }
}
