// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging is not served
// here): a push message built from the extras of the intent that delivers it (see
// FirebaseMessagingService). Keys "gcm.notification.*" make the notification part; the other keys,
// except the transport's own "google.*" / "gcm.*" keys, are the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class RemoteMessage {
    private final Bundle extras;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle extras) {
        this.extras = extras == null ? new Bundle() : extras;
    }

    public Map<String, String> getData() {
        if (data == null) {
            ArrayMap<String, String> map = new ArrayMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // A "message_type" extra stays in the data here; the library's getData leaves it
                // out as well.
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }

    public String getFrom() {
        return extras.getString("from");
    }

    public String getMessageId() {
        String id = extras.getString("google.message_id");
        return id != null ? id : extras.getString("message_id");
    }

    /** The notification part, or null when the message carries data only. */
    public Notification getNotification() {
        // Only "gcm.notification." title or body keys make a notification here; the library
        // decides by the "gcm.n.e" flag and also reads the shorter "gcm.n." keys.
        if (notification == null && (extras.containsKey("gcm.notification.title")
                || extras.containsKey("gcm.notification.body"))) {
            notification = new Notification(extras);
        }
        return notification;
    }

    /** The name under which some of the tree's callers read getNotification(). */
    public Notification P() {
        return getNotification();
    }

    @Override
    public String toString() {
        return "RemoteMessage{from=" + getFrom() + ", id=" + getMessageId() + ", data=" + getData() + "}";
    }

    public static class Notification {
        public final String title;
        public final String body;
        public final String tag;
        public final String channelId;
        public final String clickAction;
        public final Long eventTime;

        Notification(Bundle extras) {
            title = extras.getString("gcm.notification.title");
            body = extras.getString("gcm.notification.body");
            tag = extras.getString("gcm.notification.tag");
            channelId = extras.getString("gcm.notification.android_channel_id");
            clickAction = extras.getString("gcm.notification.click_action");
            String time = extras.getString("gcm.notification.event_time");
            Long parsed = null;
            if (time != null) {
                try {
                    parsed = Long.parseLong(time);
                } catch (NumberFormatException ignored) {
                    parsed = null;
                }
            }
            eventTime = parsed;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getTag() {
            return tag;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getClickAction() {
            return clickAction;
        }

        public Long getEventTime() {
            return eventTime;
        }
    }
}
