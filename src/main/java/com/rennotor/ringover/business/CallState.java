/*
 * Abstract base for the call states, both singleton and data-carrying ones.
 */
package com.rennotor.ringover.business;

public abstract class CallState {
}
