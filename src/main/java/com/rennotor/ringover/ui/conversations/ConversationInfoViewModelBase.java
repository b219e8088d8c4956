/*
 * Declares, only as abstract members, everything the conversation info screen may ask of its view
 * model: one getter per media tab component, three untyped LiveData streams for navigation, info
 * and loading, a setup call, session handlers and click handlers. No field or behaviour lives
 * here, so every rule about call order or shared state belongs to the subclass that fills these
 * in.
 */
package com.rennotor.ringover.ui.conversations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationEffect;
import com.rennotor.ringover.ui.conversations.components.ConversationViewMarker;
import com.rennotor.ringover.ui.conversations.components.MediaViewModel;

/**
 * Contract of the conversation info screen (header, media tabs, files): what
 * ConversationInfoViewModel implements and the screen calls.
 */
public abstract class ConversationInfoViewModelBase extends ViewModel {
    public abstract ConversationEffect getFilesComponent();

    public abstract ConversationViewMarker getImagesComponent();

    public abstract MediaViewModel getPdfsComponent();

    public abstract LiveData getNavigationState();

    public abstract LiveData getInfoState();

    public abstract LiveData getLoadingState();

    /**
     * Every argument is a reference type, so a caller may pass null for any of them, the boxed
     * conversation id included.
     */
    public abstract void initState(MeViewModel meViewModel, Long conversationId, String channel, String conversationUuid);

    public abstract void onStop();

    public abstract void refreshMe();

    public abstract void authenticateFromCache();

    public abstract void showAuthError();

    public abstract void showContactError();

    public abstract void onClickBack();

    public abstract void onClickMediaFilesView();

    public abstract void onClickMediaImagesView();

    public abstract void onClickMediaPdfsView();
}
