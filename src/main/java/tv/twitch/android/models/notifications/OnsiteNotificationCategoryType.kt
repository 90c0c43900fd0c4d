package tv.twitch.android.models.notifications

/**
 * The group a notification center entry belongs to, from the category string the server sends.
 */
enum class OnsiteNotificationCategoryType(val value: String) {
    Streams("streams"),
    Community("community"),
    Monetization("monetization"),
    Updates("updates");

    companion object {
        /**
         * Case ignored; null for an unknown or empty category.
         */
        fun fromString(value: String): OnsiteNotificationCategoryType? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
