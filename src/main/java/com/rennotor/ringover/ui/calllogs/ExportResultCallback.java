/*
 * Receives the result of an export as a type, a path and an id that may be null, since it is a
 * boxed Long.
 */
package com.rennotor.ringover.ui.calllogs;

public interface ExportResultCallback {
    void onResult(String type, String path, Long id);
}
