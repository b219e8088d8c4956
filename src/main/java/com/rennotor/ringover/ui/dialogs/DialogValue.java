/*
 * Empty base type for dialog values; TextValue extends it.
 */
package com.rennotor.ringover.ui.dialogs;

public abstract class DialogValue {
}
