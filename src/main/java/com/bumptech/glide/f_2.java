/*
 * Groups static helpers with abstract instance hooks. The helpers cover hashing a list of files,
 * mapping a view's alpha and visibility to a fragment operation state, building a single-thread
 * executor with a shutdown hook, argument checks and clamps, drawing a Drawable into a pooled
 * Bitmap, a corner-shape factory, recursive deletion, flag-to-index lookup, and view tagging and
 * elevation updates. The only shared state is the three static fields, and only m reads c.
 * Instances come from concrete subclasses, such as the RoundCorner and CutCorner objects that n
 * returns as f_2.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.h1_2;
import androidx.core.view.v0_2;
import androidx.fragment.app.SpecialEffectsController$Operation$State;
import androidx.lifecycle.r_2;

import actions.CodedAction;

import bitmap.BitmapLocks;
import bitmap.BitmapResource;
import bitmap.NoRecycleBitmapPool;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import crashlytics.ExecutorShutdownHook;

import elevation.ElevationOverlay;

import futures.FutureBase;
import futures.ListenerNode;
import futures.WaiterNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;

import pool.BitmapPool;

import shape.CutCorner;
import shape.EdgeShape;
import shape.ElevatedShapeDrawable;
import shape.ElevatedShapeState;
import shape.RoundCorner;
import shape.ShapePath;

import threads.NamedThreadFactory;

import transition.InCallDialerViewModel;

import viewtree.ViewTreeIds;

public abstract class f_2 implements InCallDialerViewModel {
    /**
     * Constant actions built once when the class loads, with codes 2 and 3; each caller shares the
     * same instance.
     */
    public static final CodedAction a = new CodedAction(2);
    public static final CodedAction b = new CodedAction(3);
    /**
     * Pool handed to BitmapResource by m for bitmaps that m did not draw itself, so those bitmaps
     * are kept apart from the caller's pool.
     */
    public static final NoRecycleBitmapPool c = new NoRecycleBitmapPool();

    public f_2(final int kind) {
    }

    /**
     * Hashes the contents of every File in the list, in list order, as one SHA-256 stream, so the
     * same files in a different order give a different result; an empty list yields the hash of
     * empty input. Any I/O failure closes the current stream and propagates, so no partial hash is
     * returned.
     */
    public static String A(final List list) throws IOException, NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance("SHA256");
        // One 8 KB buffer is reused for every file; only the bytes read on each pass are fed to
        // the digest.
        final byte[] buffer = new byte[8192];
        for (final File file : (List<File>) list) {
            final InputStream inputStream = new FileInputStream(file);
            try {
                int read;
                do {
                    read = inputStream.read(buffer);
                    // A read of 0 bytes adds nothing, and -1 ends the loop for this file.
                    if (read > 0) {
                        digest.update(buffer, 0, read);
                    }
                } while (read != -1);
            }
            catch (final Throwable t) {
                // Closes the stream before rethrowing so a failed read does not leave the file
                // open; a failure while closing is swallowed so the original error is the one
                // thrown.
                try {
                    inputStream.close();
                }
                catch (final Throwable ignored) {
                }
                throw t;
            }
            inputStream.close();
        }
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        return Base64.encodeToString(digest.digest(), 11);
    }

    /**
     * Turns a view's alpha and visibility into an operation state. A view that is VISIBLE but has
     * alpha 0 counts as INVISIBLE; otherwise visibility 0 gives VISIBLE, 4 keeps the INVISIBLE
     * default, 8 gives GONE, and any other code throws. For example, alpha 0 with visibility 8
     * still reaches the switch and yields GONE.
     */
    public static SpecialEffectsController$Operation$State c(final View view) {
        final boolean transparent = view.getAlpha() == 0.0F;
        SpecialEffectsController$Operation$State state = SpecialEffectsController$Operation$State.INVISIBLE;
        if (!transparent || view.getVisibility() != 0) {
            final int visibility = view.getVisibility();
            if (visibility == 0) {
                state = SpecialEffectsController$Operation$State.VISIBLE;
            }
            else if (visibility != 4) {
                if (visibility != 8) {
                    throw new IllegalArgumentException(android.support.v4.media.c_2.f("Unknown visibility ", visibility));
                }
                state = SpecialEffectsController$Operation$State.GONE;
            }
        }
        return state;
    }
    
    /**
     * Builds an executor with exactly one worker thread and an unbounded queue, so tasks run one
     * at a time in submission order. Because the queue never fills, the discard policy only drops
     * tasks offered after shutdown. Wrapping it as unconfigurable stops callers from casting back
     * and resizing the pool.
     */
    public static ExecutorService d(final String format) {
        // Counter starting at 1, handed to the thread factory together with the format string.
        final AtomicLong atomicLong = new AtomicLong(1L);
        final NamedThreadFactory threadFactory = new NamedThreadFactory(format, atomicLong);
        final ThreadPoolExecutor.DiscardPolicy discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
        final ExecutorService unconfigurableExecutorService = Executors.unconfigurableExecutorService(new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), threadFactory, discardPolicy));
        final TimeUnit timeUnit = TimeUnit.SECONDS;
        // Registers a new runtime shutdown hook on every call, each bound to this executor, the
        // format string and a seconds unit; calling d repeatedly therefore adds one hook per
        // executor.
        Runtime.getRuntime().addShutdownHook(new Thread(new ExecutorShutdownHook(format, unconfigurableExecutorService, timeUnit), "Crashlytics Shutdown Hook for ".concat(format)));
        return unconfigurableExecutorService;
    }
    
    /**
     * Throws with the given message when the condition is false; it returns normally otherwise.
     */
    public static void h(final boolean condition, final String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
    
    /**
     * Rejects only negative values, with no message; zero passes.
     */
    public static void i(final int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Fails fast with the given message instead of letting a later dereference throw without
     * context.
     */
    public static void j(final Object value, final String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
    
    /**
     * Clamps value into [min, max]: k(5, 0, 3) returns 3 and k(-1, 0, 3) returns 0. The min test
     * runs first, so if min exceeds max a low value returns min. A NaN value fails both
     * comparisons and comes back unchanged.
     */
    public static float k(float value, final float min, final float max) {
        if (value < min) {
            value = min;
        }
        else {
            if (value > max) {
                value = max;
            }
        }
        return value;
    }
    
    /**
     * Integer counterpart of k with the same order of tests: l(5, 10, 3) returns 10 because the
     * min check wins.
     */
    public static int l(int value, final int min, final int max) {
        if (value < min) {
            value = min;
        }
        else if (value > max) {
            value = max;
        }
        return value;
    }
    
    /**
     * Produces a BitmapResource for the drawable's current state. A BitmapDrawable's own bitmap is
     * wrapped as is. An Animatable yields a null bitmap. Any other drawable is drawn into a bitmap
     * taken from the given pool. Width and height of Integer.MIN_VALUE ask for the drawable's
     * intrinsic size, which the log text calls Target.SIZE_ORIGINAL.
     */
    public static BitmapResource m(final BitmapPool pool, final Drawable drawable, int width, int height) {
        // getCurrent resolves container drawables to the one being shown, so state-based drawables
        // are converted as they appear now.
        final Drawable current = drawable.getCurrent();
        final boolean isBitmapDrawable = current instanceof BitmapDrawable;
        boolean drawn = false;
        Bitmap bitmap;
        if (isBitmapDrawable) {
            bitmap = ((BitmapDrawable)current).getBitmap();
        }
        else if (!(current instanceof Animatable)) {
            // When the original size is requested but the drawable reports no positive intrinsic
            // width (or, next, height), there is nothing to size the bitmap by, so it logs at WARN
            // level (5) and gives no bitmap.
            if (width == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    final StringBuilder builder = new StringBuilder("Unable to draw ");
                    builder.append(current);
                    builder.append(" to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width");
                    Log.w("DrawableToBitmap", builder.toString());
                }
                bitmap = null;
            }
            else if (height == Integer.MIN_VALUE && current.getIntrinsicHeight() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", 5)) {
                    final StringBuilder builder = new StringBuilder("Unable to draw ");
                    builder.append(current);
                    builder.append(" to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height");
                    Log.w("DrawableToBitmap", builder.toString());
                }
                bitmap = null;
            }
            else {
                // Positive intrinsic sizes override the requested ones. For example, a 48x48
                // drawable asked for 100x200 gives a 48x48 bitmap, while one with intrinsic width
                // -1 keeps the requested width 100.
                if (current.getIntrinsicWidth() > 0) {
                    width = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    height = current.getIntrinsicHeight();
                }
                // Drawing runs under a lock shared through BitmapLocks, so this code never draws
                // into a canvas while another holder of drawLock has it.
                final Lock lock = BitmapLocks.drawLock;
                lock.lock();
                bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
                try {
                    final Canvas canvas = new Canvas(bitmap);
                    // setBounds changes the drawable itself; it is left sized to the bitmap after
                    // this call.
                    current.setBounds(0, 0, width, height);
                    current.draw(canvas);
                    // Detaches the canvas from the bitmap before the bitmap is handed out.
                    canvas.setBitmap(null);
                }
                finally {
                    lock.unlock();
                }
            }
            // Set on every path through this branch, including the two where no bitmap was made.
            drawn = true;
        }
        else {
            bitmap = null;
        }
        // Only bitmaps drawn here may be returned to the given pool.
        return BitmapResource.obtain(bitmap, drawn ? pool : c);
    }
    
    /**
     * Returns CutCorner only for type 1; 0 and every other value give RoundCorner. For example,
     * n(2) and n(-1) both return RoundCorner.
     */
    public static f_2 n(final int type) {
        if (type != 0) {
            if (type != 1) {
                return new RoundCorner();
            }
            return new CutCorner();
        }
        else {
            return new RoundCorner();
        }
    }
    
    public static EdgeShape o() {
        return new EdgeShape(null);
    }
    
    /**
     * For a non-directory, calls delete and returns true without looking at delete's result. For a
     * directory, recurses into each entry and returns true only if every entry's call returned
     * true; an empty directory returns true, and a directory whose listing fails (null) returns
     * false.
     */
    public static boolean p(final File file) {
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        final File[] listFiles = file.listFiles();
        boolean result = false;
        if (listFiles == null) {
            return false;
        }
        final int length = listFiles.length;
        boolean allDeleted = true;
        int index = 0;
        // The loop does not stop at the first false, so every entry is still visited after a
        // failure.
        while (index < length) {
            final boolean childDeleted = p(listFiles[index]);
            if (allDeleted && childDeleted) {
                allDeleted = true;
            }
            else {
                allDeleted = false;
            }
            ++index;
        }
        if (allDeleted) {
            result = true;
        }
        return result;
    }
    
    // Maps a single-bit type flag to its bit index.
    public static int r(final int type) {
        // Every power of two from 1 to 256 maps to its exponent (1 to 0, 8 to 3, 256 to 8). Zero,
        // a value with several bits such as 3, and 512 or above all reach the exception.
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        throw new IllegalArgumentException(android.support.v4.media.c_2.f("type needs to be >= FIRST and <= LAST, type=", type));
    }
    
    /**
     * Stores the object on the view under the view_tree_lifecycle_owner tag key, replacing any
     * earlier value under that key.
     */
    public static final void w(final View view, final r_2 tag) {
        view.setTag(ViewTreeIds.view_tree_lifecycle_owner, tag);
    }

    /**
     * Only backgrounds of type ElevatedShapeDrawable take the elevation; any other background is
     * left as it is.
     */
    public static void x(final View view, final float elevation) {
        final Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            ((ElevatedShapeDrawable)background).setElevation(elevation);
        }
    }

    /**
     * Same background filter as x, then refreshes the parent elevation through z.
     */
    public static void y(final View view) {
        final Drawable background = view.getBackground();
        if (background instanceof ElevatedShapeDrawable) {
            z(view, (ElevatedShapeDrawable)background);
        }
    }

    /**
     * Does nothing unless the drawable's overlay exists and is enabled. It then sums v0_2.i over
     * every ancestor that is a View, stopping at the first parent that is not one. The total is
     * stored in the shared state, and onElevationChanged runs only when the total differs exactly
     * from the stored value.
     */
    public static void z(final View view, final ElevatedShapeDrawable drawable) {
        final ElevationOverlay overlay = drawable.state.overlay;
        if (overlay != null && overlay.enabled) {
            ViewParent parent = view.getParent();
            float parentElevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                final View parentView = (View)parent;
                // Reading this field makes sure h1_2 is initialized.
                final WeakHashMap animatorMap = h1_2.a;
                // Each ancestor's value is added, so deeper nesting accumulates a larger total:
                // two ancestors giving 2 and 4 store 6.
                parentElevation += v0_2.i(parentView);
            }
            final ElevatedShapeState state = drawable.state;
            if (state.parentElevation != parentElevation) {
                state.parentElevation = parentElevation;
                drawable.onElevationChanged();
            }
        }
    }

    /**
     * Uses only the view's translationY; the view group argument does not affect the result.
     */
    @Override
    public float a(final ViewGroup viewGroup, final View view) {
        return view.getTranslationY();
    }
    
    /**
     * No-op here; being public and non-final, subclasses can override it.
     */
    public void s(final FloatingActionButton floatingActionButton) {
    }

    /**
     * No-op here; subclasses can override it.
     */
    public void t() {
    }

    public f_2(final Object source) {
    }
    
    /**
     * e, f and g each take a future, an expected value and a replacement of the same kind, and
     * return a boolean; what they do is defined only by subclasses.
     */
    public abstract boolean e(final FutureBase future, final ListenerNode expected, final ListenerNode update);
    
    public abstract boolean f(final FutureBase future, final Object expected, final Object update);
    
    public abstract boolean g(final FutureBase future, final WaiterNode expected, final WaiterNode update);
    
    /**
     * RoundCorner and CutCorner are instantiated with new in n, so as concrete subclasses they
     * must implement this and every other abstract method here.
     */
    public abstract void q(final float angle, final float fraction, final ShapePath path);
    
    public abstract void u(final WaiterNode waiter, final WaiterNode next);
    
    public abstract void v(final WaiterNode waiter, final Thread thread);
}
