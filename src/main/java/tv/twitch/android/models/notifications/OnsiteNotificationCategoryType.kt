package tv.twitch.android.models.notifications

import androidx.annotation.StringRes
import tv.twitch.android.core.strings.R

/**
 * The group a notification center entry belongs to, from the category string the server sends.
 */
enum class OnsiteNotificationCategoryType(val value: String, @StringRes val displayTextResId: Int) {
    Streams("streams", R.string.notification_category_streams),
    Community("community", R.string.notification_category_community),
    Monetization("monetization", R.string.notification_category_monetization),
    Updates("updates", R.string.notification_category_updates);

    companion object {
        /**
         * Case ignored; null for an unknown or empty category.
         */
        fun fromString(value: String): OnsiteNotificationCategoryType? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
