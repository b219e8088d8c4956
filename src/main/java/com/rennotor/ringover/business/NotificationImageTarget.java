/*
 * Receives a loaded bitmap and sets it as the large icon of the owner's in-call notification
 * builder. When notification permission is granted, it posts that notification again silently.
 */
package com.rennotor.ringover.business;

import android.app.Notification;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import imaging.ImageTarget;
import compat.ColorResources;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationImageTarget extends ImageTarget {
    public final CallNotificationManager owner;

    public NotificationImageTarget(final CallNotificationManager owner) {
        this.owner = owner;
    }

    /**
     * Left empty; this target keeps no reference to the image.
     */
    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onResourceReady(final Object resource) {
        final Bitmap largeIcon = (Bitmap) resource;
        final CallNotificationManager callNotificationManager = this.owner;
        final NotificationCompat.Builder inCallNotificationBuilder = callNotificationManager.getInCallNotificationBuilder();
        // With no builder there is nothing to update, and the contact-picture flag is left as it
        // is.
        if (inCallNotificationBuilder != null) {
            inCallNotificationBuilder.setLargeIcon(largeIcon);
            final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(callNotificationManager.getContext());
            // A result of 0 means granted. Without the permission, the icon stays on the builder
            // for its next build, but nothing is posted now.
            if (ColorResources.checkPermission(callNotificationManager.getContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
                // Silent keeps the repost from alerting again; notify under id 1338 replaces a
                // notification already shown with that id.
                inCallNotificationBuilder.setSilent(true);
                final Notification notification = inCallNotificationBuilder.build();
                notificationManager.notify(1338, notification);
            }
            // Cleared whether or not the notification was posted.
            callNotificationManager.setContactPictureUpdated(false);
        }
    }
}
