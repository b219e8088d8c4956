/*
 * Static view helpers that act at once on the given view or context: visibility, enabled state
 * tied to LiveData, rounded backgrounds, dp conversion, keyboard and clipboard access, assets read
 * as text, and density buckets. Clicks pass through a DebouncedClickListener before reaching the
 * Kotlin action. No state is kept between calls. Pixel conversions read the system display
 * metrics, not those of a given context.
 */
package android.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's view extensions: clicks, visibility, sizes, the keyboard, the clipboard and assets. */
public final class c_2 {

    private c_2() {
    }

    /** Shows the view when the criterion holds and greys it out when not. */
    public static void a(View view, LiveData<Boolean> criterion, LifecycleOwner owner) {
        // LiveData drops this observer when the owner is destroyed. A null or false value disables
        // the view, and the view's visibility never changes.
        criterion.observe(owner, valid -> view.setEnabled(Boolean.TRUE.equals(valid)));
    }

    /** Enables the view while the form is valid. */
    public static void b(View view, LiveData<Boolean> formValid, LifecycleOwner owner) {
        // Works like a: only Boolean.TRUE enables the view.
        formValid.observe(owner, valid -> view.setEnabled(Boolean.TRUE.equals(valid)));
    }

    /** Gives the view a background with all corners rounded by the radius, filled with the color. */
    public static void c(View view, float cornerRadius, ColorStateList color) {
        // One shape model applies the radius to all four corners; the radius is in pixels, as g
        // gives it.
        MaterialShapeDrawable background = new MaterialShapeDrawable(
                ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius).build());
        background.setFillColor(color);
        view.setBackground(background);
    }

    /** Copies the text to the clipboard. */
    public static void d(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null, and then nothing is copied. "text" is the clip's
        // label.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /** dp to whole pixels. */
    public static int e(int dp) {
        // Rounds the float from g: 10 dp at density 2.625 is 26.25 px, which gives 26.
        return Math.round(g(dp));
    }

    /** The asset's text, or null when it can't be read. */
    public static String f(Context context, String fileName) {
        // try-with-resources closes the stream whether the read succeeds or fails.
        try (InputStream input = context.getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Reads up to 8 KB at a time until read returns -1, so the whole file is gathered
            // before it is decoded as UTF-8.
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any open or read failure is printed and turned into null, so callers must handle
            // null.
            e.printStackTrace();
            return null;
        }
    }

    /** dp to pixels. */
    public static float g(int dp) {
        // Uses the system resources, so the result is the device density times dp; 4 dp at density
        // 3 gives 12.0.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void h(View view) {
        view.setVisibility(View.GONE);
    }

    /** Hides the keyboard from the view's window. */
    public static void i(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the call does nothing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The screen's density bucket, such as "xhdpi". */
    public static String k(Activity activity) {
        int dpi = activity.getResources().getDisplayMetrics().densityDpi;
        // Each check is an upper bound and the first bound not exceeded wins: 400 dpi passes 320
        // and lands in xxhdpi, and anything above 480 is xxxhdpi.
        if (dpi <= 120) return "ldpi";
        if (dpi <= 160) return "mdpi";
        if (dpi <= 240) return "hdpi";
        if (dpi <= 320) return "xhdpi";
        if (dpi <= 480) return "xxhdpi";
        return "xxxhdpi";
    }

    /** Calls the action on a click, ignoring clicks within a second of the last one. */
    public static void l(View view, Function1<? super View, Unit> action) {
        // Replaces any click listener the view had; the lambda casts the clicked object back to
        // View for the action.
        view.setOnClickListener(new DebouncedClickListener(view, clicked -> action.invoke((View) clicked)));
    }

    /** Focuses the view and shows the keyboard for it. */
    public static void m(View view) {
        // Focus comes first so the input method has a focused view to show for; SHOW_IMPLICIT
        // marks the request as not explicitly made by the user.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Shows the view when visible is true, else removes it from the layout. */
    public static void n(View view, boolean visible) {
        // GONE, unlike INVISIBLE, frees the view's space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void p(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
