/*
 * Stateless event that clickOnEditPicture posts, always this shared instance.
 */
package com.rennotor.ringover.ui.account.settings.account;

public final class EditPictureEvent extends AccountEvent {
    public static final EditPictureEvent instance = new EditPictureEvent();
}
