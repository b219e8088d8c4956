/*
 * Single-method callback that receives the long id of a selected item.
 */
package com.rennotor.ringover.ui.contacts;

public interface OnItemIdSelectedListener {

    void onItemIdSelected(long id);
}
