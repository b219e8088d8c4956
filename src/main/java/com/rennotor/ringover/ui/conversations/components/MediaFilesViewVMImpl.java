/*
 * Builds the rows for a conversation's attached files. getFilesFromPath gathers the cached
 * AttachedFile lists for the conversation id and key and lists the entries directly inside root.
 * It keeps the regular files that pass four name checks and pairs each one with the first cached
 * attachment of the same name. Each pair with a display name becomes a ConversationListItem with
 * the file's mime type, formatted size and a MediaFilesFileClick for this view model and file. The
 * finished list is passed to filesData.i once, at the end.
 */
package com.rennotor.ringover.ui.conversations.components;

import android.content.Context;

import app.logging.Loggers;
import app.logging.MulticastLogger;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.models.AttachedFile;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class MediaFilesViewVMImpl implements ConversationEffect {
    public final Context context;
    public final androidx.lifecycle.d0_2 filesData;
    public final androidx.lifecycle.d0_2 statusData;
    /**
     * conversationKey and conversationId are both optional; either, both or neither may select
     * cached attachments.
     */
    public final String conversationKey;
    public final Long conversationId;
    public final File root;

    public MediaFilesViewVMImpl(Context context, Long conversationId, String conversationKey, File root) {
        this.context = context;
        this.conversationId = conversationId;
        this.conversationKey = conversationKey;
        this.root = root;
        this.filesData = new androidx.lifecycle.d0_2();
        this.statusData = new androidx.lifecycle.d0_2();
    }

    public final void getFilesFromPath() {
        MulticastLogger logger = Loggers.multiLogger;
        File root = this.root;
        ArrayList attachedFiles = AppUtils.logAndNewList(logger, "getFilesFromPath => path: " + root, new Object[0]);
        // Attached files are cached per conversation, by id or by key
        Long conversationId = this.conversationId;
        // When both id and key are set, both cached lists are appended, id entries first, so an id
        // entry wins a name clash in the matching below.
        if (conversationId != null) {
            long id = conversationId.longValue();
            Object cached = CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_ATTACHED_FILES_" + id);
            ArrayList cachedFiles;
            // A missing entry, or an object that is not an ArrayList, is ignored rather than cast.
            if (cached instanceof ArrayList) {
                cachedFiles = (ArrayList) cached;
            } else {
                cachedFiles = null;
            }
            if (cachedFiles != null) {
                attachedFiles.addAll(cachedFiles);
            }
        }
        String conversationKey = this.conversationKey;
        if (conversationKey != null) {
            Object cached = CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_ATTACHED_FILES_".concat(conversationKey));
            ArrayList cachedFiles;
            if (cached instanceof ArrayList) {
                cachedFiles = (ArrayList) cached;
            } else {
                cachedFiles = null;
            }
            if (cachedFiles != null) {
                attachedFiles.addAll(cachedFiles);
            }
        }
        ArrayList items = AppUtils.logAndNewList(logger,
                android.support.v4.media.c_2.o("getFilesFromPath => attachedFiles: ", attachedFiles), new Object[0]);
        ArrayList files = AppUtils.logAndNewList(logger,
                AppUtils.concatFile("listPathFilePdfs => root: ", root), new Object[0]);
        // listFiles returns null when root is not a directory or cannot be read, which leaves the
        // file list empty. Only direct children are scanned, not subfolders.
        File[] children = root.listFiles();
        if (children != null && children.length != 0) {
            for (File file : children) {
                String name = file.getName();
                // A file is kept only when m_2.Z returns false for all four extensions and isFile
                // confirms it is a regular file, so directories are skipped.
                if (!kotlin.text.m_2.Z(name, ".pdf", false)
                        && !kotlin.text.m_2.Z(name, ".png", false)
                        && !kotlin.text.m_2.Z(name, ".jpeg", false)
                        && !kotlin.text.m_2.Z(name, ".jpg", false)
                        && file.isFile()) {
                    files.add(file.getAbsoluteFile());
                }
            }
        }
        Loggers.multiLogger.debug(android.support.v4.media.c_2.o("listPathFilePdfs => fileList: ", files));
        for (Object entry : files) {
            File file = (File) entry;
            // A linear scan finds the first attachment whose getName equals the file name; with n
            // files and m attachments this costs up to n × m comparisons.
            Iterator iterator = attachedFiles.iterator();
            AttachedFile match = null;
            while (iterator.hasNext()) {
                AttachedFile candidate = (AttachedFile) iterator.next();
                if (Intrinsics.areEqual(file.getName(), candidate.getName())) {
                    match = candidate;
                    break;
                }
            }
            if (match != null) {
                MulticastLogger fileLogger = Loggers.multiLogger;
                fileLogger.debug("getFilesFromPath => attachedFile: " + match);
                String displayName = match.getDisplayName();
                // Files with no matching attachment, or whose attachment has no display name,
                // produce no row.
                if (displayName != null) {
                    String mimeType = com.bumptech.glide.c_2.k(this.context, file);
                    fileLogger.debug(AppUtils.concatFour("getFilesFromPath => displayName: ", displayName,
                            ", mimeType: ", mimeType));
                    ConversationItemBinder binder = ConversationItemBinder.instance;
                    String subtitle = ConversationItemBinder.formatFileSize(file);
                    MediaFilesFileClick onClick = new MediaFilesFileClick(this, file);
                    items.add(new ConversationListItem(displayName, subtitle, mimeType, onClick));
                }
            }
        }
        // filesData receives the list once, after all rows are built.
        this.filesData.i(items);
    }
}
