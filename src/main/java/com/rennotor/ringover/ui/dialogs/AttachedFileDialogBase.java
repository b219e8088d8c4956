/*
 * Declares an empty abstract class with no members, so it adds no state or behaviour.
 */
package com.rennotor.ringover.ui.dialogs;

public abstract class AttachedFileDialogBase {
}
