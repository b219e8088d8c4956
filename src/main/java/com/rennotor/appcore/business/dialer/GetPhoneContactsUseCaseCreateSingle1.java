/*
 * Runs as a Callable, so the contacts query executes only when the Single subscribes, on its
 * scheduler. It builds a SQL selection from the optional query and reads the contacts Data table
 * through the owner's content resolver. Each row becomes a bare ContactResponse holding only ids,
 * display name and photo. Rows are gathered into an insertion-ordered map keyed by raw contact id,
 * and the cursor is closed on both the normal and the failing path. A null cursor or no matching
 * rows gives an empty map.
 */
package com.rennotor.appcore.business.dialer;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.appcore.sipmanager.SipManager;
import com.google.android.play.core.assetpacks.l0_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.text.m_2;

import app.logging.Logger;
import app.logging.MulticastLogger;

import format.MessageFormatter;

// Loads the device contacts matching the params, keyed by raw contact id: the first step of
// GetPhoneContactsUseCase's Single.
public final class GetPhoneContactsUseCaseCreateSingle1 implements Callable {
    public final GetPhoneContactsUseCase owner;
    public final PhoneContactsParams data;

    public GetPhoneContactsUseCaseCreateSingle1(GetPhoneContactsUseCase owner, PhoneContactsParams data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final Object call() {
        GetPhoneContactsUseCase useCase = this.owner;
        PhoneContactsParams params = this.data;
        // Both checks throw NullPointerException when the captured owner or params is null, before
        // any query runs.
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(params, "$it");
        MulticastLogger multicastLogger = Logger.tree;
        String query = params.query;
        multicastLogger.debug("loadContacts => query: " + query);
        // The Data table has one row per data item, so a contact with several numbers can yield
        // several rows.
        Uri uri = ContactsContract.Data.CONTENT_URI;
        String selection;
        // A null query means no text filter: every contact with a phone number is
        // returned.
        if (query != null) {
            // Doubling single quotes keeps the query inside the SQL string literal, so
            // "O'Neil" becomes "O''Neil".
            String escapedQuery = m_2.f0(query, "'", "''");
            // Spaces are stripped from data1 and data4 before matching, so a query of
            // "0612" matches a stored "06 12 34".
            selection = MessageFormatter.concat(android.support.v4.media.c_2.v("( REPLACE (data1, \" \" , \"\" ) LIKE '%", escapedQuery,
                    "%' OR REPLACE (data4, \" \" , \"\" ) LIKE '%", escapedQuery, "%' OR display_name LIKE '%"), escapedQuery,
                    "%')AND has_phone_number=1");
            // A null result from the concatenation falls back to the plain filter, so the query
            // never runs without has_phone_number=1.
            if (selection == null) {
                selection = "has_phone_number=1";
            }
        } else {
            selection = "has_phone_number=1";
        }

        // Keyed by raw contact id, so a later row with the same id replaces the earlier
        // one while keeping the first insertion position.
        Map<Long, RingoverApiResponse.ContactResponse> contacts = new LinkedHashMap<>();
        // The projection names the columns read below; ordering by data2 COLLATE NOCASE sorts rows
        // on that column case-insensitively.
        Cursor cursor = useCase.context.getContentResolver()
                .query(uri,
                new String[]{"contact_id", "raw_contact_id", "display_name", "photo_uri", "data1"}, selection,
                null, "data2 COLLATE NOCASE");
        try {
            // A null cursor or an empty result skips the loop and leaves the map empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Intrinsics.checkNotNull(cursor);
                    int columnIndex = cursor.getColumnIndex("raw_contact_id");
                    Long rawContactId;
                    if (columnIndex >= 0) {
                        rawContactId = cursor.getLong(columnIndex);
                    } else {
                        rawContactId = null;
                    }
                    // A missing raw_contact_id column gives key 0, so all such rows
                    // collapse into one entry.
                    long id = rawContactId != null ? rawContactId.longValue() : 0L;
                    // The contact's own id, shared by its raw contacts, is what the merge step
                    // groups on; the map stays keyed by raw id for the number step.
                    int contactIdColumn = cursor.getColumnIndex("contact_id");
                    // Example: a row without a contact_id column but with raw id 42 gets contact
                    // id 42.
                    long contactId = contactIdColumn >= 0 ? cursor.getLong(contactIdColumn) : id;
                    String photoUri = l0_2.o(cursor, "photo_uri");
                    String displayName = l0_2.o(cursor, "display_name");
                    // The display name fills two fields of the name response; the others stay
                    // null.
                    RingoverApiResponse.ContactNameResponse name = new RingoverApiResponse.ContactNameResponse(null,
                            null, displayName, displayName);
                    // Only contactId, name and photo come from the row; every other field gets a
                    // fixed default.
                    contacts.put(id,
                            new RingoverApiResponse.ContactResponse(contactId, null, false, false, null, null,
                            null, name, null, null, null, null, null, photoUri, null, null, null, null, null,
                            null, java.util.Collections.emptyList(), false, false, false, false, true));
                } while (cursor.moveToNext());
            }
        } catch (Throwable error) {
            // Close the cursor before the failure propagates
            try {
                throw error;
            } finally {
                // Closes the cursor with the original error attached, then the rethrow
                // above carries that error out.
                SipManager.closeFinally(cursor, error);
            }
        }
        // Normal path close; reached only when no exception was thrown.
        SipManager.closeFinally(cursor, null);
        // The LinkedHashMap itself is returned, so iterating it follows first appearance in the
        // sorted cursor.
        return contacts;
    }
}
