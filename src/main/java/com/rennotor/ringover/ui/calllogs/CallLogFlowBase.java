/*
 * An empty abstract base type with no members or behavior of its own.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class CallLogFlowBase {

}
