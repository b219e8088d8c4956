/*
 * Produces a Single for a locally stored call recording, reusing a cached copy under the app files
 * directory or downloading it otherwise. createSingle builds a target path from the call log id
 * and the remote file's extension, deletes a cached copy older than a fixed cutoff, and then
 * either wraps the existing path in PathSingleSource or chains the service's getRecord request
 * into RecordFileResponseMapper together with that path. Null params yield a Single built from
 * MissingParamsExceptionCallable instead. The performance trace is stopped before the Single is
 * returned, so it only covers the work done while building it.
 */
package com.rennotor.appcore.business.calllogs;

import android.content.Context;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import usecase.UseCase;
import com.rennotor.appcore.network.CdnRingoverApiService;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Response;

import tracing.PerformanceTracer;

import com.rennotor.appcore.business.contacts.FunctionAdapter;

public final class GetCallLogRecordUseCase extends UseCase {
    public final Context context;
    public final CdnRingoverApiService cdnService;

    public GetCallLogRecordUseCase(Context context, CdnRingoverApiService service) {
        super(1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(service, "service");
        this.context = context;
        this.cdnService = service;
    }

    @Override
    public final Single createSingle(Object o) {
        CallLogRecordParams params = (CallLogRecordParams) o;
        Trace trace = PerformanceTracer.startTrace("onGetCallLogRecordUseCaseTrace");
        Single single;
        if (params != null) {
            String recordFile = params.recordFile;
            String fileName = new File(recordFile).getName();
            Intrinsics.checkNotNull(fileName);
            // The extension becomes part of the cache name, so the same call log id fetched with a
            // different extension maps to a different local file.
            String ext = fileName.substring(kotlin.text.n_2.t0(fileName, ".", 6) + 1, fileName.length());
            Intrinsics.checkNotNullExpressionValue(ext, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            MulticastLogger logger = Loggers.multiLogger;
            logger.log("GetCallLogRecordUseCase => fileName: ".concat(fileName));
            logger.log("GetCallLogRecordUseCase => ext: ".concat(ext));
            // The cache path is keyed by call log id, not by the remote name: a files dir of
            // /data/x/files with id 42 and ext mp3 gives /data/x/files/records/42_record.mp3.
            String pathToSaveFile = this.context.getFilesDir() + "/records/" + params.callLogId + "_record." + ext;
            logger.log("GetCallLogRecordUseCase => pathToSaveFile: " + pathToSaveFile);
            File file = new File(pathToSaveFile);
            if (file.exists()) {
                // A record last modified before 2021-02-14 is deleted so that it gets downloaded again.
                Date date = new Date(file.lastModified());
                // The pattern holds only digits and dashes, and both the cutoff and lastModified
                // are compared as Date instants.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    if (date.before(format.parse("2021-02-14"))) {
                        logger.log("recordFile.exist => lastModified before 2021-02-14, delete, re download it!");
                        file.delete();
                    } else {
                        logger.log("recordFile.exist => lastModified after 2021-02-14, do nothing.");
                    }
                } catch (ParseException e) {
                    // A parse failure is handled like a stale copy: the file is deleted, so it is
                    // downloaded again below.
                    e.printStackTrace();
                    Loggers.multiLogger.log("recordFile.exist => error: " + e.getMessage() + ", delete file, re download it.");
                    file.delete();
                }
            }
            // Existence is checked again on a fresh File, so a copy deleted just above falls
            // through to the download branch.
            File savedFile = new File(pathToSaveFile);
            if (savedFile.exists()) {
                Loggers.multiLogger.log("GetCallLogRecordUseCase => pathToSaveFile exist, just return it");
                PathSingleSource source = new PathSingleSource(pathToSaveFile, 9);
                single = new io.reactivex.internal.operators.single.a_2(source, 0);
            } else {
                // The records directory is created on demand before the download, so the later
                // write to pathToSaveFile has a parent directory.
                File parentFile = savedFile.getParentFile();
                if (parentFile != null) {
                    MulticastLogger dirLogger = Loggers.multiLogger;
                    dirLogger.log("GetCallLogRecordUseCase => dir: " + parentFile);
                    if (!parentFile.exists()) {
                        dirLogger.log("GetCallLogRecordUseCase => dir: " + parentFile + ", no exist: create");
                        parentFile.mkdirs();
                    }
                }
                // The request uses the original recordFile string, not the local cache name. Its
                // response goes to RecordFileResponseMapper together with this use case and
                // pathToSaveFile.
                Single<Response<ResponseBody>> record = this.cdnService.getRecord(recordFile);
                RecordFileResponseMapper download = new RecordFileResponseMapper(this, pathToSaveFile);
                FunctionAdapter adapter = new FunctionAdapter(14, download);
                single = new io.reactivex.internal.operators.single.g_2(record, adapter, 0);
            }
        } else {
            MissingParamsExceptionCallable callable = new MissingParamsExceptionCallable(5);
            single = new io.reactivex.internal.operators.single.f_2(callable, 0);
        }
        trace.stop();
        return single;
    }
}
