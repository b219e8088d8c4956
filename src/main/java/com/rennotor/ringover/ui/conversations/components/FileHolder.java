/*
 * Holds one File, stored as given in a public final field.
 */
package com.rennotor.ringover.ui.conversations.components;

import java.io.File;

public final class FileHolder {
    public final File file;

    public FileHolder(File value) {
        this.file = value;
    }
}
