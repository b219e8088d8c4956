/*
 * Groups static one-line calls into Android, Material, Kotlin, Koin, RxJava and the app's tagging
 * library, with no state shared between them. The list builders differ in their result: b returns
 * a new mutable ArrayList, while t and u return Kotlin read-only lists. The two tagging methods
 * shape logEvent's arguments for their callers. p is where the Koin view-model lookup of
 * AssetPackUtils ends.
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;
import android.database.Cursor;
import android.util.TypedValue;

import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.resources.MaterialAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.text.CharsKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;
import tagging.TaggingManager;

/**
 * The app's shrunk helper class that the shrinker filed under the asset-pack package: list
 * builders, Koin view-model lookup, the Rx error hand-off and a few small checks, each handing on
 * to the library that does the work.
 */
public final class l0_2 {

    private l0_2() {
    }

    /** arrayListOf: a new ArrayList holding the elements in order. */
    public static <T> ArrayList<T> b(T[] elements) {
        // The ArrayList constructor copies the elements, so changing the array afterwards leaves
        // the list as it was.
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** Preconditions.checkNotNull: the object, or a NullPointerException when it is null. */
    public static <T> T d(T object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return object;
    }

    /** Resolves a theme attribute, throwing when the theme lacks it. */
    public static TypedValue E(Context context, int attributeResId, String errorMessageComponent) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, errorMessageComponent);
    }

    /** Thrown by indexed loops when the index overflows an Int. */
    public static void G() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * TaggingManager.logEvent with its defaults: the value, when given, goes with the event
     * under "value".
     */
    public static void k(TaggingManager taggingManager, String eventName, String category, String label,
            String value, int defaultsMask) {
        // A null value sends null in place of a map, so the event goes without parameters; a value
        // of "3" sends {value=3}.
        taggingManager.logEvent(eventName, category, label,
                value == null ? null : Collections.singletonMap("value", value));
    }

    /** A screen shown: logged as an event named after the screen, in the category given. */
    public static void l(TaggingManager taggingManager, String screenName, String category) {
        // The screen name serves as both event name and label.
        taggingManager.logEvent(screenName, category, screenName, null);
    }

    /** lastIndex of a list: size - 1, or -1 for an empty list. */
    public static int n(List<?> list) {
        // For example, a list of 3 gives 2.
        return CollectionsKt.getLastIndex(list);
    }

    /** The string in the named column of the cursor's row; null when the column is absent. */
    public static String o(Cursor cursor, String columnName) {
        // getColumnIndex gives -1 for a missing column, and the check turns that into null before
        // it can reach getString.
        int index = cursor.getColumnIndex(columnName);
        if (index < 0) {
            return null;
        }
        // Reads whichever row the cursor is on now, so the caller must have moved it to one first.
        return cursor.getString(index);
    }

    /**
     * Koin's getViewModel: the view model of the given class for the owner's ViewModelStore,
     * created through the Koin definition the first time.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> T p(Object owner, KClass<T> clazz, Object qualifier, Function0 parameters) {
        // The casts need owner to be a ViewModelStoreOwner and qualifier a Koin Qualifier or null;
        // anything else throws ClassCastException here.
        return (T) ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) owner, (Qualifier) qualifier,
                null, (KClass) clazz, parameters);
    }

    /** isWhitespace */
    public static boolean s(char c) {
        // Kotlin's check covers Unicode whitespace, so a tab or a non-breaking space counts as
        // well as ' '.
        return CharsKt.isWhitespace(c);
    }

    /** listOf(element): an immutable list of the one element. */
    public static <T> List<T> t(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(elements): an immutable list of the elements in order. */
    @SafeVarargs
    public static <T> List<T> u(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** Hands an error no subscriber took to RxJava's global error handler. */
    public static void x(Throwable error) {
        // When no handler is installed, RxJava passes the error to the current thread's uncaught
        // exception handler.
        RxJavaPlugins.onError(error);
    }
}
