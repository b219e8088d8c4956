/*
 * Each helper resolves the column index again on every call. getColumnIndex returns -1 for an
 * unknown name, and the takeIf filter turns that into null.
 */
package com.rennotor.appcore.business.dialer

import android.database.Cursor

// Reads a column of the current row by its name; a missing column or a NULL value gives null.

internal fun Cursor.getLongOrNull(column: String): Long? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getLong(it) }

internal fun Cursor.getStringOrNull(column: String): String? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getString(it) }

internal fun Cursor.getIntOrNull(column: String): Int? =
    getColumnIndex(column).takeIf { it >= 0 && !isNull(it) }?.let { getInt(it) }
