/*
 * RxJava consumer that passes each text change to the view model, as To text for index 0 and Cc
 * text for any other index.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import io.reactivex.rxjava3.functions.Consumer;

import e7.Intrinsics;

public final class EmailTextChangeListener implements Consumer{

    public final int index;
    public final PostEmailMessageActivity activity;

    public EmailTextChangeListener(PostEmailMessageActivity activity, int index){
        this.index=index;
        this.activity=activity;
    }

    public void onTextChanged(CharSequence s) {
        switch (index){
            case 0:
                Intrinsics.checkNotNullParameter(s,"text");
                activity.getEmailViewModel().onToTextChanged(s.toString());
                break;
            default:
                Intrinsics.checkNotNullParameter(s,"text");
                activity.getEmailViewModel().onCcTextChanged(s.toString());
        }
    }

    @Override
    public void accept(Object o) {
        // The value is cast to CharSequence, so any other type throws ClassCastException.
        onTextChanged((CharSequence) o);
    }
}
