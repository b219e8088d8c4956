/*
 * Runs one of several unrelated small tasks chosen by c, with each task's inputs kept in the
 * untyped slots l, e and k and cast back inside run(). The tasks include applying a typeface,
 * delivering a callback result, checking, copying and verifying split APK files supplied through
 * intents, and sending a crash report followed by a capped backoff wait. Cases 3 and 2 work as a
 * pair: case 3 calls a Callable on the current thread and posts a new kind-2 instance to the
 * Handler in l, which then hands the result to the callback on that handler's thread. The split
 * task works under a file lock and reports its outcome as status and error codes posted to a
 * listener's handler.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.rennotor.ringover.ui.utils.DateUtils;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.assetpacks.q0_2;
import com.google.android.play.core.assetpacks.q1_2;
import com.google.android.play.core.assetpacks.zzbn;

import checks.ParameterChecks;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import bindings.ChooseNumberTemplateBinding;
import callbacks.ResultCallback;
import app.support.SearchBarBinding;
import app.support.TypedHolder;
import crashreports.ReportSender;
import formatting.DateUtilsCompanion;
import insets.InsetsHelper;
import reportmodel.ReportData;
import splitfiles.SplitEmulator;
import splitfiles.SplitStorage;
import splitinstall.SplitInstaller;
import splitinstall.SplitProvider;
import splitresult.SplitResultRunnable;
import splitstate.SplitListener;
import splitstate.SplitState;
import text.TypefaceRequest;
import verification.SplitVerifier;
import work.RequestProcessor;
import work.WorkToken;

public final class g_2 implements Runnable {
    // Selects which of the bundled tasks run() performs
    public int c;
    /**
     * The three slots have no fixed types; each case casts them to the types it expects, so a slot
     * filled with the wrong type for the chosen c fails with ClassCastException once run() reaches
     * that case.
     */
    public final Object l;
    public final Object e;
    public final Object k;

    /**
     * Builds a report-sending task: kind 9 matches no numbered case, so run() takes the default
     * branch with the sender in l, the report in e and the completion source in k.
     */
    public g_2(ReportSender sender, ReportData report, TaskCompletionSource source) {
        this(sender, report, source, 9);
    }

    /**
     * Does exactly one task per call, selected by c; the split branch can leave early through
     * break right after posting an error status.
     */
    @Override
    public final void run() {
        switch (c) {
            case 0: {
                if (!l_2.b) {
                    ((i_2) l).a("onServiceConnected");
                    throw null;
                }
                Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + ((ComponentName) e) + " binder=" + ((IBinder) k));
                c_2.y(((i_2) l).b);
                throw null;
            }
            case 1: {
                TypefaceRequest request = (TypefaceRequest) e;
                Typeface typeface = (Typeface) k;
                SipManager target = (SipManager) request.target;
                // The typeface is applied only when the request still has a target; a null target
                // makes this task a no-op.
                if (target != null) {
                    target.setTypeface(typeface);
                }
                break;
            }
            case 2:
                ((ResultCallback) e).onResult(k);
                break;
            case 3: {
                Object result = null;
                try {
                    result = ((Callable) e).call();
                } catch (Exception ignored) {
                    // a failed call delivers a null result
                }
                ResultCallback callback = (ResultCallback) k;
                ((Handler) l).post(new g_2(this, callback, result, 2));
                break;
            }
            case 4:
                ((RequestProcessor) e).process((WorkToken) k, (SearchBarBinding) l);
                break;
            case 5:
                // Runs the progress runnable synchronously on the current thread instead of
                // scheduling it.
                new com.rennotor.ringover.ui.conversations.viewobjects.VoiceMessageProgressRunnable((PlayerVisualizerView) e, (AppCompatTextView) k, (ImageView) l).run();
                break;
            case 6:
                ((InsetsHelper) l).apply((View) e, (FrameLayout) k);
                break;
            case 7: {
                com.google.android.play.core.assetpacks.l_2 assetPacks = (com.google.android.play.core.assetpacks.l_2) e;
                Bundle bundle = (Bundle) k;
                zzbn packInfo = (zzbn) l;
                q0_2 guard = assetPacks.g;
                // The follow-up post and the call on the provided object both happen only when the
                // guard's check over the bundle returns true; otherwise this task does nothing.
                if (((Boolean) guard.c(new TypedHolder(14, guard, bundle))).booleanValue()) {
                    assetPacks.o.post(new h_2(assetPacks, packInfo, 17));
                    ((q1_2) ((SplitProvider) assetPacks.i).provide()).zzf();
                }
                break;
            }
            case 8: {
                boolean allVerified;
                try {
                    SplitVerifier verifier = ((SplitInstaller) l).verifier;
                    List splits = (List) e;
                    // allVerified starts true and flips to false at the first split whose
                    // verified-splits copy is missing, so an empty list counts as fully verified
                    // and goes straight to emulation.
                    allVerified = true;
                    Iterator iterator = splits.iterator();
                    while (iterator.hasNext()) {
                        String splitId = ((Intent) iterator.next()).getStringExtra("split_id");
                        SplitStorage storage = (SplitStorage) verifier.storage;
                        File verifiedDir = new File(storage.getBaseDir(), "verified-splits");
                        SplitStorage.ensureDirectory(verifiedDir);
                        // String.valueOf turns a missing split_id extra into the text null, so
                        // such an intent is looked up as null.apk instead of throwing.
                        if (!SplitStorage.resolve(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                            allVerified = false;
                            break;
                        }
                    }
                } catch (Exception ex) {
                    Log.e("SplitCompat", "Error checking verified files.", ex);
                    ChooseNumberTemplateBinding holder = (ChooseNumberTemplateBinding) k;
                    SplitListener splitListener = (SplitListener) holder.listener;
                    SplitState splitState = (SplitState) holder.state;
                    // A failure while checking posts status 6 with error -11 and ends the task
                    // without copying or emulating.
                    splitListener.handler.post(new SplitResultRunnable(splitListener, splitState, 6, -11));
                    break;
                }
                SplitInstaller splitInstaller = (SplitInstaller) l;
                if (allVerified) {
                    ChooseNumberTemplateBinding holder2 = (ChooseNumberTemplateBinding) k;
                    boolean emulated;
                    try {
                        Context context = splitInstaller.context;
                        Context applicationContext = context.getApplicationContext();
                        // Prefers the application context and falls back to the installer's own
                        // context when that is null.
                        emulated = SplitEmulator.emulate(applicationContext != null ? applicationContext : context, true);
                    } catch (Exception ex) {
                        Log.e("SplitCompat", "Error emulating splits.", ex);
                        SplitListener splitListener3 = (SplitListener) holder2.listener;
                        SplitState splitState3 = (SplitState) holder2.state;
                        splitListener3.handler.post(new SplitResultRunnable(splitListener3, splitState3, 6, -12));
                        break;
                    }
                    if (emulated) {
                        Log.i("SplitCompat", "Splits installed.");
                        SplitListener splitListener2 = (SplitListener) holder2.listener;
                        SplitState splitState2 = (SplitState) holder2.state;
                        // Success posts status 5 with code 0; a false result or an exception both
                        // post status 6 with -12.
                        splitListener2.handler.post(new SplitResultRunnable(splitListener2, splitState2, 5, 0));
                        break;
                    }
                    Log.e("SplitCompat", "Emulating splits failed.");
                    SplitListener splitListener3 = (SplitListener) holder2.listener;
                    SplitState splitState3 = (SplitState) holder2.state;
                    splitListener3.handler.post(new SplitResultRunnable(splitListener3, splitState3, 6, -12));
                } else {
                    List splits = (List) e;
                    ChooseNumberTemplateBinding holder3 = (ChooseNumberTemplateBinding) k;
                    SplitVerifier verifier = splitInstaller.verifier;
                    SplitStorage storage = splitInstaller.storage;
                    Integer valueOf;
                    try {
                        File lockFile = new File(storage.getBaseDir(), "lock.tmp");
                        try (FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel()) {
                            FileLock lock = null;
                            try {
                                // tryLock returns null when another process holds lock.tmp and
                                // throws OverlappingFileLockException when this process already
                                // holds it; both leave valueOf null, so nothing is reported and no
                                // broadcast is sent.
                                lock = channel.tryLock();
                            } catch (OverlappingFileLockException ignored) {
                                // another holder keeps the lock; treated like a failed tryLock
                            }
                            if (lock == null) {
                                valueOf = null;
                            } else {
                                int code;
                                // Each failure sets code and breaks out of this labelled block,
                                // skipping the later steps but still reaching the assignment to
                                // valueOf and the lock release; copy and directory errors use -13,
                                // verification errors -11.
                                copyAndVerify: {
                                    try {
                                        Log.i("SplitCompat", "Copying splits.");
                                        Iterator iterator = splits.iterator();
                                        while (iterator.hasNext()) {
                                            Intent intent = (Intent) iterator.next();
                                            String splitId = intent.getStringExtra("split_id");
                                            AssetFileDescriptor descriptor = splitInstaller.context.getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
                                            File unverifiedDir = new File(storage.getBaseDir(), "unverified-splits");
                                            SplitStorage.ensureDirectory(unverifiedDir);
                                            File copy = SplitStorage.resolve(unverifiedDir, String.valueOf(splitId).concat(".apk"));
                                            // copy only when no complete copy exists and the split is not verified yet
                                            if (copy.exists() && copy.length() != descriptor.getLength() || !copy.exists()) {
                                                File verifiedDir = new File(storage.getBaseDir(), "verified-splits");
                                                SplitStorage.ensureDirectory(verifiedDir);
                                                if (!SplitStorage.resolve(verifiedDir, String.valueOf(splitId).concat(".apk")).exists()) {
                                                    try (InputStream in = new BufferedInputStream(descriptor.createInputStream());
                                                         OutputStream out = new FileOutputStream(copy)) {
                                                        byte[] buffer = new byte[4096];
                                                        while (true) {
                                                            int read = in.read(buffer);
                                                            // read blocks until it has data or hits end of
                                                            // stream, where it returns -1, so this test ends the
                                                            // copy at end of stream.
                                                            if (read <= 0) {
                                                                break;
                                                            }
                                                            out.write(buffer, 0, read);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        Log.i("SplitCompat", "Splits copied.");
                                    } catch (Exception ex) {
                                        Log.e("SplitCompat", "Error copying splits.", ex);
                                        code = -13;
                                        break copyAndVerify;
                                    }
                                    File[] files;
                                    try {
                                        File unverifiedDir = new File(storage.getBaseDir(), "unverified-splits");
                                        SplitStorage.ensureDirectory(unverifiedDir);
                                        files = unverifiedDir.listFiles();
                                    } catch (IOException ex) {
                                        Log.e("SplitCompat", "Cannot access directory for unverified splits.", ex);
                                        code = -13;
                                        break copyAndVerify;
                                    }
                                    boolean valid;
                                    try {
                                        // Contents are checked only after signatures pass, because
                                        // && skips the second call when the first returns false.
                                        valid = verifier.verifySignatures(files) && verifier.verifyContents(files);
                                    } catch (Exception ex) {
                                        Log.e("SplitCompat", "Error verifying splits.", ex);
                                        code = -11;
                                        break copyAndVerify;
                                    }
                                    if (!valid) {
                                        Log.e("SplitCompat", "Split verification failed.");
                                        code = -11;
                                        break copyAndVerify;
                                    }
                                    try {
                                        File unverifiedDir = new File(storage.getBaseDir(), "unverified-splits");
                                        SplitStorage.ensureDirectory(unverifiedDir);
                                        File[] unverified = unverifiedDir.listFiles();
                                        // Files are sorted by path and then moved from last to
                                        // first; each is made non-writable for its owner and for
                                        // everyone before being renamed into verified-splits under
                                        // the same name.
                                        Arrays.sort(unverified);
                                        int index = unverified.length;
                                        while (--index >= 0) {
                                            File file = unverified[index];
                                            file.setWritable(false, true);
                                            file.setWritable(false, false);
                                            File verifiedDir = new File(storage.getBaseDir(), "verified-splits");
                                            SplitStorage.ensureDirectory(verifiedDir);
                                            file.renameTo(SplitStorage.resolve(verifiedDir, file.getName()));
                                        }
                                    } catch (IOException ex) {
                                        Log.e("SplitCompat", "Cannot write verified split.", ex);
                                        code = -13;
                                        break copyAndVerify;
                                    }
                                    Log.i("SplitCompat", "Splits verified.");
                                    // Reaching this point means copy, verification and move all
                                    // finished, so code 0 reports success.
                                    code = 0;
                                }
                                valueOf = code;
                                // Released only on this path, where the lock was obtained; the
                                // channel itself is closed by the surrounding try-with-resources.
                                lock.release();
                            }
                        }
                    } catch (Exception ex) {
                        Log.e("SplitCompat", "Error locking files.", ex);
                        // Failures opening lock.tmp or its channel, or anything else escaping the
                        // inner steps, map to -13.
                        valueOf = -13;
                    }
                    if (valueOf != null) {
                        if (valueOf.intValue() == 0) {
                            // On success the holder's intent is broadcast once, tagged with
                            // triggered_from_app_after_verification; if it already carries that
                            // flag, a repeated success is only logged as an error and the intent
                            // is not sent again.
                            if (!((Intent) holder3.intent).getBooleanExtra("triggered_from_app_after_verification", false)) {
                                ((Intent) holder3.intent).putExtra("triggered_from_app_after_verification", true);
                                ((Context) holder3.context).sendBroadcast((Intent) holder3.intent);
                            } else {
                                ((SplitListener) holder3.listener).logger.error("Splits copied and verified more than once.");
                            }
                        } else {
                            int intValue = valueOf.intValue();
                            SplitListener splitListener4 = (SplitListener) holder3.listener;
                            SplitState splitState4 = (SplitState) holder3.state;
                            // Any other code, which here can only be -11 or -13, is posted as
                            // status 6 with that code.
                            splitListener4.handler.post(new SplitResultRunnable(splitListener4, splitState4, 6, intValue));
                        }
                    }
                }
                break;
            }
            default: { // report sender
                ReportSender sender = (ReportSender) l;
                ReportData data = (ReportData) e;
                sender.send(data, (TaskCompletionSource) k);
                ((AtomicInteger) sender.stats.counter).set(0);
                // The base delay is one minute divided by the rate: with ratePerMinute 4 it is
                // 15000 ms.
                double baseDelay = 60000.0d / ((double) sender.ratePerMinute);
                double exponent = sender.retryExponent();
                // The base raised to retryExponent() scales that delay, capped at 3600000 ms (one
                // hour); for example base 2, exponent 3 and rate 4 give 8 * 15000 = 120000 ms,
                // logged as 120.00 s.
                double min = Math.min(3600000.0d, Math.pow(sender.base, exponent) * baseDelay);
                StringBuilder sb = new StringBuilder("Delay for: ");
                Locale locale = Locale.US;
                // Locale.US keeps the decimal separator a dot whatever the device locale is.
                sb.append(String.format(locale, "%.2f", Double.valueOf(min / 1000.0d)));
                sb.append(" s for report: ");
                sb.append(data.reportId);
                String sb2 = sb.toString();
                // Level 3 is Log.DEBUG, so the message is always built but only written when debug
                // logging is enabled for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", sb2, null);
                }
                try {
                    // Sleeping holds this thread for the computed delay, so work queued behind it
                    // on the same thread waits; an interruption just ends the wait early and run()
                    // returns.
                    Thread.sleep((long) min);
                } catch (InterruptedException ignored) {
                }
                break;
            }
        }
    }

    /**
     * General constructor taking target, payload, extra and then kind; case 3 uses it for the
     * kind-2 task it posts, and the report-sender constructor delegates to it.
     */
    public g_2(Object target, Object payload, Object extra, int kind) {
        this.c = kind;
        this.l = target;
        this.e = payload;
        this.k = extra;
    }

    /**
     * Fills the same slots as the four-argument form but takes payload first and target last; the
     * trailing int only tells the overloads apart and is not stored.
     */
    public g_2(Object payload, Object extra, Object target, int kind, int unused) {
        this.c = kind;
        this.e = payload;
        this.k = extra;
        this.l = target;
    }

    /**
     * Fixed to case 4; the processor is passed to ParameterChecks.checkNotNull before being
     * stored, while the token and binding are stored as given.
     */
    public g_2(RequestProcessor requestProcessor, WorkToken token, SearchBarBinding searchBarBinding) {
        this.c = 4;
        ParameterChecks.checkNotNull(requestProcessor, "processor");
        this.e = requestProcessor;
        this.k = token;
        this.l = searchBarBinding;
    }
}
