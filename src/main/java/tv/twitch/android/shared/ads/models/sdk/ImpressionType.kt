/*
 * One Impression URL of a VAST ad, with its optional id attribute.
 */
package tv.twitch.android.shared.ads.models.sdk

data class ImpressionType(val value: String, val id: String? = null)
