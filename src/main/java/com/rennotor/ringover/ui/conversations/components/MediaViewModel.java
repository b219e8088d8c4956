/*
 * Marker interface with no methods; MediaPdfsViewVMImpl implements it.
 */
package com.rennotor.ringover.ui.conversations.components;

public interface MediaViewModel {
}
