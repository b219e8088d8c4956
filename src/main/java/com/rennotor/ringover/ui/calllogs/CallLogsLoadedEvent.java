/*
 * ValueEvent carrying a loaded call log list, stored as given without copying.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;
import java.util.List;

public final class CallLogsLoadedEvent extends ValueEvent {
    public final List callLogs;

    public CallLogsLoadedEvent(ArrayList callLogs) {
        this.callLogs = callLogs;
    }
}
