/*
 * Abstract base with no members; TimestampState extends it as one variant.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class CallLogUiState {
}
