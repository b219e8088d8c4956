/*
 * Message holder whose constructor throws when given a null message string.
 */
package com.rennotor.ringover.ui.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class DialogMessage {
    public DialogMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
