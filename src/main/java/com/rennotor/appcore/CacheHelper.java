/*
 * Stores Java-serialized objects as files in the cache directory, one object per relative path,
 * and deletes those files one at a time, by name prefix, or as a fixed group of three. Every
 * member reaches the directory through the Context held in `context`. A value written with
 * persistObjectToPath is read back by passing the same path to getObjectFromPath. Failures while
 * reading, writing or fetching a timestamp are logged rather than thrown.
 */
package com.rennotor.appcore;

import android.content.Context;

import di.KoinProvider;

import e7.t0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.m_2;

import app.logging.Loggers;
import app.logging.MulticastLogger;

public final class CacheHelper implements org.koin.core.component.KoinComponent {

    public static final CacheHelper instance = new CacheHelper();
    public static final kotlin.Lazy context;

    static {
        // The application context is injected lazily from the Koin root scope
        org.koin.core.scope.Scope scope = KoinProvider.getKoin().getScopeRegistry().getRootScope();
        // The root scope is fetched while the class initializes, so the injection container must
        // already be started before any member of this class is first touched.
        context = kotlin.a_2.d(new PersistenceManager$special$$inlined$inject$default$1(scope));
    }

    public final void clearPowerDialerCaches() {
        deleteCacheFile("POWER_DIALER_CAMPAIGN");
        deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_SELECTED");
        deleteCacheFile("POWER_DIALER_CAMPAIGN_LIST_NUMBER");
    }

    public final void deleteCacheFile(String path) {
        File file = new File(((Context) context.getValue()).getCacheDir(), path);
        if (file.exists()) {
            file.delete();
        }

    }

    public final void deleteCacheFilesWithPrefix(String prefix) {
        // list() gives null when the cache directory cannot be listed, and in that case nothing is
        // deleted.
        String[] names = ((Context) context.getValue()).getCacheDir().list();
        if (names != null) {
            // Matching names are gathered first and deleted in a second pass, each through
            // deleteCacheFile, so a name that vanished in between is skipped by its exists()
            // check.
            Collection matches = new ArrayList();
            int count = names.length;

            for (int i = 0; i < count; ++i) {
                String name = names[i];
                t0_2.j(name);
                if (m_2.i0(name, prefix, false)) {
                    matches.add(name);
                }
            }

            Iterator iterator = matches.iterator();

            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                CacheHelper helper = instance;
                t0_2.j(name);
                helper.deleteCacheFile(name);
            }

        }
    }

    public final long getFileLastModified(String path) {
        long lastModified;
        try {
            File file = new File(((Context) context.getValue()).getCacheDir(), path);
            // The java.sql.Date only puts a readable time into the debug log; the value returned
            // is the raw millisecond count.
            Date date = new Date(file.lastModified());
            MulticastLogger logger = Loggers.multiLogger;
            logger.debug("File last modified @ : " + date);
            // File.lastModified gives 0 for a missing file, so a caller gets 0 both for an absent
            // file and on the exception path below.
            lastModified = file.lastModified();
        } catch (Exception e) {
            MulticastLogger logger = Loggers.multiLogger;
            logger.info("Error getting file " + e);
            lastModified = 0L;
        }

        return lastModified;
    }

    public final Object getObjectFromPath(String path) {
        t0_2.l(path, "path");
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("getObjectFromPath => path: " + path);

        try {
            File file = new File(((Context) context.getValue()).getCacheDir(), path);
            ObjectInputStream stream = new ObjectInputStream(new FileInputStream(file));
            Object result = stream.readObject();
            stream.close();
            return result;
        } catch (Exception e) {
            MulticastLogger errorLogger = Loggers.multiLogger;
            errorLogger.error("getObjectFromPath: error: " + e);
            // A missing file gets only the error line and a null result; every other failure also
            // logs the full exception before null is returned.
            if (!(e instanceof FileNotFoundException)) {
                errorLogger.exception(e);
            }

            errorLogger.debug("getObjectFromPath: return null object!");
            return null;
        }
    }

    public final void persistObjectToPath(Object obj, String path) {
        t0_2.l(obj, "obj");
        t0_2.l(path, "path");
        MulticastLogger logger = Loggers.multiLogger;
        logger.debug("persistObjectToPath => path: " + path);

        try {
            File file = new File(((Context) context.getValue()).getCacheDir(), path);
            // FileOutputStream replaces any file already at the path, so the last write wins; if
            // obj cannot be serialized, writeObject fails and only an error line is logged.
            ObjectOutputStream stream = new ObjectOutputStream(new FileOutputStream(file));
            stream.writeObject(obj);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            MulticastLogger errorLogger = Loggers.multiLogger;
            errorLogger.error("persistObjectToPath => Error " + e);
        }

    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return KoinProvider.getKoin();
    }
}
