/*
 * Reacts to link taps in transcription text, with action choosing how the held object is cast and
 * used. Action 0 sends the tapped string to selectCall on a call log info fragment's view model.
 * Action 1 and any other value log the link and pass it to the onClickLink function of an incoming
 * or outgoing transcription item, doing nothing when that function is null. Long presses are
 * ignored.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.ringover.ui.conversations.viewobjects.InTranscriptionMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutTranscriptionMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.TextViewLinkHandler;

import app.logging.Loggers;
import kotlin.jvm.functions.Function1;

public final class TranscriptionLinkClickListener extends TextViewLinkHandler {
    public final int action;
    /**
     * Must match action: an info fragment for 0, an incoming item for 1 and an outgoing item
     * otherwise. A mismatch makes the cast throw ClassCastException.
     */
    public final Object obj;

    public TranscriptionLinkClickListener(Object obj, int action) {
        this.action = action;
        this.obj = obj;
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void onUrlClick(String str) {
        switch (this.action) {
            case 0: {
                CallLogDetailsInfoFragment fragment = (CallLogDetailsInfoFragment) this.obj;
                int defaultPosition = CallLogDetailsInfoFragment.defaultPosition;
                fragment.getViewModel().selectCall(str);
                return;
            }
            case 1: {
                Loggers.multiLogger.log("InTranscriptionMessageItem => onClickLink: " + str);
                InTranscriptionMessageItemViewObject viewObject = (InTranscriptionMessageItemViewObject) this.obj;
                Function1 onLinkClick = viewObject.getOnClickLink();
                if (onLinkClick != null) {
                    onLinkClick.invoke(str);
                    return;
                }
                return;
            }
            default: {
                Loggers.multiLogger.log("OutTranscriptionMessageItem => onLinkClick: " + str);
                OutTranscriptionMessageItemViewObject viewObject = (OutTranscriptionMessageItemViewObject) this.obj;
                Function1 onLinkClick = viewObject.getOnClickLink();
                if (onLinkClick != null) {
                    onLinkClick.invoke(str);
                    return;
                }
                return;
            }
        }
    }
}
