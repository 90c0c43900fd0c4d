/*
 * Wraps one quality string, which may be null; equality compares that string.
 */
package tv.twitch.android.shared.theatre.data.pub.model

data class VideoQuality(val qualityString: String?)
