/*
 * Stores a host activity, an anchor activity and a request code in public final fields for use as
 * a type-choice listener; the constructor takes them in the order host, anchor, requestCode.
 */
package com.rennotor.ringover.ui.conversations;

import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.dialogs.ChooseTypeListener;

public final class ActivityDialogCallback implements ChooseTypeListener {
    public final int requestCode;
    public final BaseActivity host;
    public final BaseActivity anchor;

    public ActivityDialogCallback(BaseActivity host, BaseActivity anchor, int requestCode) {
        this.requestCode = requestCode;
        this.host = host;
        this.anchor = anchor;
    }
}
