/*
 * Event carrying a java.io.File, stored as given and possibly null.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import java.io.File;

public final class ShareFile extends GoogleReviewsEvent {
    public final File file;

    public ShareFile(File file) {
        this.file = file;
    }

}
