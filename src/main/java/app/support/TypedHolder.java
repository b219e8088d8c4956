/*
 * Packs many small roles into one class, and the kind field picks the role each instance plays.
 * Its roles include a bitmap pool strategy keyed by width, height and config, a bounded cache of
 * hex digests for cache keys, and a cross-process file lock. It also decodes animated images and
 * parses headers from a file descriptor, routes analytics events, adds emoji support to an
 * EditText, and publishes work states. Further roles hold inset bounds, convert JSON response
 * bodies, and build objects from providers. The two slots primary and secondary take whatever that
 * kind's constructor stored, and methods cast them back, so each method only works on instances of
 * its own kind.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.view.t2_2;
import androidx.core.view.z_2;
import androidx.lifecycle.d0_2;
import androidx.work.w_2;
import androidx.work.x_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.l0_2;
import com.google.android.play.core.assetpacks.m1_2;
import com.google.android.play.core.assetpacks.n0_2;
import com.google.android.play.core.assetpacks.p0_2;
import com.google.android.play.core.assetpacks.p1_2;
import com.google.android.play.core.assetpacks.q0_2;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonToken;

import common.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import resource.PhoneNumberInputWatcher;

public final class TypedHolder implements x_2, load.ParserReader, recycle.PoolStrategy, inject.InstanceFactory, z_2, p0_2, deferred.DeferredValue, SuccessContinuation, com.google.gson.internal.i_2, retrofit2.p_2 {
    // Selects which of the combined roles this instance plays.
    public final int kind;
    /**
     * The meaning of both slots depends on kind; see the constructors for what each kind stores.
     */
    public Object primary;
    public Object secondary;

    /**
     * Kind 7 sets up a key pool and grouped map for the bitmap strategy. Kind 8 sets up a
     * 1000-entry bounded cache and a pool of 10 objects for computeDigest. Kinds 10, 16 and 18
     * leave both slots null. Every other kind builds the two state holders and passes x_2.b
     * through setState right away, which is why the slots are filled before that call.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind == 7) {
            this.primary = new recycle.BitmapKeyPool(0);
            this.secondary = new grouped.GroupedMap(9);
        } else if (kind == 8) {
            this.primary = new util.BoundedCache(1000L);
            this.secondary = Intrinsics.createPool(10, new func.OwnerFunction(this, 18));
        } else if (kind != 10 && kind != 16 && kind != 18) {
            this.primary = new d0_2();
            this.secondary = new androidx.work.impl.utils.futures.b_2();
            setState(x_2.b);
        }
    }

    /**
     * Stores both slots as given; acquireLock uses it for kind 19 with the channel in primary and
     * the lock in secondary.
     */
    public TypedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Equal bounds are accepted: values 3 and 3 pass, while 5 and 3 throw
     * IllegalArgumentException.
     */
    public TypedHolder(range.Bound lower, range.Bound upper) {
        this.kind = 12;
        if (!(lower.value <= upper.value)) {
            throw new IllegalArgumentException();
        }
        this.primary = lower;
        this.secondary = upper;
    }

    /**
     * Returns whatever removeLast on the grouped map yields, with no size or config to match.
     */
    @Override
    public final Bitmap getFromPool() {
        return (Bitmap) ((grouped.GroupedMap) this.secondary).removeLast();
    }

    /**
     * Fills a reusable key from the pool with the three lookup fields, the same way putBitmap
     * does, so a bitmap stored with equal width, height and config is found again.
     */
    @Override
    public final Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        recycle.BitmapKey key = (recycle.BitmapKey) ((recycle.BitmapKeyPool) this.primary).obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        return (Bitmap) ((grouped.GroupedMap) this.secondary).get(key);
    }

    /**
     * Feeds the cache key into a pooled digest holder and hex-encodes the result. The finally
     * block always returns the holder to the pool, even when hashing throws.
     */
    public final String computeDigest(load.CacheKey cacheKey) {
        Object entry = ((pools.ObjectPool) this.secondary).acquire();
        l0_2.d(entry);
        hashing.DigestHolder holder = (hashing.DigestHolder) entry;
        try {
            cacheKey.updateDigest(holder.digest);
            byte[] digest = holder.digest.digest();
            char[] buffer = util.ImageUtils.HEX_BUFFER;
            // The static buffer is shared by every caller, so it is filled and turned into a
            // String under its own lock. new String takes the whole buffer, so the buffer must be
            // exactly twice the digest length.
            synchronized (buffer) {
                for (int i = 0; i < digest.length; i++) {
                    // Masking turns the signed byte into 0 to 255: a byte of -81 becomes 175,
                    // whose high nibble 10 and low nibble 15 select the characters at those
                    // indexes.
                    int value = digest[i] & 0xff;
                    int index = i * 2;
                    char[] hexDigits = util.ImageUtils.HEX_DIGITS;
                    buffer[index] = hexDigits[value >>> 4];
                    buffer[index + 1] = hexDigits[value & 15];
                }
                return new String(buffer);
            }
        } finally {
            ((pools.ObjectPool) this.secondary).release(holder);
        }
    }

    /**
     * Releases the lock before closing its channel; an IOException from either is only logged, so
     * callers get no failure signal.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e10) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e10);
        }
    }

    /**
     * Opens generatefid.lock in the app's files directory read-write and takes an exclusive lock
     * on it. On success it returns a kind-19 holder that releaseLock later undoes.
     */
    public static TypedHolder acquireLock(Context context) {
        FileLock fileLock;
        FileChannel fileChannel;
        Throwable th;
        try {
            fileChannel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            try {
                // lock() blocks until this process holds the file lock; it throws
                // OverlappingFileLockException if this JVM already holds an overlapping lock on
                // the file.
                fileLock = fileChannel.lock();
                try {
                    TypedHolder holder = new TypedHolder(19, fileChannel, fileLock);
                    return holder;
                } catch (Error | OverlappingFileLockException ex) {
                    th = ex;
                }
            } catch (IOException | Error | OverlappingFileLockException ex) {
                fileLock = null;
                th = ex;
            }
        } catch (IOException | Error | OverlappingFileLockException ex) {
            th = ex;
            fileChannel = null;
            fileLock = null;
        }
        // Every failure path ends here: the error is logged, whatever was already acquired is
        // released, and null is returned, so callers must check for null.
        Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", th);
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException unused) {
            }
        }
        if (fileChannel != null) {
            try {
                fileChannel.close();
                return null;
            } catch (IOException unused2) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Only an AnimatedImageDrawable is accepted; any other drawable type throws an IOException
     * that names the drawable.
     */
    public static PhoneNumberInputWatcher decodeAnimated(ImageDecoder.Source source, int width, int height, load.DecodeOptions options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new decode.HeaderListener(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {
            return new PhoneNumberInputWatcher((AnimatedImageDrawable) decodeDrawable, 2);
        }
        throw new IOException("Received unexpected drawable type for animated webp, failing: " + decodeDrawable);
    }

    /**
     * Parses the header from a stream over primary's file descriptor that borrows buffers from the
     * array pool in secondary. The stream is released on both the normal and the throwing path,
     * and the result is returned only after that release.
     */
    @Override
    public final int decodeFromFileDescriptor(load.HeaderParser parser) throws IOException {
        com.bumptech.glide.load.resource.bitmap.a_2 stream = null;
        int result;
        try {
            stream = new com.bumptech.glide.load.resource.bitmap.a_2(new FileInputStream(((com.bumptech.glide.load.data.n_2) this.primary).a().getFileDescriptor()), (recycle.ArrayPool) this.secondary);
            result = parser.parse(stream, (recycle.ArrayPool) this.secondary);
        } catch (Throwable th) {
            if (stream != null) {
                stream.release();
            }
            ((com.bumptech.glide.load.data.n_2) this.primary).a();
            throw th;
        }
        stream.release();
        ((com.bumptech.glide.load.data.n_2) this.primary).a();
        return result;
    }

    /**
     * The message is formatted on every call but logged only when VERBOSE, level 2, is enabled for
     * the tag. A bundle without "name" is dropped, and missing params become an empty Bundle.
     */
    public final void logAnalyticsEvent(int id, Bundle bundle) {
        String format = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", Integer.valueOf(id), bundle);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", format, null);
        }
        String string = bundle.getString("name");
        if (string != null) {
            Bundle params = bundle.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }
            // Params whose "_o" is "clx" go to the receiver in primary; any other or missing
            // origin goes to secondary. A null receiver drops the event.
            analytics.EventReceiver receiver = (analytics.EventReceiver) ("clx".equals(params.getString("_o")) ? this.primary : this.secondary);
            if (receiver != null) {
                receiver.onEvent(params, string);
            }
        }
    }

    /**
     * Kind 1: the EditText is kept in primary and its helper in secondary for the emoji methods
     * below.
     */
    public TypedHolder(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new widget.EditTextHelper(editText);
    }

    /**
     * The flag defaults to true when the attribute is absent. The TypedArray is recycled in
     * finally before the value is applied, so a read failure still frees it.
     */
    public final void applyEmojiAttributes(AttributeSet attributeSet, int defStyleAttr) {
        EditText editText = (EditText) this.primary;

        boolean enabled;
        TypedArray obtainStyledAttributes = editText.getContext().obtainStyledAttributes(attributeSet, appcompat.Styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            int index = appcompat.Styleable.AppCompatTextView_emojiCompatEnabled;
            if (obtainStyledAttributes.hasValue(index)) {
                enabled = obtainStyledAttributes.getBoolean(index, true);
            } else {
                enabled = true;
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        ((emoji.ToastUtils) ((widget.EditTextHelper) this.secondary).impl).setEnabled(enabled);
    }

    /**
     * NumberKeyListener instances pass through unchanged; every other listener is wrapped by the
     * helper's implementation.
     */
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? ((emoji.ToastUtils) ((widget.EditTextHelper) this.secondary).impl).getKeyListener(keyListener) : keyListener;
    }

    /**
     * A null connection returns null without reaching the implementation; getClass() still throws
     * if the helper in secondary is null.
     */
    public final InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        widget.EditTextHelper helper = (widget.EditTextHelper) this.secondary;
        if (inputConnection == null) {
            helper.getClass();
            return null;
        }
        return ((emoji.ToastUtils) helper.impl).createInputConnection(inputConnection, editorInfo);
    }

    /**
     * Every state reaches primary; secondary receives i(state) for a w_2 state, j with the
     * failure's d for a u_2 state, and nothing for other states.
     */
    public final void setState(com.bumptech.glide.f_2 state) {
        ((d0_2) this.primary).i(state);
        if (state instanceof w_2) {
            ((androidx.work.impl.utils.futures.b_2) this.secondary).i((w_2) state);
        } else if (state instanceof androidx.work.u_2) {
            androidx.work.u_2 failure = (androidx.work.u_2) state;
            ((androidx.work.impl.utils.futures.b_2) this.secondary).j(failure.d);
        }
    }

    /**
     * Kind 2: stores the lower and upper bounds as InsetsValue objects, which toString prints as
     * Bounds{lower=... upper=...}.
     */
    public TypedHolder(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 2;
        this.primary = graphics.InsetsValue.of(bounds.getLowerBound());
        this.secondary = graphics.InsetsValue.of(bounds.getUpperBound());
    }

    /**
     * Kind 0: keeps the database in primary and a HideKeyboardEvent tied to this holder in
     * secondary.
     */
    public TypedHolder(androidx.room.u_2 database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new HideKeyboardEvent(this, database, 3);
    }

    /**
     * Only kinds 2 and 7 have their own text; every other kind falls back to Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + this.primary + " upper=" + this.secondary + "}";
            case 7:
                return "AttributeStrategy:\n  " + this.secondary;
            default:
                return super.toString();
        }
    }

    /**
     * The argument order is reversed from the (kind, primary, secondary) constructor: the first
     * argument goes to secondary.
     */
    public TypedHolder(Object secondary, Object primary, int kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return android.support.v4.media.c_2.s("[", width, "x", height, "], ").append(config).toString();
    }

    /**
     * getKey and getKeyFor both go through describeBitmap, so equal width, height and config
     * always give the same string.
     */
    @Override
    public final String getKey(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return util.ImageUtils.getBitmapByteSize(bitmap);
    }

    /**
     * Builds the key from the bitmap's own width, height and config, matching how getBitmap looks
     * bitmaps up.
     */
    @Override
    public final void putBitmap(Bitmap bitmap) {
        pool.BaseKeyPool keyPool = (recycle.BitmapKeyPool) this.primary;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        recycle.BitmapKey key = (recycle.BitmapKey) keyPool.obtain();
        key.width = width;
        key.height = height;
        key.config = config;
        ((grouped.GroupedMap) this.secondary).put(key, bitmap);
    }

    /**
     * Reads one JSON value from the response body with the reader mode copied from the Gson
     * instance; the body is closed in finally whether parsing succeeds or throws.
     */
    @Override
    public final Object g(Object obj) {
        ResponseBody body = (ResponseBody) obj;
        com.google.gson.b_2 gson = (com.google.gson.b_2) this.primary;
        Reader reader = body.charStream();
        json.JsonTokenReader jsonReader = new json.JsonTokenReader(reader);
        jsonReader.mode = gson.k;
        Object result;
        try {
            result = ((com.google.gson.l_2) this.secondary).b(jsonReader);
            // Requiring END_DOCUMENT makes any content after the first value, such as a second
            // object, fail the conversion.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            body.close();
        }
        return result;
    }

    @Override
    public final Object get() {
        Context context = (Context) ((lazy.InstanceProvider) this.primary).get();
        Object bundleConfig = ((lazy.InstanceProvider) this.secondary).get();
        return new runtime.ContextBundle(context, (runtime.BundleConfig) bundleConfig);
    }

    /**
     * Takes the Boolean result of the previous task and returns the Task that e.g on secondary
     * produces for a ContinuationTask built from it.
     */
    @Override
    public final Task then(Object obj) {
        return ((com.google.firebase.crashlytics.internal.common.a_2) this.secondary).e.g(new crash.ContinuationTask(1, this, (Boolean) obj));
    }

    /**
     * Looks up under the cache lock, computes a missing digest outside the lock so hashing does
     * not hold it, then stores. Two threads missing the same key may both compute it, and the put
     * also runs on a hit, storing the same value again.
     */
    public final String getOrComputeKey(load.CacheKey cacheKey) {
        String key;
        synchronized (((util.BoundedCache) this.primary)) {
            key = (String) ((util.BoundedCache) this.primary).get(cacheKey);
        }
        if (key == null) {
            key = computeDigest(cacheKey);
        }
        synchronized (((util.BoundedCache) this.primary)) {
            ((util.BoundedCache) this.primary).put(cacheKey, key);
        }
        return key;
    }

    @Override
    public final String getKeyFor(Bitmap bitmap) {
        return describeBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Passes a fresh Padding built from the stored one on every call, along with the view and
     * insets, and returns whatever the callback yields.
     */
    @Override
    public final t2_2 l(View view, t2_2 windowInsets) {
        return ((insets.InsetsCallback) this.primary).onApply(view, windowInsets, new padding.Padding((padding.Padding) this.secondary));
    }

    /**
     * Never returns: always throws JsonIOException with the message stored in primary.
     */
    @Override
    public final Object m() {
        throw new JsonIOException((String) this.primary);
    }

    /**
     * Kind 14 answers whether the session in the extras should be handled. Every other kind
     * resolves the asset pack service and prepares two components before returning it.
     */
    @Override
    public final Object zza() {
        switch (this.kind) {
            case 14: {
                q0_2 tracker = (q0_2) this.primary;
                Bundle extras = (Bundle) this.secondary;
                tracker.getClass();
                int sessionId = extras.getInt("session_id");
                // A session_id of 0, including a missing key since getInt defaults to 0, and an id
                // the tracker has no entry for both return TRUE.
                if (sessionId != 0) {
                    HashMap sessions = tracker.d;
                    Integer sessionKey = sessionId;
                    if (sessions.containsKey(sessionKey)) {
                        n0_2 session = (n0_2) sessions.get(sessionKey);
                        // A tracked session whose c.d equals 6 returns FALSE without reading the
                        // status; otherwise the status read from the extras is checked against c.d
                        // and the result is negated.
                        if (session.c.d == 6) {
                            return Boolean.FALSE;
                        }
                        int status = extras.getInt(kotlinx.coroutines.w_2.N("status", q0_2.d(extras)));
                        return Boolean.valueOf(!SpeedCallback.checkStatus(session.c.d, status));
                    }
                }
                return Boolean.TRUE;
            }
            default: {
                Object value = ((deferred.DeferredValue) this.primary).zza();
                Context context = ((p1_2) this.secondary).a();
                m1_2 assetPackService = (m1_2) value;
                // Both component names are built from this app's own package name, so they refer
                // to services declared in this app.
                com.google.android.play.core.internal.a_2.b(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                com.google.android.play.core.internal.a_2.b(context.getPackageManager(), new ComponentName(context.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                com.google.android.play.core.internal.a_2.d(assetPackService);
                return assetPackService;
            }
        }
    }
}
