/*
 * Empty callback interface; ChooseMyNumbersDialog casts its listener to a concrete implementation.
 */
package com.rennotor.ringover.ui.dialogs;

public interface SelectionListener {
}
