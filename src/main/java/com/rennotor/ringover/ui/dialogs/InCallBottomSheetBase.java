/*
 * Memberless abstract class, used as the value type of SnoozeDialogViewModel's state stream.
 */
package com.rennotor.ringover.ui.dialogs;

public abstract class InCallBottomSheetBase {
}
