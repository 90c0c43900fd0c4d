/*
 * Badge set id plus version; data-class equality suits map keys.
 */
package tv.twitch.android.shared.api.pub

data class BadgeKey(val setId: String, val version: String)
