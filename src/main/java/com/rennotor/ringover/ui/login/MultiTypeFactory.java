/*
 * One object implements many small callback interfaces, and the kind field chooses what get, p and
 * zza return. It opens HTTP and HTTPS connections to an explicit port with a single timeout and
 * with redirects and caching turned off. It opens and closes file input streams, and it hands
 * ByteBuffers to a file write helper and to MediaMetadataRetriever. It also builds intents for the
 * OAuth login and navigation activities and logs a failed Crashlytics settings fetch. Apart from
 * kind, the object holds no state.
 */
package com.rennotor.ringover.ui.login;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.view.y_2;

import com.rennotor.ringover.MainApplication;
import com.rennotor.ringover.ui.incall.DexLoaderHelper;
import com.rennotor.ringover.ui.navigation.NavigationActivity;
import com.bumptech.glide.manager.n_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.h0_2;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import utils.ToastUtils;

import i6.r_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import s3.a0_2;
import s3.s_2;
import s3.t_2;

import v3.b0_2;
import v3.c0_2;

public final class MultiTypeFactory
implements q3.a_2,
r3.c_2,
m3.a_2,
s3.i_2,
t_2,
c0_2,
com.bumptech.glide.manager.g_2,
n_2,
f4.a_2,
n4.b_2,
r_2,
i6.i_2,
i6.h_2,
Continuation,
i7.c_2 {
    /**
     * Selector read by get (18), p (9) and zza (20); any other value takes each method's default
     * branch.
     */
    public int kind;

    public MultiTypeFactory(int n) {
        this.kind = n;
    }

    public MultiTypeFactory(int n, int n2) {
        // kinds other than 1 and 2 fall back to 0
        this(n == 1 || n == 2 ? n : 0);
    }

    public static HttpURLConnection openConnection2(int n, int n2, String string) throws IOException {
        URL url = new URL(string);
        HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url.getProtocol(), url.getHost(), n, url.getFile()).openConnection());
        // n2 is in milliseconds and serves as both the connect and the read timeout.
        connection.setConnectTimeout(n2);
        connection.setReadTimeout(n2);
        // Redirects are not followed, so the caller sees any 3xx response and must handle it
        // itself.
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        return connection;
    }

    /**
     * Same rebuild as openConnection2, but the result is cast to HttpsURLConnection, so a
     * non-https string fails with ClassCastException.
     */
    public static HttpsURLConnection openSecureConnection(int n, int n2, String string) throws IOException {
        URL url = new URL(string);
        HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(url.getProtocol(), url.getHost(), n, url.getFile()).openConnection());
        connection.setConnectTimeout(n2);
        connection.setReadTimeout(n2);
        connection.setInstanceFollowRedirects(false);
        connection.setUseCaches(false);
        return connection;
    }

    /**
     * The JSON argument is ignored; every call builds a fresh policy through createBackoffPolicy.
     */
    @Override
    public final i7.a_2 c(MultiTypeFactory multiTypeFactory, JSONObject jSONObject) {
        return createBackoffPolicy(multiTypeFactory);
    }

    @Override
    public final Class a() {
        return InputStream.class;
    }

    @Override
    public final File b(m3.e_2 key) {
        return null;
    }

    @Override
    public final Object get() {
        // Kind 18 yields the datatransport events string; every other kind gets a new t4.b_2 built
        // with 1.
        int n = this.kind;
        switch (n) {
            default: {
                return new t4.b_2(1);
            }
            case 18: 
        }
        return "com.google.android.datatransport.events";
    }

    @Override
    public final boolean j(ClassLoader classLoader, File file, File file2, boolean bl) {
        return DexLoaderHelper.installDex(classLoader, file, file2, bl);
    }

    /**
     * The result is cast to Object[], so the reflective makePathElements call must return an
     * array.
     */
    @Override
    public final Object[] f(Object object, ArrayList arrayList, File file, ArrayList arrayList2) {
        return (Object[]) com.google.android.play.core.internal.a_2.l(object, "makePathElements", List.class, arrayList, file, List.class, arrayList2);
    }

    /**
     * Each call returns a new empty list, so callers never share one instance.
     */
    @Override
    public final Object create() {
        return new ArrayList<>();
    }

    @Override
    public final void e(m3.e_2 key, o3.j_2 writer) {
    }

    /**
     * The listener is started at once on registration, and l does nothing on removal.
     */
    @Override
    public final void g(com.bumptech.glide.manager.h_2 h_22) {
        h_22.onStart();
    }

    @Override
    public final void l(com.bumptech.glide.manager.h_2 h_22) {
    }

    /**
     * Throws FileNotFoundException for a missing or unreadable file; the stream must later be
     * passed to m, which closes it.
     */
    @Override
    public final Object k(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public final void m(Object object) throws IOException {
        ((InputStream) object).close();
    }

    @Override
    public final void n(ClassLoader classLoader, HashSet hashSet) {
        DexLoaderHelper.addNativeLibraryPaths(classLoader, hashSet, new androidx.datastore.preferences.protobuf.h_2(23));
    }

    /**
     * Kind 9 builds its a0_2 from the Uri to ParcelFileDescriptor lookup with 0; other kinds use
     * the s3.j_2 to InputStream lookup with 1.
     */
    @Override
    public final s_2 p(s3.y_2 y_22) {
        int n = this.kind;
        switch (n) {
            default: {
                return new a0_2(y_22.c(s3.j_2.class, InputStream.class), 1);
            }
            case 9: 
        }
        return new a0_2(y_22.c(Uri.class, ParcelFileDescriptor.class), 0);
    }

    /**
     * object must be a ByteBuffer, otherwise the cast throws ClassCastException.
     */
    @Override
    public final void d(MediaMetadataRetriever mediaMetadataRetriever, Object object) {
        ByteBuffer buffer = (ByteBuffer) object;
        mediaMetadataRetriever.setDataSource(new b0_2(buffer));
    }

    /**
     * Builds an explicit intent from the application context rather than from the current
     * activity.
     */
    public final Intent oAuthLoginIntent() {
        WeakReference weakReference = MainApplication.currentActivity;
        Context context = ToastUtils.getAppContext();
        return new Intent(context, OAuthLoginActivity.class);
    }

    /**
     * Returns true when the helper call completes; an IOException is caught, logged under
     * ByteBufferEncoder only if that tag's level allows debug output, and turned into false.
     */
    @Override
    public final boolean h(Object object, File file, m3.h_2 options) {
        ByteBuffer buffer = (ByteBuffer) object;
        boolean bl;
        try {
            e4.b_2.d(buffer, file);
            bl = true;
        }
        catch (IOException iOException) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", iOException);
            }
            bl = false;
        }
        return bl;
    }

    /**
     * The extras are copied only when bundle is non-null; a null bundle gives a bare intent.
     */
    public static Intent navigationIntent(Bundle bundle) {
        WeakReference weakReference = MainApplication.currentActivity;
        Context context = ToastUtils.getAppContext();
        Intent intent = new Intent(context, NavigationActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * A failed settings fetch is only logged; the continuation returns null in both the success
     * and the failure case.
     */
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    /**
     * Any throwable is rethrown wrapped in an unchecked RuntimeException that keeps it as the
     * cause.
     */
    @Override
    public final void i(Throwable throwable) {
        throw new RuntimeException("Request threw uncaught throwable", throwable);
    }

    @Override
    public final Object zza() {
        // Kind 20 yields an h0_2; every other kind gets a g6.b_2.
        int n = this.kind;
        switch (n) {
            default: {
                return new g6.b_2();
            }
            case 20: 
        }
        return new h0_2();
    }

    public static i7.a_2 createBackoffPolicy(MultiTypeFactory multiTypeFactory) {
        y_2 y_22 = new y_2(8);
        o3.k_2 k_22 = new o3.k_2(true, false, false);
        // 3,600,000 ms is one hour, so the timestamp passed to i7.a_2 lies one hour after the
        // moment of the call.
        long l = System.currentTimeMillis() + 3600000;
        return new i7.a_2(l, y_22, k_22, 10.0, 1.2, 60);
    }
}
