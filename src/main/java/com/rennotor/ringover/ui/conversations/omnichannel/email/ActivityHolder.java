/*
 * Holds one PostEmailMessageActivity in a final field so it can be passed around.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class ActivityHolder {

    public final PostEmailMessageActivity activity;

    public ActivityHolder(PostEmailMessageActivity activity){
        this.activity=activity;
    }
}
