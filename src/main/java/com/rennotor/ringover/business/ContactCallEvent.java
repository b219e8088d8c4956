package com.rennotor.ringover.business;

/**
 * The messages and outcomes the call controller posts to its eventLiveData (errors, infos, toasts,
 * registration and power-dialer results); they are SipEvents like the stop event.
 */
public abstract class ContactCallEvent extends SipEvent {}
