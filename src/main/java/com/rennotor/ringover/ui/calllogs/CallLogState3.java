/*
 * Abstract base with no members, extended by PhoneNumberState in this package.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class CallLogState3 {
}
