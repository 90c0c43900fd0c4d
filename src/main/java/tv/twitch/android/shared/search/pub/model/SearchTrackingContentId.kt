/*
 * Tags a string id with the kind of content it names.
 */
package tv.twitch.android.shared.search.pub.model

/**
 * Subclasses are not data classes, so equals compares identity, not id.
 */
sealed class SearchTrackingContentId(val id: String) {
    class Vod(id: String) : SearchTrackingContentId(id)
    class Channel(id: String) : SearchTrackingContentId(id)
    class Category(id: String) : SearchTrackingContentId(id)
}
