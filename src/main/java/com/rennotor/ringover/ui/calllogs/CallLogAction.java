/*
 * Abstract, empty base type that call log actions such as ShareAction extend.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class CallLogAction {
}
