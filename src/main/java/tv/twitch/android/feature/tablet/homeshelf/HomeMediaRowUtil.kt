/*
 * Builds the URIs used by the media row. Every link starts from one https base that carries a
 * tt_medium=media-row query parameter, and each content type then appends its own path and
 * parameters. Preview images get a timestamp parameter instead.
 */
package tv.twitch.android.feature.tablet.homeshelf

import android.net.Uri
import java.security.InvalidParameterException
import javax.inject.Inject
import tv.twitch.android.util.CoreDateUtil

class HomeMediaRowUtil @Inject constructor(private val coreDateUtil: CoreDateUtil) {
    fun createHomeUri() =
            createBaseUriBuilder().build()!!

    /**
     *  Appends the poster art Url with a  query that is the current time in
     *  ISO8601 formatted string so that the ImageLoader is forced to update
     */
    fun createPreviewImageUri(previewImageUrl: String) =
            if (previewImageUrl.isEmpty()) {
                // Rejects an empty URL before anything is parsed.
                throw InvalidParameterException("Empty Preview Image URL")
            } else {
                // A new timestamp on each call changes the URI, so a loader that caches by URI
                // fetches the image again.
                val nowString = coreDateUtil.convertCurrentTimeToISO8601FormattedString()
                Uri.parse(previewImageUrl)
                        .buildUpon()
                        .appendQueryParameter("time",
                                nowString)
                        .build()
            }

    /**
     * For channel "abc", id 42 and position 3, the path becomes /abc and the query holds
     * tt_medium, channel_id=42, model_tracking_id and item_position=3 in that order.
     */
    fun createStreamUri(channelName: String, channelId: Int, modelTrackingId: String?, itemPosition: Int) =
            createBaseUriBuilder()
                    .appendPath(channelName)
                    .appendQueryParameter("channel_id", channelId.toString())
                    .appendQueryParameter("model_tracking_id", modelTrackingId)
                    .appendQueryParameter("item_position", itemPosition.toString())
                    .build()!!

    /**
     * Video links use the path v followed by the video id.
     */
    fun createVideoUri(videoId: String) =
            createBaseUriBuilder()
                    .appendPath("v")
                    .appendPath(videoId)
                    .build()!!

    /**
     * Each call returns a new builder, so paths appended for one URI never carry over into
     * another.
     */
    private fun createBaseUriBuilder(): Uri.Builder = Uri.Builder().apply {
        scheme("https")
        authority("www.twitch.tv")
        appendQueryParameter("tt_medium", "media-row")!!
    }

    companion object {

    }
}
