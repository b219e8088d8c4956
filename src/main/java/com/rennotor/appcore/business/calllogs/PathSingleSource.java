/*
 * Completes a Single at once with the stored path wrapped as a FileResponse, so a record already
 * on the device gives the same response type as a download.
 */
package com.rennotor.appcore.business.calllogs;

import com.rennotor.appcore.network.RingoverApiResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Rx source for a record already saved on the device: it emits a FileResponse holding its path,
 * without any download.
 */
public final class PathSingleSource implements SingleOnSubscribe {
    public final String pathToSaveFile;
    public final int variant;

    public PathSingleSource(String pathToSaveFile, int variant) {
        this.pathToSaveFile = pathToSaveFile;
        this.variant = variant;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Emits synchronously on subscribe; the path is passed through as is, and variant is not
        // read.
        emitter.onSuccess(new RingoverApiResponse.FileResponse(this.pathToSaveFile));
    }
}
