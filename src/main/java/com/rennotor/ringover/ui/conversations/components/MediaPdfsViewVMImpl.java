/*
 * Builds the PDF list for one conversation and publishes it through pdfsLiveData. getPdfsFromPath
 * reads the cached attached-file lists for the conversation id and uuid, then lists the .pdf files
 * directly inside path. Each file becomes a MediaPdfItem titled by the matching attachment's
 * display name, with a formatted size and a click action.
 */
package com.rennotor.ringover.ui.conversations.components;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.logging.MulticastLogger;

import com.rennotor.appcore.CacheHelper;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder;
import com.rennotor.ringover.ui.models.AttachedFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class MediaPdfsViewVMImpl implements MediaViewModel {

    public final Long conversationId;

    public final String conversationUuid;

    public final File path;

    public final MutableLiveData pdfsLiveData = new MutableLiveData();

    public final MutableLiveData stateLiveData = new MutableLiveData();

    public MediaPdfsViewVMImpl(Context context, Long conversationId, String conversationUuid, File path) {
        e7.t0_2.l(context, "context");
        this.conversationId = conversationId;
        this.conversationUuid = conversationUuid;
        this.path = path;
    }

    public final void getPdfsFromPath() {
        MulticastLogger multiLogger = Loggers.multiLogger;
        File file = this.path;
        ArrayList arrayList = AppUtils.logAndNewList(multiLogger, "getPdfsFromPath => path: " + file, new Object[0]);
        Long l = this.conversationId;
        // The key is the prefix plus the id, e.g. id 7 reads
        // CONVERSATION_MESSAGES_ATTACHED_FILES_7; null or non-ArrayList cache values add nothing.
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
        // The uuid list is appended after the id list, so when both hold a file of the same name
        // the id entry is found first.
        if (str != null) {
            Object objectFromPath2 = CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_ATTACHED_FILES_" + str);
            ArrayList arrayList3 = objectFromPath2 instanceof ArrayList ? (ArrayList) objectFromPath2 : null;
            if (arrayList3 != null) {
                arrayList.addAll(arrayList3);
            }
        }
        ArrayList arrayList4 = AppUtils.logAndNewList(multiLogger, android.support.v4.media.c_2.o("getPdfsFromPath => attachedFiles: ", arrayList), new Object[0]);
        ArrayList arrayList5 = AppUtils.logAndNewList(multiLogger, AppUtils.concatFile("listPathFilePdfs => root: ", file), new Object[0]);
        // Only direct children whose names pass the kotlin.text.m_2.Z check for .pdf are kept; a
        // null listing, from a missing or unreadable directory, leaves the list empty.
        File[] listFiles = file.listFiles();
        if (listFiles != null && (listFiles.length != 0)) {
            for (File file2 : listFiles) {
                String name = file2.getName();
                e7.t0_2.k(name, "getName(...)");
                if (kotlin.text.m_2.Z(name, ".pdf", false)) {
                    arrayList5.add(file2.getAbsoluteFile());
                }
            }
        }
        Loggers.multiLogger.debug(android.support.v4.media.c_2.o("listPathFilePdfs => fileList: ", arrayList5));
        Iterator it = arrayList5.iterator();
        while (it.hasNext()) {
            File file3 = (File) it.next();
            // Find the attached file with the same name to get its display name
            Object obj;
            // Every cached entry is cast to AttachedFile, so the cached lists must hold only
            // AttachedFile objects. The search is linear per PDF and stops at the first name
            // match.
            Iterator it2 = arrayList.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = it2.next();
                    if (e7.t0_2.b(file3.getName(), ((AttachedFile) obj).getName())) {
                        break;
                    }
                }
            }
            AttachedFile attachedFile = (AttachedFile) obj;
            String displayName = attachedFile != null ? attachedFile.getDisplayName() : null;
            // Falls back to the file name when no attachment matches or its display name is null:
            // invoice.pdf with no entry gets the title invoice.pdf, while an entry named
            // invoice.pdf with display name Invoice gives Invoice.
            if (displayName == null) {
                displayName = file3.getName();
            }
            e7.t0_2.j(displayName);
            ConversationItemBinder fileFormatter = ConversationItemBinder.instance;
            arrayList4.add(new MediaPdfItem(displayName, ConversationItemBinder.formatFileSize(file3), new MediaPdfsFileClick(this, file3)));
        }
        // setValue must run on the main thread, so callers invoke getPdfsFromPath there.
        this.pdfsLiveData.setValue(arrayList4);
    }
}
