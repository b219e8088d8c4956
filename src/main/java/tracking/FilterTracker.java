/*
 * Sends the conversations screen's filter and custom-date events through a TaggingManager. Every
 * event uses the "conversations_event" category, a label equal to the event name, and no params.
 */
package tracking;

import tagging.TaggingManager;

/**
 * Logs the SMS conversations filter events, in the same form as the call logs filter events.
 */
public final class FilterTracker {
    private FilterTracker() {
    }

    /**
     * Name and label come from the same prefix; for example, "last_week" gives
     * "conversations_filters_last_week". null is passed explicitly because Java does not see
     * logEvent's Kotlin default.
     */
    private static void logFilter(TaggingManager taggingManager, String filter) {
        taggingManager.logEvent("conversations_filters_" + filter, "conversations_event",
                "conversations_filters_" + filter, null);
    }

    public static void trackFilterYesterday(TaggingManager taggingManager) {
        logFilter(taggingManager, "yesterday");
    }

    public static void trackFilterLastWeek(TaggingManager taggingManager) {
        logFilter(taggingManager, "last_week");
    }

    public static void trackFilterCustomDate(TaggingManager taggingManager) {
        logFilter(taggingManager, "custom_date");
    }

    public static void trackSetCustomDate(TaggingManager taggingManager) {
        taggingManager.logEvent("conversations_set_custom_date", "conversations_event", "conversations_set_custom_date", null);
    }

    public static void trackCancelSetCustomDate(TaggingManager taggingManager) {
        taggingManager.logEvent("conversations_cancel_custom_date", "conversations_event", "conversations_cancel_custom_date", null);
    }
}
