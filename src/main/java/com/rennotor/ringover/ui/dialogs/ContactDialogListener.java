/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package com.rennotor.ringover.ui.dialogs;

public interface ContactDialogListener {
}
