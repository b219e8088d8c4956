/*
 * Click listener that runs a stored Kotlin callback when its view is tapped. The flows in this
 * package attach one to each view they create, passing a kind that marks which component made it.
 */
package com.rennotor.ringover.ui.components;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    // 0: IvrsFlow, 1: StarsFlow, 2: TagsFlow, otherwise PostEmailMessageActivity.
    public final int kind;
    public final Function0 action;

    public ActionClickListener(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every branch does the same thing, so kind does not change behaviour, and a null action
        // makes the click a no-op.
        switch (this.kind) {
            case 0:
                if (action != null) action.invoke();
                break;
            case 1:
                if (action != null) action.invoke();
                break;
            case 2:
                if (action != null) action.invoke();
                break;
            default:
                if (action != null) action.invoke();
                break;
        }
    }

}
