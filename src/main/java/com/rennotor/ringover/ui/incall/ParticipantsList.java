/*
 * In-call event holding the participants it was built with; the given ArrayList is stored by
 * reference and exposed as a List.
 */
package com.rennotor.ringover.ui.incall;

import java.util.ArrayList;
import java.util.List;

public final class ParticipantsList extends InCallEvent {
    public final List participants;

    public ParticipantsList(ArrayList participants) {
        this.participants = participants;
    }

}
