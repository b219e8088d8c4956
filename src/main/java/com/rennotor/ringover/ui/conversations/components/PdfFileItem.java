/*
 * Wraps one PDF file, passed through e7.t0_2.l before storing.
 */
package com.rennotor.ringover.ui.conversations.components;

import java.io.File;

public final class PdfFileItem {

    public final File pdf;

    public PdfFileItem(File pdf) {
        e7.t0_2.l(pdf, "pdf");
        this.pdf = pdf;
    }
}
