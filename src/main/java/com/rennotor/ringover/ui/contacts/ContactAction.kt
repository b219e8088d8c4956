package com.rennotor.ringover.ui.contacts

/** An action on a row of the external contacts page. */
abstract class ContactAction
