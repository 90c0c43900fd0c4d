/*
 * Maps each notification intent action to its action string, so intents can be built from a
 * constant and read back into one through fromStr.
 */
package tv.twitch.android.shared.notifications.pub

enum class NotificationIntentAction(val value: String) {
    OPEN_CHANNEL_ACTION("tv.twitch.android.push.channel"),
    OPEN_DASHBOARD_ACTION("tv.twitch.android.push.dashboard"),
    OPEN_CREATOR_MODE_ACTION("tv.twitch.android.push.creatormode"),
    OPEN_WHISPER_ACTION("tv.twitch.android.push.whisper"),
    OPEN_REPORT_ACTION("tv.twitch.android.push.report"),
    OPEN_NOTIFICATION_SETTINGS_ACTION("tv.twitch.android.push.notificationsettings"),
    OPEN_DISCOVER_ACTION("tv.twitch.android.push.discover"),
    DISMISS_ACTION("tv.twitch.android.push.dismiss"),
    OPEN_CATEGORY_ACTION("tv.twitch.android.push.category"),
    OPEN_EXTERNAL_LINK("tv.twitch.android.push.externallink");

    companion object {
        /**
         * Linear scan over all constants with an exact, case-sensitive string match; an unknown or
         * differently cased action, such as "tv.twitch.android.push.Channel", returns null.
         */
        fun fromStr(actionStr: String): NotificationIntentAction? {
            for (action in NotificationIntentAction.values()) {
                if (actionStr == action.value) {
                    return action
                }
            }
            return null
        }
    }
}
