/*
 * Defers producing a value until call() runs, and the kind chosen at construction picks the
 * branch. Kinds 0 through 4 return the stored payload cast to a Throwable, and every other kind
 * treats the payload as a File and wraps its absolute path in a file response. The payload is only
 * cast inside call, so its runtime type must match the kind or a ClassCastException is thrown
 * there rather than at construction.
 */
package app.params;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.Serializable;
import java.util.concurrent.Callable;

public final class CacheFileCallable implements Callable {
    public final int kind;
    public final Serializable payload;

    public CacheFileCallable(int i, Serializable serializable) {
        this.kind = i;
        this.payload = serializable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int i = this.kind;
        Serializable serializable = this.payload;
        // Kinds 0 to 4 behave the same, and any other int, negative ones included, goes to the
        // default branch.
        switch (i) {
            case 0: {
                Throwable error = (Throwable) serializable;
                Intrinsics.checkNotNullParameter(error, "$it");
                return error;
            }
            case 1: {
                Throwable error = (Throwable) serializable;
                Intrinsics.checkNotNullParameter(error, "$it");
                return error;
            }
            case 2: {
                Throwable error = (Throwable) serializable;
                Intrinsics.checkNotNullParameter(error, "$it");
                return error;
            }
            case 3: {
                Throwable error = (Throwable) serializable;
                Intrinsics.checkNotNullParameter(error, "$it");
                return error;
            }
            case 4: {
                Throwable error = (Throwable) serializable;
                Intrinsics.checkNotNullParameter(error, "$it");
                return error;
            }
            // For example, kind 5 with a File for /cache/a.jpg yields a file response holding
            // /cache/a.jpg, and a null payload fails the non-null check.
            default: {
                File file = (File) serializable;
                Intrinsics.checkNotNullParameter(file, "$cacheFile");
                String absolutePath = file.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                return new RingoverApiResponse.FileResponse(absolutePath);
            }
        }
    }
}
