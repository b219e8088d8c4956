/*
 * Empty interface that declares no members, usable only as a type.
 */
package com.rennotor.ringover.ui.dialogs;

public interface DialogEvent2 {
}
