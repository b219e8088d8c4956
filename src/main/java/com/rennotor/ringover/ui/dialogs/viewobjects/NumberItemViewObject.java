/*
 * Abstract Serializable base for the number list rows. It keeps id, title, callNumber, libelle and
 * selected in private fields with no accessors. Its constructor replaces each argument whose bit
 * is set in defaultsMask.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public abstract class NumberItemViewObject implements Serializable {
    private final String callNumber;
    private final Long id;
    private final String libelle;
    private Function0 onClickItem;
    private boolean selected;
    private final String title;

    // every set bit of defaultsMask replaces the matching argument with its default value
    public NumberItemViewObject(Long id, String title, String callNumber, String libelle, boolean selected, int defaultsMask) {
        // Bits 1, 2, 4, 8 and 16 map in order to id, title, callNumber, libelle and selected. Bit
        // 32 and higher are not checked, so a mask of 32 keeps all five arguments.
        this.id = (defaultsMask & 1) != 0 ? null : id;
        this.title = (defaultsMask & 2) != 0 ? null : title;
        this.callNumber = (defaultsMask & 4) != 0 ? null : callNumber;
        this.libelle = (defaultsMask & 8) != 0 ? null : libelle;
        this.selected = (defaultsMask & 16) != 0 ? false : selected;
        this.onClickItem = null;
    }
}
