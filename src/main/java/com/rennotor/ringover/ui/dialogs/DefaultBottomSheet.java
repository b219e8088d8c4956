/*
 * Provides one shared, eagerly created instance of an InCallBottomSheetBase subclass that adds no
 * members.
 */
package com.rennotor.ringover.ui.dialogs;

public final class DefaultBottomSheet extends InCallBottomSheetBase {

    public static final DefaultBottomSheet instance = new DefaultBottomSheet();


}
