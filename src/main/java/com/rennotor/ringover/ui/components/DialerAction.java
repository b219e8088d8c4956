/*
 * Common base type for dialer actions such as NumberChanged and ValidateNumber.
 */
package com.rennotor.ringover.ui.components;

public abstract class DialerAction {

}
