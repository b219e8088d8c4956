/*
 * Static helpers with no fields. They cover string building with StringBuilder, wrapping a cause
 * in a NullPointerException after two check calls, one-entry service iterators for coroutines, a
 * linear transform, and small shape and logging steps. Most concat helpers start from new
 * StringBuilder(prefix), so a null prefix throws NullPointerException there, while a null appended
 * value becomes the text "null".
 */
package com.rennotor.ringover;

import android.os.Parcelable;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject;
import com.google.android.play.core.assetpacks.l0_2;

import e7.t0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Small shared helpers: string concatenation, error wrapping and service lists.
 */
public abstract class AppUtils {

  /**
   * Only source is built and applied, so the new size reaches the drawable only when target and
   * source are the same builder.
   */
  public static void applyCornerSize(ShapeAppearanceModel.Builder target, float size, ShapeAppearanceModel.Builder source, MaterialShapeDrawable drawable) {
    target.setAllCornerSizes(size);
    drawable.setShapeAppearanceModel(source.build());
  }

  // Checks and reports the error, then wraps the cause in a NullPointerException.
  public static NullPointerException toAssetPackNullPointerException(Throwable fatalCandidate, Throwable error, String message, Throwable cause) {
    e6.b_2.O(fatalCandidate);
    l0_2.x(error);
    // The exception is created with no cause, so initCause below succeeds; calling initCause a
    // second time on it would throw IllegalStateException.
    NullPointerException exception = new NullPointerException(message);
    exception.initCause(cause);
    return exception;
  }

  public static Iterator mainDispatcherFactories() {
    try {
      // The single AndroidDispatcherFactory is returned in a one-element list; any failure while
      // creating it is rethrown as ServiceConfigurationError, the error type ServiceLoader uses
      // for provider failures.
      return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  // Intentionally empty.
  public static void doNothing() {}

  /**
   * Subtracts origin, scales, then adds offset: value 5, origin 2, scale 3 and offset 1 give (5 -
   * 2) * 3 + 1 = 10.
   */
  public static float scaleAndOffset(float value, float origin, float scale, float offset) {
    return (value - origin) * scale + offset;
  }

  // Checks and reports the error, then wraps the cause in a NullPointerException.
  public static NullPointerException toNullPointerException(Throwable fatalCandidate, Throwable error, String message, Throwable cause) {
    e6.b_2.N(fatalCandidate);
    t0_2.A(error);
    NullPointerException exception = new NullPointerException(message);
    exception.initCause(cause);
    return exception;
  }

  public static String concatWithCapacity(int capacity, String prefix, int value) {
    // capacity only presizes the builder and never truncates: capacity 4 with prefix "id=" and 42
    // still gives "id=42". A null prefix is appended as "null" here instead of throwing.
    return new StringBuilder(capacity).append(prefix).append(value).toString();
  }

  public static String concatIntBetween(String prefix, int value, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  public static String concatLong(String prefix, long value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String concatConversation(String prefix, RingoverApiResponse.ChannelConversationResponse response) {
    // A null response appends "null"; otherwise the text comes from the response's toString.
    return new StringBuilder(prefix).append(response).toString();
  }

  public static String concatContactResponse(String prefix, RingoverApiResponse.ContactResponse response) {
    return new StringBuilder(prefix).append(response).toString();
  }

  public static String concatCall(String prefix, RingoverCall call) {
    return new StringBuilder(prefix).append(call).toString();
  }

  public static String concatContactItem(String prefix, ContactItemViewObject item) {
    return new StringBuilder(prefix).append(item).toString();
  }

  public static String concatFile(String prefix, File file) {
    return new StringBuilder(prefix).append(file).toString();
  }

  public static String concatBoolean(String prefix, Boolean value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String concatCharSequence(String prefix, CharSequence sequence) {
    // The Object cast selects append(Object), so the text comes from sequence.toString(), and a
    // null sequence gives "null".
    return new StringBuilder(prefix).append((Object) sequence).toString();
  }

  public static String concatObject(String prefix, Object value) {
    return new StringBuilder(prefix).append(value).toString();
  }

  public static String concatThree(String first, String second, String third) {
    // String + turns any null argument, the first one included, into "null", so a null first
    // argument does not throw as it does in concatFour.
    return first + second + third;
  }

  public static String concatFour(String first, String second, String third, String fourth) {
    return new StringBuilder(first).append(second).append(third).append(fourth).toString();
  }

  public static String concatList(String prefix, List list) {
    return new StringBuilder(prefix).append(list).toString();
  }

  public static String appendBooleanAndString(StringBuilder builder, boolean value, String suffix) {
    // Appends onto the caller's builder, which keeps the new text; the result is the whole builder
    // contents, not only the two appended parts.
    builder.append(value);
    builder.append(suffix);
    return builder.toString();
  }

  public static StringBuilder logAndStartBuilder(app.logging.AbstractLogger logger, String message, Object[] args, String start) {
    // The message is logged before the builder is made, so it is logged even if the caller never
    // finishes the string.
    logger.debug(message, args);
    return new StringBuilder(start);
  }

  public static StringBuilder startBuilderWithLong(String prefix, long value, String suffix) {
    // Returns the unfinished builder so the caller can keep appending; "x", 7, "y" give a builder
    // holding "x7y".
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  public static ArrayList logAndNewList(app.logging.AbstractLogger logger, String message, Object[] args) {
    logger.debug(message, args);
    return new ArrayList<>();
  }

  /** The string resource's text; the label and the caller name the null check of getString. */
  public static String resolveStringResource(android.content.Context context, int id, String label, Object caller) {
    return context.getString(id);
  }

  public static Iterator exceptionHandlers() {
    try {
      // Same pattern as mainDispatcherFactories, with one AndroidExceptionPreHandler as the only
      // entry.
      return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  // Intentionally empty.
  public static void ignore() {}

  // Only a null value is accepted here; any instance fails the cast.
  public static void requireNullParcelable(Parcelable parcelable) {
    if (parcelable != null) {
      throw new ClassCastException();
    }
  }
}
