/*
 * An empty abstract class; CallLogReceived extends it to carry a call log.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class CallLogEventBase {
}
