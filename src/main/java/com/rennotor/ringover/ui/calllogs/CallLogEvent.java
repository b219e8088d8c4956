/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class CallLogEvent {
}
