package com.rennotor.ringover.ui.incall;

/**
 * The page that the transfer sheet shows (recents, default or contacts); it decides which of the
 * sheet's buttons are visible.
 */
public abstract class TransferTabCategory {
}
