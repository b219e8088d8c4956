/*
 * Empty base type that NamedCall and NoCall extend to describe the current call.
 */
package com.rennotor.ringover.ui.incall;

public abstract class CallState {}
