/*
 * Both ids are private, so outside code sees them only through equals, hashCode and toString.
 */
package tv.twitch.android.shared.search.pub.model

data class SearchSuggestionTrackingModel(
    private val modelTrackingId: String,
    private val responseId: String
)
