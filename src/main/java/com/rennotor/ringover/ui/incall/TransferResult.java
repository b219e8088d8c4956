/*
 * Base type for transfer outcomes such as InvalidTransferNumber and TransferErrorState.
 */
package com.rennotor.ringover.ui.incall;

public abstract class TransferResult {
}
