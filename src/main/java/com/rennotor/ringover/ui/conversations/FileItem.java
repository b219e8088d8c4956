/*
 * A UiEvent carrying one File reference, stored as given and possibly null.
 */
package com.rennotor.ringover.ui.conversations;

import java.io.File;

public final class FileItem extends UiEvent {
    public final File file;

    public FileItem(File file2) {
        this.file = file2;
    }
}
