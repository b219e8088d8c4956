/*
 * Shared base type for event values such as CallIdEvent and SipManagerStop; it declares no
 * members.
 */
package com.rennotor.ringover.business;

public abstract class SipEvent {}
