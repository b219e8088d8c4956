/*
 * Empty marker interface; bindToConnexionStatus casts it to ConnexionStatusVMImpl to reach its
 * state.
 */
package com.rennotor.ringover.ui.navigation.components;

public interface ConnexionStatusVM {
}
