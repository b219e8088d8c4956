/*
 * Empty base type; ExternalContactEvent and PhoneContactEvent extend it so that one LiveData can
 * carry either of them.
 */
package com.rennotor.ringover.ui.conversations.external;

public abstract class ExternalContactsEvent {
}
