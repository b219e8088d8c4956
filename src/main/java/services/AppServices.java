/*
 * enableFileLogging adds at most one file logger per process, because it is synchronized and
 * returns when fileLogger is already set. The logger array is replaced by a longer copy rather
 * than changed in place, so code still iterating the old array is unaffected.
 */
package services;

import android.content.Context;
import android.os.Environment;

import app.logging.AbstractLogger;
import app.logging.Loggers;
import utils.ToastUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide services the settings switch on. File logging adds a logger that appends every log line
 * to a "logcat" file in the app's documents folder, the files the debug screen lists and shares.
 */
public final class AppServices {
    private static FileLogger fileLogger;

    private AppServices() {
    }

    public static synchronized void enableFileLogging() {
        if (fileLogger != null) {
            return;
        }
        Context context = ToastUtils.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir == null) {
            // Leaves fileLogger null when external storage has no documents folder, so a later
            // call tries again.
            return;
        }
        // Locale.ROOT keeps the timestamp in ASCII digits whatever the device locale, and the
        // fixed-width pattern makes file names sort by time.
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(new Date());
        fileLogger = new FileLogger(new File(dir, "logcat_" + stamp + ".txt"));
        AbstractLogger[] current = Loggers.loggers;
        AbstractLogger[] next = Arrays.copyOf(current, current.length + 1);
        next[current.length] = fileLogger;
        Loggers.loggers = next;
    }

    /** Appends each line, with its priority, to one file. */
    private static final class FileLogger extends AbstractLogger {
        private final File file;

        FileLogger(File file) {
            this.file = file;
        }

        @Override
        public synchronized void printLog(int priority, String message, Exception exception) {
            try (FileWriter writer = new FileWriter(file, true)) {
                // Each line is the priority number, a space and the message, so priority 4 with
                // "start" writes "4 start".
                writer.write(priority + " " + message + "\n");
            } catch (IOException ignored) {
                // A full or missing storage drops the line; logging never breaks the app.
            }
        }
    }
}
