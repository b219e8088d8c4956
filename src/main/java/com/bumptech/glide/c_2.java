/*
 * Collects static helpers that share no state: two no-op Rx callbacks held as constants, a MIME
 * lookup from a file name, null-skipping LiveData observation, and fixed analytics events for the
 * conversation screens. Observation goes through q, and r adds nothing of its own before calling
 * q. Every event method sends its one name through logConversationEvent, so the category and label
 * rules live in one place.
 */
package com.bumptech.glide;

import android.content.Context;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tagging.TaggingManager;

/**
 * Observing live data from a screen, the empty Rx action and consumer, a file's MIME type and the
 * conversation screens' analytics events.
 */
public final class c_2 {

    /** The action that does nothing, for subscriptions without a completion step. */
    public static final t9.a_2 o = new t9.a_2();

    /** The consumer that ignores its value. */
    public static final b8.a_2 p = new b8.a_2();

    private c_2() {
    }

    /** The MIME type that the file's extension names, or null when it names none. */
    public static String k(Context context, File file) {
        String name = file.getName();
        // lastIndexOf takes the last dot, so "archive.tar.gz" yields "gz", and a leading dot as in
        // ".nomedia" still yields "nomedia".
        int dot = name.lastIndexOf('.');
        // A name with no dot, or one ending in a dot, has no extension to look up.
        if (dot < 0 || dot == name.length() - 1) {
            return null;
        }
        // Lower-casing with Locale.ROOT lets "Report.PDF" match "pdf" the same way under every
        // device locale.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    /** Calls the observer with each value the data takes while the owner is started, nulls left out. */
    public static <T> void q(LiveData<T> data, LifecycleOwner owner, Function1<? super T, Unit> observer) {
        data.observe(owner, value -> {
            if (value != null) {
                observer.invoke(value);
            }
        });
    }

    /** Calls the observer with each event the data sends while the owner is started. */
    public static <T> void r(LiveData<T> events, LifecycleOwner owner, Function1<? super T, Unit> observer) {
        q(events, owner, observer);
    }

    private static void logConversationEvent(TaggingManager taggingManager, String name) {
        // The name is sent as both event name and label, under one category and with no extra
        // parameters.
        taggingManager.logEvent(name, "conversations_event", name, null);
    }

    public static void s(TaggingManager taggingManager) {
        logConversationEvent(taggingManager, "conversation_messages_call");
    }

    public static void t(TaggingManager taggingManager) {
        logConversationEvent(taggingManager, "conversation_messages_export");
    }

    public static void u(TaggingManager taggingManager) {
        logConversationEvent(taggingManager, "conversation_messages_export_pdf");
    }

    public static void v(TaggingManager taggingManager) {
        logConversationEvent(taggingManager, "conversation_messages_export_txt");
    }

    public static void w(TaggingManager taggingManager) {
        logConversationEvent(taggingManager, "conversation_messages_send_files");
    }

    public static void z(TaggingManager taggingManager) {
        logConversationEvent(taggingManager, "conversation_messages_cancel_notifications");
    }
}
