/*
 * Icon image URLs for a song link, one dark and one light variant.
 */
package tv.twitch.android.shared.api.pub.theatre

data class SongLinkIconModel(val darkURL: String, val lightURL: String)
