/*
 * Gathers unrelated callbacks in one class whose type number chooses what each switching method
 * does: media data sources, image fetchers and transcoding, executor and singleton providers,
 * log-only hooks, and dex and native-library installation into a class loader. fromHtml and
 * newLoginStepFragment stand alone, while addNativeLibraryPaths and installZipDex are static
 * helpers reused by installLibraries and installDex. Those installers create further instances, of
 * type 22 and 25, and hand them on as collaborators, with type 25 serving as the path-elements
 * maker.
 */
package com.rennotor.ringover.ui.incall;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.google.android.play.core.internal.zzbt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class DexLoaderHelper implements imagedata.DataCallback, imagemodel.DecoderFactory, imagemodel.FileOpener, imagedecode.RetrieverInitializer, transcode.Transcoder, com.bumptech.glide.manager.f_2, reflection.ValueSupplier, analytics.EventLogger, splitinstall.DexInstaller, splitinstall.NativeLibraryInstaller, splitinstall.DexElementsMaker, splitinstall.PathElementsMaker, providers.ObjectProvider {

    // Selects which of the merged behaviours this instance provides.
    public int type;

    /**
     * Type 11 makes setDataSource read an AssetFileDescriptor region and sends every other
     * switching method to its default branch.
     */
    public DexLoaderHelper() {
        this(11);
    }

    /**
     * API 24 and up goes through HtmlApi24, and older versions go through the one-argument
     * Html.fromHtml. A null result from either path throws NullPointerException here.
     */
    public static Spanned fromHtml(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= 24) {
            spanned = htmlcompat.HtmlApi24.fromHtml(html, 0);
        } else {
            spanned = Html.fromHtml(html);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
        return spanned;
    }

    public static com.rennotor.ringover.ui.login.OnboardingPermissionFragment newLoginStepFragment(String flagKey) {
        com.rennotor.ringover.ui.login.OnboardingPermissionFragment fragment = new com.rennotor.ringover.ui.login.OnboardingPermissionFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(flagKey, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the parent directories of the given library files to the class loader's native library
     * directories. The set collapses shared directories: /x/a.so and /x/b.so give just /x, and if
     * /x is already listed nothing is added. Both writes happen under a lock on
     * ColorStateListResolver.class, so concurrent installs do not interleave their
     * read-modify-write. An empty input returns at once.
     */
    public static void addNativeLibraryPaths(ClassLoader classLoader, HashSet hashSet, splitinstall.PathElementsMaker pathElementsMaker) {
        if (!hashSet.isEmpty()) {
            HashSet hashSet2 = new HashSet();
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                hashSet2.add(((File) it.next()).getParentFile());
            }
            Object pathList = new reflection.ReflectionField(classLoader, com.google.android.play.core.internal.a_2.s(classLoader, "pathList"), Object.class, 6, 0).get();
            reflection.ReflectionField reflectionField2 = new reflection.ReflectionField(pathList, com.google.android.play.core.internal.a_2.s(pathList, "nativeLibraryDirectories"), List.class, 6, 0);
            synchronized (styling.ColorStateListResolver.class) {
                // removeAll leaves hashSet2 holding only directories not yet present. Those are
                // appended to the copy and written back, so repeated calls add no duplicates.
                ArrayList arrayList = new ArrayList((Collection) reflectionField2.get());
                hashSet2.removeAll(arrayList);
                arrayList.addAll(hashSet2);
                reflectionField2.set(arrayList);
            }
            ArrayList arrayList2 = new ArrayList();
            // Only the new directories become path elements. A maker may record IOExceptions in
            // arrayList2, but DexLoaderHelper's own makePathElements never adds any.
            Object[] pathElements = pathElementsMaker.makePathElements(pathList, new ArrayList(hashSet2), arrayList2);
            if (arrayList2.isEmpty()) {
                synchronized (styling.ColorStateListResolver.class) {
                    new splitinstall.ReflectionFieldSetter(pathList, Object.class, com.google.android.play.core.internal.a_2.s(pathList, "nativeLibraryPathElements")).set(Arrays.asList(pathElements));
                }
                return;
            }
            // Recorded errors end in a zzbt thrown with a fixed message, after the directory list
            // has already been updated. Each entry is cast to IOException, so an entry of any
            // other type throws ClassCastException instead.
            zzbt error = new zzbt("Error in makePathElements");
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                IOException exception = (IOException) arrayList2.get(i);
            }
            throw error;
        }
    }

    public static boolean installZipDex(ClassLoader classLoader, File file, File file2, boolean z5) {
        return androidx.datastore.preferences.protobuf.h_2.r(classLoader, file, file2, z5, new com.rennotor.ringover.ui.login.MultiTypeFactory(23), "zip", new com.rennotor.ringover.ui.login.MultiTypeFactory(22));
    }

    @Override
    public final Class getDataClass() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final Object[] makePathElements(Object obj, ArrayList arrayList, ArrayList arrayList2) {
        return (Object[]) com.google.android.play.core.internal.a_2.j(obj, "makePathElements", Object[].class, List.class, arrayList);
    }

    @Override
    public final imageresource.ResourceHolder transcode(imageresource.ResourceHolder resource, imageoptions.LoadOptions options) {
        ByteBuffer buffer = ((gifdecoder.FrameDecoder) ((gifdrawable.AnimatedImage) resource.get()).state.frameLoader.decoder).rawData.asReadOnlyBuffer();
        AtomicReference bufferRef = bufferutil.BufferUtils.bufferRef;
        arrays.ArraySlice slice;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            slice = new arrays.ArraySlice(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            slice = null;
        }
        byte[] bytes;
        if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
            bytes = buffer.array();
        } else {
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            copy.get(bytes);
        }
        return new imagedecode.BytesHolder(bytes);
    }

    @Override
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.type) {
            case 11:
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                return;
        }
    }

    @Override
    public final void releaseNoop(Object obj) {
    }

    @Override
    public final Object[] makeDexElements(Object obj, ArrayList arrayList, File file, ArrayList arrayList2) {
        return (Object[]) com.google.android.play.core.internal.a_2.l(obj, "makeDexElements", ArrayList.class, arrayList, file, ArrayList.class, arrayList2);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 18:
                return new concurrency.TaskExecutor(Executors.newSingleThreadExecutor(), 1);
            default:
                provision.ProvidedSingleton instance = provision.ProvidedSingleton.instance;
                if (instance == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return instance;
        }
    }

    @Override
    public final void logSkippedAnalytics(Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", (Throwable) null);
        }
    }

    @Override
    public final void logUncaughtError(Throwable th) {
        if (Log.isLoggable("GlideExecutor", 6)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", th);
        }
    }

    @Override
    public final boolean installDex(ClassLoader classLoader, File file, File file2, boolean z5) {
        switch (this.type) {
            case 23:
                return androidx.datastore.preferences.protobuf.h_2.r(classLoader, file, file2, z5, new DexLoaderHelper(22), "zip", new com.rennotor.ringover.ui.login.MultiTypeFactory(22));
            case 24:
                return installZipDex(classLoader, file, file2, z5);
            default:
                return androidx.datastore.preferences.protobuf.h_2.r(classLoader, file, file2, z5, new com.rennotor.ringover.ui.login.MultiTypeFactory(23), "path", new com.rennotor.ringover.ui.login.MultiTypeFactory(25));
        }
    }

    @Override
    public final Object openFileDescriptor(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public final void closeFileDescriptor(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }

    @Override
    public final void installLibraries(ClassLoader classLoader, HashSet hashSet) {
        switch (this.type) {
            case 23:
                androidx.datastore.preferences.protobuf.h_2.m(classLoader, hashSet);
                return;
            case 24:
                addNativeLibraryPaths(classLoader, hashSet, new androidx.datastore.preferences.protobuf.h_2(23));
                return;
            default:
                addNativeLibraryPaths(classLoader, hashSet, new DexLoaderHelper(25));
                return;
        }
    }

    @Override
    public final imagemodel.Decoder createFetcher(imagemodel.DecoderRequest requestFactory) {
        switch (this.type) {
            case 7:
                return new imagemodel.CallbackLoader(new callbacks.DelegatingCallback(this, 19), 0);
            case 9:
                return new imagemodel.UriLoader(requestFactory.build(Uri.class, AssetFileDescriptor.class), 0);
            default:
                return new imagemodel.UrlStreamLoader(requestFactory.build(imagemodel.RemoteUrl.class, InputStream.class));
        }
    }

    @Override
    public final Object createExecutor() {
        switch (this.type) {
            case 20:
                return new com.google.android.play.core.assetpacks.y_2();
            default:
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(com.google.android.play.core.assetpacks.o1_2.c);
                com.google.android.play.core.internal.a_2.d(newSingleThreadExecutor);
                return newSingleThreadExecutor;
        }
    }

    public DexLoaderHelper(int type) {
        this.type = type;
    }
}
