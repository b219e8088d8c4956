/*
 * Builds the image gallery for one conversation and publishes it through imagesLiveData.
 * getImagesFromPath lists the image files directly inside path and pairs each with a thumbnail and
 * a click action. The id and uuid only select cache entries; path alone decides which images
 * appear. The context is passed to e7.t0_2.l and not kept.
 */
package com.rennotor.ringover.ui.conversations.components;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.ringover.AppUtils;

import java.io.File;
import java.util.ArrayList;

public final class MediaImagesViewVMImpl implements ConversationViewMarker {

    public final Long conversationId;

    public final String conversationUuid;

    public final File path;

    public final MutableLiveData imagesLiveData = new MutableLiveData();

    public final MutableLiveData stateLiveData = new MutableLiveData();

    public MediaImagesViewVMImpl(Context context, Long conversationId, String conversationUuid, File path) {
        e7.t0_2.l(context, "context");
        this.conversationId = conversationId;
        this.conversationUuid = conversationUuid;
        this.path = path;
    }

    /**
     * Returns the absolute files among the direct children of file whose names pass the
     * kotlin.text.m_2.Z check for .jpeg, .jpg or .png; subdirectories are not searched. listFiles
     * gives null when file is not a readable directory, which, like an empty folder, adds nothing.
     * Order follows listFiles, which Java does not fix.
     */
    public static ArrayList listPathFileImages(File file) {
        ArrayList arrayList = AppUtils.logAndNewList(Loggers.multiLogger, AppUtils.concatFile("listPathFileImages => root: ", file), new Object[0]);
        File[] listFiles = file.listFiles();
        if (listFiles != null && (listFiles.length != 0)) {
            for (File file2 : listFiles) {
                String name = file2.getName();
                e7.t0_2.k(name, "getName(...)");
                if (!kotlin.text.m_2.Z(name, ".jpeg", false)) {
                    String name2 = file2.getName();
                    e7.t0_2.k(name2, "getName(...)");
                    if (!kotlin.text.m_2.Z(name2, ".jpg", false)) {
                        String name3 = file2.getName();
                        e7.t0_2.k(name3, "getName(...)");
                        if (!kotlin.text.m_2.Z(name3, ".png", false)) {
                            continue;
                        }
                    }
                }
                arrayList.add(file2.getAbsoluteFile());
            }
        }
        Loggers.multiLogger.debug(android.support.v4.media.c_2.o("listPathFileImages => fileList: ", arrayList));
        return arrayList;
    }

    public final void getImagesFromPath() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        File file = this.path;
        // i counts added images from 0, so each click action gets the image's position in the
        // listing: the third image gets 2.
        int i = 0;
        ArrayList arrayList = AppUtils.logAndNewList(multiLogger, "getImagesFromPath => path: " + file, new Object[0]);
        Long l = this.conversationId;
        // The cache key is the prefix plus the id, e.g. id 42 reads
        // CONVERSATION_MESSAGES_ATTACHED_FILES_42; a missing entry or anything but an ArrayList is
        // skipped.
        if (l != null) {
            long longValue = l.longValue();
            CacheHelper cacheHelper = CacheHelper.instance;
            StringBuilder sb = new StringBuilder("CONVERSATION_MESSAGES_ATTACHED_FILES_");
            sb.append(longValue);
            Object objectFromPath = cacheHelper.getObjectFromPath(sb.toString());
            ArrayList arrayList2 = objectFromPath instanceof ArrayList ? (ArrayList) objectFromPath : null;
            if (arrayList2 != null) {
                arrayList.addAll(arrayList2);
            }
        }
        String str = this.conversationUuid;
        // When both id and uuid are set, both cached lists are appended, id entries first.
        if (str != null) {
            Object objectFromPath2 = CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_ATTACHED_FILES_" + str);
            ArrayList arrayList3 = objectFromPath2 instanceof ArrayList ? (ArrayList) objectFromPath2 : null;
            if (arrayList3 != null) {
                arrayList.addAll(arrayList3);
            }
        }
        ArrayList arrayList4 = AppUtils.logAndNewList(multiLogger, android.support.v4.media.c_2.o("getImagesFromPath => attachedFiles: ", arrayList), new Object[0]);
        for (Object obj : listPathFileImages(file)) {
            File file2 = (File) obj;
            String name = file2.getName();
            char separatorChar = File.separatorChar;
            // Use the thumbnail stored beside the image when one exists
            File thumbnailFile = new File(file2.getParentFile().getAbsolutePath() + separatorChar + "Thumbnails" + separatorChar + name);
            if (!thumbnailFile.exists()) {
                thumbnailFile = file2;
            }
            arrayList4.add(new ThumbnailItem(thumbnailFile, new MediaImagesPageClick(this, file2, i)));
            i++;
        }
        // setValue must be called on the main thread, so this whole method runs there, including
        // the directory listing.
        this.imagesLiveData.setValue(arrayList4);
    }
}
