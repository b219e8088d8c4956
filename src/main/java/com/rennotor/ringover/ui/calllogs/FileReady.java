/*
 * A ValueEvent carrying a File; the constructor does no null check.
 */
package com.rennotor.ringover.ui.calllogs;

import java.io.File;

public final class FileReady extends ValueEvent {
    public final File file;

    public FileReady(File file) {
        this.file = file;
    }
}
