/*
 * Contract between the email compose screen and its state holder. It exposes To, Cc and Bcc state
 * as LiveData and takes user events as plain calls. In this package the field listeners call the
 * text-changed, focus-lost and clear methods, passing each field's current text as a String.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class EmailViewModel extends ViewModel
{
    public abstract LiveData getBccState();

    public abstract LiveData getCcState();

    public abstract LiveData getToState();

    public abstract void onAccountSelectorClosed();

    public abstract void onAccountSelected(MeViewModel API, String address, String uuid, String name);

    public abstract void onAttachFile();

    public abstract void onAttachmentAdded(Uri uri, String name);

    /**
     * Called both on the Done action and on losing focus with text, so the same text can arrive
     * twice.
     */
    public abstract void onBccFocusLost(String text);

    public abstract void onBccVisibilityToggle();

    public abstract void onBodyCleared();

    public abstract void onBodyChanged(String body);

    public abstract void onCcFocusLost(String text);

    /**
     * Called on every Cc text change, before any focus-lost call.
     */
    public abstract void onCcTextChanged(String text);

    public abstract void onCcVisibilityToggle();

    public abstract void onDiscard();

    public abstract void onFromChanged(String from);

    public abstract void onFromAddressChanged(String address);

    public abstract void onSubjectCleared();

    public abstract void onSubjectChanged(String subject);

    public abstract void onSelectFromAccount();

    public abstract void onSend();

    public abstract void onToFocusLost(String text);

    /**
     * Called on every To text change. The Bcc field has no text-changed callback.
     */
    public abstract void onToTextChanged(String text);

    public abstract void onToVisibilityToggle();

    public abstract void onBackPressed();

    public abstract void onRetry();

    /**
     * Called instead of onBccFocusLost when the Bcc field loses focus while empty.
     */
    public abstract void clearBcc();

    public abstract void clearCc();

    public abstract void clearTo();

}
