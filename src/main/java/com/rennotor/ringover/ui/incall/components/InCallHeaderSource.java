/*
 * Marker interface with no methods, implemented by InCallHeaderViewModel and accepted by the
 * header binder.
 */
package com.rennotor.ringover.ui.incall.components;

public interface InCallHeaderSource {
}
